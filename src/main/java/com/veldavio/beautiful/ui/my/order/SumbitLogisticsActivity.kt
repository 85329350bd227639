/*
 * Collects one or more shipment entries for an order and submits them, each entry being a courier
 * company picked on another screen plus a typed tracking number. initView seeds the list with one
 * blank OrderDeliverRequest and binds each row so that typing writes straight into that row's
 * item, and the footer appends more blank rows. Tapping a company name remembers the row and opens
 * LogisticsNameActivity; onActivityResult then copies the chosen name and id back into that row.
 * Submit checks every entry before handing the list to the presenter, which calls showSuccess to
 * post OrderEvents and close.
 */
package com.veldavio.beautiful.ui.my.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldavio.beautiful.R
import com.veldavio.beautiful.base.mvp.BaseActivity
import com.veldavio.beautiful.bean.event.OrderEvents
import com.veldavio.beautiful.net.bean.request.OrderDeliverRequest

import org.greenrobot.eventbus.EventBus

/**
 * 提交物流号界面
 */
class SumbitLogisticsActivity : BaseActivity<SumbitLogisticsPresenter>() {

    companion object{
        @JvmStatic
        fun start(context: Context, orderId: Int){
            val intent = Intent(context, SumbitLogisticsActivity::class.java).putExtra("orderId", orderId)
            context.startActivity(intent)
        }
    }

    private lateinit var mRightText: TextView
    private lateinit var mRvLogistic: RecyclerView

    private lateinit var mAdapter: BaseQuickAdapter<OrderDeliverRequest, BaseViewHolder>

    /**
     * 挂了物流号的订单id
     */
    private var mOrderId : Int = 0

    /**
     * 当前正在选择快递公司的条目及其位置
     */
    private var mOldItem: OrderDeliverRequest ?= null
    private var mOldPosition = 0

    override fun getContentViewId() = R.layout.activity_sumbit_logistics

