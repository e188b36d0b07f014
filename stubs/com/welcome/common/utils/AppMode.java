// Stand-in for the ad SDK's debug mode.
package com.welcome.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppMode {
    public static boolean isDebug;

    public static void syncIsDebug(Context context) {
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
