// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.pojo.Marquee (the room's scrolling
// watermark setting; the app passes it on in a Bundle).
package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

public class Marquee implements Serializable {
}
