// Stand-in for the ad SDK's banner callback.
package com.welcome.common.callback;

import android.view.View;

public interface BannerAdCallback {
    void showView(View adView);

    void removeAllView();
}
