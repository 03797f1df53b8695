/*
 * Renders each ExerciseAnswerInfo as an option row with an icon and content text. isIsselect picks
 * between the selected and unselected icon and text color.
 */
package com.garderio.beijingaxj.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ExerciseAnswerInfo;

import java.util.List;

public class AdapterExerciseAnswer extends BaseQuickAdapter<ExerciseAnswerInfo, BaseViewHolder> {
    public AdapterExerciseAnswer( List<ExerciseAnswerInfo> list) {
        super(R.layout.adapter_exercise_answer,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExerciseAnswerInfo info) {
        // Both branches set the icon, text and color, so a reused holder never keeps the previous
        // row's state.
        if(info.isIsselect()){
            holder.setImageResource(R.id.tv_zm,R.drawable.ic_xzaa);
            holder.setText(R.id.tv_content,info.getContent());
            holder.setTextColor(R.id.tv_content, Color.parseColor("#ff1d6ff2"));
        }else {
            holder.setImageResource(R.id.tv_zm,R.drawable.ic_wxzaa);
            holder.setText(R.id.tv_content,info.getContent());
            holder.setTextColor(R.id.tv_content, Color.parseColor("#ff2f3742"));
        }
    }
}
