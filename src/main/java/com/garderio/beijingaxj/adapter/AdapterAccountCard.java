/*
 * Binds each AccountCardInfo to one row showing its name and number. It registers the delete icon
 * as a child click target, so the owning screen handles removal through the adapter's child-click
 * callback.
 */
package com.garderio.beijingaxj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.AccountCardInfo;

import java.util.List;

public class AdapterAccountCard extends BaseQuickAdapter<AccountCardInfo,BaseViewHolder> {
    public AdapterAccountCard(@Nullable List<AccountCardInfo> data) {
        super(R.layout.adapter_account_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountCardInfo item) {
        helper.setText(R.id.tv_account_name,item.getName())
                .setText(R.id.tv_account_number,item.getNumber());

        helper.addOnClickListener(R.id.iv_delete);
    }
}
