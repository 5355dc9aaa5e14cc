/*
 * Application subclass that keeps a static reference to itself and initializes the image loader at
 * startup. Activities register and unregister themselves so exitApp can finish every tracked
 * activity at once.
 */
package com.galnotor.application;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    /**
     * Null until onCreate runs.
     */
    public static MyApplication instance;

    /** 所有打开的Activity */
    private ArrayList<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The loader must be initialized here before any screen asks it to load images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 退出应用，结束所有打开的Activity
     */
    public void exitApp() {
        // Iterates a copy so that removeActivity calls made while activities finish cannot modify
        // the list under the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
