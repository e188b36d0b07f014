// Stand-in for the ad SDK's static settings.
package com.welcome.common;

public class RwAdConstant {
    public static String APK_NAME;
    public static String ABI;
    public static boolean isUnityActivity;
    public static boolean DEFAULT_LOAD_APK;
    public static String appDesc;
    public static String ruanzhu;
    public static DfGameAdSdk iAdSdk;
}
