/*
 * Shows HuaTiModel topics as tappable names, where type 1 marks the selected entry. The selected
 * entry gets the bg_border_select_talk1 background and all others get bg_border_select_talk. A tap
 * rewrites the types across the whole data list and redraws every row.
 */
package com.garderio.beijingaxj.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.HuaTiModel;

import java.util.List;

public class AdapterSelectTalk extends BaseQuickAdapter<HuaTiModel, BaseViewHolder> {

    public AdapterSelectTalk(List<HuaTiModel> data) {
        super(R.layout.adapter_select_talk, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HuaTiModel item) {
        helper.setText(R.id.tv_name,item.getHtmc());
        // Any type other than 1 gets the unselected background.
        if (item.getType() == 1){
            helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_border_select_talk1);
        }else {
            helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_border_select_talk);
        }
        helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every entry first keeps at most one entry at type 1; the tapped entry's
                // type is read before that, so tapping the selected topic deselects it.
                int type = item.getType();
                for (int i =0;i< getData().size();i++){
                    getData().get(i).setType(0);
                }
                if (type == 0){
                    // Example with types [0,1,0]: tapping index 0 clears all of them, then sets
                    // index 0 to 1, giving [1,0,0]. Tapping index 1 instead leaves [0,0,0].
                    getData().get(helper.getAdapterPosition()).setType(1);
                }else {
                    getData().get(helper.getAdapterPosition()).setType(0);
                }
                // A full refresh is used because up to two rows change: the old selection and the
                // tapped one.
                notifyDataSetChanged();
            }
        });
    }
}
