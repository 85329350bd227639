/*
 * Shared base for presenters that holds the attached view and the app-wide data repository, tracks
 * each Rx subscription it starts so detaching cancels them, and offers two upload paths.
 * dataCompose is the common request pipeline: it schedules a Flowable, debounces it, ties it to
 * the view's lifecycle and registers the subscription. One upload sends files to the server as a
 * multipart request. The other first fetches OSS credentials through the same pipeline, then
 * uploads each file in turn and reports CDN URLs. attachView must run before any request, since it
 * creates the composite that registers subscriptions.
 */
package com.veldavio.beautiful.base.mvp;

import android.app.Activity;

import com.veldavio.beautiful.BeautifulApplication;
import com.veldavio.beautiful.bean.UpdataFile;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.BaseSubscriber;
import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.net.bean.BaseResult;
import com.veldavio.beautiful.net.bean.response.FileBean;
import com.veldavio.beautiful.net.bean.response.OssInfo;
import com.veldavio.beautiful.util.OSSUtil;
import com.veldavio.beautiful.util.RxSchedulers;
import com.veldavio.beautiful.util.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BasePresenter<V extends BaseContract.IBaseView> implements BaseContract.IBasePresenter<V> {
    protected V mView;
    protected DataRepository mRepository;
    /**
     * A new instance is made on each attachView and disposed by detachView; it is null until the
     * first attach.
     */
    public CompositeDisposable compositeDisposable;

    public BasePresenter() {
        // The repository is taken from the application instance at construction, so it is ready
        // before any view attaches.
        mRepository = BeautifulApplication.getInstance().getRepository();
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        this.mView = null;
        removeDisposable();
    }

    public void addDisposable(Disposable subscription) {
        // Throws NullPointerException before attachView; after detachView the composite is
        // disposed, and RxJava then disposes any newly added subscription at once.
        compositeDisposable.add(subscription);
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    protected <T> void dataCompose(Flowable<T> flowable, BaseSubscriber<T> subscriber) {
        // Debounce passes an item on only after a second with no newer item, so in a quick burst
        // only the last one reaches the subscriber.
        addDisposable(flowable.compose(RxSchedulers.rxFSchedulerHelper())
                .debounce(1, TimeUnit.SECONDS)
                .compose(mView.bindLifecycle())//绑定生命周期
                .subscribeWith(subscriber));
    }

    /**
     * 上传文件
     */
    public void uploadFile(List<File> files, UploadFileCallback callback) {
        // Form encoding sends each file as its own part; every file uses the same field name
        // "files" and is labelled image/jpg whatever its real type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("files", file.getName(), body);
        }
        // Only the parts are passed on because sendUpload takes a part list; OkHttp refuses to
        // build a multipart body with no parts, so files must not be empty.
        List<MultipartBody.Part> parts = builder.build().parts();

        dataCompose(mRepository.sendUpload(parts), new BaseSubscriber<BaseResult<List<FileBean>>>(mView) {

            @Override
            protected void onSuccess(BaseResult<List<FileBean>> result) {
                if (result.getResultStatus()) {
                    callback.uploadSuccess(result.getResultData());
                } else {
                    BasePresenter.this.mView.showToast(result.getErrorMessage());
                }
            }
        });
    }

    /**
     * 上传文件到OSS
     */
    public void uploadFile(Activity mActivity, List<UpdataFile> updataFiles, UploadFileCallback callback) {
        dataCompose(mRepository.sendOss(), new BaseSubscriber<BaseResult<OssInfo>>(mView) {
            @Override
            protected void onSuccess(BaseResult<OssInfo> result) {
                // Missing credentials end here with uploadFail; a non-null result is used without
                // checking its status flag.
                if (result.getResultData() != null) {
                    OssInfo data = result.getResultData();
                    String ossEndpoint = data.getEndpoint();
                    // Only the subscriber adds to this list, and observeOn puts it on the main
                    // thread, so no locking is needed.
                    List<String> currents = new ArrayList<>();
                    BasePresenter.this.mView.showLoading("");
                    // concatMap runs one upload at a time in list order, so URLs arrive in the
                    // same order as the files.
                    addDisposable(Observable.fromIterable(updataFiles)
                            .concatMap(updataFile ->
                                    Observable.create(emitter -> {
                                        OSSUtil ossUtilInstance = OSSUtil.getInstance(mActivity,
                                                data.getAccesskeyId(),
                                                data.getAccesskeySecret(),
                                                ossEndpoint,
                                                data.getSecurityToken());
                                        // Keeps the extension with its dot: a path ending in
                                        // photo.png gives .png, and the stored name becomes 16
                                        // random characters plus .png instead of the local file
                                        // name.
                                        String nameend = updataFile.getFilePath().substring(updataFile.getFilePath().lastIndexOf("."), updataFile.getFilePath().length());
                                        String filename = StringUtil.getRandomString(16) + nameend;
                                        ossUtilInstance.uploadFile(data.getBucketName(),
                                                filename,
                                                updataFile.getFilePath(),
                                                (result1, result2, message) -> {
                                                    if (result1) {
                                                        // The public URL joins the CDN base, a slash and the
                                                        // object name; base C and name X.png give C/X.png.
                                                        String imgurl = data.getCdn() + "/" + filename;
                                                        emitter.onNext(imgurl);
                                                    } else {
                                                        // An error ends the whole chain: files after it are
                                                        // not uploaded, and URLs already collected are not
                                                        // delivered.
                                                        emitter.onError(new Exception(message));
                                                    }
                                                    emitter.onComplete();
                                                });
                                    }).subscribeOn(Schedulers.io()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(url -> {
                                        currents.add((String) url);
                                        // Fires the callback only once every file has a URL. An
                                        // empty list is handled on completion.
                                        if (currents.size() == updataFiles.size() && callback != null) {
                                            // The view may already be gone by now.
                                            if (BasePresenter.this.mView != null) {
                                                BasePresenter.this.mView.hideLoading();
                                            }
                                            callback.uploadSuccessUrl(currents);
                                        }
                                    }, throwable -> {
                                        if (BasePresenter.this.mView != null) {
                                            BasePresenter.this.mView.hideLoading();
                                        }
                                        if (callback != null) {
                                            callback.uploadFail(throwable.getMessage());
                                        }
                                    }, () -> {
                                        // Completion matters only for an empty list, where onNext
                                        // never runs; otherwise success was already reported with
                                        // the last URL.
                                        if (updataFiles.isEmpty()) {
                                            if (BasePresenter.this.mView != null) {
                                                BasePresenter.this.mView.hideLoading();
                                            }
                                            if (callback != null) {
                                                callback.uploadSuccessUrl(currents);
                                            }
                                        }
                                    }
                            ));
                } else {
                    if (callback != null) {
                        callback.uploadFail("获取oss信息失败");
                    }
                }
            }
        });
    }

    /**
     * uploadSuccess is called only by the multipart upload, while uploadSuccessUrl and uploadFail
     * are called only by the OSS upload.
     */
    public interface UploadFileCallback {
        void uploadSuccess(List<FileBean> fileIds);

        void uploadSuccessUrl(List<String> current);

        void uploadFail(String msg);
    }
}
