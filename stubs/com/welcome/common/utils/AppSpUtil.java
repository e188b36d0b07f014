// Stand-in for the ad SDK's SharedPreferences helper.
package com.welcome.common.utils;

import android.content.Context;

import com.welcome.common.DfGameAdSdk;

public class AppSpUtil {
    public enum SDKTYPE {OPPOAD, XMAD, VIVOAD, TTAD}

    // The web info that the SDK keeps: one field a key, "" where absent.
    public static String getWebInfoStringField(String name) {
        return DfGameAdSdk.getInstance().getContext()
                .getSharedPreferences("webInfo", Context.MODE_PRIVATE).getString(name, "");
    }
}
