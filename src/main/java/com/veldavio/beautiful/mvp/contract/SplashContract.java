/*
 * Splash presenter and view types with nothing beyond the base MVP contract.
 */
package com.veldavio.beautiful.mvp.contract;

import com.veldavio.beautiful.mvp.base.BaseContract;

public interface SplashContract {
  interface Presenter extends BaseContract.IBasePresenter<View> {

  }

  interface View extends BaseContract.IBaseView {

  }
}
