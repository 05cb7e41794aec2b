// Stand-in for the cocos2d-x engine's GL view: a plain view that takes the text field and is paused and resumed.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A SurfaceView, unlike the engine's GLSurfaceView; no render thread runs.
 */
public class Cocos2dxGLSurfaceView extends SurfaceView {

	private boolean paused;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// the engine types through the text field; nothing is typed here
	public void setTextField(Cocos2dxEditText textField) {
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}
}
