/*
 * Gives fragments a fixed lifecycle template. onCreateView delegates to initViews,
 * onActivityCreated to initData, and hide or show changes go to fragmentHide or fragmentShow.
 * onResume, onPause, onStop, onDestroy and onActivityResult each call the framework's super method
 * first, then resume, pause, stop, destroy or activityResult, then write a log line. When
 * mIsTryCatch is true, these five hooks run inside a try block that logs any Exception and does
 * not rethrow it; otherwise the exception reaches the framework. Subclasses also get jumpToPage
 * overloads that start activities with FLAG_ACTIVITY_CLEAR_TOP and can finish the host activity.
 */
package com.galnotor.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnotor.util.UtilLog;
import com.galnotor.view.views.TopBarView;

public abstract class BaseFragment extends Fragment {

	private static final String TAG = "BaseFragment";

	/**
	 * Left for subclasses to assign in initViews.
	 */
	protected TopBarView mTopBarView;
	
	/**
	 * Chooses between the guarded and unguarded hook call in every lifecycle override below.
	 */
	private boolean mIsTryCatch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Whatever the subclass returns becomes the fragment's view; this runs before initData, so
		// initData can use views set up here.
		return initViews(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs once the host activity exists, so initData can rely on getActivity.
		initData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			fragmentHide();
		} else {
			fragmentShow();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// In the guarded branch the log line is written only if resume returns normally; an
		// exception goes to the catch block instead. Only this override also prints the stack
		// trace.
		if (mIsTryCatch) {
			try {
				resume();
				UtilLog.log(TAG, "resume()");
			} catch (Exception e) {
				e.printStackTrace();
				UtilLog.log(TAG, "onResume: " + e.getLocalizedMessage() + e.getMessage());
			}
		} else {
			resume();
			UtilLog.log(TAG, "resume()");
		}
	}

	/**
	 * onActivityCreated触发
	 */
	protected abstract void initData();

	/**
	 * onCreateView触发
	 */
	protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * Fragment Hide时自动调用
	 */
	protected abstract void fragmentHide();

	/**
	 * Fragment show时自动调用
	 */
	protected abstract void fragmentShow();

	@Override
	public void onPause() {
		super.onPause();
		if (mIsTryCatch) {
			try {
				pause();
				UtilLog.log(TAG, "pause()");
			} catch (Exception e) {
				UtilLog.log(TAG, "onPause: " + e.getLocalizedMessage() + e.getMessage());
			}
		} else {
			pause();
			UtilLog.log(TAG, "pause()");
		}
	}

	/**
	 * The empty defaults for pause, resume, destroy and activityResult are optional overrides;
	 * stop, by contrast, is abstract and every subclass must implement it.
	 */
	protected void pause() {
	}

	protected void resume() {
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mIsTryCatch) {
			try {
				stop();
				UtilLog.log(TAG, "stop()");
			} catch (Exception e) {
				UtilLog.log(TAG, "onStop: " + e.getLocalizedMessage() + e.getMessage());
			}
		} else {
			stop();
			UtilLog.log(TAG, "stop()");
		}
	}

	protected abstract void stop();

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mIsTryCatch) {
			try {
				destroy();
				UtilLog.log(TAG, "destroy()");
			} catch (Exception e) {
				UtilLog.log(TAG, "onDestroy: " + e.getLocalizedMessage() + e.getMessage());
			}
		} else {
			destroy();
			UtilLog.log(TAG, "destroy()");
		}
	}

	protected void destroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mIsTryCatch) {
			try {
				activityResult(requestCode, resultCode, data);
				UtilLog.log(TAG, "activityResult()");
			} catch (Exception e) {
				UtilLog.log(TAG, "onActivityResult: " + e.getLocalizedMessage() + e.getMessage());
			}
		} else {
			activityResult(requestCode, resultCode, data);
			UtilLog.log(TAG, "activityResult()");
		}
	}

	protected void activityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 页面跳转
	 */
	public void jumpToPage(Class<?> cls, Bundle bundle, boolean isReturn, int requestCode, boolean isFinish) {
		if (cls != null) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), cls);
			// If the target activity is already in the task, the activities above it are cleared
			// instead of a second copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			if (isReturn) {
				startActivityForResult(intent, requestCode);
			} else {
				startActivity(intent);
			}
			if (isFinish) {
				getActivity().finish();
			}
		}
	}

	/**
	 * 默认不带返回值得跳转
	 */
	public void jumpToPage(Class<?> cls, Bundle bundle, boolean isFinish) {
		// The request code 0 is never used, because isReturn is false.
		jumpToPage(cls, bundle, false, 0, isFinish);
	}

	/**
	 * 不带参数的跳转
	 */
	protected void jumpToPage(Class<?> cls) {
		jumpToPage(cls, null, false, 0, false);
	}

	/**
	 * 结束当前，跳转新的页面
	 * 
	 * @param cls
	 * @param bundle
	 */
	protected void jumpToPage(Class<?> cls, Bundle bundle, boolean isFinish, Class<?> curcls, boolean isCurFinish) {
		if (cls != null) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), cls);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			startActivity(intent);
			// Either flag being true finishes the host activity after the new one starts.
			if (isFinish) {
				getActivity().finish();
			}
			if (isCurFinish) {
				getActivity().finish();
			}
		}
	}

}
