/*
 * Renders each ZhuListModel as a row of five vertical lists, filled from getList1 through
 * getList5, each shown with an AdapterText of JiGouModel names. A tap inside any of the five sends
 * the tapped JiGouModel, the outer row's adapter position and the inner position to
 * ClickListener.showData. showData is not told which of the five columns was tapped. The five
 * blocks repeat the same steps and differ only in view id and list getter. setOnMyClicklistener
 * must be called before any inner tap, because the handlers call mClickListener without a check.
 */
package com.garderio.beijingaxj.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.JiGouModel;
import com.garderio.beijingaxj.entity.ZhuListModel;

import java.util.List;

public class AdapterSelect extends BaseQuickAdapter<ZhuListModel, BaseViewHolder> {

    public AdapterSelect(List<ZhuListModel> data) {
        super(R.layout.adapter_select, data);
    }

    /**
     * Set by setOnMyClicklistener; it is null until then.
     */
    ClickListener mClickListener;

    @Override
    protected void convert(final BaseViewHolder helper, final ZhuListModel item) {
        final RecyclerView rv_1 = helper.getView(R.id.rv_1);
        // A new LinearLayoutManager is attached on every bind, replacing the one set when this
        // holder was last bound.
        rv_1.setLayoutManager(new LinearLayoutManager(mContext));
        // A null list leaves this column empty: the adapter of the row's previous bind is dropped.
        if (item.getList1() != null) {
            // A fresh inner adapter is made on each bind, so the column shows the current item's
            // list and not one left over from a recycled row.
            AdapterText adapterText = new AdapterText(item.getList1());
            rv_1.setAdapter(adapterText);
            adapterText.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The outer position and the list element are both read at tap time. Example:
                    // tapping the third name in column 1 of row 2 calls showData(list1.get(2), 2,
                    // 2).
                    mClickListener.showData(item.getList1().get(position),helper.getAdapterPosition(),position);
                }
            });
        } else {
            rv_1.setAdapter(null);
        }
        // Same steps as column 1, using rv_2 and getList2.
        final RecyclerView rv_2 = helper.getView(R.id.rv_2);
        rv_2.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getList2() != null) {
            AdapterText adapterText = new AdapterText(item.getList2());
            rv_2.setAdapter(adapterText);
            adapterText.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mClickListener.showData(item.getList2().get(position),helper.getAdapterPosition(),position);
                }
            });
        } else {
            rv_2.setAdapter(null);
        }
        final RecyclerView rv_3 = helper.getView(R.id.rv_3);
        rv_3.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getList3() != null) {
            AdapterText adapterText = new AdapterText(item.getList3());
            rv_3.setAdapter(adapterText);
            adapterText.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mClickListener.showData(item.getList3().get(position),helper.getAdapterPosition(),position);
                }
            });
        } else {
            rv_3.setAdapter(null);
        }
        final RecyclerView rv_4 = helper.getView(R.id.rv_4);
        rv_4.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getList4() != null) {
            AdapterText adapterText = new AdapterText(item.getList4());
            rv_4.setAdapter(adapterText);
            adapterText.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mClickListener.showData(item.getList4().get(position),helper.getAdapterPosition(),position);
                }
            });
        } else {
            rv_4.setAdapter(null);
        }
        // The last column repeats the pattern with rv_5 and getList5. A null list clears it, just
        // as it does for the other four.
        final RecyclerView rv_5 = helper.getView(R.id.rv_5);
        rv_5.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getList5() != null) {
            AdapterText adapterText = new AdapterText(item.getList5());
            rv_5.setAdapter(adapterText);
            adapterText.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mClickListener.showData(item.getList5().get(position),helper.getAdapterPosition(),position);
                }
            });
        } else {
            rv_5.setAdapter(null);
        }
    }

    public void setOnMyClicklistener(ClickListener myClicklistener) {
        this.mClickListener = myClicklistener;
    }

    /**
     * po is the outer row's adapter position, and index is the position inside the tapped column.
     */
    public interface ClickListener {
        void showData(JiGouModel model,int po,int index);
    }

}
