/*
 * Shows a KechengFragment2 in the R.id.fragment container of its own layout, under a fixed title.
 * The activity receives extras and events but does nothing with them.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.fragment.kecheng.KechengFragment2;
import com.zds.base.entity.EventCenter;

public class KaoShiTiKuActivity extends BaseActivity {

    @BindView(R.id.fragment)
    FrameLayout mFragment;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kao_shi_ti_ku);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills mFragment from the window's views, so the layout set in initContentView
        // has to be in place before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("考试题库");
        // replace() removes what R.id.fragment already holds (a KechengFragment2 restored after a
        // recreation), so one KechengFragment2 stays.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new KechengFragment2()).commit();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
