/*
 * Fills each income-record row with six text fields taken straight from AccountIncomeRecord.
 */
package com.garderio.beijingaxj.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.AccountIncomeRecord;

import java.util.List;

public class AdapterIncomeRecord extends BaseQuickAdapter<AccountIncomeRecord, BaseViewHolder> {
    public AdapterIncomeRecord(@Nullable List<AccountIncomeRecord> data) {
        super(R.layout.adapter_income_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountIncomeRecord item) {
        // Each setText returns the helper, so the fields are bound in one chain. Values appear
        // exactly as the entity returns them, with no formatting.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_time_start, item.getTimeStart())
                .setText(R.id.tv_time_finish, item.getTimeFinish())
                .setText(R.id.tv_money, item.getMoney());
    }
}
