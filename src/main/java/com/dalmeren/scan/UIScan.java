/*
 * Opens the camera while the activity is resumed, feeds each preview frame's luminance to a ZXing
 * QR reader, and hands the first decoded text to the subclass through onScanResult. The surface
 * callbacks keep the holder in mSurfaceHolder. Either onResume attaches a holder that already
 * exists, or surfaceCreated attaches one to a camera opened earlier, so the preview works
 * whichever comes first. onPause detaches the frame callback and releases the camera so a later
 * resume can open it again. Taps on the back and can't-find buttons go to onBack and cantFindCode.
 */
package com.dalmeren.scan;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dalmeren.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 二维码扫描：打开相机预览，解码每一帧，读到二维码后回调onScanResult
 */
public abstract class UIScan extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback, View.OnClickListener {
	private static final String TAG = "UIScan";

	private SurfaceView mPreviewView;
	/** 预览的surface，创建之后才能显示预览 */
	private SurfaceHolder mSurfaceHolder;
	private Camera mCamera;
	/**
	 * Set by the first successful decode and never cleared, so later frames return at once and
	 * onScanResult runs at most once per activity instance.
	 */
	private boolean mScanned = false;
	private final QRCodeReader mReader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		mPreviewView = (SurfaceView) findViewById(R.id.preview_view);
		mPreviewView.getHolder().addCallback(this);
		findViewById(R.id.iv_top_bar_back).setOnClickListener(this);
		findViewById(R.id.btn_cant_find_code).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any failure here, such as the camera being held elsewhere, is only logged and the screen
		// stays without a preview.
		try {
			mCamera = Camera.open();
			// If the surface is not created yet, mSurfaceHolder is null here and surfaceCreated
			// attaches the display later.
			mCamera.setPreviewDisplay(mSurfaceHolder);
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
		} catch (Exception e) {
			Log.e(TAG, "open camera failed", e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mCamera != null) {
			// The frame callback is cleared before stopping and releasing, so no frame reaches
			// onPreviewFrame through a released camera.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceHolder = holder;
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
			} catch (IOException e) {
				Log.e(TAG, "set preview display failed", e);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mSurfaceHolder = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (mScanned || data == null) {
			return;
		}
		// The frame is read as planar YUV whose first width*height bytes are luminance; a 640x480
		// preview uses its first 307200 bytes. The crop covers the whole frame, unmirrored.
		Camera.Size size = camera.getParameters().getPreviewSize();
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false);
		try {
			Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			// The flag is set before calling the subclass, so a frame that arrives while
			// onScanResult runs is skipped.
			mScanned = true;
			onScanResult(result.getText());
		} catch (Exception e) {
			// 这一帧没有二维码，等下一帧
		} finally {
			// Runs after both a hit and a miss, so no reader state carries over into the next
			// frame.
			mReader.reset();
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id are ignored.
		if (v.getId() == R.id.iv_top_bar_back) {
			onBack();
		} else if (v.getId() == R.id.btn_cant_find_code) {
			cantFindCode();
		}
	}

	/** 读到二维码 */
	protected abstract void onScanResult(String result);

	/** 找不到二维码 */
	protected abstract void cantFindCode();

	/** 返回 */
	protected void onBack() {
	}
}
