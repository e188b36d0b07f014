package com.velbevo.menggongfang;

import android.os.Bundle;

import com.welcome.common.activity.LogoActivity;

public class bjlmenggongfangLogoActivity extends LogoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
