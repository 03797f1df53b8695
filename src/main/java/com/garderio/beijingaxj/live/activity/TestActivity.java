/*
 * Shows the activity_test2 layout and toasts the "data" string extra from the launching intent,
 * which is null when that extra is absent.
 */
package com.garderio.beijingaxj.live.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garderio.beijingaxj.R;
import com.zds.base.Toast.ToastUtil;

public class TestActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        String data = getIntent().getStringExtra("data");
        ToastUtil.toast(data);
    }
}
