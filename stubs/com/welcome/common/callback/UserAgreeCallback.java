// Stand-in for the ad SDK's user agreement callback.
package com.welcome.common.callback;

public interface UserAgreeCallback {
    void onSessionReady();
}
