/*
 * Shows its bitmap cropped to a centered circle, with an optional ring border. The constructor
 * reads the border width and color from layout attributes. onDraw builds a new shader on every
 * draw that scales the bitmap so its shorter side fills the view's shorter side, and centers it.
 * Drawables that are not BitmapDrawable, and views with a zero side, fall back to plain ImageView
 * drawing.
 */
package com.dorratec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welvinia.dorratec.R;

/**
 * 圆形显示图片的ImageView，可带边框
 */
public class CircleImageView extends ImageView {

	/**
	 * Border thickness in pixels; 0 means no ring, and the image circle fills the whole view.
	 */
	private int mBorderWidth;
	private int mBorderColor = Color.BLACK;
	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
		a.recycle();
		mBorderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int size = Math.min(getWidth(), getHeight());
		if (!(drawable instanceof BitmapDrawable) || size == 0) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		float radius = size / 2f;
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Example: a 200x100 view and a 400x300 bitmap give size 100 and scale 1/3, so the bitmap
		// becomes about 133x100 and is shifted about 33 pixels right. The max with 1 keeps a
		// zero-sized bitmap from dividing by zero.
		float scale = size / (float) Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()));
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
		shader.setLocalMatrix(matrix);
		mBitmapPaint.setShader(shader);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth, mBitmapPaint);
		if (mBorderWidth > 0) {
			mBorderPaint.setColor(mBorderColor);
			mBorderPaint.setStrokeWidth(mBorderWidth);
			// A stroke is centered on its path, so radius minus half the width lays the ring from
			// the image edge to the outer edge: radius 50 and width 4 put the image at 46 and the
			// ring from 46 to 50.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth / 2f, mBorderPaint);
		}
	}
}
