/*
 * Callbacks that receive the uploaded image's URL string, or report upload failure.
 */
package com.galnotor.view.interfaces;

public interface IUploadImageView {
	public void onUploadImageSuccess(String url);
	public void onUploadImageFailed();
}
