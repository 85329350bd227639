/*
 * Stage-video MVP pair: the presenter fetches by programme id and curtain number, and the view
 * receives the response as a raw string.
 */
package com.veldavio.beautiful.mvp.contract;

import com.veldavio.beautiful.mvp.base.BaseContract;

/**
 * 舞台視頻
 */
public interface StageVideoContract {
  interface View extends BaseContract.IBaseView {
      void onFetchVideos(String response);
  }

  interface Presenter extends BaseContract.IBasePresenter<View> {
      void fetchProgrammeVideos(int programmeId, int curtain);
  }
}
