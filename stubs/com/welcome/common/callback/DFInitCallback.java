// Stand-in for the ad SDK's init callback.
package com.welcome.common.callback;

public interface DFInitCallback {
    void onInitCompleted();

    void onInitFail(String msg);
}
