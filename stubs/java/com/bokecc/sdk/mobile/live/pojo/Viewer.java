// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.pojo.Viewer (the viewer logged in).
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final String name;
    private final Marquee marquee;

    public Viewer(String name, Marquee marquee) {
        this.name = name;
        this.marquee = marquee;
    }

    public String getName() {
        return name;
    }

    /** null when the room shows no marquee. */
    public Marquee getMarquee() {
        return marquee;
    }
}
