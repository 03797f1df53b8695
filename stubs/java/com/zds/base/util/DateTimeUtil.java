// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeUtil {

    /** Milliseconds since 1970 of a "yyyy-MM-dd HH:mm:ss" time; text that is not one (or null) throws ParseException. */
    public static long stringParserLong(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("null", 0);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
    }
}
