/*
 * Builds a personal page with three tabs (published posts, collected posts and replies) that share
 * one RecyclerView. Each tab loader installs its own adapter on its own list and posts a query to
 * the mobile servlet. A marker view shows whether any reply is still unread. Every loader shows
 * the rlJz overlay and schedules its removal one second later, independent of the request.
 * initLogic registers the tab clicks, loads published posts, selects tab 0 and fills the name and
 * avatar header. Events 3 and 25 refresh the header or the current list.
 */
package com.garderio.beijingaxj.fragment.Find;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterFindRecommend;
import com.garderio.beijingaxj.adapter.AdapterFindReply;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.FabuModel;
import com.garderio.beijingaxj.entity.FindReplyInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPersonalFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.fb0)
    LinearLayout fb0;
    @BindView(R.id.fb1)
    TextView fb1;
    @BindView(R.id.sc0)
    LinearLayout sc0;
    @BindView(R.id.sc1)
    TextView sc1;
    @BindView(R.id.view_new_hf)
    View viewNewHf;
    @BindView(R.id.hf0)
    LinearLayout hf0;
    @BindView(R.id.hf1)
    TextView hf1;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_jz)
    RelativeLayout rlJz;
    Unbinder unbinder;
    /**
     * Backing list for the published-posts adapter. getFb builds a new adapter on this same
     * instance each time, and responses are copied into it.
     */
    List<FabuModel> fblist = new ArrayList<>();
    List<FabuModel> sclist = new ArrayList<>();
    /**
     * Backing list for the replies adapter. getHf and getHf1 both replace it with a fresh list,
     * and the click handlers read this field at tap time.
     */
    List<FindReplyInfo> pllist = new ArrayList<>();
    AdapterFindRecommend adapterFindRecommend;
    AdapterFindRecommend adapterShoucang;
    AdapterFindReply adapterFindReply;
    /**
     * Chooses which tab event 25 reloads: 0 for published, 1 for collected. selectTag sets it.
     */
    int type = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initLogic() {
        // Click listeners are registered before any data loads, so the tabs respond from the
        // start.
        initClick();
        // getFb also calls getHf1, which fetches replies only to set the unread marker before the
        // posts list appears.
        getFb();
        selectTag(0);
        initdata();
    }

    private void initClick() {
        fb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab tap triggers a fresh server request. Nothing is cached between tab
                // switches.
                selectTag(0);
                getFb();
            }
        });
        sc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTag(1);
                getSc();
            }
        });
        hf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTag(2);
                getHf();
            }
        });
    }

    /**
     * Each tab has a selected view (x0) and a label (x1). Exactly one x0 is visible afterwards,
     * and values other than 0 to 2 change nothing.
     */
    private void selectTag(int type) {
        // Storing 2 here means a later event 25 reloads neither list.
        this.type = type;
        switch (type) {
            case 0://发布
                fb0.setVisibility(View.VISIBLE);
                fb1.setVisibility(View.GONE);
                sc1.setVisibility(View.VISIBLE);
                sc0.setVisibility(View.GONE);
                hf1.setVisibility(View.VISIBLE);
                hf0.setVisibility(View.GONE);
                break;
            case 1://收藏
                fb1.setVisibility(View.VISIBLE);
                fb0.setVisibility(View.GONE);
                sc0.setVisibility(View.VISIBLE);
                sc1.setVisibility(View.GONE);
                hf1.setVisibility(View.VISIBLE);
                hf0.setVisibility(View.GONE);
                break;
            case 2://回复
                fb1.setVisibility(View.VISIBLE);
                fb0.setVisibility(View.GONE);
                sc1.setVisibility(View.VISIBLE);
                sc0.setVisibility(View.GONE);
                hf0.setVisibility(View.VISIBLE);
                hf1.setVisibility(View.GONE);
                break;
        }
    }

    private void getFb() {
        // getHf1 installs the replies adapter first, and the setAdapter call below replaces it.
        // Its request still updates the unread marker through isYd.
        getHf1();
        rlJz.setVisibility(View.VISIBLE);
        // A new adapter is created on every call, but it wraps the same fblist, so older rows stay
        // visible until a response replaces them.
        adapterFindRecommend = new AdapterFindRecommend(fblist, true, false, mContext, 1);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapterFindRecommend);
        HashMap<String, Object> param = new HashMap<>();
        param.put("serviceName", "mgr.service.forum.TzxxService");
        param.put("methodName", "selectTzxxByUser");
        JSONObject json = new JSONObject();
        try {
            // This request sends its page fields as numbers with a page size of 999. The other
            // requests send the strings "1" and "99".
            json.put("pageNumber", 1);
            json.put("pageSize", 999);
            if (MyApplication.getInstance().getGouModel() != null && !MyApplication.getInstance().getGouModel().getId().equals("")) {
                json.put("type", "2");
                json.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("requestJson", json);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", param, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String propertyandvalue) {
                List<FabuModel> list = FastJsonUtil.getList(data, FabuModel.class);
                if (list != null) {
                    // The list is replaced only when parsing succeeds. A null result keeps the
                    // previous rows.
                    fblist.clear();
                    fblist.addAll(list);
                    adapterFindRecommend.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String byReason) {
                toast(byReason);
            }
        });
        // The overlay is hidden one second after this call, even if the response is still pending.
        setJzData();
    }

    private void getSc() {
        rlJz.setVisibility(View.VISIBLE);
        adapterShoucang = new AdapterFindRecommend(sclist, false, false, mContext, 2);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapterShoucang);
        HashMap<String, Object> param = new HashMap<>();
        param.put("serviceName", "mgr.service.forum.TzxxService");
        param.put("methodName", "selectCollecByUser");
        JSONObject json = new JSONObject();
        try {
            json.put("pageNumber", "1");
            json.put("pageSize", "99");
            // lx is set only in the collected-posts query.
            json.put("lx", "2");
            if (MyApplication.getInstance().getGouModel() != null && !MyApplication.getInstance().getGouModel().getId().equals("")) {
                json.put("type", "2");
                json.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("requestJson", json);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", param, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String propertyandvalue) {
                List<FabuModel> list = FastJsonUtil.getList(data, FabuModel.class);
                if (list != null) {
                    sclist.clear();
                    sclist.addAll(list);
                    adapterShoucang.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String byReason) {
                toast(byReason);
            }
        });
        setJzData();
    }

    private void getHf() {
        rlJz.setVisibility(View.VISIBLE);
        // A fresh list is given to a fresh adapter here, so earlier replies disappear immediately
        // instead of waiting for the response.
        pllist = new ArrayList<>();
        adapterFindReply = new AdapterFindReply(pllist);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapterFindReply);
        HashMap<String, Object> param = new HashMap<>();
        param.put("serviceName", "mgr.service.forum.TzxxService");
        param.put("methodName", "selectTzplByUser");
        JSONObject json = new JSONObject();
        try {
            json.put("pageNumber", "1");
            json.put("pageSize", "99");
            if (MyApplication.getInstance().getGouModel() != null && !MyApplication.getInstance().getGouModel().getId().equals("")) {
                json.put("type", "2");
                json.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("requestJson", json);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", param, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String propertyandvalue) {
                List<FindReplyInfo> list = FastJsonUtil.getList(data, FindReplyInfo.class);
                if (list != null) {
                    pllist.clear();
                    pllist.addAll(list);
                }
                // isYd runs even when parsing fails. In that case pllist is still the new empty
                // list, so the unread marker is hidden.
                isYd(pllist);
                adapterFindReply.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String byReason) {
                toast(byReason);
            }
        });
        adapterFindReply.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the post the reply belongs to (tzid), then asks the server to mark this
                // reply (id) as read.
                Storage.startWebView("http://203.0.113.10:5500/H5/#/post_detail?id=" + pllist.get(position).getTzid(), mContext);
                isYd(pllist);
                shezhiYd(pllist.get(position).getId(), position);
            }
        });
        setJzData();
    }

    /**
     * Sends the same replies query as getHf but without the department filter, and never notifies
     * the adapter. The response is used only through isYd to set the unread marker.
     */
    private void getHf1() {
        pllist = new ArrayList<>();
        adapterFindReply = new AdapterFindReply(pllist);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapterFindReply);
        HashMap<String, Object> param = new HashMap<>();
        param.put("serviceName", "mgr.service.forum.TzxxService");
        param.put("methodName", "selectTzplByUser");
        JSONObject json = new JSONObject();
        try {
            json.put("pageNumber", "1");
            json.put("pageSize", "99");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("requestJson", json);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", param, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String propertyandvalue) {
                List<FindReplyInfo> list = FastJsonUtil.getList(data, FindReplyInfo.class);
                if (list != null) {
                    pllist.clear();
                    pllist.addAll(list);
                }
                // Only the marker is updated. getFb has already installed another adapter on rv,
                // so these rows are never displayed.
                isYd(pllist);
            }

            @Override
            public void onFailure(String byReason) {
                toast(byReason);
            }
        });
        adapterFindReply.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Storage.startWebView("http://203.0.113.10:5500/H5/#/post_detail?id=" + pllist.get(position).getTzid(), mContext);
                isYd(pllist);
                shezhiYd(pllist.get(position).getId(), position);
            }
        });
        setJzData();
    }

    /**
     * 将回复制为已读
     */
    public void shezhiYd(String id, final int position) {
        // The row object is captured before the request, so the success callback updates the
        // tapped reply.
        final FindReplyInfo reply = pllist.get(position);
        HashMap<String, Object> param = new HashMap<>();
        param.put("serviceName", "mgr.service.forum.TzxxService");
        param.put("methodName", "updatePlzt");
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("requestJson", json);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", param, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String propertyandvalue) {
                // The reply is marked "Y" locally only after the server accepts it. It is the row
                // tapped, even if pllist was replaced meanwhile.
                reply.setZt("Y");
                isYd(pllist);
                adapterFindReply.notifyItemChanged(position);
            }

            @Override
            public void onFailure(String byReason) {
                toast(byReason);
            }
        });
    }

    /**
     * 判断是否有新回复
     */
    public void isYd(List<FindReplyInfo> list) {
        // Result stays true only when no reply has zt equal to "N". For zt values Y, N, Y it
        // becomes false and the marker is shown. For an empty list the marker is hidden.
        boolean Result = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getZt().equals("N")) {//N为未读
                Result = false;
            }
        }
        if (Result) {
            viewNewHf.setVisibility(View.GONE);
        } else {
            viewNewHf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Event 3 clears the selected model and refreshes only the header. The lists already
        // loaded are not requested again.
        if (center.getEventCode() == 3) {
            MyApplication.getInstance().setGouModel(null);
            initdata();
        }
        // Event 25 reloads the list for the stored tab (0 for published, 1 for collected) and then
        // hides the keyboard.
        if (center.getEventCode() == 25) {
            if (type == 0) {
                getFb();
            }
            if (type == 1) {
                getSc();
            }
            hideSoftKeyboard();
        }
    }

    private void initdata() {
        // The header is filled from the values stored on MyApplication, not from a server request.
        String username = MyApplication.getInstance().getUserName();
        String avatar = MyApplication.getInstance().getAvater();
        tvNickname.setText(username);
        GlideUtils.loadImageViewLodingCi(avatar, ivHead, R.mipmap.img_default_avatar_circle);
    }

    private void setJzData() {
        // Each loader schedules its own hide, and one pending hide can end a newer overlay early.
        // If getFb runs at 0 s and getSc at 0.5 s, the overlay disappears at 1 s.
        new Handler().postDelayed(new Runnable() {


            public void run() {
                rlJz.setVisibility(View.GONE);
            }

        }, 1000);// 1秒
    }

    /**
     * Public entry that selects the published tab and reloads it, the same sequence as tapping
     * that tab.
     */
    public void initData() {
        selectTag(0);
        getFb();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }
}
