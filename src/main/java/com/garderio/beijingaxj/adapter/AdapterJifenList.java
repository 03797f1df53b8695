/*
 * Lists point records, showing their source name, time and a signed point value; tapping any row
 * opens the points explanation screen.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.JIfenExpLainActivity;
import com.garderio.beijingaxj.entity.JifenModel;

import java.util.List;

public class AdapterJifenList extends BaseQuickAdapter<JifenModel, BaseViewHolder> {
    public AdapterJifenList(@Nullable List<JifenModel> data) {
        super(R.layout.adapter_jifen_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JifenModel item) {

        helper.setText(R.id.tv_name, item.getSourceName());

        // negative values already carry their sign
        helper.setText(R.id.tv_time, item.getLrsj())
                .setText(R.id.tv_jifen, (isNegative(item.getIntegralNum()) ? "" : "+") + item.getIntegralNum());

        // Every row opens JIfenExpLainActivity with no extras, whichever item was tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,JIfenExpLainActivity.class));
            }
        });

    }
    /**
     * Decides the "+" prefix. For example, 5 gives "+5", 0 gives "+0", and -3 gets no prefix, so
     * it prints as "-3".
     */
    public boolean isNegative(int i){
        if(i<0){
            return true;
        }else{
            return false;
        }
    }
}
