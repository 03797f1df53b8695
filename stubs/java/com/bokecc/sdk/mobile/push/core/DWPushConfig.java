// Stand-in for the CC push SDK: com.bokecc.sdk.mobile.push.core.DWPushConfig (settings of a push
// session, passed to the push screen in a Bundle; nothing streams here).
package com.bokecc.sdk.mobile.push.core;

import java.io.Serializable;

public class DWPushConfig implements Serializable {
    private int fps, bitrate, orientation, cameraType, videoResolution, rtmpNodeIndex;
    private boolean beauty;

    public boolean isBeauty() {
        return beauty;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getVideoResolution() {
        return videoResolution;
    }

    public static class DWPushConfigBuilder {
        private final DWPushConfig config = new DWPushConfig();

        public DWPushConfigBuilder fps(int fps) {
            config.fps = fps;
            return this;
        }

        public DWPushConfigBuilder beauty(boolean beauty) {
            config.beauty = beauty;
            return this;
        }

        public DWPushConfigBuilder bitrate(int bitrate) {
            config.bitrate = bitrate;
            return this;
        }

        public DWPushConfigBuilder orientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public DWPushConfigBuilder cameraType(int cameraType) {
            config.cameraType = cameraType;
            return this;
        }

        public DWPushConfigBuilder videoResolution(int videoResolution) {
            config.videoResolution = videoResolution;
            return this;
        }

        public DWPushConfigBuilder rtmpNodeIndex(int rtmpNodeIndex) {
            config.rtmpNodeIndex = rtmpNodeIndex;
            return this;
        }

        public DWPushConfig build() {
            return config;
        }
    }
}
