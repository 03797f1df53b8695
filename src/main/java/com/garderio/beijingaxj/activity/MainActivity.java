/*
 * Hosts the app's five-tab main screen and relays app-wide events. initTab adds all five fragments
 * to one container at start and hides all but the first. After that, a tab switch hides the
 * current fragment and shows the chosen one, and currentTabIndex stays in step with the selected
 * button in mTabs. Events arriving through onEventComing can switch tabs, open the image picker,
 * or start a live or replay login with the CC live SDK, sometimes after a non-Wi-Fi warning
 * dialog. Picked images are compressed and uploaded, and the server reply is posted again on the
 * EventBus.
 */
package com.garderio.beijingaxj.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.HuifangModel;
import com.garderio.beijingaxj.fragment.FindFragment;
import com.garderio.beijingaxj.fragment.HomeFragment;
import com.garderio.beijingaxj.fragment.LiveFragment;
import com.garderio.beijingaxj.fragment.PersonalFragment;
import com.garderio.beijingaxj.fragment.TikuFragment;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.live.activity.LivePlay1Activity;
import com.garderio.beijingaxj.live.activity.ReplayPlayActivity;
import com.garderio.beijingaxj.updata.CretinAutoUpdateUtils;
import com.garderio.beijingaxj.util.SignUtils;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    /**
     * Fragments in tab order: position i belongs to the button at mTabs[i], and currentTabIndex is
     * the position now shown.
     */
    private Fragment[] fragments;
    private int currentTabIndex;

    @BindView(R.id.btn_Room)
    Button mBtnRoom;
    @BindView(R.id.btn_container_Room)
    RelativeLayout mBtnContainerRoom;
    @BindView(R.id.btn_conversation)
    Button mBtnConversation;
    @BindView(R.id.btn_zhibo)
    Button mBtnZhibo;
    @BindView(R.id.btn_container_conversation)
    RelativeLayout mBtnContainerConversation;
    @BindView(R.id.btn_container_zhibo)
    RelativeLayout mBtnContainerZhibo;
    @BindView(R.id.btn_address_list)
    Button mBtnAddressList;
    @BindView(R.id.btn_container_address_list)
    RelativeLayout mBtnContainerAddressList;
    @BindView(R.id.btn_setting)
    Button mBtnSetting;
    @BindView(R.id.btn_container_setting)
    RelativeLayout mBtnContainerSetting;
    @BindView(R.id.main_bottom)
    LinearLayout mMainBottom;
    @BindView(R.id.fragment_container)
    RelativeLayout mFragmentContainer;
    @BindView(R.id.mainLayout)
    RelativeLayout mMainLayout;
    /**
     * Tab buttons in the same order as fragments, so one index selects both a button and its
     * fragment.
     */
    private Button[] mTabs;
    private long mPressedTime = 0L;


    private HomeFragment mHomeFragment;
    private FindFragment findFragment;
    private LiveFragment mLiveFragment;
    private TikuFragment mTikuFragment;
    private PersonalFragment personalFragment;
    /**
     * Set to this activity in initTab and returned by getContext; it stays null until initTab has
     * run.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);

    }

    @Override
    protected void initLogic() {

        initTab();

    }

    /**
     * All five fragments are added in one transaction and four are hidden, so later switches only
     * change visibility. Each fragment therefore keeps its views and state between switches.
     */
    private void initTab() {
        mContext = this;
        mTabs = new Button[5];
        mTabs[0] = mBtnRoom;
        mTabs[1] = mBtnConversation;
        mTabs[2] = mBtnZhibo;
        mTabs[3] = mBtnAddressList;
        mTabs[4] = mBtnSetting;

        // 把第一个tab设为选中状态
        mTabs[0].setSelected(true);

        // 添加显示第一个fragment
        mHomeFragment = new HomeFragment();
        findFragment = new FindFragment();
        mLiveFragment = new LiveFragment();
        mTikuFragment = new TikuFragment();
        personalFragment = new PersonalFragment();
        // The array order is home, tiku, live, find, personal, matching button order room,
        // conversation, zhibo, address_list, setting rather than the order the fields are declared
        // in.
        fragments = new Fragment[]{mHomeFragment, mTikuFragment, mLiveFragment, findFragment, personalFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mHomeFragment)
                .add(R.id.fragment_container, mTikuFragment)
                .add(R.id.fragment_container, mLiveFragment)
                .add(R.id.fragment_container, findFragment)
                .add(R.id.fragment_container, personalFragment)
                .hide(mTikuFragment)
                .hide(findFragment)
                .hide(mLiveFragment)
                .hide(personalFragment)
                .show(mHomeFragment)
                .commit();
    }

    /**
     * Click handler for the tab buttons. It maps the clicked id to a position, swaps fragments
     * only if the position changed, then moves the selected state. A view id that matches no case
     * leaves index at its previous value.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Room:
                // 首页
                index = 0;
                break;
            case R.id.btn_conversation:
                // 题库
                index = 1;
                break;
            case R.id.btn_zhibo:
                // 直播
                index = 2;
                break;
            case R.id.btn_address_list:
                // 找课
                index = 3;
                break;
            case R.id.btn_setting:
                // 我的
                index = 4;
                break;
        }
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // If the target fragment is not yet in the fragment manager, it is added here before
            // being shown.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Target tab position shared by onTabClicked, change and the runnable posted in change.
     */
    private int index;

    /**
     * 框架界面切换
     * <p>
     * 0:首页，1:题库，2:直播，3:找课，4:个人中心
     *
     * @param i
     */
    public void change(int i) {
        // i must be 0 to 4; any other value throws when it is used to index fragments or mTabs.
        index = i;
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            // commitAllowingStateLoss lets an event-driven switch go through even after the
            // activity's state has been saved, where commit would throw.
            trx.show(fragments[index]).commitAllowingStateLoss();
        }


        // The runnable reads the shared index field when it runs. On the UI thread runOnUiThread
        // runs it at once; from another thread it is queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabs[currentTabIndex].setSelected(false);
                mTabs[index].setSelected(true);

                currentTabIndex = index;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the update helper instance obtained with mContext.
        CretinAutoUpdateUtils.getInstance(mContext).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout. initTab copies these buttons into
        // mTabs, so they must already be bound when it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {//图片选择结果回调

            showLoading("文件处理中...");

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Copies each selected item's path into arr in pick order; for example, one picked
            // image gives an array of length 1.
            String[] arr = new String[selectList.size()];
            int i = 0;
            while (i < selectList.size()) {
                arr[i] = selectList.get(i).getPath();
                i++;
            }

            Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(arr).batchAsFile().withOptions(fileCompressOptions).batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                    if (isSuccess) {
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < outfiles.length; i++) {
                            strings.add(outfiles[i]);
                        }

                        submitImg(strings);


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
     * Uploads all files in one multipart POST to the file servlet, naming the savePhoto service
     * method. An empty list returns without sending a request. On success the raw reply is posted
     * as event code 13; on failure the message is shown as a toast.
     */
    private void submitImg(List<String> imgList) {
        if (imgList.size() == 0) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("serviceName", "mgr.service.activity.HdxxService");
        params.put("methodName", "savePhoto");
        params.put("requestJson", "{}");

        List<File> fileList = new ArrayList<>();

        for (int i = 0; i < imgList.size(); i++) {
            fileList.add(new File(imgList.get(i)));
        }

        ApiClient.requestNetPostFile(this, AppConfig.fileUploadServlet, "", params, fileList, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                EventBus.getDefault().post(new EventCenter(13, json));
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Requests camera and storage permissions, then opens the gallery limited to images with at
     * most one selection. The result arrives in onActivityResult under request code 188. On denial
     * a toast asks the user to enable the permissions.
     */
    public void openImg() {
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        PictureSelector.create(MainActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .enableCrop(false)// 是否裁剪
                                .theme(R.style.picture_QQ_style)//主题样式
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .forResult(188);
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.toast("请打开相机相册权限和读写权限");

                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {


            case 0:
                int mEventCode = 0;
                try {
                    // Parses the data's string form. For example, data "3" switches to tab 3 (找课),
                    // while data "x" keeps 0 and shows the home tab.
                    mEventCode = Integer.valueOf(eventCenter.getData().toString());
                } catch (Exception e) {

                }
                change(mEventCode);

                break;
        }


        if (eventCenter.getEventCode() == 5) {
            int mEventCode = 1;
            try {
                mEventCode = Integer.valueOf(eventCenter.getData().toString());
            } catch (Exception e) {

            }
            change(mEventCode);
        }
        if (eventCenter.getEventCode() == 6) {
            int mEventCode = 1;
            try {
                mEventCode = Integer.valueOf(eventCenter.getData().toString());
            } catch (Exception e) {

            }
            change(mEventCode);
        }


        //获取图片
        if (eventCenter.getEventCode() == 12) {
            openImg();
        }


        // Codes 21 and 22 may show a dialog, so they run on the UI thread. When shouldWarnNotWifi
        // returns true, the warning dialog is shown first with type 1 or 2. Otherwise the live
        // login or the replay lookup starts directly.
        runOnUiThread(() -> {
            if (eventCenter.getEventCode() == 21) {//直播

                HashMap<String, Object> map = (HashMap<String, Object>) eventCenter.getData();
                String id = (String) map.get("id");


                Activity mActivity = (Activity) map.get("context");
                //根据网络状态决定是否先弹出提示框
                if (shouldWarnNotWifi(mContext)) {
                    showSubmitDialog(1, id, mActivity);
                } else {
                    doLiveLogin(id);
                }


            }

            if (eventCenter.getEventCode() == 22) {//回放

                HashMap<String, Object> map = (HashMap<String, Object>) eventCenter.getData();
                String id = (String) map.get("id");
                Activity mActivity = (Activity) map.get("context");

                //根据网络状态决定是否先弹出提示框
                if (shouldWarnNotWifi(mContext)) {
                    showSubmitDialog(2, id, mActivity);
                } else {
                    getHFlist(id);
                }


            }
        });

    }

    /**
     * Holds the last warning dialog built; showSubmitDialog checks it so that no second dialog
     * opens while one is showing.
     */
    CommonDialog.Builder builder;

    /**
     * Checks each value in order and stops at the first empty one, showing a toast that names it.
     * For example, an empty viewerName means the user is not logged in. The values are compared
     * with equals, so each must be non-null.
     */
    private boolean loginCheck(String userId, String roomId, String viewerName) {

        if (userId.equals("")) {
            toastOnUiThread("HD账号ID=null");
            return false;
        }

        if (roomId.equals("")) {
            toastOnUiThread("直播间ID=null");
            return false;
        }

        if (viewerName.equals("")) {
            toastOnUiThread("请先登录");
            return false;
        }

        return true;
    }

    /**
     * Looks up recordings for room id. SignUtils signs the room and user ids together with the
     * current time in milliseconds, and the signed query is appended to the record info endpoint
     * and sent as a GET. A result of "OK" with no records shows a toast, and exactly one record
     * goes straight to showHuifang. More than one record opens HuiFangActivity with the whole list
     * and the room id; any other result shows the reason.
     */
    private void getHFlist(String id) {

        String format = "http://api.csslcloud.net/api/v2/record/info?";
        HashMap<String, String> queryMap = new HashMap<String, String>();

        queryMap.put("roomid", id);
        queryMap.put("userid", AppConfig.CCUSERID);

        String queryWithAllSignParameter = SignUtils.createHashedQueryString(queryMap,
                System.currentTimeMillis(), "YOUR_CC_API_KEY");
        String temp = format + queryWithAllSignParameter;
        System.out.println("加密后的字符串:" + temp);


        ApiClient.requestNetGetNoFormat(this, temp, "", queryMap, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {

                String result = FastJsonUtil.getString(json, "result");
                String reason = FastJsonUtil.getString(json, "reason");

                // Only the literal result "OK" counts as success.
                if (result.equals("OK")) {

                    List<HuifangModel> list = FastJsonUtil.getList(json, "records", HuifangModel.class);

                    if (list == null || list.size() == 0) {
                        toast("当前直播没有回放数据!");
                    } else if (list.size() == 1) {
                        HuifangModel huifangModel = list.get(0);
                        showHuifang(huifangModel, id);
                    } else {
                        startActivity(new Intent(mContext, HuiFangActivity.class).putExtra("words", (Serializable) list).putExtra("id", id));
                    }


                } else {
                    toast("回放失败," + reason);
                }


            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Logs into the replay SDK for one recording of roomId under the current user's name. The
     * listener and the info are registered before startLogin. On success ReplayPlayActivity opens
     * with the marquee and the record id; on failure a toast is shown.
     */
    private void showHuifang(HuifangModel it, String roomId) {
        String mRecordId = it.getId();
        String mLiveId = it.getLiveId();

        String viewerName = MyApplication.getInstance().getUserName();

        String mUserId = AppConfig.CCUSERID;


        final ReplayLoginInfo info = new ReplayLoginInfo();
        info.setUserId(mUserId);
        info.setRoomId(roomId);
        info.setLiveId(mLiveId);
        info.setRecordId(mRecordId);
        info.setViewerName(viewerName);

        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {

            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", marquee);
                bundle.putString("recordId", info.getRecordId());
                go(ReplayPlayActivity.class, bundle);

            }

            @Override
            public void onException(DWLiveException exception) {
                toastOnUiThread("回放失败");
            }
        }, info);
        DWLiveReplay.getInstance().startLogin();
    }

    /**
     * Starts a live-room login only after loginCheck passes, so nothing happens if the user id,
     * room id or user name is empty. On success LivePlay1Activity opens with the viewer's marquee;
     * on failure the SDK's message is shown.
     */
    private void doLiveLogin(String id) {

        String viewerName = MyApplication.getInstance().getUserName();
        String userId = AppConfig.CCUSERID;
        String roomId = id;

        boolean whetherGo = loginCheck(userId, roomId, viewerName);


        if (!whetherGo) {
            return;
        }

        final LoginInfo info = new LoginInfo();
        info.setRoomId(roomId);

        //HD账号ID
        info.setUserId(userId);
        //参会者昵称
        info.setViewerName(viewerName);
        info.setViewerToken("111");

        // The login parameters and listener are registered first, and startLogin then uses them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Bundle bundle = new Bundle();

                bundle.putSerializable("marquee", viewer.getMarquee());

                go(LivePlay1Activity.class, bundle);
            }

            @Override
            public void onException(DWLiveException exception) {
                toastOnUiThread(exception.getLocalizedMessage());

            }
        }, info);
        DWLive.getInstance().startLogin();


    }

    /**
     * Shows the non-Wi-Fi warning for a live request (type 1) or a replay request (any other
     * type). The tv_continue and iv_cancel views only dismiss it. tv_submit first calls
     * Storage.saveWIFIPlay(false) if the checkbox is ticked, then dismisses and continues with
     * doLiveLogin or getHFlist.
     */
    private void showSubmitDialog(int type, String id, Activity mActivity) {
        if (builder != null && builder.isShowing()) {
            return;
        }

        View view = View.inflate(mActivity, R.layout.dialog_iswifi, null);


        builder = new CommonDialog.Builder(mActivity)
                .center()
                .setView(view)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) builder.getView(R.id.checkbox)).isChecked()) {
                    Storage.saveWIFIPlay(false);
                }
                builder.dismiss();
                if (type == 1) {
                    doLiveLogin(id);
                } else {
                    getHFlist(id);
                }
            }
        });
        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.create().show();
    }


}
