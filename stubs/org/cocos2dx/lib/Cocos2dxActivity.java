// Stand-in for the cocos2d-x engine's Cocos2dxActivity: only what the game's activity calls.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	// the engine finds the game's assets through the package name; no assets are loaded here
	protected void setPackageName(String packageName) {
	}
}
