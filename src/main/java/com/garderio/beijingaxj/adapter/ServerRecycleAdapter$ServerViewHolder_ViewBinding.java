/*
 * Looks up the server holder's SettingItemLayout by its id in the item view and assigns it to the
 * holder's field. unbind sets that field back to null.
 */
package com.garderio.beijingaxj.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.util.SettingItemLayout;

public class ServerRecycleAdapter$ServerViewHolder_ViewBinding implements Unbinder {
  private ServerRecycleAdapter.ServerViewHolder target;

  public ServerRecycleAdapter$ServerViewHolder_ViewBinding(
      ServerRecycleAdapter.ServerViewHolder target, View source) {
    this.target = target;

    target.mServer = Utils.findRequiredViewAsType(source, R.id.id_server_item, "field 'mServer'", SettingItemLayout.class);
  }

  @Override
  public void unbind() {
    ServerRecycleAdapter.ServerViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServer = null;
  }
}
