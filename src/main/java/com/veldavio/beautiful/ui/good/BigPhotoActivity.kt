/*
 * Shows a swipeable pager of photos whose URL list and starting position arrive in a Bundle inside
 * the launch Intent. initView fills a ViewPager through BigPhotoAdapter, selects the starting page
 * and keeps a one-based "current/total" counter updated as pages change; the back image finishes
 * the activity.
 */
package com.veldavio.beautiful.ui.good

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.veldavio.beautiful.R
import com.veldavio.beautiful.base.mvp.BaseActivity

class BigPhotoActivity : BaseActivity<BigPhotoPresenter>() {
    companion object {
        @JvmStatic
        fun start(context: Context, list: ArrayList<String>, index: Int) {
            val bundle = Bundle()
            // initView reads "data" and "index" back from this bundle under the "bundle" extra.
            val intent = Intent(context, BigPhotoActivity::class.java).putExtra("bundle", bundle)
            bundle.putStringArrayList("data", list)
            bundle.putInt("index", index)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): BigPhotoPresenter {
        return BigPhotoPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_big_photo
    }

    override fun initData() {
    }

    override fun initView() {
        mIvBlack = findViewById(R.id.iv_black)

        val layoutParams = mIvBlack.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        mIvBlack.layoutParams = layoutParams

        val bundle = intent.getBundleExtra("bundle")
        val data = bundle?.getStringArrayList("data")
        val vp = findViewById<ViewPager>(R.id.vp)
        vp.adapter = BigPhotoAdapter(data, this)
        if (bundle != null) {
            // Stored one-based for display: a start index of 2 becomes 3, shown as "3/size", and
            // currentItem is then set back to page 2.
            index = bundle.getInt("index", 0) + 1
        }
        // With no bundle or list, index and size both stay 0 and the counter reads "0/0".
        size = data?.size ?: 0
        val tvIndex = findViewById<TextView>(R.id.tv_index)
        tvIndex.text = "${index}/${size}"
        vp.currentItem = index - 1
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based, so the first page shows "1/size".
                tvIndex.text = "${position + 1}/${size}"
            }
        })

    }

    override fun initListener() {
        mIvBlack.setOnClickListener {
            finish()
        }
    }

    override fun processLogic() {

    }

    private lateinit var mIvBlack: ImageView
    /**
     * One-based position of the opening photo, used only for the initial counter text and start
     * page.
     */
    private var index = 0
    private var size = 0
}
