/*
 * A bottom popup with three swipeable pages for microphone volume, voice changer and reverb, which
 * pass the user's choices straight to the recorder returned by VideoRecordSDK. onCreate builds the
 * pages and the tab strip, then fills the two effect lists, then wires the listeners. Each step
 * uses fields set by the one before, so the order cannot change. show and dismiss each send a
 * local broadcast with a visibility flag, so other screens can react while the popup is open.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.ugckit.module.record.VideoRecordSDK;
import com.tencent.ugc.TXUGCRecord;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.shooting.module.record.adapter.HorizontalItemDecoration;
import com.veldavio.beautiful.module.shooting.module.record.adapter.SoundEffectAdapter;
import com.veldavio.beautiful.module.shooting.module.record.adapter.SoundEffectPageAdapter;
import com.veldavio.beautiful.module.shooting.module.record.bean.SoundEffect;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectDialog extends BottomPopupView {

    /**
     * Action of the local broadcast sent by notifyVisible; receivers filter on it and read
     * EXTRA_VISIBLE as a boolean.
     */
    public static final String ACTION_SOUND_EFFECT_UI_CHANGE = "action.video.effect.show";
    public static final String EXTRA_VISIBLE = "extra.visible";
    private SlidingTabLayout slTab;
    private ViewPager viewPager;
    private TickSeekBar soundSeekBar;
    private RecyclerView rvVoiceChanger, rvReverberation;
    private SoundEffectAdapter voiceChangerAdapter, reverberationAdapter;
    /**
     * Tab titles in page order (volume, voice changer, reverb); they must line up with the order
     * the pages are added to views, because the tab strip labels pages by index. Field
     * initializers run after super(context), so getResources() already has a context here.
     */
    private String[] mTitles = {
            getResources().getString(R.string.sv_video_effect_sound_volume),
            getResources().getString(R.string.sv_video_effect_sound_changer),
            getResources().getString(R.string.sv_video_effect_sound_reverberation),
    };
    /**
     * Holds the three page views in display order; the page adapter is built from this list.
     */
    private ArrayList<View> views = new ArrayList<>(3);
    private SoundEffectPageAdapter pageAdapter;
    /**
     * Backing lists for the two effect adapters, filled once in initData.
     */
    private List<SoundEffect> voiceChangerEffects = new ArrayList<>();
    private List<SoundEffect> reverberationEffects = new ArrayList<>();

    public SoundEffectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //tab
        slTab = findViewById(R.id.slTab);
        //view pager
        viewPager = findViewById(R.id.viewPager);

        //声音音量调节
        LinearLayout volumeView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.sv_vp_sound_volume_item, null);
        // The page is inflated with a null parent, so the XML root's layout params are not
        // applied; the gravity is set in code to center the content.
        volumeView.setGravity(Gravity.CENTER);
        soundSeekBar = volumeView.findViewById(R.id.seekBar);

        //变声调节
        LinearLayout voiceChangerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.sv_vp_sound_effect_item, null);
        voiceChangerView.setGravity(Gravity.CENTER);
        rvVoiceChanger = voiceChangerView.findViewById(R.id.recyclerView);

        //混响调节
        LinearLayout reverberationView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.sv_vp_sound_effect_item, null);
        reverberationView.setGravity(Gravity.CENTER);
        // Both effect pages inflate the same layout, so each lookup is scoped to its own inflated
        // view to get that page's recycler view rather than the other one.
        rvReverberation = reverberationView.findViewById(R.id.recyclerView);

        views.add(volumeView);
        views.add(voiceChangerView);
        views.add(reverberationView);
        pageAdapter = new SoundEffectPageAdapter(views);
        // The page list holds three views and mTitles holds three titles; adding a page means
        // adding a title at the same index.
        viewPager.setAdapter(pageAdapter);

        //构建View
        slTab.setViewPager(viewPager, mTitles);
    }

    /**
     * Each SoundEffect carries a display name, an icon and an int type that the click listeners
     * pass unchanged to the recorder; the first entry in each list is the "original" effect with
     * type 0.
     */
    private void initData() {
        //变声特效item
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_original),
                R.mipmap.sv_sound_effect_original_unselected, 0));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_wild_kid),
                R.drawable.ugckit_ic_voicechange_badboy, 1));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_lolita),
                R.drawable.ugckit_ic_voicechange_loli, 2));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_uncle),
                R.drawable.ugckit_ic_voicechange_uncle, 3));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_heavy_metal),
                R.drawable.ugckit_ic_voicechange_heavymechanical, 4));
        // The voice changer types skip 5, so from here on the list position and the type differ:
        // tapping position 5 sends type 6, and position 10 sends type 11.
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_foreigner),
                R.drawable.ugckit_ic_voicechange_foreigner, 6));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_beast),
                R.drawable.ugckit_ic_voicechange_beast, 7));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_fat_boy),
                R.drawable.ugckit_ic_voicechange_deadfathouse, 8));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_heavy_current),
                R.drawable.ugckit_ic_voicechange_electric, 9));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_heavy_machine),
                R.drawable.ugckit_ic_voicechange_heavymechanical, 10));
        voiceChangerEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_changer_vacant),
                R.drawable.ugckit_ic_voicechange_ethereal, 11));


        // Each list gets its own adapter and a horizontal layout manager, so the effects scroll
        // sideways in a single row.
        voiceChangerAdapter = new SoundEffectAdapter(voiceChangerEffects);
        rvVoiceChanger.setAdapter(voiceChangerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVoiceChanger.setLayoutManager(manager);
        rvVoiceChanger.addItemDecoration(new HorizontalItemDecoration(20, getContext()));

        //混响特效item
        reverberationEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_original),
                R.mipmap.sv_sound_effect_original_unselected, 0));
        // Reverb types run 0 to 6 in list order, so for this list the position and the type are
        // equal.
        reverberationEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_reverberation_ktv),
                R.drawable.ugckit_ic_reverb_ktv, 1));
        reverberationEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_reverberation_room),
                R.drawable.ugckit_ic_reverb_room, 2));
        reverberationEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_reverberation_hall),
                R.drawable.ugckit_ic_reverb_hall, 3));
        reverberationEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_reverberation_deep),
                R.drawable.ugckit_ic_reverb_low, 4));
        reverberationEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_reverberation_loud),
                R.drawable.ugckit_ic_reverb_sonorous, 5));
        reverberationEffects.add(new SoundEffect(getString(R.string.sv_sound_effect_reverberation_magnetic),
                R.drawable.ugckit_ic_reverb_magnetic, 6));

        reverberationAdapter = new SoundEffectAdapter(reverberationEffects);
        rvReverberation.setAdapter(reverberationAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvReverberation.setLayoutManager(manager2);
        rvReverberation.addItemDecoration(new HorizontalItemDecoration(20, getContext()));
    }

    private void initListener() {
        //声音平衡
        soundSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                //设置声音调整
                TXUGCRecord mTXCameraRecord = VideoRecordSDK.getInstance().getRecorder();
                if (mTXCameraRecord != null) {
                    // The float cast comes before the division to avoid integer division: progress
                    // 50 gives 0.5f and progress 100 gives 1.0f. When there is no recorder, the
                    // bar still moves but nothing is applied.
                    mTXCameraRecord.setMicVolume((float) seekParams.progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
            }
        });
        //变声
        voiceChangerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The highlight is updated before, and regardless of, the recorder call, so the
                // selection changes on screen even when no recorder exists.
                voiceChangerAdapter.setSelectPosition(position);

                TXUGCRecord mTXCameraRecord = VideoRecordSDK.getInstance().getRecorder();
                if (mTXCameraRecord != null) {
                    // The value sent is the item's type, not its position, which keeps the skipped
                    // type 5 from shifting later effects.
                    mTXCameraRecord.setVoiceChangerType(voiceChangerAdapter.getItem(position).getType());
                }
            }
        });

        //混响
        reverberationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                reverberationAdapter.setSelectPosition(position);

                TXUGCRecord mTXCameraRecord = VideoRecordSDK.getInstance().getRecorder();
                if (mTXCameraRecord != null) {
                    // Same pattern as the voice changer: the item's type goes to setReverb, and a
                    // missing recorder skips the call.
                    mTXCameraRecord.setReverb(reverberationAdapter.getItem(position).getType());
                }
            }
        });
    }

    /**
     * Resolves string resources through the popup's context, so the list entries are built the
     * same way as mTitles.
     */
    private String getString(int resId) {
        return getContext().getString(resId);
    }


    @Override
    public BasePopupView show() {
        // The true flag is broadcast before the popup is shown, on every call to show.
        notifyVisible(true);
        return super.show();
    }

    @Override
    public void dismiss() {
        // The false flag is broadcast before the popup starts closing, on every call to dismiss.
        notifyVisible(false);
        super.dismiss();
    }

    private void notifyVisible(boolean visible) {
        Intent intent = new Intent(ACTION_SOUND_EFFECT_UI_CHANGE);
        intent.putExtra(EXTRA_VISIBLE, visible);
        // LocalBroadcastManager delivers only within this app's process, so receivers must
        // register through the same manager.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    protected int getImplLayoutId() {
        // Root layout of the popup; it must contain the slTab and viewPager ids that initView
        // looks up.
        return R.layout.sv_dialog_sound_effect;
    }
}
