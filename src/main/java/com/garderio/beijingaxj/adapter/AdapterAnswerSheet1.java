/*
 * Lays out sections the same way as AdapterAnswerSheet, but reports taps through
 * onDataitemClicklistener instead of starting an activity. Non-tx-"5" sections use
 * AdapterAnswerSheetChild1, which colours cells by correctness. Both click handlers call the
 * listener unguarded, so setOnItemClicklistener must be called before any cell can be tapped. The
 * value passed to click is a question's num parsed as an int.
 */
package com.garderio.beijingaxj.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.AdapterAnswerSheetDxt;
import com.garderio.beijingaxj.entity.AnswerSheetInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterAnswerSheet1 extends BaseQuickAdapter<AnswerSheetInfo, BaseViewHolder> {
    public AdapterAnswerSheet1(@Nullable List<AnswerSheetInfo> data) {
        super(R.layout.adapter_answer_sheet, data);
    }

    /**
     * Receives tapped question numbers; it stays null until setOnItemClicklistener is called.
     */
    private onDataitemClicklistener mOnDataitemClicklistener;

    public void setOnItemClicklistener(onDataitemClicklistener onItemClicklistener) {
        mOnDataitemClicklistener = onItemClicklistener;
    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerSheetInfo item) {
        helper.setText(R.id.tv_type, getStr(helper.getAdapterPosition() + 1) + item.getType());
        RecyclerView rv_child = helper.getView(R.id.rv_child);
        // The section kind is decided by the first child's tx alone, with the same null and empty
        // fallthrough as the other answer sheet.
        if (item.getChild() != null && item.getChild().size() != 0 && item.getChild().get(0).getTx().equals("5")) {
            List<ZuotiModel.XtInfoListBean> strings = new ArrayList<>();
            strings.clear();
            for (int i = 0; i < item.getChild().size(); i++) {
                if (item.getChild().get(i).getXtList() != null) {
                    strings.addAll(item.getChild().get(i).getXtList());
                } else if (item.getChild().get(i).getXtInfoList() != null) {
                    strings.addAll(item.getChild().get(i).getXtInfoList());
                }
            }
            AdapterAnswerSheetDxt mAdapter = new AdapterAnswerSheetDxt(strings);
            mAdapter.setNum(helper.getAdapterPosition() + 1 + "");
            // The type is fixed to "3" here, whatever yhda holds.
            mAdapter.setType("3");
            rv_child.setLayoutManager(new GridLayoutManager(mContext, 6, LinearLayoutManager.VERTICAL, false));
            rv_child.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any tap in the flattened grid reports the first child's num, not the tapped
                    // sub-question's.
                    mOnDataitemClicklistener.click(Integer.parseInt(item.getChild().get(0).getNum()));
                }
            });
        } else {
            AdapterAnswerSheetChild1 mAdapter = new AdapterAnswerSheetChild1(item.getChild());
            // The grid defaults to vertical orientation, so this matches the explicit six-column
            // vertical grid in the other branch.
            rv_child.setLayoutManager(new GridLayoutManager(mContext, 6));
            rv_child.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This reports the tapped child's own num, because the inner adapter's
                    // positions index item.getChild() one-to-one.
                    mOnDataitemClicklistener.click(Integer.parseInt(item.getChild().get(position).getNum()));
                }
            });
        }
    }

    /**
     * Same mapping as AdapterAnswerSheet: 1 to 6 give numeral prefixes, anything else gives "".
     */
    public String getStr(int num) {
        if (num == 1) {
            return "一丶";
        } else if (num == 2) {
            return "二丶";
        } else if (num == 3) {
            return "三丶";
        } else if (num == 4) {
            return "四丶";
        } else if (num == 5) {
            return "五丶";
        } else if (num == 6) {
            return "六丶";
        } else {
            return "";
        }
    }

    /**
     * The pos argument carries a question's num, not an adapter position.
     */
    public interface onDataitemClicklistener {
        void click(int pos);
    }
}
