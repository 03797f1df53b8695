/*
 * Lets the user pick a course and one of its subjects from a two-level picker filled by a server
 * request, then opens exercise and test screens for that pair. initLogic reads the user id or
 * opens login, then wires the selector text to showSelectDialog. The reply becomes two
 * index-aligned lists: the course entries, and at the same index the names of that course's
 * subjects. A pick stores the indices and the kcid/kmid ids in fields, and onViewClicked checks
 * those ids before it starts a web page or ExerciseActivity; if either id is empty it only shows a
 * toast.
 */
package com.garderio.beijingaxj.fragment.kecheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.Data;
import com.garderio.beijingaxj.entity.KemuModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.SingleOptionsPicker;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound in onCreateView and released in onDestroyView through the Unbinder kept in
 * unbinder.
 */
public class KechengFragment2 extends BaseFragment {
    @BindView(R.id.rl_fast_exercise)
    RelativeLayout rlFastExercise;
    Unbinder unbinder;
    @BindView(R.id.wodekecheng)
    TextView mWodekecheng;
    @BindView(R.id.zhuanxiangzhineng)
    RelativeLayout mZhuanxiangzhineng;
    @BindView(R.id.shijuanku)
    RelativeLayout mShijuanku;
    @BindView(R.id.kuaisulianxi)
    ImageView mKuaisulianxi;
    @BindView(R.id.zhenshikaoshi)
    RelativeLayout mZhenshikaoshi;
    @BindView(R.id.monikaoshi)
    RelativeLayout monikaoshi;
    @BindView(R.id.tv_selemulu)
    TextView tv_selemulu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kecheng2, container, false);
        // Binding happens after inflation, so the annotated fields and click handlers point at
        // this view; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initLogic() {
        // Setup runs in this order: the bar, then the user id, then the selector's click listener.
        initBar();
        initData();
        initClick();
    }

    private void initData() {
        // With a checked user, yhid takes the stored user code; otherwise LoginActivity is opened
        // and yhid keeps its initial value, which onViewClicked still passes on.
        if (MyApplication.getInstance().checkUser()){
            yhid = Storage.GetUserInfo().getUSERBM();
        }else {
            go(LoginActivity.class);
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Course entries for the picker's first column; each successful load replaces this with a list
     * holding only courses that have subjects.
     */
    private ArrayList<Data> options1Items = new ArrayList<>();
    /**
     * Subject names per course, index-aligned with options1Items, so options2Items.get(i) lists
     * the subjects of options1Items.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Indices of the last choice, handed to the next picker as its starting position.
     */
    private int select1;
    private int select2;
    /**
     * Ids of the chosen course and subject; they stay empty until a choice is made, and every
     * action in onViewClicked requires both to be non-empty.
     */
    private String kcid = "";
    private String kmid = "";

    private void initClick() {
        tv_selemulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
    }


    /**
     * Posts a request for the course/subject tree, then builds and shows the picker from the
     * reply; the picker is not shown when the reply is empty or the request fails.
     */
    public void showSelectDialog() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("ptdm", "bjld");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "selectKcDlMlApp");
        map.put("requestJson", json);
        // onSuccess parses data into KemuModel items; onFailure shows the failure message as a
        // toast.
        ApiClient.requestNetPostIsLogin(getActivity(), AppConfig.zymobileServlet, "", map, "kcdlMllist", new ResultListener() {
            @Override
            public void onSuccess(String data, String tip) {
                final List<KemuModel> list = FastJsonUtil.getList(data, KemuModel.class);
                // A null or empty list returns early with a toast, so the picker is only built
                // after the lists below have been refilled.
                if (list == null || list.size() == 0) {
                    toast("暂无科目数据");
                    return;
                }else {
                    ArrayList<Data> options1Items = new ArrayList<Data>();
                    for (int i = 0; i < list.size(); i++) {
                        // Courses with no subjects are skipped, so picker indices count only the
                        // kept courses: for three courses where the second has none, options1Items
                        // holds the first and third at indices 0 and 1.
                        if (list.get(i).getAllkm().size() != 0) {
                            ArrayList<Data.CityBean> cityBeans = new ArrayList<>();
                            Data data1 = new Data();
                            data1.setName(list.get(i).getMc());
                            data1.setId(list.get(i).getId());
                            for (int j = 0; j < list.get(i).getAllkm().size(); j++) {
                                Data.CityBean bean = new Data.CityBean();
                                bean.setId(list.get(i).getAllkm().get(j).getKmid());
                                bean.setName(list.get(i).getAllkm().get(j).getKmmc());
                                cityBeans.add(bean);
                                data1.setCity(cityBeans);
                            }
                            options1Items.add(data1);
                        }
                    }
                    // The local list replaces the field, and options2Items is then rebuilt from
                    // it, so both lists have the same length and order.
                    KechengFragment2.this.options1Items = options1Items;
                    options2Items.clear();
                    for (int i = 0; i < options1Items.size(); i++) {
                        ArrayList<String> items = new ArrayList<>();
                        for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                            items.add(options1Items.get(i).getCity().get(j).getName());
                        }
                        options2Items.add(items);
                    }
                }
                // Here options1Items is the field just replaced; select1 and select2 preselect the
                // previous choice.
                SingleOptionsPicker<Data, String> optionsPicker = new SingleOptionsPicker<>(getActivity(), select1, select2,options1Items, options2Items,
                        new SingleOptionsPicker.OnPickerOptionsClickListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The label joins course name and subject name with a slash, and
                                // both ids are read from the same indices, so kcid and kmid match
                                // what is displayed.
                                String fanhui = options1Items.get(options1).getPickerViewText() + "/" + options2Items.get(options1).get(option2);
                                tv_selemulu.setText(fanhui);
                                select1 = options1;
                                select2 = option2;
                                kcid = options1Items.get(select1).getId();
                                kmid = options1Items.get(select1).getCity().get(select2).getId();
                            }
                        });
                optionsPicker.show();
            }

            @Override
            public void onFailure(String data) {
                toast(data);
            }
        });
    }

    private String yhid = "000000000000";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; a second unbind on the same binder throws.
        unbinder.unbind();
    }

    /**
     * Each button needs both kcid and kmid; when either is null or empty it shows a toast instead.
     */
    @OnClick({R.id.wodekecheng, R.id.zhuanxiangzhineng, R.id.shijuanku, R.id.kuaisulianxi, R.id.zhenshikaoshi,R.id.monikaoshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wodekecheng:
                if (kcid != null && kmid != null&&!kcid.equals("")&&!kmid.equals("")) {
                    // Only this page also receives yhid, added after kcid and kmid as an extra
                    // query parameter.
                    String canshu  = "&kcid=" + kcid + "&kmid=" + kmid + "&yhid=" + yhid;
                    startWebView("http://203.0.113.10:5500/H5/#/record_number?type=1"+canshu);
                } else {
                    toast("请选择分类");
                }
                break;
            case R.id.zhuanxiangzhineng://专项能力
                if (kcid != null && kmid != null&&!kcid.equals("")&&!kmid.equals("")) {
                    startWebView("http://203.0.113.10:5500/H5/#/special_test?kcid=" + kcid + "&kmid=" + kmid);
                } else {
                    toast("请选择分类");
                }break;
            case R.id.shijuanku:
                if (kcid != null && kmid != null&&!kcid.equals("")&&!kmid.equals("")) {
                    startWebView("http://203.0.113.10:5500/H5/#/library_test?kcid=" + kcid + "&kmid=" + kmid);
                } else {
                    toast("请选择分类");
                }
                break;
            case R.id.kuaisulianxi:
                if (kcid != null && kmid != null&&!kcid.equals("")&&!kmid.equals("")) {
                    // Quick practice opens ExerciseActivity instead of a web page and passes the
                    // ids, yhid and type 1 as extras.
                    startActivity(new Intent(getActivity(), ExerciseActivity.class).putExtra("kcid", kcid).putExtra("kmid", kmid).putExtra("yhid", yhid).putExtra("type",1));
                } else {
                    toast("请先选择课程分类");
                }
                break;
            case R.id.zhenshikaoshi:
                if (kcid != null && kmid != null&&!kcid.equals("")&&!kmid.equals("")) {
                    startWebView("http://203.0.113.10:5500/H5/#/real_test?kcid=" + kcid + "&kmid=" + kmid);
                } else {
                    toast("请选择分类");
                }
                break;
            case R.id.monikaoshi:
                if (kcid != null && kmid != null&&!kcid.equals("")&&!kmid.equals("")) {
                    startWebView("http://203.0.113.10:5500/H5/#/simulation_test?kcid=" + kcid + "&kmid=" + kmid);
                } else {
                    toast("请选择分类");
                }
                break;
        }
    }
}
