// Part of the PictureSelector stand-in (see PictureSelector).
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
