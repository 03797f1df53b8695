// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.logging.FwLog (SDK log settings).
package com.bokecc.sdk.mobile.live.logging;

public class FwLog {
    private static int consoleLogLevel;

    public static void setConsoleLogLevel(int level) {
        // The level is only stored; nothing here reads it, so console output does not change.
        consoleLogLevel = level;
    }
}
