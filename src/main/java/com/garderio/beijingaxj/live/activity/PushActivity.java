/*
 * Drives a two-stage push screen purely through view visibility and a few local flags. On the
 * preview layer the teacher toggles beauty, flips the camera flag, picks a resolution and rotates
 * the screen; gotoPush then swaps to the push layer and starts an elapsed-time clock. Overlay
 * windows for beauty, volume, chat, emoji and private chat are opened and closed by paired methods
 * that share the mask and chat containers. The settings start from the DWPushConfig extra, and the
 * clock's Runnable reposts itself on mHandler until onDestroy removes it.
 */
package com.garderio.beijingaxj.live.activity;

import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.StringRecycleAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.popup.SingleBtnPopup;
import com.garderio.beijingaxj.popup.SingleChoosePopup;
import com.zds.base.entity.EventCenter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.Arrays;

/**
 * The teacher's push screen, opened by LiveFragment after the DWPushSession login with extras
 * "cc_demo_push_config", "title" and "id" (channel, not needed here). First the preview layer (id_preview_layout:
 * beauty, camera, resolution, orientation, start), then the push layer (id_push_layout: elapsed
 * time, beauty/volume windows, chat, record, close). Nothing streams.
 */
public class PushActivity extends BaseActivity {
    TextView mStatusText;
    TextView mPushTime;
    RecyclerView rv_userliset;
    ImageView iv_fx;
    DWTextureView mTextureView;
    FrameLayout mFrameLayout;
    DiscreteSeekBar mSkinBlurSeek;
    DiscreteSeekBar mWhiteSeek;
    DiscreteSeekBar mPinkSeek;
    DiscreteSeekBar mVolumeSeek;
    TextView mUserName;
    TextView mRoomUserCount;
    ConstraintLayout mOperLayout;
    RelativeLayout mChatInputLayout;
    RecyclerView mChatList;
    TextView mPrivateChatUserName;
    RecyclerView mPrivateChatUserList;
    LinearLayout mPrivateChatUserLayout;
    RecyclerView mPrivateChatMsgList;
    LinearLayout mPrivateChatMsgLayout;
    LinearLayout mChatLayout;
    GridView mEmojiGrid;
    ImageView mEmoji;
    EditText mChatInput;
    ImageView mBeauty;
    FrameLayout mMaskLayer;
    TextView mPushNet;
    ImageView mIvPushChat;
    ImageView mPrivateIcon;
    ImageView mIvRecord;
    RelativeLayout mPushLayout;
    RelativeLayout mPreviewLayout;
    TextView mRoomTitle;
    ImageView mBeautySwitch;
    ImageView mPushStop;
    TextView mRecordStatus;
    TextView titles;
    TextView tv_update;
    TextView tv_gengduo;
    LinearLayout layout;
    View mBeautifulView;
    View mVolumeView;
    View mRoot;

