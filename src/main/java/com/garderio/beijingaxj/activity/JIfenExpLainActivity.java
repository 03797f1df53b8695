/*
 * Renders HTML text from the launching extras under a fixed title. getBundleExtras stores extra
 * "text" in a field, and initLogic converts it with Html.fromHtml. Extras must therefore be read
 * before initLogic runs, and a null text leaves the view as the layout defines it.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;
import com.zzhoujay.richtext.RichText;

/**
 * Screen titled "成长值说明". Its TextView is bound through ButterKnife in onCreate and shows the
 * HTML of extra "text" (FuWenBenActivity from JifenActivity).
 */
public class JIfenExpLainActivity extends BaseActivity {

    @BindView(R.id.textview)
    TextView mTextview;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_j_ifen_exp_lain);
    }

    @Override
    protected void initLogic() {
        RichText.initCacheDir(this);
        setTitle("成长值说明");
        if (text != null) {
            mTextview.setText(Html.fromHtml(text));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Null until getBundleExtras runs. It also stays null when the extras have no "text" key.
     */
    String text;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // An absent key yields null, which initLogic checks before rendering.
        text = extras.getString("text");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
