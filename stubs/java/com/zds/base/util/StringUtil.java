// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.util;

import android.text.Html;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    /** True for null and for text that is blank. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** True when the view shows no text but blanks (input fields). */
    public static boolean isEmpty(TextView view) {
        return isEmpty(view.getText().toString());
    }

    /** value rounded to two decimals, without trailing zeros: 35.0 -> "35", 12.345 -> "12.35". */
    public static String getFormatValue(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Plain text of escaped HTML ("zy", 转义): entities are decoded, then tags dropped. */
    public static String getZyHtmlStrig(String html) {
        String s = Html.fromHtml(html).toString();
        if (s.contains("<")) {
            s = Html.fromHtml(s).toString();
        }
        return s.trim();
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatDateMinute2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
