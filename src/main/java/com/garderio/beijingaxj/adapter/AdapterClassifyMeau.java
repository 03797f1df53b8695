/*
 * Category side menu in which each ClassifyInfo row shows its name. The row equal to selectItem
 * shows view_bg on a white background, and every other row hides view_bg on meau_bg. Selection
 * lives only in selectItem, so the owner must call setSelectItem and then refresh the list for the
 * highlight to move.
 */
package com.garderio.beijingaxj.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ClassifyInfo;

import java.util.List;

public class AdapterClassifyMeau extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {
    public AdapterClassifyMeau(@Nullable List<ClassifyInfo> data) {
        super(R.layout.adapter_classify_meau, data);
    }

    /**
     * Rows are matched with equals; null means no row is highlighted.
     */
    private ClassifyInfo selectItem;

    @Override
    protected void convert(BaseViewHolder helper, ClassifyInfo item) {
        // Both branches set view_bg and the background, because recycled rows would otherwise keep
        // a stale highlight.
        if (selectItem != null) {
            if (selectItem.equals(item)) {
                helper.setGone(R.id.view_bg,true);
                helper.setBackgroundColor(R.id.rel_bg, ContextCompat.getColor(mContext,R.color.white));
            } else {
                helper.setGone(R.id.view_bg,false);
                helper.setBackgroundColor(R.id.rel_bg, ContextCompat.getColor(mContext,R.color.meau_bg));
            }
        } else {
            helper.setGone(R.id.view_bg,false);
            helper.setBackgroundColor(R.id.rel_bg, ContextCompat.getColor(mContext,R.color.meau_bg));
        }
        helper.setText(R.id.tv_title_name,item.getName());
    }

    public ClassifyInfo getSelectItem() {
        return selectItem;
    }

    /**
     * Does not redraw anything itself; a notify call is still needed.
     */
    public void setSelectItem(ClassifyInfo selectItem) {
        this.selectItem = selectItem;
    }
}
