package com.garderio.beijingaxj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garderio.beijingaxj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from product flavor: product
  public static final String BASEURL = "http://203.0.113.10";
  public static final String H5URL = "http://203.0.113.10:5500/";
}
