package com.garderio.beijingaxj.live.activity;

/**
 * The live viewer opened from MainActivity (H5 toLiveRoom); the same screen as LivePlayActivity,
 * without the room id extra.
 */
public class LivePlay1Activity extends LivePlayActivity {
}
