package com.garderio.beijingaxj;

import com.garderio.beijingaxj.activity.JIfenExpLainActivity;

/**
 * The rich-text page JifenActivity opens with extra "text": the same screen as
 * JIfenExpLainActivity.
 */
public class FuWenBenActivity extends JIfenExpLainActivity {
}
