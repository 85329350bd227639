/*
 * Shows the cover page of a commodity. newInstance stores a MallCommodityResponse in the
 * arguments, processLogic reads it back to fill the title, subtitle, producer name and cover
 * image, and setListener makes the close icon finish the host activity. No presenter or network
 * fetch is involved, so everything shown comes from the argument bundle.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.bean.response.CommodityDetail;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.util.StringUtil;

public class CoverFragment1 extends BaseFragment {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.vTitle)
    AppCompatTextView mVTitle;
    @BindView(R.id.vSubtitle)
    AppCompatTextView mVSubtitle;
    @BindView(R.id.vAuthor)
    AppCompatTextView mVAuthor;
    @BindView(R.id.headImage)
    RoundedImageView mHeadImage;

    /**
     * Packs the response under the "data" key, and processLogic casts that key back, so the key
     * and the type must stay the same on both sides.
     */
    public static CoverFragment1 newInstance(MallCommodityResponse mallCommodityResponse){
        Bundle bundle = new Bundle();
        CoverFragment1 fragment = new CoverFragment1();
        bundle.putSerializable("data",mallCommodityResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cover_1;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Pushes the close icon down by the status bar height; the cast assumes the icon's parent
        // in fragment_cover_1 is a LinearLayout, and any other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mIvClose.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();

        MallCommodityResponse commodityResponse = (MallCommodityResponse) getArguments().getSerializable("data");
        CommodityDetail detail =commodityResponse.getCommodityDetail();
        // A null or empty name gets an empty text instead of going through StringUtil.addNewLine;
        // the producer name below follows the same rule.
        if (detail.getCommodityName()!=null&&detail.getCommodityName().length()>0) {
            //处理标题
            mVTitle.setText(StringUtil.addNewLine(detail.getCommodityName()));
        }else{
            mVTitle.setText("");
        }
        //设置副标题
        mVSubtitle.setText(detail.getCommodityDescription());

        if (detail.getProducerName()!=null&&detail.getProducerName().length()>0) {
            //处理作者名
            mVAuthor.setText(StringUtil.addNewLine(detail.getProducerName()));
        }else{
            mVAuthor.setText("");
        }
        //设置封面图片
        GlideUtils.setImageView(getContext(),detail.getCommodityCover(),mHeadImage);

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public BasePresenter<BaseContract.IBaseView> createPresenter() {
        // No presenter, because this page only renders argument data.
        return null;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void setListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }
}
