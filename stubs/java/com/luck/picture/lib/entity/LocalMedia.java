// Part of the PictureSelector stand-in (see PictureSelector): one picked image.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final boolean cut;

    public LocalMedia(String path, boolean cut) {
        this.path = path;
        this.cut = cut;
    }

    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return cut;
    }

    public String getCutPath() {
        return cut ? path : null;
    }
}
