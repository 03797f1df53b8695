/*
 * Binds the views of a live-push screen layout to fields of a PushActivity and wires click
 * handlers on twenty of those views to the activity's methods, using ButterKnife's Unbinder
 * contract. The constructor does every lookup and listener registration in one pass, failing fast
 * if any required view is missing or has the wrong type. Each clickable view is also kept in a
 * field of this class so that unbind can later detach its listener. unbind nulls the activity's
 * view fields and those listeners, and may be called only once per binding.
 */
package com.garderio.beijingaxj.live.activity;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.garderio.beijingaxj.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PushActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind runs, and a null value
   * is how unbind detects a repeated call.
   */
  private PushActivity target;

  /**
   * This and the following view fields hold only the views given click listeners, so unbind can
   * clear each listener; they are not read anywhere else in this class.
   */
  private View view7f0901a4;

  private View view7f090190;

  private View view7f09018c;

  private View view7f090199;

  private View view7f09018e;

  private View view7f09019c;

  private View view7f09019d;

  private View view7f09017b;

  private View view7f0901a3;

  private View view7f090195;

  private View view7f0901a7;

  private View view7f09018d;

  private View view7f09017e;

  private View view7f0901c3;

  private View view7f0901a1;

  private View view7f09017c;

  private View view7f09019f;

  private View view7f0901a0;

  private View view7f090183;

  private View view7f09017f;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; this must run after the activity has set its content view, or the required lookups
   * fail.
   */
  public PushActivity_ViewBinding(PushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string that names the field and/or method; ButterKnife puts
   * it in the exception thrown when an id is absent or its view is not the requested type, so a
   * layout change surfaces here rather than as a later NullPointerException.
   */
  public PushActivity_ViewBinding(final PushActivity target, View source) {
    this.target = target;

    // Reused scratch variable holding the most recently found clickable view; it is overwritten
    // before each new listener is attached, so each anonymous listener only ever receives its own
    // view through p0.
    View view;
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.id_push_status, "field 'mStatusText'", TextView.class);
    target.mPushTime = Utils.findRequiredViewAsType(source, R.id.id_push_time, "field 'mPushTime'", TextView.class);
    target.rv_userliset = Utils.findRequiredViewAsType(source, R.id.rv_userliset, "field 'rv_userliset'", RecyclerView.class);
    target.iv_fx = Utils.findRequiredViewAsType(source, R.id.iv_fx, "field 'iv_fx'", ImageView.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.id_push_gl_surface, "field 'mTextureView'", DWTextureView.class);
    // For views that are both a field and a click target, the untyped lookup comes first so the
    // same instance can be cast for the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.id_push_temp_frame, "field 'mFrameLayout' and method 'onDismissHandle'");
    target.mFrameLayout = Utils.castView(view, R.id.id_push_temp_frame, "field 'mFrameLayout'", FrameLayout.class);
    view7f0901a4 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs a reset it posts
    // after each click, so a rapid double tap calls onDismissHandle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissHandle();
      }
    });
    // mBeautifulView and mVolumeView are bound as plain View, so any view type at these ids is
    // accepted.
    target.mBeautifulView = Utils.findRequiredView(source, R.id.id_push_beautiful_window, "field 'mBeautifulView'");
    target.mSkinBlurSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_skin, "field 'mSkinBlurSeek'", DiscreteSeekBar.class);
    target.mWhiteSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_white, "field 'mWhiteSeek'", DiscreteSeekBar.class);
    target.mPinkSeek = Utils.findRequiredViewAsType(source, R.id.id_beautiful_pink, "field 'mPinkSeek'", DiscreteSeekBar.class);
    target.mVolumeView = Utils.findRequiredView(source, R.id.id_push_volume_window, "field 'mVolumeView'");
    target.mVolumeSeek = Utils.findRequiredViewAsType(source, R.id.id_volume_seek, "field 'mVolumeSeek'", DiscreteSeekBar.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.id_push_username, "field 'mUserName'", TextView.class);
    target.mRoomUserCount = Utils.findRequiredViewAsType(source, R.id.id_push_watch_count, "field 'mRoomUserCount'", TextView.class);
    target.mOperLayout = Utils.findRequiredViewAsType(source, R.id.id_push_oper, "field 'mOperLayout'", ConstraintLayout.class);
    target.mChatInputLayout = Utils.findRequiredViewAsType(source, R.id.id_chat_send_input_layout, "field 'mChatInputLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_push_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mPrivateChatUserName = Utils.findRequiredViewAsType(source, R.id.id_private_chat_title, "field 'mPrivateChatUserName'", TextView.class);
    target.mPrivateChatUserList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_list, "field 'mPrivateChatUserList'", RecyclerView.class);
    target.mPrivateChatUserLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_user_layout, "field 'mPrivateChatUserLayout'", LinearLayout.class);
    target.mPrivateChatMsgList = Utils.findRequiredViewAsType(source, R.id.id_private_chat_list, "field 'mPrivateChatMsgList'", RecyclerView.class);
    target.mPrivateChatMsgLayout = Utils.findRequiredViewAsType(source, R.id.id_private_chat_msg_layout, "field 'mPrivateChatMsgLayout'", LinearLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_push_chat_layout, "field 'mChatLayout'", LinearLayout.class);
    target.mEmojiGrid = Utils.findRequiredViewAsType(source, R.id.id_push_emoji_grid, "field 'mEmojiGrid'", GridView.class);
    // The emoji icon is bound to both mEmoji and the emoji() handler; if the id exists but is not
    // an ImageView, castView throws even though the click wiring would otherwise work.
    view = Utils.findRequiredView(source, R.id.id_push_chat_emoji, "field 'mEmoji' and method 'emoji'");
    target.mEmoji = Utils.castView(view, R.id.id_push_chat_emoji, "field 'mEmoji'", ImageView.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emoji();
      }
    });
    // mChatInput is a field only; no listener is attached here, so any text or focus handling
    // lives in the activity.
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_push_chat_content, "field 'mChatInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_push_beauty, "field 'mBeauty' and method 'toggleBeauty'");
    target.mBeauty = Utils.castView(view, R.id.id_push_beauty, "field 'mBeauty'", ImageView.class);
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBeauty();
      }
    });
    target.mRoot = Utils.findRequiredView(source, R.id.id_push_root, "field 'mRoot'");
    // The mask layer's click calls dismissAll, so a tap outside an open panel reaches the activity
    // through this full-screen frame rather than through the panel itself.
    view = Utils.findRequiredView(source, R.id.id_push_mask_layer, "field 'mMaskLayer' and method 'dismissAll'");
    target.mMaskLayer = Utils.castView(view, R.id.id_push_mask_layer, "field 'mMaskLayer'", FrameLayout.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissAll();
      }
    });
    target.mPushNet = Utils.findRequiredViewAsType(source, R.id.id_push_net, "field 'mPushNet'", TextView.class);
    // The anonymous listeners capture the final target parameter, not this.target, so they keep
    // calling the activity even after unbind clears the field; clearing the listeners in unbind is
    // what stops that.
    view = Utils.findRequiredView(source, R.id.id_push_chat, "field 'mIvPushChat' and method 'onChat'");
    target.mIvPushChat = Utils.castView(view, R.id.id_push_chat, "field 'mIvPushChat'", ImageView.class);
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    // The private chat icon opens the user list, while the buttons bound further down at
    // id_private_chat_user_close and id_private_chat_close call closePrivateChatUserList and
    // closePrivate, so opening and closing go through separate activity methods.
    view = Utils.findRequiredView(source, R.id.id_push_private_chat, "field 'mPrivateIcon' and method 'openPrivateChatUserList'");
    target.mPrivateIcon = Utils.castView(view, R.id.id_push_private_chat, "field 'mPrivateIcon'", ImageView.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivateChatUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_record, "field 'mIvRecord' and method 'recordClick'");
    target.mIvRecord = Utils.castView(view, R.id.id_push_record, "field 'mIvRecord'", ImageView.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClick();
      }
    });
    // The push and preview layouts are plain fields; switching between them is left to the
    // activity, for example in gotoPush, which is wired further down.
    target.mPushLayout = Utils.findRequiredViewAsType(source, R.id.id_push_layout, "field 'mPushLayout'", RelativeLayout.class);
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.id_preview_layout, "field 'mPreviewLayout'", RelativeLayout.class);
    target.mRoomTitle = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'mRoomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_preview_beauty, "field 'mBeautySwitch' and method 'togglePreviewBeauty'");
    target.mBeautySwitch = Utils.castView(view, R.id.id_preview_beauty, "field 'mBeautySwitch'", ImageView.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePreviewBeauty();
      }
    });
    // The stop button is both a field (mPushStop) and a click target; recordClick on mIvRecord and
    // stopRecord here are separate handlers for separate views.
    view = Utils.findRequiredView(source, R.id.id_push_stop_record, "field 'mPushStop' and method 'stopRecord'");
    target.mPushStop = Utils.castView(view, R.id.id_push_stop_record, "field 'mPushStop'", ImageView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecord();
      }
    });
    target.mRecordStatus = Utils.findRequiredViewAsType(source, R.id.id_record_status, "field 'mRecordStatus'", TextView.class);
    // These last four fields are bound without listeners; their ids are generic, so moving the
    // same ids into another included layout could make the lookup resolve to a different view.
    target.titles = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_gengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'tv_gengduo'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // From here on the views are click targets only: they are not assigned to any activity field,
    // so the fields in this class are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.id_push_close, "method 'onClose'");
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_volume, "method 'onUpdateVolume'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateVolume();
      }
    });
    // Two camera controls exist: id_push_camera calls swapCamera and id_preview_camera (below)
    // calls switchCamera, one on each of the push and preview screens.
    view = Utils.findRequiredView(source, R.id.id_push_camera, "method 'swapCamera'");
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swapCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_private_chat_back, "method 'backChatUser'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backChatUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_push, "method 'gotoPush'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_setting_back, "method 'backExit'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_preview_camera, "method 'switchCamera'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_screen, "method 'previewScreen'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_push_setting, "method 'gotoSetting'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_private_chat_user_close, "method 'closePrivateChatUserList'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePrivateChatUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_private_chat_close, "method 'closePrivate'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePrivate();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the method can clear this.target first and still null the
    // activity's fields through the local.
    PushActivity target = this.target;
    // A second unbind on the same binding throws here because the first call left this.target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all forty-three view fields the constructor assigned on the activity, so views no
    // longer referenced there can be collected once the window drops them.
    target.mStatusText = null;
    target.mPushTime = null;
    target.rv_userliset = null;
    target.iv_fx = null;
    target.mTextureView = null;
    target.mFrameLayout = null;
    target.mBeautifulView = null;
    target.mSkinBlurSeek = null;
    target.mWhiteSeek = null;
    target.mPinkSeek = null;
    target.mVolumeView = null;
    target.mVolumeSeek = null;
    target.mUserName = null;
    target.mRoomUserCount = null;
    target.mOperLayout = null;
    target.mChatInputLayout = null;
    target.mChatList = null;
    target.mPrivateChatUserName = null;
    target.mPrivateChatUserList = null;
    target.mPrivateChatUserLayout = null;
    target.mPrivateChatMsgList = null;
    target.mPrivateChatMsgLayout = null;
    target.mChatLayout = null;
    target.mEmojiGrid = null;
    target.mEmoji = null;
    target.mChatInput = null;
    target.mBeauty = null;
    target.mRoot = null;
    target.mMaskLayer = null;
    target.mPushNet = null;
    target.mIvPushChat = null;
    target.mPrivateIcon = null;
    target.mIvRecord = null;
    target.mPushLayout = null;
    target.mPreviewLayout = null;
    target.mRoomTitle = null;
    target.mBeautySwitch = null;
    target.mPushStop = null;
    target.mRecordStatus = null;
    target.titles = null;
    target.tv_update = null;
    target.tv_gengduo = null;
    target.layout = null;

    // Each of these twenty views was assigned in the constructor, which would have thrown before
    // returning otherwise, so none is null on the first unbind; removing the listener drops the
    // anonymous class that holds the activity.
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    // After this last pair of steps every listener reference held by this binding is gone, and the
    // object can only throw if used again.
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
  }
}