    /**
     * Read from the intent; initLogic dereferences it, so the screen needs this extra.
     */
    DWPushConfig mConfig;
    String title;
    boolean isBeauty;
    boolean isFront;
    int resolution;
    /**
     * Set in gotoPush, so the clock counts from the start of the push, not from when the activity
     * opened.
     */
    long startTime;
    final Handler mHandler = new Handler();
    /**
     * Reposts itself every second on the main-thread handler. Example: 3725 s elapsed gives
     * 3725/3600 = 1 h, 3725/60 % 60 = 2 min and 3725 % 60 = 5 s, shown as 01:02:05.
     */
    final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            long s = (System.currentTimeMillis() - startTime) / 1000;
            mPushTime.setText(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        mConfig = (DWPushConfig) extras.getSerializable("cc_demo_push_config");
        title = extras.getString("title");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_push);
    }

    @Override
    protected void initLogic() {
        isBeauty = mConfig.isBeauty();
        // Only the front-facing camera type sets the flag; any other type starts it as the back
        // camera.
        isFront = mConfig.getCameraType() == Camera.CameraInfo.CAMERA_FACING_FRONT;
        resolution = mConfig.getVideoResolution();
        mRoomTitle.setText(title);
        mUserName.setText(MyApplication.getInstance().getUserName());
        mBeautySwitch.setSelected(isBeauty);
        // The screen always opens on the preview layer, and stopRecord puts the record controls
        // into their idle state.
        mPreviewLayout.setVisibility(View.VISIBLE);
        mPushLayout.setVisibility(View.GONE);
        stopRecord();
    }

    void gotoPush() {
        mPreviewLayout.setVisibility(View.GONE);
        mPushLayout.setVisibility(View.VISIBLE);
        mStatusText.setText("直播中");
        // startTime is set before the first post, so the first tick shows 00:00:00.
        startTime = System.currentTimeMillis();
        mHandler.post(mTimer);
    }

    void backExit() {
        finish();
    }

    void onClose() {
        // The popup's button runs the Runnable, which finishes the screen; onDestroy then stops
        // the clock.
        new SingleBtnPopup(this, "确定结束直播吗？", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }).showAtLocation(mRoot, Gravity.CENTER, 0, 0);
    }

    void togglePreviewBeauty() {
        isBeauty = !isBeauty;
        mBeautySwitch.setSelected(isBeauty);
    }

    void switchCamera() {
        // Only the flag and a toast change here; no camera is touched.
        isFront = !isFront;
        toast(isFront ? "前置摄像头" : "后置摄像头");
    }

    void swapCamera() {
        switchCamera();
    }

    void previewScreen() {
        // Any orientation other than landscape, including the unspecified default, switches to
        // landscape; landscape switches back to portrait.
        setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void gotoSetting() {
        StringRecycleAdapter adapter = new StringRecycleAdapter(this);
        adapter.bindDatas(Arrays.asList("360P", "480P", "720P"));
        // The config's resolution value is used directly as the selected row of the 360P/480P/720P
        // list, and the position of a chosen row is stored back the same way.
        adapter.setSelPosition(resolution);
        new SingleChoosePopup(this, "分辨率", adapter, new SingleChoosePopup.OnChooseListener() {
            @Override
            public void onChoose(int position) {
                resolution = position;
            }
        }).showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
    }

    void toggleBeauty() {
        // dismissAll hides both windows and the mask together, whichever window was opened.
        mBeautifulView.setVisibility(View.VISIBLE);
        mMaskLayer.setVisibility(View.VISIBLE);
    }

    void onUpdateVolume() {
        mVolumeView.setVisibility(View.VISIBLE);
        mMaskLayer.setVisibility(View.VISIBLE);
    }

    void dismissAll() {
        mBeautifulView.setVisibility(View.GONE);
        mVolumeView.setVisibility(View.GONE);
        mMaskLayer.setVisibility(View.GONE);
    }

    void onChat() {
        mChatLayout.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.VISIBLE);
        // Focus moves to the input so the user can type at once.
        mChatInput.requestFocus();
    }

    void emoji() {
        mEmojiGrid.setVisibility(mEmojiGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onDismissHandle() {
        // Undoes onChat and emoji in one step: keyboard, emoji grid, chat panel and its container
        // are all hidden.
        hideSoftKeyboard();
        mEmojiGrid.setVisibility(View.GONE);
        mChatLayout.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.GONE);
    }

    void openPrivateChatUserList() {
        mPrivateChatUserLayout.setVisibility(View.VISIBLE);
    }

    void closePrivateChatUserList() {
        mPrivateChatUserLayout.setVisibility(View.GONE);
    }

    void backChatUser() {
        // Going back from a conversation returns to the user list instead of closing private chat.
        mPrivateChatMsgLayout.setVisibility(View.GONE);
        mPrivateChatUserLayout.setVisibility(View.VISIBLE);
    }

    void closePrivate() {
        mPrivateChatMsgLayout.setVisibility(View.GONE);
    }

    void recordClick() {
        // Recording is shown only by swapping the record icon for the stop icon and showing the
        // status text; stopRecord reverses exactly these three views.
        mIvRecord.setVisibility(View.GONE);
        mPushStop.setVisibility(View.VISIBLE);
        mRecordStatus.setText("录制中");
        mRecordStatus.setVisibility(View.VISIBLE);
    }

    void stopRecord() {
        mPushStop.setVisibility(View.GONE);
        mRecordStatus.setVisibility(View.GONE);
        mIvRecord.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the Runnable from touching views, and from keeping the
        // activity referenced, after the screen is gone.
        mHandler.removeCallbacks(mTimer);
        super.onDestroy();
    }
}
