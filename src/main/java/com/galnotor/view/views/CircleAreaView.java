/*
 * Draws a translucent filled disc with a 6-pixel outline, centred in the view. The caller sets the
 * radius in pixels through setRadius, and each change redraws the view; a radius of 0 draws
 * nothing.
 */
package com.galnotor.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleAreaView extends View{
	private static final String TAG = "CircleAreaView";
    private int mRadius;  
    private Context mContext;  
    private Paint paint = null;  
  
    public CircleAreaView(Context context) {  
        super(context);  
        mContext = context;  
        init();  
    }  
  
    public CircleAreaView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        mContext = context;  
        init();  
    }  
  
    public CircleAreaView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        mContext = context;  
        init();  
    }  
  
    public int getRadius() {  
        return mRadius;  
    }  
  
    /**
     * invalidate schedules onDraw, so the new radius shows on the next frame.
     */
    public void setRadius(int radius) {  
        mRadius = radius;  
        invalidate();// 通知视图进行重绘  
    }  
  
    private void init() {  
        if (paint == null)  
            paint = new Paint();  
        paint.setAntiAlias(true);  
    }  
  
    @Override  
    protected void onDraw(Canvas canvas) {  
        drawCircle(canvas);  
    }  
  
    private void drawCircle(Canvas canvas) {  
        if (mRadius == 0)  
            return;  
        // The centre uses integer division: a 301-pixel-wide view puts it at x = 150.
        int width = this.getWidth();  
        int height = this.getHeight();  
        paint.setStyle(Paint.Style.FILL);// 实心  
        // An alpha of 120 out of 255 leaves the fill about half see-through.
        paint.setColor(Color.argb(120,0xb3,0xc3,0xd3));  
        // 画出圆  
        canvas.drawCircle(width / 2, height / 2, mRadius, paint);  
  
        // The same paint is reused, so the outline is drawn second, on top of the fill, with its
        // own style, width and colour.
        paint.setStyle(Paint.Style.STROKE);// 空心  
        paint.setStrokeWidth(6);  
        paint.setColor(Color.rgb(0x78, 0x81,  
                0x99));  
        // 画出空心圆  
        canvas.drawCircle(width / 2, height / 2, mRadius, paint);
    } 
}
