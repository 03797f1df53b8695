// Stand-in for the CC push SDK: com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode (an RTMP push
// node with its measured connect time in ms).
package com.bokecc.sdk.mobile.push.entity;

public class SpeedRtmpNode {
    private final String desc;
    private final long connectTime;
    private final boolean spareNode;

    public SpeedRtmpNode(String desc, long connectTime, boolean spareNode) {
        this.desc = desc;
        this.connectTime = connectTime;
        this.spareNode = spareNode;
    }

    public String getDesc() {
        return desc;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public boolean isSpareNode() {
        return spareNode;
    }
}
