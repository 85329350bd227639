/*
 * Presenter side of the stage-video contract, typed to its View through BasePresenter, taking a
 * programme id and curtain number to fetch videos.
 */
package com.veldavio.beautiful.mvp.presenter;

import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.mvp.contract.StageVideoContract;

/**
 * 舞台視頻
 */
public class StageVideoPresenter extends BasePresenter<StageVideoContract.View> implements StageVideoContract.Presenter {

  @Override
  public void fetchProgrammeVideos(int programmeId, int curtain) {
  }
}
