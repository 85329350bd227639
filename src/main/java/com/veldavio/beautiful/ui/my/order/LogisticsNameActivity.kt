/*
 * Lets the user pick an express company from a list grouped under A–Z headers by the pinyin
 * initial of each name. initData asks the presenter to load the list, and the result comes back
 * through showList, which caches it and has switchData rebuild the header and item rows. The
 * search action regroups a filtered copy of the cached list. Tapping an item row returns its name
 * and expressId as the result and closes the screen.
 */
package com.veldavio.beautiful.ui.my.order

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.veldavio.beautiful.R
import com.veldavio.beautiful.base.mvp.BaseActivity
import com.veldavio.beautiful.net.bean.response.ExpressesResponse
import com.veldavio.beautiful.ui.my.order.adapter.LogisticsEntity
import com.veldavio.beautiful.ui.my.order.adapter.LogisticsNameAdapter

class LogisticsNameActivity: BaseActivity<LogisticsNamePresenter>() {

    /**
     * Holds the full unfiltered list, so each search filters all companies rather than the
     * previous result. It is null before loading, so a search at that point empties the list.
     */
    private var mList: List<ExpressesResponse>? = null
    private lateinit var mAdapter: LogisticsNameAdapter
    private lateinit var mEtSearch: AppCompatEditText

    override fun createPresenter(): LogisticsNamePresenter = LogisticsNamePresenter()

    override fun initView() {
        findViewById<TextView>(R.id.m_title).text = "选择快递公司"
        val clTitle = findViewById<ConstraintLayout>(R.id.cl_title)
        // Assumes the title bar's parent is a FrameLayout; the top margin pushes the bar below the
        // status bar.
        val params = clTitle.layoutParams as FrameLayout.LayoutParams
        params.topMargin = BarUtils.getStatusBarHeight()
        clTitle.layoutParams = params
        mEtSearch = findViewById(R.id.et_search)
        mAdapter = LogisticsNameAdapter(null)
        findViewById<RecyclerView>(R.id.rv_item).adapter = mAdapter
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.m_back).setOnClickListener {
            finish()
        }
        mEtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = v.text.toString()
                // This is a case-sensitive substring match, and an empty key matches every name,
                // which restores the full list.
                switchData(mList?.filter { it.expressName.contains(key) })
                true
            } else {
                false
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as LogisticsEntity
            // Header rows carry no item, so taps on them are ignored.
            if (!entity.isHead) {
                val data = Intent()
                data.putExtra("name", entity.item?.expressName)
                data.putExtra("expressId", entity.item?.expressId)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun initData() {
        presenter?.commonExpresses()
    }

    fun showList(list: List<ExpressesResponse>?) {
        mList = list
        switchData(list)
    }

    private fun switchData(list: List<ExpressesResponse>?) {
        val groups = ArrayList<LogisticsEntity>()
        val sortList = mutableListOf("A", "B", "C", "D", "E", "F", "G","H", "I", "J", "K", "L", "M", "N","O", "P", "Q", "R", "S", "T", "U", "V", "W", "X","Y", "Z")
        for (s in sortList) {
            val sublist = list?.filter {
                // A name is bucketed by the first letter of the pinyin of its first character; for
                // example, 中 converts to ZHONG and lands under Z. Empty names are dropped here and
                // in the # pass.
                it.expressName.isNotEmpty() && Pinyin.toPinyin(it.expressName[0])[0].toString() == s
            }
            // A letter with no matches gets no header.
            if (!sublist.isNullOrEmpty()) {
                groups.add(LogisticsEntity(true, s, null))
                for (c in sublist) {
                    groups.add(LogisticsEntity(false, s, c))
                }
            }
        }
        //分类剩余的名字
        val sublist = list?.filter {
            it.expressName.isNotEmpty() && Pinyin.toPinyin(it.expressName[0])[0].toString() !in sortList
        }
        if (!sublist.isNullOrEmpty()) {
            groups.add(LogisticsEntity(true, "#", null))
            for (c in sublist) {
                groups.add(LogisticsEntity(false, "#", c))
            }
        }
        // Replaces all adapter rows with A to Z first and # last, each group keeping the list's
        // original order.
        mAdapter.setNewInstance(groups)
    }

    override fun getContentViewId(): Int = R.layout.activity_logistics_name

    override fun processLogic() {

    }
}
