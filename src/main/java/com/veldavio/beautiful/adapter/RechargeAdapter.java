/*
 * Binds recharge options and highlights the one whose position equals index. An option with year 0
 * shows a deposit amount and its reward, except that the last row in the list shows tv_other
 * instead. An option with a year count shows that count and its pay amount. setIndex changes the
 * selection and rebinds every row so only one stays highlighted.
 */
package com.veldavio.beautiful.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.Deposit;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.StringUtil;

public class RechargeAdapter extends BaseQuickAdapter<Deposit, BaseViewHolder> {
    /**
     * -1 means no option is selected, because no layout position equals it.
     */
    public int index=-1;

    public RechargeAdapter(){
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,Deposit object) {
        String away,money;
        if (object.getYear()==0){
            // Amounts are in hundredths: a rewardAmount of 500 is formatted from 5.0 after the
            // fixed prefix.
            away = String.format("赠送：¥%s",com.veldavio.beautiful.util.DoubleUtils.format(object.getRewardAmount()/100.0));
            money = "¥"+com.veldavio.beautiful.util.DoubleUtils.format(object.getDepositAmount()/100.0);
            // The check uses the full data size, so only the row bound at the final position shows
            // tv_other in place of the price and reward.
            if(baseViewHolder.getLayoutPosition()==(getData().size()-1)) {
                baseViewHolder.setVisible(R.id.tv_other,true).setGone(R.id.tv_price,true).setGone(R.id.tv_away,true);
            }else{
                baseViewHolder.setGone(R.id.tv_other,true).setVisible(R.id.tv_price,true).setVisible(R.id.tv_away,true);
            }
        }else{
            // The year count goes through StringUtil.switchNum and gets the year suffix; the price
            // comes from payAmount rather than depositAmount.
            away = StringUtil.switchNum(object.getYear())+"年";
            money = "¥"+com.veldavio.beautiful.util.DoubleUtils.format(object.getPayAmount()/100.0);
            baseViewHolder.setGone(R.id.tv_other,true).setVisible(R.id.tv_price,true).setVisible(R.id.tv_away,true);
        }
        baseViewHolder.setText(R.id.tv_price,money).setText(R.id.tv_away, away);
        // Selection is compared by layout position, so it refers to a row position rather than to
        // a particular Deposit object.
        if (index==baseViewHolder.getLayoutPosition()){
            baseViewHolder.itemView.setSelected(true);
        }else {
            baseViewHolder.itemView.setSelected(false);
        }
    }
    public void setIndex(int index) {
        this.index = index;
        // A full rebind is needed so that the row selected before also loses its selected state.
        notifyDataSetChanged();
    }
}