    override fun initView() {
        mRvLogistic = findViewById(R.id.rv_logistics)
        // Defaults to -1 when the extra is absent, and is sent as-is to the presenter on submit.
        mOrderId = intent.getIntExtra("orderId", -1)

        //标题
        findViewById<ImageView>(R.id.m_back).visibility = View.GONE
        val title = findViewById<TextView>(R.id.m_title)
        title.text = "提交物流号"

        //设置margin
        val titleLaout = findViewById<ConstraintLayout>(R.id.cl_title)
        // Pushes the title bar below the status bar; the cast assumes its parent is a FrameLayout.
        val titleParams = titleLaout.layoutParams as FrameLayout.LayoutParams
        titleParams.topMargin = BarUtils.getStatusBarHeight()
        titleLaout.layoutParams = titleParams

        //取消
        val mLeftText = findViewById<TextView>(R.id.m_left_text)
        mLeftText.text = "取消"
        mLeftText.visibility = View.VISIBLE
        mLeftText.setTextColor(Color.parseColor("#505F5A"))

        //提交
        mRightText = findViewById<TextView>(R.id.m_right_text)
        mRightText.text = "提交"
        mRightText.visibility = View.VISIBLE
        mRightText.setTextColor(Color.parseColor("#505F5A"))


        val list = mutableListOf<OrderDeliverRequest>()
        // Starts with one blank entry so the form opens with a row to fill in.
        list.add(OrderDeliverRequest(0, "", ""))
        mAdapter = object : BaseQuickAdapter<OrderDeliverRequest, BaseViewHolder>(R.layout.recycle_item_add_logistics,list){
            /**
             * 记录上一个watcher
             */
            private var mWatcher: TextWatcher ?= null

            override fun convert(holder: BaseViewHolder, item: OrderDeliverRequest) {
                //快递公司
                holder.setText(R.id.tv_name, item.expressName)
                // The row position at bind time, compared in afterTextChanged so that a recycled
                // holder now showing another row does not write into this item.
                val position = holder.getLayoutPosition()

                //快递单号
                val etCode = holder.getView<AppCompatEditText>(R.id.et_code)
                // Drops the watcher this field got on its previous bind before attaching a new one,
                // so one field does not collect a watcher per bind.
                (etCode.getTag(R.id.et_code) as? TextWatcher)?.let {
                    etCode.removeTextChangedListener(it)
                }
                mWatcher = object : TextWatcher{
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        // Writes only while the field has focus and the holder still sits at the
                        // bound position, so text set on an unfocused field (such as the setText
                        // below) or on a rebound holder leaves the item untouched.
                        if (etCode.hasFocus() && position == holder.getLayoutPosition()) {
                            item.trackingNo = p0.toString()
                        }
                    }

                }
                etCode.addTextChangedListener(mWatcher)
                // The tag, not mWatcher, is what the next bind of this field uses to find and
                // remove this watcher; mWatcher only keeps the most recent watcher across all
                // rows.
                etCode.setTag(R.id.et_code, mWatcher)
                etCode.setText(item.trackingNo)

                // Every row but the last gets a 40dp gap below it; with three entries, rows 0 and
                // 1 get 40dp and row 2 gets none.
                if (holder.layoutPosition != data.size - 1){
                    val param = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    param.bottomMargin = SizeUtils.dp2px(40f)
                    holder.itemView.layoutParams = param
                } else {
                    val param = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    param.bottomMargin = 0
                    holder.itemView.layoutParams = param
                }


            }

        }
        mRvLogistic.adapter = mAdapter
        //添加footer
        val footView = layoutInflater.inflate(R.layout.recycle_logistics_add, mRvLogistic, false)
        mAdapter.addFooterView(footView)
        footView.setOnClickListener {
            mAdapter.addData(OrderDeliverRequest(0, "", ""))
            // A full refresh rebinds the old last row too, so it picks up the 40dp margin it now
            // needs.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        this.findViewById<TextView>(R.id.m_left_text).setOnClickListener { finish() }
        mAdapter.addChildClickViewIds(R.id.tv_name)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mOldItem = adapter.getItem(position) as OrderDeliverRequest
            // Remembered so that onActivityResult knows which entry receives the chosen company.
            mOldPosition = position
            //点击快递公司
           if (view.id == R.id.tv_name)
            // Request code 156 must match the check in onActivityResult.
            ActivityUtils.startActivityForResult(this@SumbitLogisticsActivity, LogisticsNameActivity::class.java, 156)
        }
        //提交
        mRightText.setOnClickListener {
            // Stops at the first incomplete entry, checking the company before the tracking
            // number; with two rows where only the second lacks a company, the company toast shows
            // and nothing is sent.
            mAdapter.data.forEach { item ->
                if (item.expressName.isEmpty()){
                    showToast("请选择快递公司")
                    return@setOnClickListener
                }
                if (item.trackingNo.isEmpty()){
                    showToast("请输入快递单号")
                    return@setOnClickListener
                }
            }
            presenter?.sendDeliver(mOrderId, mAdapter.data)
        }
    }

    override fun initData() {
    }

    override fun processLogic() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs the remembered row; the result must carry a "name" extra, while expressId falls
        // back to 0.
        if (requestCode == 156 && data != null && mOldItem != null){
                mOldItem?.run {
                    expressName = data.getStringExtra("name")!!
                    expressId = data.getIntExtra("expressId", 0)
                    // Puts the updated item back at its position so that row is rebound with the
                    // new company name.
                    mAdapter.setData(mOldPosition, this)
                }
        }
    }

    /**
     * 创建Presenter
     */
    override fun createPresenter() = SumbitLogisticsPresenter()

    /**
     * 提交成功
     */
    fun showSuccess(){
        showToast("提交成功")
        //通知更新订单
        EventBus.getDefault().post(OrderEvents())
        finish()
    }
}
