/*
 * Exposes the app's custom permission names as constants for code.
 */
package com.garderio.beijingaxj;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义接收JPush消息权限
     */
    public static final String JPUSH_MESSAGE = "com.garderio.beijingaxj.permission.JPUSH_MESSAGE";
  }
}
