/*
 * Lets the user compose and send a forum post with a title, body, topic, visibility category,
 * optional reply deadline and images. initLogic loads topics through getHTData, which initIconData
 * lays out as paged 3-by-3 grids. It also loads the organization tree through getBumen and the
 * recursive getSelectData, which fill list1 to list5 and zhuList for showPop. Images go from
 * openImg to onActivityResult (request code 188), then compression, submitImg and gshImg, which
 * keeps an empty-string add tile at the end of imgListAll. sendTiezi checks the form, strips that
 * tile and posts; it reads tzfl, selectModel, tv_time and the topic flags left by the other paths.
 */
package com.garderio.beijingaxj.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.BumenData;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterImageList;
import com.garderio.beijingaxj.adapter.AdapterSelect;
import com.garderio.beijingaxj.adapter.AdapterSelectTalk;
import com.garderio.beijingaxj.adapter.ViewAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.HuaTiModel;
import com.garderio.beijingaxj.entity.JiGouModel;
import com.garderio.beijingaxj.entity.ZhuListModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;
import com.zds.base.util.Utils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state shared across callbacks: tzfl and selectModel come from the category rows and the
 * pop-up, imgListAll from uploads, and htList from the topic request.
 */
public class SubmitFindActivity extends BaseActivity {


    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.text_content)
    EditText textContent;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.ll_layout4)
    LinearLayout ll_layout4;

    @BindView(R.id.ll_layout5)
    LinearLayout ll_layout5;
    @BindView(R.id.tv_kjzz1)
    TextView tv_kjzz1;
    @BindView(R.id.vp_talk)
    ViewPager vpTalk;
    @BindView(R.id.ll_indicator_container)
    LinearLayout mllpageView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycle_image)
    RecyclerView recycle_image;

    /**
     * Uploaded image paths as returned by the server, followed by one "" entry that the adapter
     * shows as the add tile; the click handler in initLogic relies on that entry being last.
     */
    List<String> imgListAll = new ArrayList<>();
    AdapterImageList imgAdapter;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    /**
     * Topic entries from the server. initIconData hands these same objects to the page adapters,
     * so any change an adapter makes to an entry is what getHTID later reads.
     */
    List<HuaTiModel> htList = new ArrayList<>();
    /**
     * One dot view per topic page, rebuilt by generateIndicator and recoloured by
     * setCurrentIndicator.
     */
    List<View> mIndicatorViewList = new ArrayList<>();
    /**
     * The organization pop-up while it is open; closePopupWindow dismisses it and sets this back
     * to null.
     */
    PopupWindow pop;

    /**
     * Post category sent as "tzfl": "1", "2" or "3", set by the three category rows; "3" also
     * needs selectModel and shows the organization row.
     */
    String tzfl = "1";

    /**
     * Organization levels: list1 holds the top-level rows from getBumen, and list2 to list5 hold
     * levels 2 to 5 from getSelectData. Each level holds the children of every parent at the level
     * above, in the order the responses arrive.
     */
    List<JiGouModel> list1 = new ArrayList<>();
    List<JiGouModel> list2 = new ArrayList<>();
    List<JiGouModel> list3 = new ArrayList<>();
    List<JiGouModel> list4 = new ArrayList<>();
    List<JiGouModel> list5 = new ArrayList<>();

    /**
     * One ZhuListModel per top-level row, each pointing at the same five lists, so entries added
     * later still show through them.
     */
    List<ZhuListModel> zhuList = new ArrayList<>();

    /**
     * Organization picked in the pop-up. A category change clears it; with tzfl "3" it must be set
     * and its id is sent as "bmid".
     */
    private JiGouModel selectModel;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_submit);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        // Starts the topic request first, then seeds the image list, starts the organization load,
        // sets option visibility and wires the click handlers.
        initBar();
        setTitle("发帖");
        getHTData();

        // Seeds the add tile so the list starts with one cell; at that point index 0 is both the
        // only position and size - 1.
        imgListAll.add("");
        imgAdapter = new AdapterImageList(imgListAll);
        recycle_image.setAdapter(imgAdapter);
        // A span count of 1 with horizontal orientation puts every image cell in a single
        // scrolling row.
        recycle_image.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always the add tile, so a tap there opens the picker; a tap
                // on any other cell removes that image at once, with no confirmation.
                if (position == imgListAll.size() - 1) {
                    openImg();
                } else {
                    delete(position);
                }
            }
        });

        // Callback for the top-level organizations: list1 is replaced by the rows and zhuList is
        // emptied before new models are added.
        MyApplication.getInstance().getBumen(new BumenData() {
            @Override
            public void onSuccessData(List<JiGouModel> rows) {
                list1.clear();
                zhuList.clear();
                list1.addAll(rows);
                // For each top-level row this starts the level-2 fetch and schedules a model 2000
                // ms later. Example: 3 rows give 3 fetch chains, and about two seconds later
                // zhuList holds 3 models that all point at the same five lists. The loop bound
                // equals rows.size() because list1 was just replaced by rows.
                for (int i = 0; i < list1.size(); i++) {
                    getSelectData(rows.get(i).getId(), 2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZhuListModel m = new ZhuListModel();
                            m.setList1(list1);
                            m.setList2(list2);
                            m.setList3(list3);
                            m.setList4(list4);
                            m.setList5(list5);
                            zhuList.add(m);
                        }
                    }, 2000);

                }
            }

            @Override
            public void onError(String msg) {

            }
        });


        // Only users whose YHLX_DM is "20" see the third category row, so only they can pick
        // category "3".
        if (MyApplication.getInstance().getUserInfo().getYHLX_DM().equals("20")) {
            ll_layout3.setVisibility(View.VISIBLE);
        } else {
            ll_layout3.setVisibility(View.GONE);
        }

        click();
    }

    /**
     * Wires the submit button, the three category rows, the organization row and the deadline row;
     * it must run after ButterKnife has bound the views.
     */
    public void click() {
        tvSubmit.setOnClickListener((v) -> {
            // sendTiezi disables the button itself and enables it again on every exit path.
            sendTiezi();
        });


        // Each of the three category rows clears selectModel and the organization label, sets
        // tzfl, and shows ll_layout4 only for category 3. The three icons act as a single-choice
        // marker, so exactly one shows ic_xxz.
        ll_layout1.setOnClickListener((v) -> {
            selectModel = null;
            tv_kjzz1.setText("请选择");
            tzfl = "1";
            ll_layout4.setVisibility(View.GONE);
            iv_1.setImageResource(R.mipmap.ic_xxz);
            iv_2.setImageResource(R.mipmap.ic_xwxz);
            iv_3.setImageResource(R.mipmap.ic_xwxz);
        });

        ll_layout2.setOnClickListener((v) -> {
            selectModel = null;
            tv_kjzz1.setText("请选择");
            tzfl = "2";
            ll_layout4.setVisibility(View.GONE);
            iv_2.setImageResource(R.mipmap.ic_xxz);
            iv_1.setImageResource(R.mipmap.ic_xwxz);
            iv_3.setImageResource(R.mipmap.ic_xwxz);
        });

        ll_layout3.setOnClickListener((v) -> {
            selectModel = null;
            tv_kjzz1.setText("请选择");
            tzfl = "3";
            ll_layout4.setVisibility(View.VISIBLE);
            iv_3.setImageResource(R.mipmap.ic_xxz);
            iv_2.setImageResource(R.mipmap.ic_xwxz);
            iv_1.setImageResource(R.mipmap.ic_xwxz);
        });


        // The pop-up opens only once list1 has entries. Until then a load is started and the user
        // is asked to try again. This load refills list1 to list5 and adds one ZhuListModel per
        // top-level row, as initLogic does; the models hold the lists, so they show later fills.
        ll_layout4.setOnClickListener((v) -> {
            if (list1.size() == 0) {
                MyApplication.getInstance().getBumen(new BumenData() {
                    @Override
                    public void onSuccessData(List<JiGouModel> rows) {
                        list1.clear();
                        zhuList.clear();
                        list1.addAll(rows);
                        for (int i = 0; i < list1.size(); i++) {
                            getSelectData(rows.get(i).getId(), 2);
                            ZhuListModel m = new ZhuListModel();
                            m.setList1(list1);
                            m.setList2(list2);
                            m.setList3(list3);
                            m.setList4(list4);
                            m.setList5(list5);
                            zhuList.add(m);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
                toast("正在获取组织数据,请稍后再试");
            } else {
                showPop();
            }
        });


        ll_layout5.setOnClickListener((v) -> {
            // The picked date is written to tv_time as text; sendTiezi later treats the prompt
            // text "请选择" as no deadline and any other text as the deadline.
            TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    tv_time.setText(dateToStrLong(date));
                }
            });

            // The flags enable year, month, day, hour and minute and hide seconds; each label
            // belongs to the column in the same position.
            builder.setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒").build().show();
        });
    }

    /**
     * Fetches the children of fjId and appends them to the level given by type, then asks for the
     * children of each child at the next level; level 5 starts no further requests. Example: top
     * row A with type 2 returns B1 and B2, which go into list2 and trigger (B1, 3) and (B2, 3),
     * whose results fill list3, and so on. The number of requests grows with the size of the tree.
     */
    public void getSelectData(String fjId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.organization.JgbmService");
        map.put("methodName", "selectBmByFjid");
        JSONObject json = new JSONObject();
        try {
            // String concatenation turns a null fjId into the text "null" rather than failing
            // here.
            json.put("fjid", fjId + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", json);
        // Uses the application context from Utils rather than the activity for this request.
        ApiClient.requestNetPost(Utils.getContext(), AppConfig.mobileServlet
                , "", map, "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String resultJson, String backCode) {
                        List<JiGouModel> arr = FastJsonUtil.getList(resultJson, JiGouModel.class);
                        // A null or empty result adds nothing and ends that branch of the tree
                        // walk.
                        if (arr != null && arr.size() != 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                if (type == 2) {
                                    // Each response adds its children to the level list, so with
                                    // several parents the list holds the children of all of them.
                                    list2.add(arr.get(i));
                                    getSelectData(arr.get(i).getId(), 3);
                                }
                                if (type == 3) {
                                    list3.add(arr.get(i));
                                    getSelectData(arr.get(i).getId(), 4);
                                }
                                if (type == 4) {
                                    list4.add(arr.get(i));
                                    getSelectData(arr.get(i).getId(), 5);
                                }
                                if (type == 5) {
                                    list5.add(arr.get(i));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Each failed request in the walk shows its own toast, so a failing tree
                        // can produce several.
                        ToastUtil.toast(message);
                    }
                });
    }

    /**
     * Formats as zero-padded year-month-day and 24-hour time, using the default locale and time
     * zone; this is the text sent as "xzhfsj".
     */
    public static String dateToStrLong(Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(dateDate);
    }

    /**
     * Callers pass only indexes below the add tile, so the tile stays last after the removal.
     */
    private void delete(int pos) {
        imgListAll.remove(pos);
        imgAdapter.notifyDataSetChanged();
    }


    /**
     * Splits the topics into pages of nine, each a RecyclerView with a 3-column grid and its own
     * adapter, and puts them in vpTalk with one indicator dot per page. Example: 20 topics give 20
     * / 9 = 2 with remainder 2, so 3 pages holding items 0–8, 9–17 and 18–19.
     */
    private void initIconData(List<HuaTiModel> dInfo) {
        if (dInfo == null) {
            return;
        }
        //清空掉多有的装载数据的容器
        mllpageView.removeAllViews();//清空指示器容器中所有的子控件
        setCurrentIndicator(0);//设置当前页的指示器高亮
        List<View> mViewList = new ArrayList<>();

        //1.上铺数据， 2.数据转换成适配可用的
        int pageCount = dInfo.size() / 9;
        //应该页数
        if (dInfo.size() % 9 != 0) {
            pageCount += 1;
        }

        List<RecyclerView> mRecyclerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView mRecyclerView = new RecyclerView(this);
            mRecyclerList.add(mRecyclerView);
        }

        List<AdapterSelectTalk> mAdapterList = new ArrayList<>();
        for (int i = 0; i < mRecyclerList.size(); i++) {
            List<HuaTiModel> mList = new ArrayList<>();
            // Walks the nine slots of page i; the size check stops the last page short instead of
            // reading past the list.
            for (int j = i * 9; j < i * 9 + 9; j++) {
                if (j < dInfo.size()) {
                    mList.add(dInfo.get(j));
                }
            }
            AdapterSelectTalk talk = new AdapterSelectTalk(mList);
            GridLayoutManager layoutManager = new GridLayoutManager(SubmitFindActivity.this, 3);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerList.get(i).setHasFixedSize(true);
            mRecyclerList.get(i).setNestedScrollingEnabled(false);
            mRecyclerList.get(i).setLayoutManager(layoutManager);
            mRecyclerList.get(i).setAdapter(talk);
            mViewList.add(mRecyclerList.get(i));
            mAdapterList.add(talk);
        }
        // ViewAdapter pages over the prepared RecyclerViews in the order they were built.
        vpTalk.setAdapter(new ViewAdapter(mViewList));
        generateIndicator(pageCount);
        vpTalk.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // In onPageScrolled, position is the page at the left edge during a drag, so the
                // highlight follows the finger rather than waiting for the settled page.
                setCurrentIndicator(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 设置当前页的指示器高亮
     *
     * @param currentPage
     */
    private void setCurrentIndicator(int currentPage) {
        // A currentPage with no matching dot, such as one beyond the last page, leaves every dot
        // grey.
        int subjectNumber = mIndicatorViewList.size();//就是当前有多少个控件
        //遍历指示器View的集合
        for (int i = 0; i < subjectNumber; i++) {
            //拿到当前遍历到的那个view
            View indicatorView = mIndicatorViewList.get(i);
            if (i == currentPage) {//如果是当前页，则设置其背景色为蓝色
                indicatorView.setBackgroundResource(R.drawable.bg_border_circle_blue);
            } else {//如果不是当前页，则设置其背景为灰色
                indicatorView.setBackgroundResource(R.drawable.bg_border_circle_grey);
            }
        }
    }

    /**
     * 更具页数，生成指示器View
     *
     * @param pageCount 页数
     */
    private void generateIndicator(int pageCount) {
        // Dots are 5 dp squares with a 10 dp left margin on all but the first, converted to pixels
        // by density. Example: at density 3.0 each dot is 15 px with 30 px gaps.
        mIndicatorViewList.clear();//避免造成view的重复，搞一个list缓存一下，清空里面的内容
        //生成点的大小
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < pageCount; i++) {
            View view = new View(this);
            // Dots start black; setCurrentIndicator replaces the background with the blue or grey
            // drawable.
            view.setBackgroundColor(Color.parseColor("#000000"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (5 * density), (int) (5 * density));
            //设置间距，除了第一个
            if (i != 0) {
                params.setMargins((int) (10 * density), 0, 0, 0);
            }
            view.setLayoutParams(params);
            mIndicatorViewList.add(view);
            mllpageView.addView(view);
        }
    }

    /**
     * Asks the forum topic service for its list with an empty JSON body. Results are appended to
     * htList, and the pager is rebuilt from the whole list.
     */
    public void getHTData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.HtService");
        map.put("methodName", "selectHtxxList");
        map.put("requestJson", "{}");
        ApiClient.requestNetPost(this, AppConfig.mobileServlet
                , "", map, "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String resultJson, String backCode) {
                        List<HuaTiModel> arr = FastJsonUtil.getList(resultJson, HuaTiModel.class);
                        if (arr != null) {
                            htList.addAll(arr);
                            initIconData(htList);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Checks run in a fixed order: title, content, topic, then the organization for category 3.
     * Each failed check shows a toast, re-enables the button and returns. The button stays
     * unclickable from here until a check fails or the request returns, so it cannot be sent twice
     * while a request is open.
     */
    public void sendTiezi() {
        tvSubmit.setClickable(false);
        if (StringUtil.isEmpty(etTitle)) {
            toast("请输入帖子名称");
            tvSubmit.setClickable(true);
            return;
        }
        if (StringUtil.isEmpty(textContent)) {
            toast("请输入帖子内容");
            tvSubmit.setClickable(true);
            return;
        }

        // "-1" is what getHTID returns when no topic is marked with type 1.
        if (getHTID().equals("-1")) {
            toast("请选择一个话题");
            tvSubmit.setClickable(true);
            return;
        }

        if (tzfl.equals("3")) {
            if (selectModel == null) {
                toast("请选择可见组织");
                tvSubmit.setClickable(true);
                return;
            }
        }


        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.TzxxService");
        map.put("methodName", "saveTzxx");
        JSONObject json = new JSONObject();
        try {
            json.put("htid", getHTID());
            json.put("tzfl", tzfl);
            if (tzfl.equals("3")) {
                json.put("bmid", selectModel.getId());
            }
            // If tv_time still shows the prompt, hfzt 1 is sent with no time; otherwise hfzt 0 and
            // the chosen time as "xzhfsj".
            if (tv_time.getText().toString().equals("请选择")) {
                json.put("hfzt", 1);
            } else {
                json.put("hfzt", 0);
                json.put("xzhfsj", tv_time.getText().toString());
            }

            json.put("tzmc", etTitle.getText().toString());
            json.put("tznr", textContent.getText().toString());

            // Removes the add tile so only uploaded paths go into "tztp". Example: ["a.jpg",
            // "b.jpg", ""] becomes "[a.jpg, b.jpg]" and then "a.jpg,b.jpg"; with no uploads the
            // field is an empty string. Dropping every space also removes any spaces inside a
            // path.
            for (int i = 0; i < imgListAll.size(); i++) {
                if (imgListAll.get(i).equals("")) {
                    imgListAll.remove(i);
                }
            }
            json.put("tztp", imgListAll.toString().replace("[", "").replace("]", "").replace(" ", ""));
        } catch (Exception e) {

        }
        map.put("requestJson", json);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet
                , "", map, "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String resultJson, String backCode) {
                        tvSubmit.setClickable(true);
                        toast("发帖成功!");
                        // Posts EventCenter code 9 on the default EventBus before the screen
                        // closes.
                        EventBus.getDefault().post(new EventCenter(9));
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        tvSubmit.setClickable(true);
                        // Puts back the add-image placeholder removed before sending.
                        gshImg();
                        toast(message);
                    }
                });
    }

    /**
     * Scans every topic; if more than one has type 1 the last one wins, and if none does "-1" is
     * returned.
     */
    public String getHTID() {
        String id = "-1";
        for (int i = 0; i < htList.size(); i++) {
            if (htList.get(i).getType() == 1) {
                id = htList.get(i).getId();
            }
        }
        return id;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after the base onCreate returns, so bound fields are null until
        // then.
        ButterKnife.bind(this);
    }


    /**
     * Asks for camera and storage permissions and, once they are granted, opens the gallery for
     * images only. Multiple selection allows up to 6 per pick, and cropping is enabled with a 1:1
     * starting ratio that free-style cropping lets the user change. The result comes back to
     * onActivityResult with request code 188; the limit of 6 applies to one pick, and nothing here
     * caps the total across picks.
     */
    public void openImg() {
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        PictureSelector.create(SubmitFindActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(6)
                                .theme(R.style.picture_QQ_style)
                                .enableCrop(true)
                                .compress(false)
                                .freeStyleCropEnabled(true)
                                .withAspectRatio(1, 1)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .showCropGrid(false)
                                .rotateEnabled(true)
                                .scaleEnabled(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(188);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtil.toast("请打开相机相册权限和读写权限");
                    }
                }, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            showLoading("文件处理中...");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Only cropped items get a path; any other slot stays null, and null outputs are
            // dropped after compression.
            final String[] originPan = new String[selectList.size()];
            for (int k = 0; k < selectList.size(); k++) {
                if (selectList.get(k).isCut()) {
                    originPan[k] = selectList.get(k).getCutPath();
                }
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Compresses the whole batch with default Tiny options; the callback runs once with
            // one output path per input slot.
            Tiny.getInstance().source(originPan).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                    if (isSuccess) {
                        List<String> compressList = new ArrayList<>();
                        for (int i = 0; i < outfile.length; i++) {
                            if (outfile[i] != null) {
                                compressList.add(outfile[i]);
                            }
                        }
                        // The loading dialog closes as soon as the upload starts; the upload
                        // result arrives later in submitImg's listener.
                        submitImg(compressList);
                        dismissLoading();
                    } else {
                        toast("图片压缩出错");
                        dismissLoading();
                    }
                }
            });
        }
    }

    /**
     * Uploads all compressed files in one file request. The response is read as comma-separated
     * server paths, which are appended after the add tile before gshImg moves the tile back to the
     * end. Example: [""] plus "p1,p2" gives ["", "p1", "p2"], and then ["p1", "p2", ""].
     */
    private void submitImg(List<String> imgs) {
        if (imgs.size() == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.activity.HdxxService");
        map.put("methodName", "savePhoto");
        map.put("requestJson", "{}");
        List<File> list = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            list.add(new File(imgs.get(i)));
        }
        ApiClient.requestNetPostFile(this, AppConfig.fileUploadServlet
                , "", map, list, new ResultListener() {
                    @Override
                    public void onSuccess(String resultJson, String backCode) {
                        String[] imgStr = resultJson.split(",");
                        for (int i = 0; i < imgStr.length; i++) {
                            imgListAll.add(imgStr[i]);
                        }
                        gshImg();
                    }

                    @Override
                    public void onFailure(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Takes the add tile out and appends it again at the end; with the single tile this class
     * keeps, that tile is removed wherever it sits.
     */
    private void gshImg() {
        for (int i = 0; i < imgListAll.size(); i++) {
            if (imgListAll.get(i).equals("")) {
                imgListAll.remove(i);
            }
        }
        imgListAll.add(imgListAll.size(), "");
        imgAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a new bottom pop-up each time, listing zhuList through AdapterSelect, and dims the
     * window to half alpha while it is open. The dismiss listener restores full alpha however the
     * pop-up closes: by a row tap, an outside tap or back.
     */
    private void showPop() {
        View popView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        ImageView tv_cancel = popView.findViewById(R.id.tv_cancel);

        RecyclerView rv_recycle = popView.findViewById(R.id.rv_recycle);
        // zhuList is filled by the delayed runnables in initLogic, or by the retry in click. A tap
        // on a row hands back the chosen organization.
        AdapterSelect adapterSelect = new AdapterSelect(zhuList);
        rv_recycle.setAdapter(adapterSelect);
        rv_recycle.setLayoutManager(new LinearLayoutManager(mContext));

        adapterSelect.setOnMyClicklistener(new AdapterSelect.ClickListener() {
            @Override
            public void showData(JiGouModel model, int p1, int p2) {
                selectModel = model;
                tv_kjzz1.setText(selectModel.getMc());
                closePopupWindow();
            }
        });

        pop = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // With a background set, setOutsideTouchable and setFocusable let an outside tap or back
        // dismiss the pop-up.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });


        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when no pop-up is showing; otherwise it dismisses it, which runs the alpha
     * reset, and drops the reference.
     */
    public void closePopupWindow() {// 关闭我们的弹出层view
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
}
