/*
 * Wires every view field of FindPersonalFragment from the inflated layout in the constructor, and
 * clears them all in unbind. Every field is looked up through Utils as a required view. Most
 * lookups are cast to the declared widget type, and the unread marker is kept as a plain View. The
 * fragment reference is dropped on the first unbind, so the bound fields stay usable only between
 * construction and that call.
 */
package com.garderio.beijingaxj.fragment.Find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class FindPersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null on unbind to mark the binding as
   * released.
   */
  private FindPersonalFragment target;

  public FindPersonalFragment_ViewBinding(FindPersonalFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.fb0 = Utils.findRequiredViewAsType(source, R.id.fb0, "field 'fb0'", LinearLayout.class);
    target.fb1 = Utils.findRequiredViewAsType(source, R.id.fb1, "field 'fb1'", TextView.class);
    target.sc0 = Utils.findRequiredViewAsType(source, R.id.sc0, "field 'sc0'", LinearLayout.class);
    target.sc1 = Utils.findRequiredViewAsType(source, R.id.sc1, "field 'sc1'", TextView.class);
    // This view is looked up without a type argument because the field is declared as a plain
    // View.
    target.viewNewHf = Utils.findRequiredView(source, R.id.view_new_hf, "field 'viewNewHf'");
    target.hf0 = Utils.findRequiredViewAsType(source, R.id.hf0, "field 'hf0'", LinearLayout.class);
    target.hf1 = Utils.findRequiredViewAsType(source, R.id.hf1, "field 'hf1'", TextView.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlJz = Utils.findRequiredViewAsType(source, R.id.rl_jz, "field 'rlJz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindPersonalFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set to null so the fragment no longer refers to the released layout.
    target.ivHead = null;
    target.tvNickname = null;
    target.fb0 = null;
    target.fb1 = null;
    target.sc0 = null;
    target.sc1 = null;
    target.viewNewHf = null;
    target.hf0 = null;
    target.hf1 = null;
    target.rlText = null;
    target.rv = null;
    target.rlJz = null;
  }
}
