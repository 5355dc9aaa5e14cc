/*
 * Small helpers: blank-string checks, short toasts, a connectivity check, starting a phone call,
 * drawing an off-screen view into a bitmap, and fitting a map camera around a circle.
 */
package com.galnotor.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public class Util {
    private static final String TAG = "Util";

    /** 一纬度对应的米数 */
    private static final double METERS_PER_DEGREE = 111320;

    public static boolean isStringEmpty(String str) {
        // Treats null, "" and whitespace-only strings all as empty.
        return str == null || str.trim().length() == 0;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Required when context is not an Activity, since starting an activity from other contexts
        // needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 把一个没有显示的View画成Bitmap
     */
    public static Bitmap getViewBitmap(View view) {
        // UNSPECIFIED lets the view take the size its content wants, because it has no parent to
        // set one.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At least 1 pixel, because createBitmap rejects a zero width or height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 调整地图的视野，使以center为圆心、radius米为半径的圆全部显示
     */
    public static void adjustCamera(AMap map, LatLng center, int radius) {
        // About 111320 meters per degree: a 1000 m radius gives dLat of about 0.00898 degrees.
        double dLat = radius / METERS_PER_DEGREE;
        // Degrees of longitude shrink with the cosine of the latitude: at 60 degrees, 1000 m needs
        // about 0.01797 degrees.
        double dLng = radius / (METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(center.latitude - dLat, center.longitude - dLng))
                .include(new LatLng(center.latitude + dLat, center.longitude + dLng)).build();
        // Fits the bounding box with 10 pixels of padding on each side.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }
}
