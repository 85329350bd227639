/*
 * Feedback form screen: the user types a problem description and a contact field and picks images,
 * and the next button is enabled only while all three are present. Four listeners re-check that
 * same condition whenever one input changes: two watch the text fields and two watch images being
 * added or deleted. Tapping next checks the inputs again, shows a toast for the first one that is
 * missing, and otherwise passes everything to FeedBackPresenter.sendFeed. showSuccess is the
 * presenter's callback; it shows a toast and closes the screen.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.UpdataFile;
import com.veldavio.beautiful.widget.image.SelectImageView;
import com.veldavio.beautiful.widget.image.onClickImageListenter;
import com.veldavio.beautiful.widget.state.StateButton;

import java.util.List;

/**
 * 反馈界面
 */

public class FeedbackActivity extends BaseActivity<FeedBackPresenter> {


    /**
     * These fields are filled by FeedbackActivity_ViewBinding and become null again after it
     * unbinds.
     */
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.imageView)
    SelectImageView mImageView;
    @BindView(R.id.next)
    StateButton next;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.et_way)
    AppCompatEditText mEtWay;


    /**
     * Starts the screen with no extras, because everything it sends comes from user input.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        mTitle.setText("立即反馈");
        //初始化照片
        mImageView.setMActivity(this);
        // Limits the picker to images and to at most three selections.
        mImageView.setOpenType(PictureMimeType.ofImage());
        mImageView.setMaxSelectNum(3);
        // Starts disabled because every input begins empty; the listeners below turn it on.
        next.setEnabled(false);

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        /*
         * 监测编辑框的完成性按钮的状态
         * */
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads its own text from the Editable and the other field and the image list from
                // their views, so any edit re-evaluates all three inputs. Example: content "x",
                // contact empty and one image gives false, so next stays disabled.
                if (editable.length() > 0 && mEtWay.getText().toString().length() > 0
                    && mImageView.getSelList().size() > 0) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }
        });
        mEtWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the content watcher, with the roles of the two text fields swapped.
                if (editable.length() > 0 && mEtContent.getText().toString().length() > 0
                    && mImageView.getSelList().size() > 0) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }
        });
        /*
         * 更换照片的时候监听完整性
         * */
        mImageView.setOnClickImageListenter(new onClickImageListenter() {
            @Override
            public void onImage(List<UpdataFile> mList) {
                // Checks the list passed to the callback rather than reading the selector again.
                if (mEtWay.getText().toString().length() > 0 && mEtContent.getText().toString()
                    .length() > 0
                    && mList.size() > 0) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }
        });
        /*
         * 删除照片的时候监听
         * */
        mImageView.setOnDeleteImageListener(new onClickImageListenter() {
            @Override
            public void onImage(List<UpdataFile> mList) {
                // Deleting the last image disables next even when both text fields are filled.
                if (mEtWay.getText().toString().length() > 0 && mEtContent.getText().toString()
                    .length() > 0
                    && mList.size() > 0) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.m_back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.next:
                String content = mEtContent.getText().toString();
                String way = mEtWay.getText().toString();
                List<UpdataFile> mList = mImageView.getSelList();
                // Repeats the enabled-state rule in a fixed order, so only the first missing input
                // gets a toast. Text made only of spaces counts as present, because
                // TextUtils.isEmpty tests only the length.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入问题详情");
                } else if (TextUtils.isEmpty(way)) {
                    showToast("请输入联系方式");
                } else if (mList.isEmpty()) {
                    showToast("请上传问题图片");
                } else {
                    // The activity itself is passed as the Activity argument of sendFeed.
                    presenter.sendFeed(content, way, mList, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by FeedBackPresenter once the feedback request succeeds, and closes the form.
     */
    public void showSuccess() {
        showToast("反馈成功");
        finish();
    }
}
