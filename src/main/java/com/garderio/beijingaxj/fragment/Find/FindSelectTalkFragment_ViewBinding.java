/*
 * Looks up the RecyclerView rv in the fragment's view at construction and stores it on the
 * fragment; unbind clears it again.
 */
package com.garderio.beijingaxj.fragment.Find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

/**
 * Binds the topic list of FindSelectTalkFragment.
 */
public class FindSelectTalkFragment_ViewBinding implements Unbinder {
  private FindSelectTalkFragment target;

  public FindSelectTalkFragment_ViewBinding(FindSelectTalkFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv or it is not a RecyclerView, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindSelectTalkFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
