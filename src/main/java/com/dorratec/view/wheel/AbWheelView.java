/*
 * A vertical picker that draws up to five adapter items around the selected index and changes the
 * selection as the finger drags. setCurrentItem is the one place the index changes: it wraps in
 * cyclic mode, clamps otherwise, and notifies change listeners only when the value really differs.
 * Touch handling turns drag distance into whole-item steps and reports scroll start and end to the
 * scroll listeners. setAdapter should be called before setCurrentItem, which does nothing while
 * there are no items.
 */
package com.dorratec.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择控件：上下拖动切换当前项
 */
public class AbWheelView extends View {

	/** 可见的项数 */
	private static final int VISIBLE_ITEMS = 5;

	private AbWheelAdapter mAdapter;
	/**
	 * Index into the adapter, kept within 0 to count - 1 whenever the adapter has items.
	 */
	private int mCurrentItem;
	private boolean mCyclic;
	private Drawable mCenterDrawable;
	private final ArrayList<AbOnWheelChangedListener> mChangingListeners = new ArrayList<>();
	private final ArrayList<AbOnWheelScrollListener> mScrollingListeners = new ArrayList<>();
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Y position of the previous touch event, used to get each move's delta.
	 */
	private float mLastY;
	/**
	 * Drag distance not yet turned into whole items; positive when the finger moves up.
	 */
	private float mScrollOffset;

	public AbWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setAdapter(AbWheelAdapter adapter) {
		mAdapter = adapter;
		// Keeps the selection valid when the new adapter is shorter, and fires change listeners if
		// the index moves.
		if (adapter != null && mCurrentItem >= adapter.getItemsCount()) {
			setCurrentItem(adapter.getItemsCount() - 1);
		}
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
	}

	public void setCenterSelectDrawable(Drawable drawable) {
		mCenterDrawable = drawable;
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (mCyclic) {
			// Wraps negatives too: with 12 items, -1 becomes 11 and 13 becomes 1.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		// Listeners fire only on a real change, so setting the same index twice triggers nothing.
		if (index != mCurrentItem) {
			int old = mCurrentItem;
			mCurrentItem = index;
			for (AbOnWheelChangedListener listener : mChangingListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void addChangingListener(AbOnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public void addScrollingListener(AbOnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	private float itemHeight() {
		// Each row is twice the text size, and onMeasure and onDraw both use this same value.
		return mTextPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for room for five rows; resolveSize still lets an exact or at-most parent size win.
		int height = (int) (itemHeight() * VISIBLE_ITEMS);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			mScrollOffset = 0;
			for (AbOnWheelScrollListener listener : mScrollingListeners) {
				listener.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			mScrollOffset += mLastY - event.getY();
			mLastY = event.getY();
			// The int cast truncates toward zero, so a drag in either direction moves only by
			// whole rows: with 100-pixel rows, 250 pixels up gives 2 steps and keeps 50 pixels.
			int steps = (int) (mScrollOffset / itemHeight());
			if (steps != 0) {
				mScrollOffset -= steps * itemHeight();
				setCurrentItem(mCurrentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mScrollOffset = 0;
			for (AbOnWheelScrollListener listener : mScrollingListeners) {
				listener.onScrollingFinished(this);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = itemHeight();
		float centerY = getHeight() / 2f;
		if (mCenterDrawable != null) {
			mCenterDrawable.setBounds(0, (int) (centerY - itemHeight / 2), getWidth(), (int) (centerY + itemHeight / 2));
			mCenterDrawable.draw(canvas);
		}
		int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
		// Rows run from -2 to 2 around the selection; the count check skips drawing when there are
		// no items.
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2 && count > 0; i++) {
			int index = mCurrentItem + i;
			if (mCyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			mTextPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(mAdapter.getItem(index), getWidth() / 2f,
					centerY + i * itemHeight + mTextPaint.getTextSize() / 3, mTextPaint);
		}
	}
}
