// Stand-in for the ad SDK's splash screen: hands on to the game's main activity that the app named.
package com.welcome.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welcome.common.DfGameAdSdk;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent().setClassName(this, DfGameAdSdk.getInstance().getGameMainActivityName()));
        finish();
    }
}
