package com.velbevo.menggongfang;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.welcome.common.DfGameAdSdk;
import com.welcome.common.RwAdConstant;
import com.welcome.common.callback.BannerAdCallback;
import com.welcome.common.callback.UserAgreeCallback;
import com.welcome.common.load.LoadAssetsApk;
import com.welcome.common.utils.AppSpUtil;
import com.welcome.common.utils.SystemUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;

public class bjlmenggongfangMainActivity extends AppActivity {

    public void banner(View v) {
    }

    static String[] requirePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};


    private static final int REQUEST_CODE = 1896;
    private static final int REQUEST_OVERLAY = 5004;

    private FrameLayout bannerframelayout;

    private int bannerWidth = 320;
    private int bannerHeight = 50;

    private float fScale = 1.2f;

    private int bannerStartTime = 10;//延时banner显示
    private Handler mHandler = new Handler();

    private static float firstXmBannerframelayoutY = 0f;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    private BannerAdCallback bannerAdCallback = new BannerAdCallback() {
        @Override
        public void showView(View adView) {
            if (null != adView) {
                bannerframelayout.removeAllViews();
                bannerframelayout.addView(adView);
            }
            mHandler.removeCallbacksAndMessages(null);


        }

        @Override
        public void removeAllView() {
            bannerframelayout.removeAllViews();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!DfGameAdSdk.getInstance().getIsShowAdsExit() && !DfGameAdSdk.getInstance().versionNoads) {
                        showBannerAd();
                    }
                }
            }, bannerStartTime * 1000);
        }
    };


    private void showBannerAd() {
        int wid = (int) (bannerWidth * fScale);
        int hei = (int) (bannerHeight * fScale);


        //vivo
        if (DfGameAdSdk.getInstance().isVivo()) {
            wid = (int) (ScreenUtils.getScreenWidth() * 0.8f);
            hei = (int) ((float) ScreenUtils.getScreenWidth() / 320 * 50f * 0.8f);
        }
        //oppo
        else if (DfGameAdSdk.getInstance().isOppo()) {
            if (!DfGameAdSdk.getInstance().versionNoads) {
                wid = (int) (wid * 2.4f);
                hei = (int) (hei * 2.4f);
            } else {
                wid = 0;
                hei = 0;
            }
        }

        //显示banner
        DfGameAdSdk.getInstance().showBannerAd(this, new HashMap<>(), bannerframelayout, bannerAdCallback, wid, hei);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bannerframelayout = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addContentView(bannerframelayout, params);


        DfGameAdSdk.getInstance().registerUserAgreedCallBack(new UserAgreeCallback() {
            @Override
            public void onSessionReady() {

                //延时显示banner
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBannerAd();
                        checkAndRequestPermission();
                    }
                }, bannerStartTime * 1000);
            }
        });

        DfGameAdSdk.getInstance().onUserAgreed(this);

    }


    @Override
    protected void onDestroy() {

        try {
            super.onDestroy();
            //结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * 进入应用
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 用户已同意协议时通知sdk
     */
    private void alertUserAgreement() {
        SharedPreferences sharedPreferences = getSharedPreferences("userAgreementResult", Activity.MODE_PRIVATE);
        boolean result = sharedPreferences.getBoolean("userAgreementResult", false);
        if (result) {
            DfGameAdSdk.getInstance().onUserAgreed(this);
        }
    }


    @Override
    public void startActivity(Intent intent) {
        String dataString = intent.getDataString();
        String action = intent.getAction();

        String url[] = {"com.gameiavo.", "makeup.games", "wedding."};

        /**
         * 跳转到浏览器或市场
         */
        if (dataString != null) {
            if (dataString.contains("google.com") || dataString.contains("www.facebook.com") || dataString.contains("blogspot.com")) {

                //跳转到浏览器
                String uri = AppSpUtil.getWebInfoStringField("openurl");
                if (dataString.contains("details?id")) {

                    //跳转到市场，更换包名
                    uri = "market://details?id=" + getPackageName();

                }
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                //指定渠道市场包名
                String channelMarketPackName = SystemUtils.getChannelMarketPackName(RwAdConstant.iAdSdk.getMetaDataString(getApplication(), "UMENG_CHANNEL"));
                if (channelMarketPackName != "" && uri.startsWith("market://")) {
                    intent1.setPackage(channelMarketPackName);
                }

                super.startActivity(intent1, null);

            } else if (dataString.contains(url[0] + url[2] + url[1]) && dataString.contains("market://details?id")) {
                //跳转到市场，更换包名
                String uri = "market://details?id=" + getPackageName();
                //指定渠道市场包名
                String channelMarketPackName = SystemUtils.getChannelMarketPackName(RwAdConstant.iAdSdk.getMetaDataString(getApplication(), "UMENG_CHANNEL"));
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                if (channelMarketPackName != "") {
                    intent2.setPackage(channelMarketPackName);
                }

                super.startActivity(intent2, null);
            } else if (dataString.contains("market://search")) {
                //跳转到浏览器
                String uri = AppSpUtil.getWebInfoStringField("openurl");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                super.startActivity(intent2, null);
            } else {
                super.startActivity(intent, null);
            }


        } else {//分享
            if (action != null) {
                if (action.equals(Intent.ACTION_SEND)) {
                    //分享请求不启动
                } else {
                    super.startActivity(intent, null);
                }
            } else {

                super.startActivity(intent, null);
            }
        }

    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
    }

    //isUnityActivity为true时返回加载的apk路径
    @Override
    public ApplicationInfo getApplicationInfo() {
        ApplicationInfo applicationInfo = super.getApplicationInfo();
        if (RwAdConstant.isUnityActivity) {
            applicationInfo.nativeLibraryDir = LoadAssetsApk.getNativeLibraryDir(applicationInfo);
            applicationInfo.sourceDir = LoadAssetsApk.getApkFilePath(super.getPackageCodePath());
        }
        return applicationInfo;
    }


    //isUnityActivity为true时返回加载的apk路径
    @Override
    public String getPackageCodePath() {
        if (RwAdConstant.isUnityActivity) {
            return LoadAssetsApk.getApkFilePath(super.getPackageCodePath());
        }
        return super.getPackageCodePath();
    }

    //isUnityActivity为true时返回加载的apk路径
    @Override
    public String getPackageResourcePath() {
        if (RwAdConstant.isUnityActivity) {
            return LoadAssetsApk.getApkFilePath(super.getPackageCodePath());
        }
        return super.getPackageResourcePath();
    }


    public FrameLayout getBannerFramelayout() {
        return bannerframelayout;
    }




    private void checkAndRequestPermission() {
        //只检查一次，先做个标记
        SharedPreferences sharedPreferences = getSharedPreferences("checkAndRequestPermission", Activity.MODE_PRIVATE);
        boolean checkAndRequestPermission = sharedPreferences.getBoolean("checkAndRequestPermission", false);
        if (checkAndRequestPermission) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("checkAndRequestPermission", true);
        edit.apply();

        List<String> permissions = new ArrayList<>();
        if (!checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE)) {
            permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (permissions.size() != 0) {
            String[] permissionsArray = new String[permissions.size()];
            permissions.toArray(permissionsArray);
            requestPermissions(permissionsArray, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (hasAllPermissionsGranted(grantResults)) {
            }
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Method method = Context.class.getMethod("checkSelfPermission", String.class);
                int code = (int) method.invoke(context, permission);
                if (code == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
