// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.pojo.PublishInfo (the room's broadcast
// state; the app does not read it).
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
