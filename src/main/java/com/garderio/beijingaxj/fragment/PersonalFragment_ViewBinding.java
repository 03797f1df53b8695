/*
 * Wires PersonalFragment to its layout: the constructor finds each view by id, stores the typed
 * ones in the fragment's fields, keeps its own reference to every clickable view and gives each a
 * debouncing listener. One onViewClicked receives every click, so it has to tell them apart by the
 * view passed in. unbind reverses this: it nulls the fragment's fields, removes every listener and
 * drops its own references, and may run only once. The constructor must run after the layout is
 * inflated, because any missing id throws.
 */
package com.garderio.beijingaxj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

/**
 * Binds the profile tab's views and routes clicks on its rows and header views to
 * onViewClicked.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null afterwards marks the binding as cleared.
   */
  private PersonalFragment target;

  /**
   * Own references to the clicked views, kept even where the fragment has no field, so unbind can
   * remove each listener.
   */
  private View rlXxkjView;
  private View rlZhmxView;
  private View rl_wdddView;
  private View rlCjwtView;
  private View rlGywmView;
  private View rlSzView;
  private View rlGkkclsView;
  private View rlYhfwxyView;
  private View tvNameView;
  private View rlYjfkView;
  private View PrivacyView;
  private View ivHeadView;
  private View ivLvView;
  private View rlJixujiaoyuView;
  private View clickView;
  private View lxkfView;
  private View ivFhView;
  private View tvIdentityView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // One local reused for every lookup; each block finds, casts, records and wires one view
    // before moving on.
    View view;
    // findRequiredView throws, naming the field and method in the message, if the layout has no
    // iv_head.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView throws if iv_head is not an ImageView, so a change of its widget type fails here
    // rather than later.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, keep and wire pattern as iv_head, here for iv_lv.
    view = Utils.findRequiredView(source, R.id.iv_lv, "field 'ivLv' and method 'onViewClicked'");
    target.ivLv = Utils.castView(view, R.id.iv_lv, "field 'ivLv'", ImageView.class);
    ivLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_name is clickable too, as is tv_identity below; both are cast to TextView, so a different
    // widget type in the layout throws at castView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onViewClicked'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    tvIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the rows are cast to RelativeLayout; each row id must exist, or construction stops
    // at the first missing one.
    view = Utils.findRequiredView(source, R.id.rl_zhmx, "field 'rlZhmx' and method 'onViewClicked'");
    target.rlZhmx = Utils.castView(view, R.id.rl_zhmx, "field 'rlZhmx'", RelativeLayout.class);
    rlZhmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cjwt, "field 'rlCjwt' and method 'onViewClicked'");
    target.rlCjwt = Utils.castView(view, R.id.rl_cjwt, "field 'rlCjwt'", RelativeLayout.class);
    rlCjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gywm, "field 'rlGywm' and method 'onViewClicked'");
    target.rlGywm = Utils.castView(view, R.id.rl_gywm, "field 'rlGywm'", RelativeLayout.class);
    rlGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sz, "field 'rlSz' and method 'onViewClicked'");
    target.rlSz = Utils.castView(view, R.id.rl_sz, "field 'rlSz'", RelativeLayout.class);
    rlSzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gkkcls, "field 'rlGkkcls' and method 'onViewClicked'");
    target.rlGkkcls = Utils.castView(view, R.id.rl_gkkcls, "field 'rlGkkcls'", RelativeLayout.class);
    rlGkkclsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhfwxy, "field 'rlYhfwxy' and method 'onViewClicked'");
    target.rlYhfwxy = Utils.castView(view, R.id.rl_yhfwxy, "field 'rlYhfwxy'", RelativeLayout.class);
    rlYhfwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjfk, "field 'rlYjfk' and method 'onViewClicked'");
    target.rlYjfk = Utils.castView(view, R.id.rl_yjfk, "field 'rlYjfk'", RelativeLayout.class);
    rlYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and field Privacy start with a capital letter; the ids used here must match the
    // layout exactly.
    view = Utils.findRequiredView(source, R.id.Privacy, "field 'Privacy' and method 'onViewClicked'");
    target.Privacy = Utils.castView(view, R.id.Privacy, "field 'Privacy'", RelativeLayout.class);
    PrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_fh is cast to ImageView like the header images, not to RelativeLayout like the rows
    // around it.
    view = Utils.findRequiredView(source, R.id.iv_fh, "field 'ivFh' and method 'onViewClicked'");
    target.ivFh = Utils.castView(view, R.id.iv_fh, "field 'ivFh'", ImageView.class);
    ivFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click is stored as a plain View with no cast, so any widget type under that id is accepted.
    view = Utils.findRequiredView(source, R.id.click, "field 'click' and method 'onViewClicked'");
    target.click = view;
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field keeps the id's underscore name, unlike the camelCase fields above.
    view = Utils.findRequiredView(source, R.id.rl_wddd, "field 'rl_wddd' and method 'onViewClicked'");
    target.rl_wddd = Utils.castView(view, R.id.rl_wddd, "field 'rl_wddd'", RelativeLayout.class);
    rl_wdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lxkf, "field 'lxkf' and method 'onViewClicked'");
    target.lxkf = Utils.castView(view, R.id.lxkf, "field 'lxkf'", RelativeLayout.class);
    lxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_xxkj and rl_jixujiaoyu have no field on the fragment: they are found only to attach the
    // click, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.rl_xxkj, "method 'onViewClicked'");
    rlXxkjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; the order of the blocks only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.rl_jixujiaoyu, "method 'onViewClicked'");
    rlJixujiaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before nulling the field, so the clears below still reach the fragment.
    PersonalFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set on the fragment; rl_xxkj and rl_jixujiaoyu have
    // none to clear.
    target.ivHead = null;
    target.ivLv = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.rlZhmx = null;
    target.rlCjwt = null;
    target.rlGywm = null;
    target.rlSz = null;
    target.rlGkkcls = null;
    target.rlYhfwxy = null;
    target.rlYjfk = null;
    target.Privacy = null;
    target.ivFh = null;
    target.click = null;
    target.rl_wddd = null;
    target.lxkf = null;

    // Each listener holds the fragment through the captured target, so removing it stops the views
    // from keeping the fragment reachable; the own references are then nulled.
    rlXxkjView.setOnClickListener(null);
    rlXxkjView = null;
    rlZhmxView.setOnClickListener(null);
    rlZhmxView = null;
    rl_wdddView.setOnClickListener(null);
    rl_wdddView = null;
    rlCjwtView.setOnClickListener(null);
    rlCjwtView = null;
    rlGywmView.setOnClickListener(null);
    rlGywmView = null;
    rlSzView.setOnClickListener(null);
    rlSzView = null;
    rlGkkclsView.setOnClickListener(null);
    rlGkkclsView = null;
    rlYhfwxyView.setOnClickListener(null);
    rlYhfwxyView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlYjfkView.setOnClickListener(null);
    rlYjfkView = null;
    PrivacyView.setOnClickListener(null);
    PrivacyView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivLvView.setOnClickListener(null);
    ivLvView = null;
    rlJixujiaoyuView.setOnClickListener(null);
    rlJixujiaoyuView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    lxkfView.setOnClickListener(null);
    lxkfView = null;
    ivFhView.setOnClickListener(null);
    ivFhView = null;
    tvIdentityView.setOnClickListener(null);
    tvIdentityView = null;
  }
}
