/*
 * Shows the signed-in user's profile (avatar, nickname, signature, age and phone) and starts each
 * edit. Every onResume reloads the cached user from DataManager and refills the fields. An avatar
 * change goes from a picture popup (camera or album) to an upload through the presenter, then to
 * sendInfo with the first uploaded URL; showAvatar finishes the change. A birth date pick stores
 * year, month and day in fields before calling sendInfo, and showBirthDate later reads those
 * fields to work out the age, so that order must be kept.
 */
package com.veldavio.beautiful.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.bean.UpdataFile;
import com.veldavio.beautiful.net.bean.response.FileBean;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.ui.my.info.ChangeAutographActivity;
import com.veldavio.beautiful.ui.my.info.ChangeNicknameActivity;
import com.veldavio.beautiful.ui.my.info.MyAddressActivity;
import com.veldavio.beautiful.ui.my.info.PhotoActivity;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.util.OnUploadListener;
import com.veldavio.beautiful.util.PictureSelectorUtils;
import com.veldavio.beautiful.util.XPopHelp;
import com.veldavio.beautiful.widget.HexagonImageView;
import com.veldavio.beautiful.widget.pop.PopWindowUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人资料
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.hexagonImageView)
    HexagonImageView hexagonImageView;
    @BindView(R.id.ivNickname)
    ImageView ivNickname;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.ivAutograph)
    ImageView ivAutograph;
    @BindView(R.id.tvAutograph)
    TextView tvAutograph;
    @BindView(R.id.ivAge)
    ImageView ivAge;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.rlAge)
    RelativeLayout rlAge;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Cached profile. It is replaced on every onResume and by showAvatar; the click handlers and
     * showBirthDate read and change it.
     */
    private ProfileResponse mUser;
    /**
     * Holds the last date chosen in the birth date dialog and is handed back to the picker each
     * time it opens.
     */
    private Calendar nowDate = Calendar.getInstance();
    /**
     * Birth year, 1-based month and day from the last pick. onTimeSelect sets them before the
     * request, and showBirthDate reads them once the server accepts the date.
     */
    private int mOldYear;
    private int mMonth;
    private int mDay;

    /**
     * Starts this screen from a fragment; the context is only used to build the Intent.
     */
    public static void newInstance(Context context, Fragment fragment) {
        fragment.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_info;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        mTitle.setText("个人资料");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is re-read on every resume, not only at creation, so the fields show
        // whatever the stored user holds when this screen comes back to the front.
        mUser = DataManager.Companion.getInstance().getUser();
        GlideUtils.setImageView(this, mUser.getAvatar(), hexagonImageView);
        tvNickname.setText(mUser.getNickname());
        tvAutograph.setText(mUser.getSignature());
        tvAge.setText(String.valueOf(mUser.getAge()));
        tvPhone.setText(mUser.getPhoneNumber());
    }

    @OnClick({R.id.m_back, R.id.hexagonImageView, R.id.rlNickname,R.id.rlAutograph, R.id.rlAge, R.id.rlPhone, R.id.rlAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.hexagonImageView:
                // The popup offers three paths: take a photo, pick one from the album, or open the
                // large picture screen.
                PopWindowUtils.showPicturePopWindow(this, new PopWindowUtils.OnPicturePopWindowListener() {
                    @Override
                    public void onTakePicture() {
                        PictureSelectorUtils.INSTANCE.showShoot(PersonalInfoActivity.this, PictureMimeType.ofImage(), new OnUploadListener() {
                            @Override
                            public void onResult(List<UpdataFile> files, List<? extends LocalMedia> localMedias) {
                                // Uploads the captured image. Only the URL callback acts: the
                                // first returned URL is sent with type true, so the presenter
                                // stores it as the avatar.
                                presenter.uploadFile(PersonalInfoActivity.this, files, new BasePresenter.UploadFileCallback() {
                                    @Override
                                    public void uploadSuccess(List<FileBean> fileBeans) {

                                    }

                                    @Override
                                    public void uploadSuccessUrl(List<String> urls) {
                                        presenter.sendInfo(urls.get(0), true);
                                    }

                                    @Override
                                    public void uploadFail(String error) {

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onSelectionAlbum() {
                        //单选，带裁剪
                        PictureSelectorUtils.INSTANCE.showPhone(PersonalInfoActivity.this, PictureMimeType.ofImage(), 1, true, 2048, null, new OnUploadListener() {
                            @Override
                            public void onResult(List<UpdataFile> files, List<? extends LocalMedia> localMedias) {
                                // Takes the same upload and avatar path as the camera branch.
                                presenter.uploadFile(PersonalInfoActivity.this, files, new BasePresenter.UploadFileCallback() {
                                    @Override
                                    public void uploadSuccess(List<FileBean> fileBeans) {

                                    }

                                    @Override
                                    public void uploadSuccessUrl(List<String> urls) {
                                        presenter.sendInfo(urls.get(0), true);
                                    }

                                    @Override
                                    public void uploadFail(String error) {

                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onBigPicture() {
                        ActivityUtils.startActivity(PhotoActivity.class);

                    }
                });
                break;

            case R.id.rlAge:
                //选择出生年月
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date());
                //最小日期
                Calendar startDate = Calendar.getInstance();
                // The picker's lower bound is 1 January 1921, and selectedDate is set to the
                // current moment.
                startDate.set(1921, Calendar.JANUARY, 1);
                XPopHelp.showTimeView(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //记录每次的时间
                        nowDate.setTime(date);
                        mOldYear = nowDate.get(Calendar.YEAR);
                        // Calendar months start at 0, so one is added; showBirthDate compares this
                        // against a month computed the same way.
                        mMonth = nowDate.get(Calendar.MONTH) + 1;
                        mDay = nowDate.get(Calendar.DAY_OF_MONTH);
                        String time = TimeUtils.date2String(date, "yyyy-MM-dd");
                        // The date is sent as yyyy-MM-dd with type false, so the presenter writes
                        // it to the date slot and calls showBirthDate on success.
                        presenter.sendInfo(time, false);
                    }
                }, nowDate, startDate, selectedDate);
                break;
            case R.id.rlNickname:
                // Passes the current nickname to the edit screen; onResume refills the field from
                // DataManager when this screen returns.
                ChangeNicknameActivity.newInstance(this, mUser.getNickname());
                break;

            case R.id.rlAutograph:
                ChangeAutographActivity.newInstance(this, mUser.getSignature());
                break;

            case R.id.rlAddress:
                MyAddressActivity.newInstance(this,1);
                break;
        }
    }

    /**
     * Shows the accepted avatar URL, writes it into the stored user and saves it, then points
     * mUser at that user so later reads agree with storage.
     */
    public void showAvatar(String url) {
        //加载网络图片到imageView中去
        GlideUtils.setImageView(PersonalInfoActivity.this, url, hexagonImageView);
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        user.setAvatar(url);
        DataManager.Companion.getInstance().saveUser(user);
        mUser = user;
    }

    /**
     * The age is the current year minus the birth year, less one while this year's birthday is
     * still ahead. Example: the years differ by 34, both months are 8, and the birth day 15 is
     * after today's 10, so the age is 34 - 1 = 33; from day 15 on it is 34.
     */
    public void showBirthDate() {
        //计算年龄
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date());
        int nowYear = ca.get(Calendar.YEAR);
        int nowMonth = ca.get(Calendar.MONTH) + 1;
        int nowDay = ca.get(Calendar.DAY_OF_MONTH);
        //年龄计算
        //生日月大于当前月
        if (mMonth > nowMonth) {
            int age = nowYear - mOldYear - 1;
            mUser.setAge(age);

        } else if (mMonth == nowMonth) {//当前日小于生日日
            if (mDay > nowDay) {
                int age = nowYear - mOldYear - 1;
                mUser.setAge(age);

            } else {
                int age = nowYear - mOldYear;
                mUser.setAge(age);

            }
        } else {
            int age = nowYear - mOldYear;
            mUser.setAge(age);

        }
        // Shows the new age and saves the user, so the next onResume shows the same value.
        tvAge.setText(String.valueOf(mUser.getAge()));
        DataManager.Companion.getInstance().saveUser(mUser);
    }
}
