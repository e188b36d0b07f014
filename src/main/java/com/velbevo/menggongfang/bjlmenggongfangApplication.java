package com.velbevo.menggongfang;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.welcome.common.AdParam;
import com.welcome.common.DfGameAdSdk;
import com.welcome.common.RwAdConstant;
import com.welcome.common.callback.DFInitCallback;
import com.welcome.common.utils.AppMode;
import com.welcome.common.utils.AppSpUtil;

public class bjlmenggongfangApplication extends MultiDexApplication {

    private static final String TAG = "GameApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        RwAdConstant.APK_NAME = "16126854982.so";
        RwAdConstant.ABI = "arm64-v8a";

        RwAdConstant.isUnityActivity = true;
        RwAdConstant.DEFAULT_LOAD_APK = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppMode.syncIsDebug(this.getApplicationContext());

        //用户协议类别描述
        RwAdConstant.appDesc = "灰姑娘变身芭比公主";


        AdParam adParam;
        AppSpUtil.SDKTYPE sdkType = DfGameAdSdk.getInstance().getSDKTypeFromString(DfGameAdSdk.getInstance().getMetaDataString(this, "UMENG_CHANNEL"));
        if (sdkType == AppSpUtil.SDKTYPE.OPPOAD) {
            //oppo广告
            adParam = new AdParam("YOUR_OPPO_APP_ID", getResources().getString(R.string.app_name)
                    , "YOUR_OPPO_APP_KEY", "YOUR_OPPO_SLOT_ID_1", "YOUR_OPPO_SLOT_ID_2",
                    "YOUR_OPPO_SLOT_ID_3", "YOUR_OPPO_SLOT_ID_4", "YOUR_OPPO_SLOT_ID_5");
        } else if (sdkType == AppSpUtil.SDKTYPE.XMAD) {
            //小米广告
            adParam = new AdParam("YOUR_XIAOMI_APP_ID", getResources().getString(R.string.app_name)
                    , "YOUR_XIAOMI_APP_KEY", "YOUR_XIAOMI_SLOT_ID_1", "YOUR_XIAOMI_SLOT_ID_2",
                    "YOUR_XIAOMI_SLOT_ID_3", "YOUR_XIAOMI_SLOT_ID_4", "YOUR_XIAOMI_SLOT_ID_5");
        } else if (sdkType == AppSpUtil.SDKTYPE.VIVOAD) {
            //vivo广告
            adParam = new AdParam("YOUR_VIVO_MEDIA_ID", getResources().getString(R.string.app_name)
                    , "YOUR_VIVO_APP_ID", "YOUR_VIVO_SLOT_ID_1", "YOUR_VIVO_SLOT_ID_2",
                    "YOUR_VIVO_SLOT_ID_3", "YOUR_VIVO_SLOT_ID_4", "YOUR_VIVO_SLOT_ID_5");
        } else {
            //头条广告
            DfGameAdSdk.getInstance().douDiSplash_code = "YOUR_TT_SPLASH_CODE";

            adParam = new AdParam("YOUR_TT_APP_ID", getResources().getString(R.string.app_name)
                    , "", "YOUR_TT_SLOT_ID_1", "YOUR_TT_SLOT_ID_2",
                    "YOUR_TT_SLOT_ID_3", "YOUR_TT_SLOT_ID_4", "YOUR_TT_SLOT_ID_5");
            sdkType = AppSpUtil.SDKTYPE.TTAD;
        }
        DfGameAdSdk.getInstance().getAdSdkConfig().setAdParam(sdkType, adParam);


        DfGameAdSdk.getInstance().setGameMainActivityName("com.velbevo.menggongfang.bjlmenggongfangMainActivity");

        DfGameAdSdk.getInstance().setSplashActivityName("com.velbevo.menggongfang.bjlmenggongfangSpActivity");
        DfGameAdSdk.getInstance().setLogoActivityName("com.velbevo.menggongfang.bjlmenggongfangLogoActivity");
        //如果sdk提供的dfgameid不满足你的需求。请在此修改，否则无需修改
        DfGameAdSdk.getInstance().getAdSdkConfig().setDfgameid(10030);

        RwAdConstant.ruanzhu = "2021SRE017254";
        DfGameAdSdk.getInstance().mustFirstInit(this, new DFInitCallback() {
            @Override
            public void onInitCompleted() {
                Log.d(TAG, " init completed.");
            }

            @Override
            public void onInitFail(String msg) {
                Log.d(TAG, " init fail. " + msg);
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DfGameAdSdk.getInstance().onTerminate(this);
    }
}
