/*
 * Turns a leftward horizontal swipe over a row into showing that row's delete_action child. While
 * that child is shown, the next gesture is swallowed: its down and moves return true without
 * reaching the ListView, and its up hides the child and reports a single tap if the finger stayed
 * within the slop both ways. onTouchEvent records the down point and row, then decides at the up;
 * showDelete asks the delete listener whether the row may go. mDeleteView is the only state kept
 * between gestures, and deleteItem clears it.
 */
package com.galnotor.view.views.slidelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.galnotor.R;

/**
 * 向左滑动显示删除按钮的ListView
 */
public class DelSlideListView extends ListView {
    private static final String TAG = "DelSlideListView";

    private OnDeleteListioner mDeleteListioner;
    private ListViewonSingleTapUpListenner mSingleTapUpListenner;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownPosition = INVALID_POSITION;
    /** 正在显示的删除按钮 */
    private View mDeleteView;

    public DelSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDeleteListioner(OnDeleteListioner listioner) {
        mDeleteListioner = listioner;
    }

    public void setSingleTapUpListenner(ListViewonSingleTapUpListenner listenner) {
        mSingleTapUpListenner = listenner;
    }

    /**
     * 删除后关闭打开的项
     */
    public void deleteItem() {
        if (mDeleteView != null) {
            mDeleteView.setVisibility(View.GONE);
            mDeleteView = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The row is fixed at the down point, so a swipe that drifts onto another row
                // still opens the first one; it is INVALID_POSITION when no row lies under the
                // finger.
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                if (mDeleteView != null) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDeleteView != null) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mDeleteView != null) {
                    deleteItem();
                    if (mSingleTapUpListenner != null && Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop) {
                        mSingleTapUpListenner.onSingleTapUp();
                    }
                    return true;
                }
                // Opens only for a leftward swipe longer than the slop and more horizontal than
                // vertical, e.g. dx=-40, dy=10 with slop 16; a rightward or mostly vertical swipe
                // falls through to the ListView.
                if (-dx > mTouchSlop && Math.abs(dx) > Math.abs(dy) && showDelete(mDownPosition)) {
                    // A cancel copy goes to the ListView instead of the up, so it drops its
                    // pressed state and fires no item click for the swipe.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean showDelete(int position) {
        if (position == INVALID_POSITION || mDeleteListioner == null || !mDeleteListioner.isCanDelete(position)) {
            return false;
        }
        // getChildAt counts only attached rows, hence the offset by the first visible position;
        // the result is null if the row is no longer attached.
        View item = getChildAt(position - getFirstVisiblePosition());
        View delete = item == null ? null : item.findViewById(R.id.delete_action);
        if (delete == null) {
            return false;
        }
        delete.setVisibility(View.VISIBLE);
        mDeleteView = delete;
        return true;
    }
}
