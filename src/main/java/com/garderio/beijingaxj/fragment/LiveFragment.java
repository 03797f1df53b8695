/*
 * Hosts a three-page ViewPager of live listings with a custom tab row, and lets a qualifying user
 * create and start a live broadcast. Tab taps and page swipes both end in showTitle, which swaps
 * each tab's selected and unselected views and then calls initLive to decide whether the
 * start-broadcast button shows. That button opens a dialog whose cover path arrives through
 * onEventComing. openLive then checks permissions and inputs, creteLive registers a channel with
 * the server and logs into the push session, and startPreview hands a push configuration to
 * PushActivity. The builder and path fields are shared across these steps, so a cover event is
 * applied only once a dialog has been built.
 */
package com.garderio.beijingaxj.fragment;

import android.Manifest;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener;
import com.bokecc.sdk.mobile.push.exception.DWPushException;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.MyPagerAdapter;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.fragment.live.HuodongFragment;
import com.garderio.beijingaxj.fragment.live.KechengLiveFragment;
import com.garderio.beijingaxj.fragment.live.TeachergLiveFragment;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.live.activity.PushActivity;
import com.garderio.beijingaxj.util.DButil;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFragment extends BaseFragment {

    /*
    * 和下面的标签有关的数据
    * */
    @BindView(R.id.bar)
    View mBar;
    /**
     * Each tab has two views: the "1" view shows while its page is selected and the "0" view shows
     * otherwise; only the "0" views get click listeners in initClick.
     */
    @BindView(R.id.tv_hd1)
    TextView tv_hd1;
    @BindView(R.id.tv_hd0)
    TextView tv_hd0;

    @BindView(R.id.tv_kczb0)
    TextView tv_kczb0;
    @BindView(R.id.tv_kczb1)
    TextView tv_kczb1;

    @BindView(R.id.tv_jszb0)
    TextView tv_jszb0;
    @BindView(R.id.tv_jszb1)
    TextView tv_jszb1;

    @BindView(R.id.viewpage)
    ViewPager viewpage;

    /**
     * Child pages in pager order, filled by initData; list index i is the same value that
     * showTitle takes as type.
     */
    private ArrayList<Fragment> fsRes=new ArrayList<>();

    /**
     * Kept so onEventComing can call setPosition on a page directly; these stay null until
     * initData runs.
     */
    KechengLiveFragment mKechengLiveFragment;
    TeachergLiveFragment mTeachergLiveFragment;
    HuodongFragment mHuodongFragment;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Makes tab `type` show its selected view and the other two their unselected views, stores the
     * type, then refreshes the start button. For example, type 1 hides tv_kczb0 and shows
     * tv_kczb1, while tv_hd0 and tv_jszb0 become visible. A value other than 0, 1 or 2 changes no
     * tab views but is still stored and passed to initLive.
     */
    public void showTitle(int type){

        if(type==0){

            tv_hd1.setVisibility(View.VISIBLE);
            tv_hd0.setVisibility(View.GONE);

            tv_kczb1.setVisibility(View.GONE);
            tv_kczb0.setVisibility(View.VISIBLE);

            tv_jszb1.setVisibility(View.GONE);
            tv_jszb0.setVisibility(View.VISIBLE);

            tv_hd0.setVisibility(View.GONE);


        }else if(type==1){

            tv_hd1.setVisibility(View.GONE);
            tv_hd0.setVisibility(View.VISIBLE);


            tv_kczb1.setVisibility(View.VISIBLE);
            tv_kczb0.setVisibility(View.GONE);

            tv_jszb1.setVisibility(View.GONE);
            tv_jszb0.setVisibility(View.VISIBLE);

        }else if(type==2){
            tv_hd1.setVisibility(View.GONE);
            tv_hd0.setVisibility(View.VISIBLE);


            tv_kczb1.setVisibility(View.GONE);
            tv_kczb0.setVisibility(View.VISIBLE);

            tv_jszb1.setVisibility(View.VISIBLE);
            tv_jszb0.setVisibility(View.GONE);
        }
        // Stored so that event codes 7 and 3 can re-run initLive for the current tab.
        this.type=type;

        initLive(type);

    }
    /**
     * Current tab index; starts at 0 to match the pager's first page.
     */
    int type=0;

    Unbinder unbinder;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_live,container,false);

         // Held so onDestroyView can release the bound views.
         unbinder=ButterKnife.bind(this,view);

        return view;
    }

    /**
     * Builds the three pages in a fixed order and attaches a page listener, so a swipe also ends
     * in showTitle and keeps the tab row in step with the pager.
     */
    private void initData() {

        mHuodongFragment=new HuodongFragment();
        fsRes.add(mHuodongFragment);
        mKechengLiveFragment=new KechengLiveFragment();
        fsRes.add(mKechengLiveFragment);

        mTeachergLiveFragment=new TeachergLiveFragment();
        fsRes.add(mTeachergLiveFragment);
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(),getActivity(), fsRes));




        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position works as the tab type because fsRes is ordered the same way as
                // showTitle's indexes.
                showTitle(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    /**
     * Hides the start button on tabs 0 and 1. On tab 2 it shows only when MyApplication's user
     * code equals "40"; for example, tab 2 with code "30" keeps it hidden.
     */
    public void initLive(int type){
        if(type==0||type==1){
            mTvZhibo.setVisibility(View.GONE);
        }
        else{
            if(MyApplication.getInstance().getUserDM().equals("40")){
                mTvZhibo .setVisibility(View.VISIBLE);
            }else{
                mTvZhibo .setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void initLogic() {

        // initData must run for the child fragments to exist, because event codes 23 and 24 call
        // methods on them.
        initBar();
        initClick();
        initData();

    }

    private void initClick() {

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startWebView("http://203.0.113.10:5500/H5/#/search");

            }
        });

        tv_hd0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tab click updates the tab row first and then moves the pager; if the page
                // actually changes, onPageSelected repeats showTitle with the same value and sets
                // the same visibilities again.
                showTitle(0);
                viewpage.setCurrentItem(0);
            }
        });

        tv_kczb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTitle(1);
                viewpage.setCurrentItem(1);
            }
        });

        tv_jszb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTitle(2);

                viewpage.setCurrentItem(2);

            }
        });

        // This button can be tapped only after initLive has made it visible.
        mTvZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showSubmitDialog();

            }
        });




    }

    /**
     * Runs only after a successful push-session login in creteLive. It puts a fixed push
     * configuration together with the title and the server channel id into one bundle and opens
     * PushActivity with it.
     */
    private void startPreview(String title,String sp_id) {

        Bundle bundle = new Bundle();
        DWPushConfig config = new DWPushConfig.DWPushConfigBuilder().fps(20)
                .beauty(true)// 是否开启美颜
                .bitrate(400) //码率
                .orientation(Configuration.ORIENTATION_PORTRAIT)
                .cameraType(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .videoResolution(2)// 设置分辨率
                .rtmpNodeIndex(0).build();// 设置推流节点

        bundle.putSerializable("cc_demo_push_config",config);
        bundle.putString("title",title);
        bundle.putString("id",sp_id);
        go(PushActivity.class,bundle);
    }


    //启动推流
    private void creteLive(String type,String title,String livecover) {

        // Saves a new channel through the mobile servlet by calling saveChannel on the named
        // service, with the JSON body under requestJson. The first argument goes into "zbjs" and
        // the cover path into "fmt". On success it logs into the push session with the returned id
        // and only then opens the preview; a request failure is shown as a toast.
        HashMap<String, Object> map=new HashMap<>();

        map.put("serviceName","mgr.service.live.BjLiveService");
        map.put("methodName","saveChannel");

        JSONObject object=new JSONObject();
        try {
            object.put("zbjs",type);
            object.put("sffb","1");
            object.put("zbmc",title);//直播名称
            object.put("fmt",livecover);
            // The start time is now and the end time is now plus one day, both passed to
            // stampToDate as millisecond strings. In the end value the two longs are added before
            // the empty string is appended, so a now of 1000000 gives "87400000".
            object.put("hdkssj",DButil.getInstance().stampToDate( ""+System.currentTimeMillis()));
            object.put("hdjssj",DButil.getInstance().stampToDate(System.currentTimeMillis()+DateUtils.DAY_IN_MILLIS+""));
            object.put("sfmf","1");
            object.put("lsid",MyApplication.getInstance().getUserBm());//讲师Id
            object.put("lsmc",MyApplication.getInstance().getUserName());//讲师名称
            object.put("sjly","1");//手机端
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("requestJson",object);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String result, String message) {

                        // Cleared so the next dialog starts without a cover, and openLive will
                        // again require one.
                        path="";

                        //创建成功 启动推流
                        String liveid= FastJsonUtil.getString(result,"id");
                        // Logs in with the app's CC user id, the returned channel id and the user
                        // name. startPreview runs only from successed, so a failed login shows a
                        // toast and opens nothing.
                        DWPushSession.getInstance().login(AppConfig.CCUSERID, liveid,MyApplication.getInstance().getUserName(),
                                "<PUSH_PASSWORD>", new OnLoginStatusListener() {
                                    @Override
                                    public void failed(DWPushException e) {
                                        toast("登录失败"+e.getErrorMessage());
                                    }

                                    @Override
                                    public void successed() {
                                        startPreview(title,liveid);
                                    }
                                });

                    }

                    @Override
                    public void onFailure(String msg) {

                        toast(msg);

                    }
                });

    }


    /**
     * Start-broadcast button; initLive toggles it, and tapping it opens showSubmitDialog.
     */
    @BindView(R.id.tv_rl_fq_zhibo)
    ImageView mTvZhibo;
    String imageurl="";
    /**
     * Current create-live dialog, set by showSubmitDialog and read by onEventComing and openLive;
     * it stays non-null after the first opening, even after dismiss.
     */
    CommonDialog.Builder builder;
    @Override
    protected void onEventComing(EventCenter eventCenter) {

        // Code 13 carries a path string that becomes the cover. It is applied only when a dialog
        // builder exists, and it swaps the select prompt for a preview of the image.
        if(eventCenter.getEventCode()==13){

            if(builder!=null){
                path=(String)eventCenter.getData();
                builder.getView(R.id.tv_seleimg).setVisibility(View.GONE);
                builder.getView(R.id.img).setVisibility(View.VISIBLE);
                GlideUtils.loadImgYj(path,(ImageView)builder.getView(R.id.img),3);
            }
        }

        // Codes 7 and 3 only re-evaluate the start button for the current tab, because the user
        // code it checks may have changed.
        if(eventCenter.getEventCode()==7){

            initLive(type);

        }
        if(eventCenter.getEventCode()==3){


            initLive(type);
        }
        if(eventCenter.getEventCode()==23){
            //课程直播

            showTitle(1);
            // Events 23 and 24 jump to a page and reset that page's position to 0.
            viewpage.setCurrentItem(1);
            mKechengLiveFragment.setPosition(0);

        }
        if(eventCenter.getEventCode()==24){

            showTitle(0);
            viewpage.setCurrentItem(0);
            mHuodongFragment.setPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so this fragment stops referencing them once its view is gone.
        unbinder.unbind();
    }

    private void showSubmitDialog() {

        // Inflates a fresh layout on each call, so the title and the cover preview start empty.
        // path, however, keeps any earlier value until a channel is created.
        View parent = View.inflate(getActivity(), R.layout.live_layout, null);

         builder = new CommonDialog.Builder(getActivity())
                .center()
                .setView(parent)
                .loadAniamtion();
        // The dialog cannot be cancelled; only the close icon or a passing submit dismisses it.
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.tv_seleimg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts event code 12; the dialog itself never sets path, which is filled
                // only by code 13 in onEventComing.
                EventBus.getDefault().post(new EventCenter(12));

            }
        });

        builder.setOnClickListener(R.id.tv_openlive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When getUserBm is empty the tap does nothing and shows no message.
                if(!MyApplication.getInstance().getUserBm().equals("")){

                    openLive();

                }

            }
        });

        builder.setOnClickListener(R.id.iv_guanbi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder.dismiss();

            }
        });

        builder.create().show();





    }


    String path="";
    public void openLive(){

        // Requests camera, storage read and write, audio-settings and record permissions together;
        // validation and channel creation happen only in permissionGranted.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {

                try{

                    String title = ((EditText) builder.getView(R.id.edittext)).getText().toString();

                    // The title is checked first, then the cover; each check returns after a toast
                    // and leaves the dialog open for correction.
                    if (StringUtil.isEmpty(title)) {
                        toast("请输入直播标题");
                        return;
                    }

                    if(path.equals("")){

                        toast("请上传直播封面");

                        return;
                    }

                    // The dialog is dismissed before the network call, so any later failure
                    // appears only as a toast.
                    builder.dismiss();

                    // A fixed intro text goes into creteLive's first parameter, which is sent as
                    // "zbjs".
                    creteLive("无直播介绍",title,path);

                }catch (Exception e){

                    // Any exception in the grant path is shown as a toast with a prefix, so it
                    // does not propagate.
                    toast("登录异常:"+e.getMessage());

                }

            }

            @Override
            public void permissionDenied(String[] permissions) {

                ToastUtil.toast("请打开相机权限,录音权限,内存读写权限,否则无法正常使用");


            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,

                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO

        );
    }




}
