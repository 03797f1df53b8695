/*
 * Shows each ClassifyInfo as a titled section holding a three-column grid of its child categories.
 * Tapping a child opens WebViewActivity on a shop goods page filtered by that child's id.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.entity.ClassifyInfo;

import java.util.List;

public class AdapterClassifyItemList extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {
    public AdapterClassifyItemList(@Nullable List<ClassifyInfo> data) {
        super(R.layout.adapter_classify_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // section's children.
        AdapterClassifyItem mAdapter = new AdapterClassifyItem(item.getChild());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes item.getChild() directly, matching the inner adapter's data.
                // For example, tapping the third cell appends the id of child 2 as the cate value.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", "http://" +
                                "203.0.113.10/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods&cate=" +
                                item.getChild().get(position).getId()));
            }
        });
    }
}
