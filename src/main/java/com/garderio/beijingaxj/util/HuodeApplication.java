package com.garderio.beijingaxj.util;

import android.app.Application;

/**
 * Application base of DWApplication. The live-SDK start-up lives in DWApplication, so this only
 * makes the chain an Application.
 */
public class HuodeApplication extends Application {
}
