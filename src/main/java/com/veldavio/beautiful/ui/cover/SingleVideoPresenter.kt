/*
 * Empty presenter paired with SingleVideoActivity, which creates it in createPresenter.
 */
package com.veldavio.beautiful.ui.cover

import com.veldavio.beautiful.base.mvp.BasePresenter

class SingleVideoPresenter : BasePresenter<SingleVideoActivity>() {
}
