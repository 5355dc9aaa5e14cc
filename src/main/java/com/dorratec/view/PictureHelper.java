/*
 * Turns an image file into a bitmap that fits a requested width and height, encoded as JPEG at the
 * highest quality that meets a KB limit, and keeps the bitmap and its Base64 text in static
 * fields. getSuitableBitmap runs compress on a new thread and then sends the handler an empty
 * message of the caller's type. The receiver then reads the results through the two getters. The
 * statics are shared by every call, so a later compression replaces an earlier one's results.
 * getAbsolutePath turns a file or content URI into the path to pass in.
 */
package com.dorratec.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩：缩放到合适的尺寸，压缩成不超过指定大小的JPEG，并转换成base64
 */
public class PictureHelper {

	/**
	 * JPEG quality below which the loop stops lowering, even if the size limit is still exceeded.
	 */
	private static final int MIN_QUALITY = 10;

	private static Bitmap sCompressBitmap;
	private static String sBase64;

	/**
	 * 图片的绝对路径（file和content的uri）
	 */
	public static String getAbsolutePath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// Content URIs are resolved through the media DATA column; with no cursor or no row the
		// result is null.
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * 在后台线程中缩放并压缩图片，完成后向handler发送消息type
	 */
	public static void getSuitableBitmap(Context context, final Handler handler, final String path, final int type,
			final int maxKB, final int reqWidth, final int reqHeight) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				compress(path, maxKB, reqWidth, reqHeight);
				handler.sendEmptyMessage(type);
			}
		}).start();
	}

	static void compress(String path, int maxKB, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while the image would still meet both sizes: 4000x3000 against
		// 1000x1000 gives sample 2 (2000x1500), since at 4 the height would drop to 750.
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// On a failed decode both results are cleared, so the getters never return a previous
		// image's output.
		if (bitmap == null) {
			sCompressBitmap = null;
			sBase64 = null;
			return;
		}
		// Never scales up; continuing the example, min(1, 1000/2000, 1000/1500) = 0.5 turns
		// 2000x1500 into 1000x750.
		float scale = Math.min(1f, Math.min(reqWidth / (float) bitmap.getWidth(), reqHeight / (float) bitmap.getHeight()));
		if (scale < 1f) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
					Math.max(1, (int) (bitmap.getHeight() * scale)), true);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Tries qualities 100, 90 and so on down to 10, at most nine re-encodes; the last output
		// is kept even if it is still over maxKB.
		while (out.size() > maxKB * 1024 && quality > MIN_QUALITY) {
			quality -= 10;
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		sCompressBitmap = bitmap;
		sBase64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	public static Bitmap getsCompressBitmap() {
		return sCompressBitmap;
	}

	public static String getBase64Bytes() {
		return sBase64;
	}
}
