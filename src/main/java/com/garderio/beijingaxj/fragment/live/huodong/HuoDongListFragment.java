/*
 * Shows a paged two-column grid of activity records fetched from the mobile servlet, filtered by
 * three mutually exclusive tabs, a two-way hdfl toggle and a sort picker. initLogic collects the
 * tab views, wires the listeners, attaches the adapter to mList and loads page one. Every tab or
 * filter change, pull-to-refresh and load-more goes through getListData, which builds its JSON
 * request from the fields type, hdfl, pxfs and page. These fields are shared state read by
 * whichever request fires next, so a handler must set its field before calling getListData.
 */
package com.garderio.beijingaxj.fragment.live.huodong;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterHuodongList;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.HuodongModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.SingleOptionsPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoDongListFragment extends BaseFragment {

    @BindView(R.id.huotong_list_recycle)
    RecyclerView huotong_list_recycle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_sx)
    TextView sx;

    /**
     * Holds the tab views in index order; a view's position here becomes type and decides the hdlb
     * value sent. initData fills it, and it must do so before initClick, which only attaches
     * listeners to views already in it.
     */
    List<TextView> list=new ArrayList<>();//tab
   /**
    * Handed to the adapter once in initLogic; reloads clear and refill this same instance rather
    * than replacing it.
    */
   List<HuodongModel> mList=new ArrayList<>();//list数据

    AdapterHuodongList mAdapterHuodongList;

    /**
     * 1-based page number sent as pageNumber. It is reset to 1 on each reload, advanced before a
     * load-more request and stepped back if that request fails.
     */
    private int page = 1;
    /**
     * Selected tab index, 0 to 2, starting at 0.
     */
    private int type = 0;
    /**
     * 0 after tv4 is tapped, 1 after tv5; sent as hdfl.
     */
    private int hdfl = 0;
    /**
     * Sort order sent as sortType. It starts at 1 and the picker sets it to 0 or 1.
     */
    private int pxfs = 1;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huodong_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initLogic() {

        // initData must run before initClick, or the tab loop in initClick finds an empty list.
        initBar();
        initData();
        initClick();
        mAdapterHuodongList =new AdapterHuodongList(getActivity(),mList);
        huotong_list_recycle.setLayoutManager(new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false));
        huotong_list_recycle.setAdapter(mAdapterHuodongList);
        type=0;
        // The first load uses tab 0, matching the initial value of type.
        getListData(type,false);
    }



    private void initClick() {
        for (int i = 0; i < list.size(); i++) {
            // Copy of i, because the anonymous listener needs an effectively final value.
            int index=i;
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every tab to the unselected look and tag "0" before marking the
                    // tapped one, so exactly one tab carries tag "1".
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setBackgroundResource(R.drawable.xxhd);
                        list.get(j).setTextColor(Color.parseColor("#333333"));
                        list.get(j).setTag("0");
                    }
                    list.get(index).setBackgroundResource(R.drawable.xshd);
                    list.get(index).setTextColor(Color.parseColor("#FFFFFF"));
                    list.get(index).setTag("1");
                    type=index;
                    // false makes getListData restart at page 1 and re-enable load-more, so a
                    // filter change never appends to old rows.
                    getListData(type,false);
                }
            });
        }
        // tv4 and tv5 form a two-way toggle; each handler repaints both views and keeps the
        // current tab and sort.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv4.setBackgroundResource(R.drawable.xshd);
                tv4.setTextColor(Color.parseColor("#FFFFFF"));
                tv5.setBackgroundResource(R.drawable.xxhd);
                tv5.setTextColor(Color.parseColor("#333333"));
                hdfl=0;
                getListData(type,false);
            }
        });
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv5.setBackgroundResource(R.drawable.xshd);
                tv5.setTextColor(Color.parseColor("#FFFFFF"));
                tv4.setBackgroundResource(R.drawable.xxhd);
                tv4.setTextColor(Color.parseColor("#333333"));
                hdfl=1;
                getListData(type,false);
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getListData(type, false);
            }
        });

        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // true advances page and appends the reply instead of replacing mList.
                getListData(type, true);
            }
        });
        sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
    }

    /**
     * On a pick, writes the chosen text to sx, maps it to pxfs and reloads from page 1.
     */
    public void showSelectDialog() {
        List<String> list = new ArrayList<>();
        list.add("最热");
        list.add("最新");
        SingleOptionsPicker.openOptionsPicker(getActivity(), list, 1, sx, new SingleOptionsPicker.onReduListener() {
            @Override
            public void reduClick(String text) {
                sx.setText(text);
                // Only an exact match on the first option's text yields 0; any other text yields
                // 1.
                if (text.equals("最热")) pxfs =0;
                else pxfs =1;
                getListData(type,false);
            }
        });
    }

    /**
     * The order here fixes the tab index: tv1 is 0, tv2 is 1, tv3 is 2. Clearing first keeps a
     * repeated call from adding the same views twice.
     */
    private void initData() {
        list.clear();
        list.add(tv1);
        list.add(tv2);
        list.add(tv3);

    }


    /**
     * Posts a selectAllHdxx request for the given tab with the current hdfl, pxfs and page.
     * Example: after the first load page is 1, two load-mores raise it to 3, and if that third
     * request fails it drops back to 2, so the next load-more asks for page 3 again.
     */
    public void getListData( int tabType, boolean isref) {
        HashMap<String, Object> map = new HashMap<>();

        if (!isref) {
            page = 1;
            smart.setEnableLoadmore(true);
        } else {
            page += 1;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("pageNumber", page + "");
            object.put("pageSize", "10");
            // Tab 0 sends an empty hdlb, tab 1 sends "0", tab 2 sends "1"; any other index leaves
            // hdlb out.
            if (tabType==0){
                object.put("hdlb", "");
            }else if (tabType==1){
                object.put("hdlb", "0");
            }
            else if (tabType==2){
                object.put("hdlb", "1");
            }
            // Only when the application holds a model with a non-empty id does the request add
            // type "2" and that id as bmid; otherwise both keys are left out.
            if (MyApplication.getInstance().getGouModel()!=null
                    &&!MyApplication.getInstance().getGouModel().getId().equals("")){
                object.put("type", "2");
                object.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
            object.put("sortType", pxfs+""); //活动排序 热门 或 最新 0 热门
            object.put("hdfl",hdfl+"");
            object.put("sffb", "1");  //是否发布 1发布
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("serviceName", "mgr.service.activity.HdxxService");
        map.put("methodName", "selectAllHdxx");
        map.put("requestJson", object);

        // The reply's data string is parsed into HuodongModel rows; both callbacks touch views, so
        // each checks that smart is still bound.
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                List<HuodongModel> list = FastJsonUtil.getList(data, HuodongModel.class);
                // The reply can arrive after the view is unbound.
                if (smart == null) return;
                // A null parse result leaves mList and the refresh indicators untouched.
                if (null != list) {
                    if (!isref) {
                        mList.clear();
                    } else { //上拉加载更多
                        // An empty page on load-more turns load-more off; the next reload turns it
                        // back on.
                        if (list.size() == 0) {
                            smart.setEnableLoadmore(false);
                        }
                    }
                    // Rows are added after any clear, so a reload shows only this page and a
                    // load-more keeps earlier pages above it.
                    mList.addAll(list);
                    mAdapterHuodongList.notifyDataSetChanged();
                    dismisRefert();
                }
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                // A failed load-more page is asked for again next time.
                if (isref) page -= 1;
                if (smart != null) dismisRefert();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running; callers must make
     * sure smart is still bound.
     */
    public void dismisRefert() {
        smart.finishRefresh();
        smart.finishLoadmore();
    }

    /**
     * This list ignores events.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the request callbacks test smart for null because of this.
        unbinder.unbind();
    }
}
