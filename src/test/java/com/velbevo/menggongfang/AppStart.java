/*
 * Walks the launch chain the way a device would, building each screen from the intent the one
 * before it started, beginning with the launcher intent. It then runs the main looper for ten
 * seconds and prints the banner on the last screen.
 */
package com.velbevo.menggongfang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// The start, not a test: plays the host's part, from the launcher activity to the game screen with its banner.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = null;
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("screen: " + screen.getSimpleName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
            // This is null once a screen starts nothing, which ends the loop. The variable
            // activity then holds the last screen, and that screen must be the game screen for the
            // cast below to succeed.
            next = shadowOf(activity).getNextStartedActivity();
        }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        View banner = ((bjlmenggongfangMainActivity) activity).getBannerFramelayout().getChildAt(0);
        // getChildAt(0) gives null on an empty layout, which prints as none.
        System.out.println("banner: " + (banner == null ? "none" : "'" + ((TextView) banner).getText() + "' "
                + banner.getLayoutParams().width + "x" + banner.getLayoutParams().height));
    }
}
