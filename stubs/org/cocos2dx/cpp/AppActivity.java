// Stand-in for the cocos2d-x engine's activity, which can't be had here: a plain Activity.
package org.cocos2dx.cpp;

import android.app.Activity;

public class AppActivity extends Activity {
}
