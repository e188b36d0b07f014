// Stand-in for the ad SDK's loader of the game package from the assets.
package com.welcome.common.load;

import android.content.pm.ApplicationInfo;

import com.welcome.common.DfGameAdSdk;
import com.welcome.common.RwAdConstant;

import java.io.File;

public class LoadAssetsApk {

    private static File inFilesDir(String name) {
        return new File(DfGameAdSdk.getInstance().getContext().getFilesDir(), name);
    }

    public static String getApkFilePath(String path) {
        File apk = inFilesDir(RwAdConstant.APK_NAME);
        return apk.exists() ? apk.getPath() : path;
    }

    public static String getNativeLibraryDir(ApplicationInfo info) {
        File lib = inFilesDir("lib/" + RwAdConstant.ABI);
        return lib.exists() ? lib.getPath() : info.nativeLibraryDir;
    }
}
