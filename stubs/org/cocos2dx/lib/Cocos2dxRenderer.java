// Stand-in for the cocos2d-x engine's renderer, which is not rebuilt here: the flag that asks it to save its next frame.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {

	public static boolean isSave;
}
