/*
 * Starts the camera or the image picker for a result with fixed request codes. It remembers the
 * camera's output file so the caller can read it back in onActivityResult.
 */
package com.dorratec.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照和从相册选图
 */
public class PictureTools {

	public static final int REQUEST_CAMERA = 111;
	public static final int REQUEST_ALBUM = 112;

	/**
	 * Set on each openCameraIntent call and returned by getCurrentImagePath; null until the camera
	 * has been opened once, and replaced by each later call.
	 */
	private static File sCurrentImage;

	/**
	 * 打开相机，照片存到一个新文件
	 */
	public static void openCameraIntent(Activity activity) {
		// getExternalFilesDir can return null when external storage is unavailable, so internal
		// storage is used instead.
		File dir = activity.getExternalFilesDir(null);
		if (dir == null) {
			dir = activity.getFilesDir();
		}
		// The millisecond timestamp gives each capture its own file name.
		sCurrentImage = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sCurrentImage));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/**
	 * 打开相册选一张图片
	 */
	public static void openAlbumIntent(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}

	/**
	 * 相机照片的文件
	 */
	public static File getCurrentImagePath() {
		return sCurrentImage;
	}
}
