/*
 * Renders learning-task cards: title, completion text, publisher, validity period, task type, a
 * progress bar, a flag image, and a nested RecyclerView of the task's items. The nested list uses
 * AdapterLearningSpaceItem, and index 0 of its data is a blank LearnItemInfo that the item adapter
 * draws as a column header. getRwmx fetches task items from the mobile servlet and appends them,
 * after a header entry, to a list already attached to an item adapter.
 */
package com.garderio.beijingaxj.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.LearingInfo;
import com.garderio.beijingaxj.entity.LearnItemInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterLearningSpace extends BaseQuickAdapter<LearingInfo, BaseViewHolder> {
    public AdapterLearningSpace(@Nullable List<LearingInfo> data) {
        super(R.layout.adapter_learing_card, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LearingInfo item) {
        holder.setText(R.id.tv_title, item.getRwmc())
                .setText(R.id.tv_jd, item.getRwwcd())
                .setText(R.id.tv_fbz, "发布者：" + item.getFbr())
                .setText(R.id.tv_time, "有效期：" + item.getRwkssj() + " ~ " + item.getRwjssj())
                .setText(R.id.tv_type, item.getRwlx() + "：");

        try {
            // Turns the completion text into a whole percentage: "45.5%" becomes 45.5, then 45. A
            // missing value or a non-numeric value is logged, and the progress bar keeps whatever
            // it showed before.
            int jd = Double.valueOf(item.getRwwcd().replace("%", "")).intValue();
            XLog.d("progress===" + jd);
            holder.setProgress(R.id.progress, jd);
        } catch (Exception e) {
            XLog.error(e);
        }

        // The img_cs view gets true from setGone only when sfcs is exactly "1"; null, empty or any
        // other value gives false.
        if (!StringUtil.isEmpty(item.getSfcs()) && item.getSfcs().equals("1")) {
            holder.setGone(R.id.img_cs, true);
        } else {
            holder.setGone(R.id.img_cs, false);
        }

        // Each bind builds a fresh list and adapter for the nested RecyclerView, so rows from a
        // recycled card are never shown. The list is filled after the adapter is attached, and
        // then notifyDataSetChanged is called.
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        List<LearnItemInfo> list = new ArrayList<>();
        AdapterLearningSpaceItem adapter = new AdapterLearningSpaceItem(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // the first entry is the header row of the nested list
        list.add(new LearnItemInfo());
        list.addAll(item.getItem());
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts a request to AppConfig.mobileServlet naming the service and method, with page 1, page
     * size 100 and the task id in requestJson. The "rows" key is passed to ApiClient. Results go
     * into the given list and adapter.
     */
    private void getRwmx(String id, final List<LearnItemInfo> learnItemInfoList, final AdapterLearningSpaceItem adapterLearningSpaceItem) {
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", "1");
            jsonObject.put("pageSize", "100");
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.rw.TaskService");
        map.put("methodName", "getUserRwMxList");
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(mContext, AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String data) {
                // The call appends a header entry and then the parsed items, so the list should
                // start empty to hold just one header. Any parsing error is logged.
                try {
                    XLog.json(json);
                    learnItemInfoList.add(new LearnItemInfo());
                    learnItemInfoList.addAll(FastJsonUtil.getList(json, LearnItemInfo.class));
                    adapterLearningSpaceItem.notifyDataSetChanged();
                } catch (Exception e) {
                    XLog.error(e);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Shows the failure message as a toast. Any exception from the toast is swallowed.
                try {
                    ToastUtil.toast(msg);
                } catch (Exception e) {

                }
            }
        });
    }
}
