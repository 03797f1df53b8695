/*
 * Shows each AccountCardInfo as one adapter_select_withdraw_account row with tv_account set to
 * getNumber. The adapter adds no click handling of its own.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.AccountCardInfo;

import java.util.List;

public class AdapterWithdrawAccount extends BaseQuickAdapter<AccountCardInfo, BaseViewHolder> {

    public AdapterWithdrawAccount(List<AccountCardInfo> data) {
        super(R.layout.adapter_select_withdraw_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountCardInfo item) {
        // The number is passed straight to setText with no empty-string prefix, unlike the text
        // fields in the other adapters.
        helper.setText(R.id.tv_account,item.getNumber());
    }
}
