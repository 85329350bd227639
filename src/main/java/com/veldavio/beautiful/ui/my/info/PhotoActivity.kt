/*
 * Shows the stored user's avatar in a photo view, with a back button that closes the screen. The
 * user is read from DataManager once, when the view is built, so the image shows whatever avatar
 * is stored at that moment.
 */
package com.veldavio.beautiful.ui.my.info

import android.widget.ImageView
import com.lxj.xpopup.photoview.PhotoView
import com.veldavio.beautiful.R
import com.veldavio.beautiful.base.DataManager
import com.veldavio.beautiful.base.mvp.BaseActivity
import com.veldavio.beautiful.util.GlideUtils

class PhotoActivity: BaseActivity<PhotoActivityPresenter>() {
    override fun createPresenter(): PhotoActivityPresenter = PhotoActivityPresenter()

    override fun initView() {
        // With no stored user, a null avatar is passed on to GlideUtils.
        val user = DataManager.instance.getUser()
        GlideUtils.setImageView(
            this,
            user?.avatar,
            findViewById<PhotoView>(R.id.pv_image) as ImageView
        )
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.m_back).setOnClickListener {
            finish()
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_photo

    override fun initData() {

    }

    override fun processLogic() {

    }
}
