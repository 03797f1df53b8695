/*
 * Lets the user pick courses for a card and submits the choice. getBundleExtras reads the YzModel,
 * kh and kmid; initLogic closes the screen when the model is missing, otherwise initAdapter fills
 * three lists: the rules from gzList, one running-total row per rule, and the selectable courses
 * from kcList. Toggling a course flips its select flag and updates the matching total rows; submit
 * checks that at least as many courses are selected as there are rules, then posts the joined ids
 * and leaves on success.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.SelectBootmAdapter;
import com.garderio.beijingaxj.adapter.SelectXxAdapter;
import com.garderio.beijingaxj.adapter.TopAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.SelectCardModel;
import com.garderio.beijingaxj.entity.YzModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.zds.base.entity.EventCenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CardSelectActivity extends BaseActivity {
    @BindView(R.id.select_recycle)
    RecyclerView mSelectRecycle;
    @BindView(R.id.top_recycle)
    RecyclerView mTopRecycle;
    @BindView(R.id.bottom_recycle)
    RecyclerView mBottomRecycle;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    YzModel model;
    String kmid;
    String kh;
    SelectBootmAdapter mSelectBootmAdapter;
    SelectXxAdapter mSelectXxAdapter;
    /**
     * One summary row per gzList entry, rebuilt in initAdapter and changed in place by course
     * clicks.
     */
    List<SelectCardModel> mSelectCardModelList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
          // Assumes a non-null bundle; a missing "data" entry leaves model null, which initLogic
          // catches.
          model = (YzModel) extras.getSerializable("data");
          kh = extras.getString("kh");
          kmid = extras.getString("kmid");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_select);
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    protected void initLogic() {
        setTitle("课程选择");
        // Without model every later step would dereference null, so the screen toasts and closes
        // before any adapter is built.
        if (model == null) {
            toast("数据获取失败,请稍后再试");
            finish();
            return;
        }
        initAdapter();
    }

    private void initAdapter() {
        TopAdapter mTopAdapter = new TopAdapter(model.getGzList());
        mTopRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mTopRecycle.setAdapter(mTopAdapter);

        // Cleared first so a repeated initAdapter does not double the summary rows.
        mSelectCardModelList.clear();
        for (int i = 0; i < model.getGzList().size(); i++) {
            // Each row takes the rule's bqlb and kcbqid, with two "0" strings as the starting
            // totals.
            SelectCardModel selectCardModel = new SelectCardModel(model.getGzList().get(i).getBqlb(), "0", "0", model.getGzList().get(i).getKcbqid());
            mSelectCardModelList.add(selectCardModel);
        }
        mSelectXxAdapter = new SelectXxAdapter(mSelectCardModelList);
        mSelectRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectRecycle.setAdapter(mSelectXxAdapter);

        mSelectBootmAdapter = new SelectBootmAdapter(model.getKcList());
        mBottomRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mBottomRecycle.setAdapter(mSelectBootmAdapter);
        mSelectBootmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking toggles a course. Every summary row with the same kcbqid then adds that
                // course's hours and credits, or takes them off, so a row sums the selected courses
                // under its kcbqid.
                if (model.getKcList().get(position).isSelect()) {
                    model.getKcList().get(position).setSelect(false);
                    String kcbqid = model.getKcList().get(position).getKcbqid();
                    for (int i = 0; i < mSelectCardModelList.size(); i++) {
                        if (mSelectCardModelList.get(i).getKcbqid().equals(kcbqid)) {
                            // BigDecimal keeps the sums exact: wcks "1.5" minus kcxs "1.5" stores
                            // "0.0", not "0". A value that is not a number throws
                            // NumberFormatException.
                            mSelectCardModelList.get(i).setWcks(new BigDecimal(mSelectCardModelList.get(i).getWcks()).subtract(new BigDecimal(model.getKcList().get(position).getKcxs())).toPlainString());
                            mSelectCardModelList.get(i).setWcxf(new BigDecimal(mSelectCardModelList.get(i).getWcxf()).subtract(new BigDecimal(model.getKcList().get(position).getKcxf())).toPlainString());
                        }
                    }
                } else {
                    model.getKcList().get(position).setSelect(true);
                    String kcbqid = model.getKcList().get(position).getKcbqid();
                    for (int i = 0; i < mSelectCardModelList.size(); i++) {
                        if (mSelectCardModelList.get(i).getKcbqid().equals(kcbqid)) {
                            // Adding works the same way: a row at "0" plus kcxs "1.5" becomes
                            // "1.5"; toPlainString keeps the stored string free of exponent
                            // notation.
                            mSelectCardModelList.get(i).setWcks(new BigDecimal(mSelectCardModelList.get(i).getWcks()).add(new BigDecimal(model.getKcList().get(position).getKcxs())).toPlainString());
                            mSelectCardModelList.get(i).setWcxf(new BigDecimal(mSelectCardModelList.get(i).getWcxf()).add(new BigDecimal(model.getKcList().get(position).getKcxf())).toPlainString());
                        }
                    }
                }
                 // Both lists redraw in full, one for the flipped select flag and one for the
                 // changed totals.
                 mSelectBootmAdapter.notifyDataSetChanged();
                mSelectXxAdapter.notifyDataSetChanged();

            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule compares counts only: with three gzList entries, two selected courses
                // fail and three or more pass, whatever rule they fall under. With an empty
                // kcList, getSelectNum returns 0 after its own toast.
                if (getSelectNum()<model.getGzList().size()){
                    toast("您选择的课时不满足选课规则,请重新选择");
                }else {
                    submit(kh,getSelectId());
                }
            }
        });



    }

    /**
     * Counts selected courses by collecting their ids; a course with a repeated id still counts
     * once per entry.
     */
    public int getSelectNum() {
        List<YzModel.KcListBean> kcList = model.getKcList();
            if (kcList == null || model.getKcList().size() == 0) {
                toast("课程列表不存在");
                return 0;
            } else {
                List<String> arr = new ArrayList<String>();
                for (int j = 0; j < model.getKcList().size(); j++) {
                    if (model.getKcList().get(j).isSelect()) {
                        arr.add(model.getKcList().get(j).getId());
                    }
                }
                return arr.size();

        }

    }

    /**
     * Joins the selected course ids with commas and drops the trailing one. Ids "a" and "b" give
     * "a,b"; none gives "".
     */
    public String getSelectId() {
        // A null or empty course list toasts and yields an empty id string.
        if (model.getKcList() == null || model.getKcList().size() == 0) {
            toast("课程列表不存在");
            return "";
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < model.getKcList().size(); i++) {
                if (model.getKcList().get(i).isSelect()) {
                    stringBuffer.append(model.getKcList().get(i).getId()+",");
                }

            }
            String s = stringBuffer.length() == 0 ? "" : stringBuffer.toString().substring(0, (stringBuffer.length() - 1));
            return s;
        }
    }
    public void submit(String kh, String courseList) {
        HashMap< String, Object > params = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // A JSONException here is only logged, and the request still goes out with whatever
            // fields were set.
            object.put("courseList",courseList);
            object.put("kmid",kmid);
            object.put("kh",kh);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        params.put("methodName", "saveUserCourse");
        params.put("requestJson", object.toString());
        // Same service as the card list, with saveUserCourse as the method.
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String rows) {
                // Closes the screen and then posts event 17 for other listeners; a failure only
                // toasts, so the user can change the choice and submit again.
                finish();
                EventBus.getDefault().post(new EventCenter(17));
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
}
