// Stand-in for the ad SDK's system helpers.
package com.welcome.common.utils;

public class SystemUtils {

    // The app store's package for a channel; the literal "" for any other.
    public static String getChannelMarketPackName(String channel) {
        switch (String.valueOf(channel).toLowerCase()) {
            case "oppo":
                return "com.heytap.market";
            case "xiaomi":
                return "com.xiaomi.market";
            case "vivo":
                return "com.bbk.appstore";
            case "huawei":
                return "com.huawei.appmarket";
            default:
                return "";
        }
    }
}
