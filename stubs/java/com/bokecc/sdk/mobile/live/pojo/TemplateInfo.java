// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.pojo.TemplateInfo (the room's layout
// template; the app does not read it).
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
}
