// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.pojo.Viewer (the viewer logged in).
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final Marquee marquee;

    public Viewer(Marquee marquee) {
        this.marquee = marquee;
    }

    /** null when the room shows no marquee. */
    public Marquee getMarquee() {
        return marquee;
    }
}
