// Part of the PictureSelector stand-in (see PictureSelector).
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
