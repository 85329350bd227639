package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.ugc.TXUGCRecord;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.shooting.module.record.adapter.HorizontalItemDecoration;
import com.veldavio.beautiful.module.shooting.module.record.adapter.VideoEffectAdapter;
import com.veldavio.beautiful.module.shooting.module.record.bean.VideoEffect;
import com.veldavio.beautiful.module.shooting.module.record.constant.BeautyDefaultConfig;
import com.veldavio.beautiful.module.shooting.module.record.constant.CommonConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel of the record screen: type 0 lists the beauty styles, which go straight to the
 * recorder; type 1 lists the filters, a choice is broadcast as {@link #ACTION_FILTER_CHANGE} for
 * the record view to apply. Like the sound panel it broadcasts its visibility.
 */
public class VideoEffectDialog extends BottomPopupView {
    public static final String ACTION_FILTER_CHANGE = "action.video.filter.change";
    public static final String EXTRA_FILTER_INDEX = "extra.filter.index";
    private static final int TYPE_BEAUTY = 0;
    /** Position of the default style: "none" comes first. */
    private static final int BEAUTY_DEFAULT_POSITION = BeautyDefaultConfig.BEAUTY_DEFAULT_STYLE + 1;

    private final int type;
    private final List<ItemInfo> effects = new ArrayList<>();
    private VideoEffectAdapter adapter;
    private int selectPosition;

    public VideoEffectDialog(Context context, int type) {
        super(context);
        this.type = type;
        // Built here, not in onCreate: the filters are asked for before the panel first shows.
        // Colour swatches stand for the effects' sample pictures.
        if (type == TYPE_BEAUTY) {
            effects.add(new VideoEffect("无", R.mipmap.sv_sound_effect_original_unselected, -1));
            effects.add(new VideoEffect("光滑", android.R.color.holo_blue_light, 0));
            effects.add(new VideoEffect("自然", android.R.color.holo_green_light, 1));
            effects.add(new VideoEffect("朦胧", android.R.color.darker_gray, 2));
            selectPosition = BEAUTY_DEFAULT_POSITION;
        } else {
            // The adapter shows the "original" icon for the first filter itself.
            effects.add(new ItemInfo("原图", 0));
            effects.add(new ItemInfo("标准", android.R.color.holo_blue_bright));
            effects.add(new ItemInfo("樱红", android.R.color.holo_red_light));
            effects.add(new ItemInfo("云裳", android.R.color.holo_purple));
            effects.add(new ItemInfo("纯真", android.R.color.holo_green_light));
            effects.add(new ItemInfo("白兰", android.R.color.background_light));
            effects.add(new ItemInfo("元气", android.R.color.holo_orange_light));
            effects.add(new ItemInfo("超脱", android.R.color.darker_gray));
            effects.add(new ItemInfo("香氛", android.R.color.holo_orange_dark));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sv_dialog_video_effect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(type == TYPE_BEAUTY ? "美颜" : "滤镜");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new HorizontalItemDecoration(20, getContext()));
        adapter = new VideoEffectAdapter(effects);
        adapter.setSelectPosition(selectPosition);
        adapter.setOnItemClickListener((a, view, position) -> {
            selectPosition = position;
            adapter.setSelectPosition(position);
            if (type == TYPE_BEAUTY) {
                applyBeauty((VideoEffect) effects.get(position));
            } else {
                Intent intent = new Intent(ACTION_FILTER_CHANGE);
                intent.putExtra(EXTRA_FILTER_INDEX, position);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void applyBeauty(VideoEffect effect) {
        TXUGCRecord recorder = VideoRecordSDK.getInstance().getRecorder();
        if (recorder == null) return;
        if (effect.getType() < 0) {
            recorder.setBeautyDepth(0, 0, 0);
        } else {
            recorder.setBeautyDepth(effect.getType(), BeautyDefaultConfig.BEAUTY_DEFAULT_LEVEL,
                    BeautyDefaultConfig.BEAUTY_WHITENING_DEFAULT_LEVEL);
        }
    }

    /** Marks the filter in use, e.g. one chosen by swiping over the preview. */
    public void setFilterIndex(int index) {
        selectPosition = index;
        if (adapter != null) adapter.setSelectPosition(index);
    }

    public List<ItemInfo> getFilterEffects() {
        return effects;
    }

    /** The recorder goes away with its beauty setting; the panel goes back to the default style. */
    public void releaseBeauty() {
        setFilterIndex(BEAUTY_DEFAULT_POSITION);
    }

    @Override
    public BasePopupView show() {
        notifyVisible(true);
        return super.show();
    }

    @Override
    public void dismiss() {
        notifyVisible(false);
        super.dismiss();
    }

    private void notifyVisible(boolean visible) {
        Intent intent = new Intent(CommonConstant.ACTION_DIALOG_VISIBLE_CHANGE);
        intent.putExtra(CommonConstant.EXTRA_DIALOG_VISIBLE, visible);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
}
