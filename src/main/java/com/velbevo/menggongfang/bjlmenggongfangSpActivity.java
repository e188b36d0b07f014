package com.velbevo.menggongfang;

import android.os.Bundle;

import com.welcome.common.activity.SplashActivity;

public class bjlmenggongfangSpActivity extends SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
