/*
 * Binds and releases the view fields of PersonalInfoActivity. A constructor finds each of the
 * seven views by id under a root view and casts it to its field's type. unbind nulls them all
 * again and can run only once per binding object.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Takes the activity window's decor view as the lookup root, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and
    // names the quoted field in the error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mZsxm = Utils.findRequiredViewAsType(source, R.id.zsxm, "field 'mZsxm'", TextView.class);
    target.mTvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'mTvSfz'", TextView.class);
    target.rl_zsxm = Utils.findRequiredViewAsType(source, R.id.rl_zsxm, "field 'rl_zsxm'", RelativeLayout.class);
    target.rl_sfhm = Utils.findRequiredViewAsType(source, R.id.rl_sfhm, "field 'rl_sfhm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws the IllegalStateException above.
    this.target = null;

    target.mIvHead = null;
    target.mTvUpdate = null;
    target.mTvName = null;
    target.mZsxm = null;
    target.mTvSfz = null;
    target.rl_zsxm = null;
    target.rl_sfhm = null;
  }
}
