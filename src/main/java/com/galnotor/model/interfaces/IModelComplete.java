/*
 * Callback a model uses to tell its owner whether a request succeeded.
 */
package com.galnotor.model.interfaces;

/**
 * Model完成的回调
 *
 */
public interface IModelComplete {

	void onCompleted(boolean isSuccessful);

}
