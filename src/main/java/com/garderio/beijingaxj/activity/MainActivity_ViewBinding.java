/*
 * Assigns MainActivity's view fields from views found by id and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under source, casts the view to the field's type and stores it on the target; it fails
 * with a message naming the field if the view is missing or of another type. unbind can run only
 * once per binding.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field assigned here is also cleared in unbind, so a new bound field needs an entry in
   * both places.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBtnRoom = Utils.findRequiredViewAsType(source, R.id.btn_Room, "field 'mBtnRoom'", Button.class);
    target.mBtnContainerRoom = Utils.findRequiredViewAsType(source, R.id.btn_container_Room, "field 'mBtnContainerRoom'", RelativeLayout.class);
    target.mBtnConversation = Utils.findRequiredViewAsType(source, R.id.btn_conversation, "field 'mBtnConversation'", Button.class);
    target.mBtnZhibo = Utils.findRequiredViewAsType(source, R.id.btn_zhibo, "field 'mBtnZhibo'", Button.class);
    target.mBtnContainerConversation = Utils.findRequiredViewAsType(source, R.id.btn_container_conversation, "field 'mBtnContainerConversation'", RelativeLayout.class);
    target.mBtnContainerZhibo = Utils.findRequiredViewAsType(source, R.id.btn_container_zhibo, "field 'mBtnContainerZhibo'", RelativeLayout.class);
    target.mBtnAddressList = Utils.findRequiredViewAsType(source, R.id.btn_address_list, "field 'mBtnAddressList'", Button.class);
    target.mBtnContainerAddressList = Utils.findRequiredViewAsType(source, R.id.btn_container_address_list, "field 'mBtnContainerAddressList'", RelativeLayout.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", Button.class);
    target.mBtnContainerSetting = Utils.findRequiredViewAsType(source, R.id.btn_container_setting, "field 'mBtnContainerSetting'", RelativeLayout.class);
    target.mMainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mMainBottom'", LinearLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", RelativeLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", RelativeLayout.class);
  }

  /**
   * Drops the target reference before clearing its fields, so a second call finds it null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRoom = null;
    target.mBtnContainerRoom = null;
    target.mBtnConversation = null;
    target.mBtnZhibo = null;
    target.mBtnContainerConversation = null;
    target.mBtnContainerZhibo = null;
    target.mBtnAddressList = null;
    target.mBtnContainerAddressList = null;
    target.mBtnSetting = null;
    target.mBtnContainerSetting = null;
    target.mMainBottom = null;
    target.mFragmentContainer = null;
    target.mMainLayout = null;
  }
}
