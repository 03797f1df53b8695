// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.code.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The QR-code scanner screen. This stand-in has no camera scanner: it only says so; Back closes it. */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("扫一扫：此环境无法扫码");
        setContentView(text);
    }
}
