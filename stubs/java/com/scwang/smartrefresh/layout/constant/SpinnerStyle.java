// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.constant.SpinnerStyle
// (how a header/footer moves; this stand-in keeps it as a setting only).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale
}
