// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.pojo.Viewer (the viewer logged in).
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final String id;
    private final String name;
    private final Marquee marquee;

    public Viewer(String id, String name, Marquee marquee) {
        this.id = id;
        this.name = name;
        this.marquee = marquee;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** null when the room shows no marquee. */
    public Marquee getMarquee() {
        return marquee;
    }
}
