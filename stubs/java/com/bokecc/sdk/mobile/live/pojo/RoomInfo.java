// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.pojo.RoomInfo (the room logged into).
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
}
