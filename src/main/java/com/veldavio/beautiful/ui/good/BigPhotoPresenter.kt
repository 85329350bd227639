/*
 * Empty presenter paired with BigPhotoActivity, created by its createPresenter.
 */
package com.veldavio.beautiful.ui.good

import com.veldavio.beautiful.base.mvp.BasePresenter

class BigPhotoPresenter : BasePresenter<BigPhotoActivity>() {
}
