/*
 * Presenter for PhotoActivity that adds no behaviour beyond BasePresenter.
 */
package com.veldavio.beautiful.ui.my.info

import com.veldavio.beautiful.base.mvp.BasePresenter

class PhotoActivityPresenter : BasePresenter<PhotoActivity>()
