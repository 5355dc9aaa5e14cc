/*
 * Splash screen actions: open the main screen, open device binding, or stop launching.
 */
package com.galnotor.view.interfaces;

public interface ISplashView {
	public static final String TAG = "ISplashView";
	public void launchMain();
	public void launchBindDevice();
	public void stopLaunch();
}
