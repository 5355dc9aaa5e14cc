/*
 * Contract for checking whether the network is usable for a given Context.
 */
package com.galnotor.model.interfaces;

import android.content.Context;

/**
 * 网络检测
 *
 */
public interface IConnectionStatus {

	boolean isNetOk(Context context);

}
