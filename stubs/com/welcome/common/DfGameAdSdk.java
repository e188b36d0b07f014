// Stand-in for the ad SDK, which can't be had here: keeps the app's settings and shows a placeholder banner.
package com.welcome.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welcome.common.callback.BannerAdCallback;
import com.welcome.common.callback.DFInitCallback;
import com.welcome.common.callback.UserAgreeCallback;
import com.welcome.common.utils.AppSpUtil;

import java.util.Map;

public class DfGameAdSdk {

    public static class AdSdkConfig {
        public AppSpUtil.SDKTYPE sdkType;
        public AdParam adParam;
        public int dfgameid;

        public void setAdParam(AppSpUtil.SDKTYPE sdkType, AdParam adParam) {
            this.sdkType = sdkType;
            this.adParam = adParam;
        }

        public void setDfgameid(int dfgameid) {
            this.dfgameid = dfgameid;
        }
    }

    private static final DfGameAdSdk instance = new DfGameAdSdk();

    public String douDiSplash_code;
    public boolean versionNoads = false;

    private final AdSdkConfig adSdkConfig = new AdSdkConfig();
    private String gameMainActivityName;
    private String splashActivityName;
    private String logoActivityName;
    private Application application;
    private UserAgreeCallback userAgreeCallback;

    public static DfGameAdSdk getInstance() {
        return instance;
    }

    public Context getContext() {
        return application;
    }

    public String getMetaDataString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public AppSpUtil.SDKTYPE getSDKTypeFromString(String channel) {
        switch (String.valueOf(channel).toLowerCase()) {
            case "oppo":
                return AppSpUtil.SDKTYPE.OPPOAD;
            case "xiaomi":
                return AppSpUtil.SDKTYPE.XMAD;
            case "vivo":
                return AppSpUtil.SDKTYPE.VIVOAD;
            default:
                return AppSpUtil.SDKTYPE.TTAD;
        }
    }

    public AdSdkConfig getAdSdkConfig() {
        return adSdkConfig;
    }

    public void setGameMainActivityName(String name) {
        gameMainActivityName = name;
    }

    public String getGameMainActivityName() {
        return gameMainActivityName;
    }

    public void setSplashActivityName(String name) {
        splashActivityName = name;
    }

    public String getSplashActivityName() {
        return splashActivityName;
    }

    public void setLogoActivityName(String name) {
        logoActivityName = name;
    }

    public void mustFirstInit(Application application, DFInitCallback callback) {
        this.application = application;
        RwAdConstant.iAdSdk = this;
        if (adSdkConfig.adParam != null) {
            callback.onInitCompleted();
        } else {
            callback.onInitFail("no AdParam set");
        }
    }

    public void onTerminate(Application application) {
        this.application = null;
    }

    public boolean isVivo() {
        return adSdkConfig.sdkType == AppSpUtil.SDKTYPE.VIVOAD;
    }

    public boolean isOppo() {
        return adSdkConfig.sdkType == AppSpUtil.SDKTYPE.OPPOAD;
    }

    // The stand-in has no exit ad.
    public boolean getIsShowAdsExit() {
        return false;
    }

    public void registerUserAgreedCallBack(UserAgreeCallback callback) {
        userAgreeCallback = callback;
    }

    public void onUserAgreed(Activity activity) {
        activity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE).edit()
                .putBoolean("userAgreementResult", true).apply();
        if (userAgreeCallback != null) {
            userAgreeCallback.onSessionReady();
        }
    }

    // A placeholder banner of the given size; a click on it closes it.
    public void showBannerAd(Activity activity, Map<String, Object> params, ViewGroup container,
                             BannerAdCallback callback, int width, int height) {
        TextView banner = new TextView(activity);
        banner.setText("AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0, 90, 200));
        banner.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        banner.setOnClickListener(v -> callback.removeAllView());
        callback.showView(banner);
    }
}
