/*
 * Drives the game's activities under Robolectric against the single DfGameAdSdk instance. It
 * covers the application's SDK setup for each channel, the handoff from logo through splash to the
 * game screen, banner timing, size and closing, the permission prompt, the rewriting of opened
 * links, and package paths. Delayed work on the main looper runs when waitSeconds advances it, and
 * the tests expect the banner once ten seconds have passed. Fields that a test changes on the
 * shared SDK object, such as versionNoads, are put back in finally blocks.
 */
package com.velbevo.menggongfang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welcome.common.AdParam;
import com.welcome.common.DfGameAdSdk;
import com.welcome.common.utils.AppSpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {

    private final bjlmenggongfangApplication app = (bjlmenggongfangApplication) RuntimeEnvironment.getApplication();
    private final DfGameAdSdk sdk = DfGameAdSdk.getInstance();

    /**
     * setup() takes the screen from create to visible, so any work it posts with a delay stays
     * queued until waitSeconds runs it.
     */
    private bjlmenggongfangMainActivity gameScreen() {
        return Robolectric.buildActivity(bjlmenggongfangMainActivity.class).setup().get();
    }

    private static void waitSeconds(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void applicationConfiguresTheSdkForEachChannel() {
        assertEquals(AppSpUtil.SDKTYPE.TTAD, sdk.getAdSdkConfig().sdkType);
        assertEquals("YOUR_TT_SPLASH_CODE", sdk.douDiSplash_code);
        assertEquals(10030, sdk.getAdSdkConfig().dfgameid);
        assertEquals(bjlmenggongfangSpActivity.class.getName(), sdk.getSplashActivityName());
        assertEquals(bjlmenggongfangMainActivity.class.getName(), sdk.getGameMainActivityName());
        // mustFirstInit reports completion only when an AdParam was already set, so this expects
        // the parameters to be in place before init.
        assertTrue(ShadowLog.getLogsForTag("GameApplication").get(0).msg.contains("init completed"));

        // Each row holds a channel, the expected SDK type name and the expected app id. huawei is
        // expected to fall under TTAD like any channel without a type of its own.
        String[][] channels = {{"oppo", "OPPOAD", "YOUR_OPPO_APP_ID"}, {"xiaomi", "XMAD", "YOUR_XIAOMI_APP_ID"},
                {"vivo", "VIVOAD", "YOUR_VIVO_MEDIA_ID"}, {"huawei", "TTAD", "YOUR_TT_APP_ID"}};
        // Writing UMENG_CHANNEL into the internal package info changes what getApplicationInfo
        // with GET_META_DATA returns, so the next onCreate reads the new channel.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        for (String[] channel : channels) {
            metaData.putString("UMENG_CHANNEL", channel[0]);
            app.onCreate();
            AdParam param = sdk.getAdSdkConfig().adParam;
            assertEquals(channel[0], AppSpUtil.SDKTYPE.valueOf(channel[1]), sdk.getAdSdkConfig().sdkType);
            assertEquals(channel[2], param.appId);
            assertEquals(app.getString(R.string.app_name), param.appName);
        }
    }

    @Test
    public void logoScreenLeadsThroughSplashToGameScreen() {
        Activity logo = Robolectric.buildActivity(bjlmenggongfangLogoActivity.class).setup().get();
        Intent toSplash = shadowOf(logo).getNextStartedActivity();
        assertEquals(bjlmenggongfangSpActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(logo.isFinishing());

        Activity splash = Robolectric.buildActivity(bjlmenggongfangSpActivity.class, toSplash).setup().get();
        Intent toGame = shadowOf(splash).getNextStartedActivity();
        assertEquals(bjlmenggongfangMainActivity.class.getName(), toGame.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreenShowsBannerAndAsksPermissionsOnce() {
        bjlmenggongfangMainActivity game = gameScreen();
        // No banner is attached at nine seconds, and one more second makes it appear, so the show
        // is delayed by more than nine and at most ten seconds.
        waitSeconds(9);
        assertEquals(0, game.getBannerFramelayout().getChildCount());
        waitSeconds(1);
        View banner = game.getBannerFramelayout().getChildAt(0);
        // Banners from showBannerAd keep the width and height they were asked for in their layout
        // params, so 384x60 is the requested size on the default TTAD channel.
        assertEquals(384, banner.getLayoutParams().width);
        assertEquals(60, banner.getLayoutParams().height);

        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.READ_PHONE_STATE"));
        sdk.onUserAgreed(game);
        waitSeconds(10);
        // The same object means no further permission request was recorded in the ten seconds
        // after agreement.
        assertSame(asked, shadowOf(game).getLastRequestedPermission());
    }

    @Test
    public void bannerSizeFollowsTheChannel() {
        // Each row holds an SDK type, a no-ads flag and the expected width and height: OPPO gets
        // 921x144 and VIVO 256x40. With no ads a banner is still added, but at 0x0.
        Object[][] cases = {{AppSpUtil.SDKTYPE.OPPOAD, false, 921, 144}, {AppSpUtil.SDKTYPE.OPPOAD, true, 0, 0},
                {AppSpUtil.SDKTYPE.VIVOAD, false, 256, 40}};
        try {
            for (Object[] c : cases) {
                bjlmenggongfangMainActivity game = gameScreen();
                // These are set after the screen is built but before the ten-second wait, so the
                // test expects the type and flag to be read when the banner is shown, not at
                // creation.
                sdk.getAdSdkConfig().sdkType = (AppSpUtil.SDKTYPE) c[0];
                sdk.versionNoads = (Boolean) c[1];
                waitSeconds(10);
                View banner = game.getBannerFramelayout().getChildAt(0);
                assertEquals(c[2], banner.getLayoutParams().width);
                assertEquals(c[3], banner.getLayoutParams().height);
            }
        } finally {
            // versionNoads sits on the shared singleton, and resetting it even after a failed
            // assertion keeps the no-ads setting from reaching later checks.
            sdk.versionNoads = false;
        }
    }

    @Test
    public void closedBannerComesBackUnlessNoAds() {
        bjlmenggongfangMainActivity game = gameScreen();
        waitSeconds(10);
        // The banner's click listener calls removeAllView, which must empty the container at once.
        game.getBannerFramelayout().getChildAt(0).performClick();
        assertEquals(0, game.getBannerFramelayout().getChildCount());
        waitSeconds(10);
        assertEquals(1, game.getBannerFramelayout().getChildCount());

        sdk.versionNoads = true;
        try {
            game.getBannerFramelayout().getChildAt(0).performClick();
            waitSeconds(10);
            assertEquals(0, game.getBannerFramelayout().getChildCount());
        } finally {
            sdk.versionNoads = false;
        }
    }

    /**
     * Returns the data of the intent that Robolectric recorded as started, so any rewrite made on
     * the way shows up. If nothing was started, the call throws a NullPointerException.
     */
    private String opened(Activity game, Intent intent) {
        game.startActivity(intent);
        return shadowOf(game).getNextStartedActivity().getDataString();
    }

    @Test
    public void linksTheGameOpensAreRewritten() {
        bjlmenggongfangMainActivity game = gameScreen();
        // commit writes synchronously, so openurl under webInfo is in place before the first link.
        // getWebInfoStringField reads this same file and key.
        app.getSharedPreferences("webInfo", Context.MODE_PRIVATE).edit().putString("openurl", "https://example.org/more").commit();
        String market = "market://details?id=" + app.getPackageName();

        assertEquals(market, opened(game, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=x"))));
        assertEquals("https://example.org/more", opened(game, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/games"))));
        assertEquals(market, opened(game, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gameiavo.wedding.makeup.games"))));
        assertEquals("https://example.org/more", opened(game, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=games"))));
        assertEquals("https://other.org/", opened(game, new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.org/"))));
        game.startActivity(new Intent(Intent.ACTION_SEND));
        assertNull(shadowOf(game).getNextStartedActivity());

        // With the xiaomi channel, store links must also be aimed at that channel's store app
        // through the intent's package, while the facebook link gets no package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "xiaomi");
        String[] links = {"https://play.google.com/store/apps/details?id=x", "market://details?id=com.gameiavo.wedding.makeup.games",
                "https://www.facebook.com/games"};
        String[] stores = {"com.xiaomi.market", "com.xiaomi.market", null};
        for (int i = 0; i < links.length; i++) {
            game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[i])));
            assertEquals(links[i], stores[i], shadowOf(game).getNextStartedActivity().getPackage());
        }
    }

    @Test
    public void gamePackagePathsAnswerTheLoadedPackage() throws Exception {
        bjlmenggongfangMainActivity game = gameScreen();
        assertEquals(app.getPackageCodePath(), game.getPackageCodePath());

        // The file name and the lib/arm64-v8a folder must match RwAdConstant.APK_NAME and ABI,
        // which LoadAssetsApk looks up under the files directory.
        File apk = new File(app.getFilesDir(), "16126854982.so");
        assertTrue(apk.createNewFile());
        File lib = new File(app.getFilesDir(), "lib/arm64-v8a");
        assertTrue(lib.mkdirs());
        // Once the file exists, the code path, resource path and sourceDir all switch to it.
        // Before that, they give the application's own path.
        assertEquals(apk.getPath(), game.getPackageCodePath());
        assertEquals(apk.getPath(), game.getPackageResourcePath());
        assertEquals(apk.getPath(), game.getApplicationInfo().sourceDir);
        assertEquals(lib.getPath(), game.getApplicationInfo().nativeLibraryDir);
    }
}
