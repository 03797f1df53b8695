/*
 * Renders chapter rows with the name, a watch-button label, the duration and study status, and
 * text colours chosen by selection and completion. The progress string xxjd is parsed as a double
 * in several places, and getBtnzt and the colour check both treat exactly 100 as complete.
 */
package com.garderio.beijingaxj.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.KczModel;
import com.zds.base.util.StringUtil;

import java.util.List;

/**
 * 章节列表
 */
public class kczListAdapter extends BaseQuickAdapter<KczModel, BaseViewHolder> {

    public kczListAdapter(List<KczModel> data) {
        super(R.layout.adapter_kc_zlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KczModel item) {
        helper.setText(R.id.tv_name, item.getZjmc());
        helper.setText(R.id.tv_zt, getBtnzt(Double.parseDouble(item.getXxjd())));
        String time = "0:00";
        // If zjsc is null or not numeric, the parse exception is swallowed and the default "0:00"
        // stays.
        try {
            time = getMinuteSecondStr(Integer.parseInt(item.getZjsc()));
        } catch (Exception e) {

        }
        helper.setText(R.id.tv_zyk_name, time + " " + getXxzt(Double.parseDouble(item.getXxjd()), item.getXxzt()));
        if (item.isSelect()) {
            // The selection colour takes precedence over the grey used for completed chapters.
            helper.setTextColor(R.id.tv_name, Color.parseColor("#1D6FF2"));
            helper.setTextColor(R.id.tv_zt, Color.parseColor("#1D6FF2"));
        } else {
            if (Double.parseDouble(item.getXxjd()) == 100) {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#ff999999"));
                helper.setTextColor(R.id.tv_zt, Color.parseColor("#ff999999"));
            } else {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#ff333333"));
                helper.setTextColor(R.id.tv_zt, Color.parseColor("#ff333333"));
            }
        }

    }

    /**
     * 所需时间
     */
    private String getMinuteSecondStr(int second) {
        // For example, 125 seconds gives 2 minutes and 5 seconds, shown as "02:05"; 6000 gives
        // "100:00".
        int minute = second / 60;
        second = second % 60;
        return addZeroOnTime(minute) + ":" + addZeroOnTime(second);
    }

    /**
     * 补充0
     */
    private String addZeroOnTime(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

    /**
     * 学习状态
     */
    public String getXxzt(Double xxjd, String xxzt) {
        String a = "";
        if (xxjd <= 0.0) {
            a = "未学习";
        } else {
            // When xxzt is "03" the value is shown as it is. Otherwise it is multiplied by 100
            // before StringUtil.getFormatValue formats it, so 0.5 becomes 50.0.
            if (xxzt.equals("03")) {
                a = "已学习" + xxjd + "%";
            } else {
                a = "已学习" + StringUtil.getFormatValue(xxjd * 100) + "%";
            }
        }
        return a;
    }

    /**
     * *   未观看：去观看
     * *   已观看但观看完成度小于100%：继续观看
     * *   已观看且观看完成度为100%：再次观看
     */
    public String getBtnzt(Double xxjd) {
        String a = "";
        // Values above 100 reach the last branch and read "去观看", the same as zero or less.
        if (xxjd <= 0.0) {
            a = "去观看";
        } else if (xxjd > 0 && xxjd < 100) {
            a = "继续观看";
        } else if (xxjd == 100) {
            a = "再次观看";
        } else {
            a = "去观看";
        }
        return a;
    }
}
