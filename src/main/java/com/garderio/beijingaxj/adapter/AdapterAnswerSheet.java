/*
 * Builds one answer-sheet section per AnswerSheetInfo: a numbered heading over a nested six-column
 * grid of question cells. If a section's first child has tx "5", the sub-question lists of all its
 * children are flattened into one AdapterAnswerSheetDxt grid. Other sections use
 * AdapterAnswerSheetChild. A tap in either grid opens ExerciseActivity with an "index" extra
 * parsed from a question's num.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.AdapterAnswerSheetDxt;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.entity.AnswerSheetInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterAnswerSheet extends BaseQuickAdapter<AnswerSheetInfo, BaseViewHolder> {
    public AdapterAnswerSheet(@Nullable List<AnswerSheetInfo> data) {
        super(R.layout.adapter_answer_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerSheetInfo item) {
        // The heading prefix comes from getStr on the 1-based adapter position, so position 0
        // gives "一丶" before the type text. Sections past the sixth get no prefix.
        helper.setText(R.id.tv_type, getStr(helper.getAdapterPosition() + 1) + item.getType());
        RecyclerView rv_child = helper.getView(R.id.rv_child);
        // Only the first child's tx decides the section kind, and that tx must not be null. A null
        // or empty child list falls through to the plain grid.
        if (item.getChild() != null && item.getChild().size() != 0 && item.getChild().get(0).getTx().equals("5")) {
            List<ZuotiModel.XtInfoListBean> strings = new ArrayList<>();
            strings.clear();
            // For each child, xtList takes priority over xtInfoList; a child with neither adds
            // nothing to the flattened grid.
            for (int i = 0; i < item.getChild().size(); i++) {
                if (item.getChild().get(i).getXtList() != null) {
                    strings.addAll(item.getChild().get(i).getXtList());
                } else if (item.getChild().get(i).getXtInfoList() != null) {
                    strings.addAll(item.getChild().get(i).getXtInfoList());
                }
            }
            AdapterAnswerSheetDxt mAdapter = new AdapterAnswerSheetDxt(strings);
            // The section number is passed as a string, e.g. "2" for the second section.
            mAdapter.setNum(helper.getAdapterPosition() + 1 + "");
            // Type "2" is chosen when the first child already has a non-empty yhda, otherwise "1".
            // Later children are not checked.
            if (item.getChild().get(0).getYhda() != null && !item.getChild().get(0).getYhda().equals("")) {
                mAdapter.setType("2");
            } else {
                mAdapter.setType("1");
            }
            rv_child.setLayoutManager(new GridLayoutManager(mContext, 6, LinearLayoutManager.VERTICAL, false));
            rv_child.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Whichever cell is tapped, this opens the exercise at the first child's num,
                    // which must parse as an integer.
                    mContext.startActivity(new Intent(mContext, ExerciseActivity.class).putExtra("index", Integer.parseInt(item.getChild().get(0).getNum())));
                }
            });
        } else {
            // This child adapter sets its own click handler on each cell, so no listener is
            // attached here.
            AdapterAnswerSheetChild mAdapter = new AdapterAnswerSheetChild(item.getChild());
            rv_child.setLayoutManager(new GridLayoutManager(mContext, 6, LinearLayoutManager.VERTICAL, false));
            rv_child.setAdapter(mAdapter);
        }
    }

    /**
     * Maps 1 to 6 to Chinese numeral prefixes; any other value, such as 0 or 7, returns an empty
     * string.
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
}
