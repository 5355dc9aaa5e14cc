/*
 * Shows a terminal's current position on an AMap 2D map, then loads and replays its track for a
 * chosen time range. initData asks the location presenter for a position. onLocationSuccess
 * centres the map on an avatar marker and then requests today's track. onGetTrackSuccess draws
 * start, pass-by and end markers, fits the camera to them and optionally draws a polyline. Picking
 * a date in the embedded calendar, or a preset range in the time dialog, resets the map and
 * requests a new track. Playback runs a worker thread that advances mPlayIndex and posts messages
 * to a main-thread Handler, which moves the avatar to each point; the two threads share
 * mIsPlaying, mPlayIndex and mTracks.
 */
package com.galnotor.view.activities;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galnotor.R;
import com.galnotor.beans.GetTerminalLocationBean;
import com.galnotor.beans.TrackBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.GetTerminalLocationPresenter;
import com.galnotor.presenter.GetTrackPresenter;
import com.galnotor.util.TimeUtil;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTerminalLocationView;
import com.galnotor.view.interfaces.IGetTrackView;
import com.dorratec.view.CircleImageView;
import com.dorratec.view.DateUtil;
import com.dorratec.view.DialogUtil;
import com.dorratec.view.OnDateTimeSelectDialogBtnClick;
import com.dorratec.view.OnMenuItemSelect;
import com.dorratec.view.SelectMenu;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryTrackGDActivity extends BaseActivity implements
		IGetTerminalLocationView, IGetTrackView, View.OnClickListener {

	private static final String TAG = "HistoryTrackGDActivity";
	/**
	 * Holds the calendar fragment. Opening the panel shows the up arrow in the title and closing
	 * it shows the down arrow.
	 */
	private LinearLayout mLyDate;
	/*
	 * 顶部
	 */
	private TextView mTvTitle;
	private CaldroidFragment mDialogCaldroidFragment;

	/*
	 * 地图相关
	 */
	private AMap mMap;
	/**
	 * Fits the whole track and is set in drawLineAndMarkers. drawTrack applies it again on every
	 * playback step, so the view stays on the whole route instead of following the marker.
	 */
	private CameraUpdate mCameraUpdate;
	/**
	 * Keeps the point markers and camera fit to one pass per loaded track; resetTrack clears it
	 * before the next load.
	 */
	private boolean mHasAddMarkers = false;

	// 是否正在播放
	private volatile boolean mIsPlaying = false;
	// 播放间隔
	private int mPlayInterval = 3000;
	private boolean mIsShowTrackLine = true;

	private List<TrackBean> mTracks = new ArrayList<TrackBean>();
	private TextView mTvAddress;
	private TextView mTvTime;
	private ToggleButton mTbtnTrack;
	private String mStartTime;
	private String mEndTime;

	private GetTrackPresenter mPresenter;
	private ImageView mIvPlayStop;
	/**
	 * Index of the point being shown. The worker increments it, drawTrack reads it, and resetTrack
	 * and the end-of-play message reset it.
	 */
	private int mPlayIndex = 0;
	private Thread mPlayThread;
	private TextView mTvBottom;
	private SelectMenu mPopMenu;
	/**
	 * Handler created with the activity, so messages are handled on the main thread where map and
	 * views may be changed. Message 0 draws the current point and message 1 marks the end of
	 * playback.
	 */
	private Handler mHandlerPlay = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				drawTrack();
				break;

			case 1:
				mIvPlayStop.setImageResource(R.mipmap.ic_start);
				// Rewinds only when playback ran to the end. After a manual stop the index stays
				// below the size, so the next play resumes from the same point.
				if (mPlayIndex == mTracks.size()) {
					mPlayIndex = 0;
				}
				break;
			}
		}
	};
	private Polyline mTrackPolyLine = null;
	private GetTerminalLocationPresenter mLocationPresenter;
	private GetTerminalLocationBean mLocation;
	private Marker mMarker;
	private float zoomLevel = 15;
	private Bitmap mBitmapView;
	private DisplayImageOptions mDisplayOptions;

	@Override
	protected int layoutId() {
		return R.layout.activity_history_gd_track;
	}

	@Override
	protected void initView() {
		mIvPlayStop = (ImageView) findViewById(R.id.iv_play_stop);
		mIvPlayStop.setOnClickListener(this);

		mTvTitle = (TextView) findViewById(R.id.tv_top_bar_title);
		ImageView ivBack = (ImageView) findViewById(R.id.iv_top_bar_back);
		ImageView ivSpeedSelect = (ImageView) findViewById(R.id.iv_top_bar_select_speed);
		ImageView ivTimeSelect = (ImageView) findViewById(R.id.iv_top_bar_select_time);

		mLyDate = (LinearLayout) findViewById(R.id.ly_date_select);

		ivBack.setOnClickListener(this);
		ivSpeedSelect.setOnClickListener(this);
		ivTimeSelect.setOnClickListener(this);
		mTvTitle.setOnClickListener(this);

		mTvAddress = (TextView) findViewById(R.id.tv_track_address);
		mTvTime = (TextView) findViewById(R.id.tv_track_time);

		mTbtnTrack = (ToggleButton) findViewById(R.id.tbtn_track);
		mTbtnTrack
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							mIsShowTrackLine = true;
						} else {
							mIsShowTrackLine = false;
						}
						drawLineAndMarkers();
					}
				});

		mTvBottom = (TextView) findViewById(R.id.tv_bottom);
		
		// Caches avatars in memory and on disk, so loading the same image URL again can reuse the
		// stored image.
		mDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

		// Runs after the views above are bound because the calendar listener and the map touch
		// listener both use mLyDate and mTvTitle.
		initCalendar();
		initMapView();
	}

	private void initCalendar() {
		if (mDialogCaldroidFragment == null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			mDialogCaldroidFragment = new CaldroidFragment();
			Bundle args = new Bundle();
			Calendar cal = Calendar.getInstance();
			// Calendar.MONTH is zero-based, so adding 1 gives 1 for January, and the calendar
			// opens on the current month.
			args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
			args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
			mDialogCaldroidFragment.setArguments(args);
			transaction.add(R.id.ly_date_select, mDialogCaldroidFragment);
			transaction.commit();
			final CaldroidListener listener = new CaldroidListener() {

				// Closes the panel, shows the picked date as the title and loads that whole day.
				@Override
				public void onSelectDate(Date date, View view) {
					String dateStr = DateUtil.getDate(date, null);

					mTvTitle.setText(dateStr);
					mLyDate.setVisibility(View.GONE);

					Drawable drawableTitle = getResources().getDrawable(
							R.mipmap.ic_down);
					if (drawableTitle != null) {
						// setCompoundDrawables draws with the bounds the drawable already has, so
						// they are set to its natural size first.
						drawableTitle.setBounds(0, 0, drawableTitle
								.getMinimumWidth(), drawableTitle
								.getMinimumHeight());
						mTvTitle.setCompoundDrawables(null, null,
								drawableTitle, null);
					}

					// The "today" mode uses the date passed in, not the current day. Picking date
					// D gives D 00:00:00 to D 23:59:59.
					getStartAndEndTime("today", dateStr, dateStr);

					if (Util.isStringEmpty(mStartTime)
							|| Util.isStringEmpty(mEndTime)) {
						Util.showToast(
								HistoryTrackGDActivity.this,
								getResources().getString(
										R.string.please_select_start_and_end));
					} else {
						getTrack();
					}
				}
			};
			mDialogCaldroidFragment.setCaldroidListener(listener);
		}

		if (mLyDate != null) {
			mLyDate.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on a new track and each time the toggle changes. Markers and camera fit are done once
	 * per track, while the polyline is built once and then only shown or hidden.
	 */
	private void drawLineAndMarkers() {
		/*
		 * 绘制轨迹点
		 */
		if (!mHasAddMarkers) {
			int trackCount = mTracks.size();
			if (trackCount > 0) {
				BitmapDescriptor bitmapDescriptorStart = BitmapDescriptorFactory
						.fromResource(R.mipmap.ic_track_start);
				BitmapDescriptor bitmapDescriptorPastBy = BitmapDescriptorFactory
						.fromResource(R.mipmap.ic_track_passby);
				BitmapDescriptor bitmapDescriptorEnd = BitmapDescriptorFactory
						.fromResource(R.mipmap.ic_track_end);
				LatLng pointLeft = null;
				LatLng pointRight = null;
				LatLng pointTop = null;
				LatLng pointBottom = null;
				for (int i = 0; i < trackCount; i++) {
					double lat = Double.valueOf(mTracks.get(i)
							.getTrackLatitude());
					double lng = Double.valueOf(mTracks.get(i)
							.getTrackLongitude());
					LatLng latLng = new LatLng(lat, lng);

					// The i == 0 test comes first, so a one-point track gets only the start icon.
					// With two or more points the last one gets the end icon and all others get
					// the pass-by icon.
					if (i == 0) {
						mMap.addMarker(new MarkerOptions()
								.icon(bitmapDescriptorStart).anchor(0.5f, 1f)
								.position(latLng));
					} else if (i == trackCount - 1) {
						mMap.addMarker(new MarkerOptions()
								.icon(bitmapDescriptorEnd).anchor(0.5f, 1f)
								.position(latLng));
					} else {
						mMap.addMarker(new MarkerOptions()
								.icon(bitmapDescriptorPastBy).anchor(0.5f, 1f)
								.position(latLng));
					}
					// Keeps the points with the smallest and largest longitude and latitude. For
					// (30, 120) and (31, 119), left and top are the second point and right and
					// bottom are the first.
					if (pointLeft == null) {
						pointLeft = latLng;
					} else {
						if (pointLeft.longitude > latLng.longitude) {
							pointLeft = latLng;
						}
					}
					if (pointRight == null) {
						pointRight = latLng;
					} else {
						if (pointRight.longitude < latLng.longitude) {
							pointRight = latLng;
						}
					}
					if (pointBottom == null) {
						pointBottom = latLng;
					} else {
						if (pointBottom.latitude > latLng.latitude) {
							pointBottom = latLng;
						}
					}
					if (pointTop == null) {
						pointTop = latLng;
					} else {
						if (pointTop.latitude < latLng.latitude) {
							pointTop = latLng;
						}
					}
				}
				mHasAddMarkers = true;
				/*
				 * 获取最大矩形
				 */
				if (pointLeft != null && pointRight != null
						&& pointTop != null && pointBottom != null) {
					// A box holding the four extreme points is the bounding box of the whole
					// track. It is drawn with 10 pixels of padding.
					mCameraUpdate = CameraUpdateFactory.newLatLngBounds(
							new LatLngBounds.Builder().include(pointLeft)
									.include(pointRight).include(pointTop)
									.include(pointBottom).build(), 10);
					mMap.moveCamera(mCameraUpdate);
					zoomLevel = mMap.getCameraPosition().zoom;
				}
			}
		}

		/*
		 * 绘制轨迹线
		 */
		if (mIsShowTrackLine) {
			// Built from every track point in order, 8 wide in semi-transparent red (ARGB
			// 0xAAFF0000).
			if (mTrackPolyLine == null) {
				int size = mTracks.size();
				List<LatLng> linePoints = new ArrayList<LatLng>();
				for (int i = 0; i < size; i++) {
					double lat = Double.valueOf(mTracks.get(i)
							.getTrackLatitude());
					double lng = Double.valueOf(mTracks.get(i)
							.getTrackLongitude());
					LatLng latLng = new LatLng(lat, lng);
					linePoints.add(latLng);
				}
				PolylineOptions polylineOptions = new PolylineOptions()
						.width(8).color(0xAAFF0000).addAll(linePoints);
				mTrackPolyLine = mMap.addPolyline(polylineOptions);
			} else {
				if (mTrackPolyLine != null) {
					mTrackPolyLine.setVisible(true);
				}
			}
		} else {
			if (mTrackPolyLine != null) {
				mTrackPolyLine.setVisible(false);
			}
		}
		mMap.invalidate();
	}

	private void initMapView() {
		SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// mMap stays null if the fragment or its map is not available. updateDefaultMap then shows
		// a loading toast instead of drawing.
		if (supportMapFragment != null) {
			mMap = supportMapFragment.getMap();
		}

		if (mMap != null) {
			mMap.getUiSettings().setZoomControlsEnabled(false);

			// Any touch on the map closes an open calendar panel and turns the title arrow back to
			// down.
			mMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {

				@Override
				public void onTouch(MotionEvent motionEvent) {
					if (mLyDate != null
							&& mLyDate.getVisibility() == View.VISIBLE) {
						mLyDate.setVisibility(View.GONE);
						Drawable drawableTitle = getResources().getDrawable(
								R.mipmap.ic_down);
						if (drawableTitle != null) {
							drawableTitle.setBounds(0, 0, drawableTitle
									.getMinimumWidth(), drawableTitle
									.getMinimumHeight());
							mTvTitle.setCompoundDrawables(null, null,
									drawableTitle, null);
						}
					}

				}
			});

		}
	}

	@Override
	protected void initData() {
		tryGetLocation();
	}

	/**
	 * Stops the worker, then drops queued messages so no draw or icon update runs after teardown,
	 * and frees the cached avatar bitmap.
	 */
	@Override
	protected void destroy() {
		stopPlay();
		mHandlerPlay.removeCallbacksAndMessages(null);
		if (mBitmapView != null && ! mBitmapView.isRecycled()) {
			mBitmapView.recycle();
			System.gc();
		}
	}

	@Override
	protected void pause() {
	}

	@Override
	protected void resume() {
	}

	/**
	 * The first track load covers the current day from 00:00:00 to 23:59:59.
	 */
	private void loadData() {
		getStartAndEndTime(null, null);
		getTrack();
	}

	/**
	 * resetTrack runs first so the old markers, line and playback are gone before new results
	 * arrive in onGetTrackSuccess or onGetTrackFailed. The presenter is created once and reused.
	 */
	private void getTrack() {
		resetTrack();
		if (mPresenter == null) {
			mPresenter = new GetTrackPresenter(this, this);
		}
		mPresenter.getTrack(MyGlobal.getTerminalId(this), mStartTime, mEndTime);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_top_bar_back:
			finish();
			break;

		case R.id.tv_top_bar_title:
			selectDate();
			break;

		case R.id.iv_top_bar_select_time:
			selectTime();
			break;

		case R.id.iv_top_bar_select_speed:
			selectSpeed();
			break;

		case R.id.iv_play_stop:
			startOrStopPlay();
			break;

		default:
			break;
		}
	}

	/**
	 * The dialog returns a mode and raw times. The dialog only closes and loads once both bounds
	 * are non-empty; otherwise it stays open and shows a toast.
	 */
	private void selectTime() {

		DialogUtil
				.showDateSelectDialog(
						this,
						new OnDateTimeSelectDialogBtnClick() {
							@Override
							public void onDialogBtnClick(View v, String sModel,
									String startTime, String endTime,
									AlertDialog alertDialog) {
								super.onDialogBtnClick(v, sModel, startTime,
										endTime, alertDialog);

								// For "today" the dialog's start value is replaced by the current
								// day, which getStartAndEndTime then extends to the full day.
								getStartAndEndTime(sModel, "today".equals(sModel) ? DateUtil.getCurrentDay() : startTime, endTime);

								if (Util.isStringEmpty(mStartTime)
										|| Util.isStringEmpty(mEndTime)) {
									Util.showToast(
											HistoryTrackGDActivity.this,
											getResources()
													.getString(
															R.string.please_select_start_and_end));
								} else {
									alertDialog.dismiss();
									getTrack();
								}
							}
						});
	}

	/**
	 * Only opens the panel. It closes when a date is picked or the map is touched.
	 */
	private void selectDate() {
		if (mLyDate != null && mLyDate.getVisibility() == View.GONE) {
			mLyDate.setVisibility(View.VISIBLE);
			Drawable drawableTitle = getResources().getDrawable(
					R.mipmap.ic_up);
			if (drawableTitle != null) {
				drawableTitle.setBounds(0, 0,
						drawableTitle.getMinimumWidth(),
						drawableTitle.getMinimumHeight());
				mTvTitle.setCompoundDrawables(null, null, drawableTitle,
						null);
			}

			
		}
	}

	/**
	 * Copies the raw strings first, then lets the mode overwrite them. "last_hour" gives
	 * TimeUtil.getLastHour() to getCurrentTime(). "custom" and unknown modes keep the dialog's
	 * strings unchanged.
	 */
	private void getStartAndEndTime(String sModel, String startTime,
			String endTime) {
		mStartTime = startTime;
		mEndTime = endTime;
		if ("today".equals(sModel)) {
			mStartTime = startTime + " 00:00:00";
			mEndTime = startTime + " 23:59:59";
		} else if ("yest".equals(sModel)) {
			mStartTime = TimeUtil.getYestoday() + " 00:00:00";
			mEndTime = TimeUtil.getYestoday() + " 23:59:59";
		} else if ("before_yest".equals(sModel)) {
			mStartTime = TimeUtil.getBeforeYestoday() + " 00:00:00";
			mEndTime = TimeUtil.getBeforeYestoday() + " 23:59:59";
		} else if ("last_hour".equals(sModel)) {
			mStartTime = TimeUtil.getLastHour();
			mEndTime = TimeUtil.getCurrentTime();
		} else if ("custom".equals(sModel)) {
			
		}
	}
	
	private void getStartAndEndTime(String startTime, String endTime) {
		// Both null means the current day. Otherwise the start gets " 00:00:00" and the end "
		// 23:59:59" appended.
		if (startTime == null && endTime == null) {
			mStartTime = DateUtil.getCurrentDay() + " 00:00:00";
			mEndTime = DateUtil.getCurrentDay() + " 23:59:59";
		} else {
			mStartTime = startTime + " 00:00:00";
			mEndTime = endTime + " 23:59:59";
		}
	}

	/**
	 * The popup is built once and reused. A choice is matched against the same localized strings,
	 * and anything else leaves mPlayInterval as it was.
	 */
	private void selectSpeed() {
		if (mPopMenu == null) {
			OnMenuItemSelect select = new OnMenuItemSelect() {

				@Override
				public void onSelect(String item) {
					super.onSelect(item);

					if (item.equals(getResources().getString(R.string.quick))) {
						mPlayInterval = 1000;
					} else if (item.equals(getResources().getString(R.string.normal))) {
						mPlayInterval = 2500;
					} else if (item.equals(getResources().getString(R.string.slow))) {
						mPlayInterval = 5000;
					}
				}
			};

			ArrayList<String> contents = new ArrayList<String>();
			contents.add(getResources().getString(R.string.quick));
			contents.add(getResources().getString(R.string.normal));
			contents.add(getResources().getString(R.string.slow));

			// Anchored at the bottom text view when shown.
			mPopMenu = new SelectMenu(this, contents, select, null);
		}
		mPopMenu.showPopupWindow(mTvBottom);
	}

	/**
	 * The icon shows the action the next tap performs: stop while playing, start otherwise.
	 */
	private void startOrStopPlay() {
		if (mIsPlaying) {
			stopPlay();
			mIvPlayStop.setImageResource(R.mipmap.ic_start);
		} else {
			if (startPlay()) {
				mIvPlayStop.setImageResource(R.mipmap.ic_stop);
			}
		}
	}

	/**
	 * Starts a new worker on every call, so callers only call it while mIsPlaying is false. It
	 * returns true in every case.
	 */
	private boolean startPlay() {
		mIsPlaying = true;
		mPlayThread = new Thread(new Runnable() {

			@Override
			public void run() {
				doPlay();
			}
		});
		mPlayThread.start();
		return true;
	}

	/**
	 * The interrupt wakes a worker blocked in sleep at once rather than after the interval. The
	 * loop then sees the flag is false and exits.
	 */
	private void stopPlay() {
		mIsPlaying = false;
		if (mPlayThread != null) {
			mPlayThread.interrupt();
		}
	}

	/**
	 * Runs on the worker thread. trackCount is read once at the start, so a list replaced during
	 * play is not seen by the bound check.
	 */
	private void doPlay() {
		int trackCount = mTracks.size();

		while (mIsPlaying) {
			try {
				// With 3 points starting at 0, the loop draws 0, 1 and 2, reaches 3, exits and
				// sends message 1, which rewinds to 0. An empty track exits here at once.
				if (mPlayIndex == trackCount) {
					break;
				}
				mHandlerPlay.sendEmptyMessage(0);
				// Index advances only after the sleep, so the posted draw normally reads the point
				// it was sent for. An interrupt skips the increment and the loop checks the flag
				// again.
				Thread.sleep(mPlayInterval);
				mPlayIndex++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		mIsPlaying = false;
		mHandlerPlay.sendEmptyMessage(1);
	}

	/**
	 * Returns early on an empty list. This matters because resetTrack clears the list while a draw
	 * message may still be queued.
	 */
	private void drawTrack() {
		if (mTracks == null || mTracks.size() < 1) {
			return;
		}

		// Updates the address and time labels, reapplies the fitted camera and moves the avatar
		// marker.
		TrackBean trackBean = mTracks.get(mPlayIndex);
		if (trackBean != null) {
			mTvAddress.setText(trackBean.getTrackLocation());
			mTvTime.setText(trackBean.getTrackGPSDate());

			double lat = Double.valueOf(trackBean.getTrackLatitude());
			double lng = Double.valueOf(trackBean.getTrackLongitude());

			// 绘制标记点
			LatLng pointCurrent = new LatLng(lat, lng);

			if (pointCurrent != null) {
				mMap.moveCamera(mCameraUpdate);
				try {
					loadAvatar(pointCurrent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Keeps at most one avatar marker. The previous marker is removed, then the cached bitmap is
	 * reused when there is one; otherwise the avatar layout is inflated and turned into that
	 * bitmap.
	 */
	private void loadAvatar(final LatLng point) throws Exception {
		if (mMarker != null) {
			mMarker.remove();
			mMarker = null;
		}

		if (mBitmapView != null) {
			mMarker = mMap.addMarker(new MarkerOptions()
					.icon(BitmapDescriptorFactory.fromBitmap(mBitmapView))
					.anchor(0.5f, 1f).position(point));
		} else {
			final View view = LayoutInflater.from(this).inflate(
					R.layout.view_pop_location_avatar, null);
			if (view != null) {
				final CircleImageView ivAvatar = (CircleImageView) view
						.findViewById(R.id.iv_avatar);
				String url = MyGlobal.sTerminal.getUserImage();
				// With no image URL the default avatar is used, and the marker is added at once
				// without a network load.
				if (Util.isStringEmpty(url)) {
					ivAvatar.setImageResource(R.mipmap.ic_avatar_big);
					mBitmapView = Util.getViewBitmap(view);
					mMarker = mMap.addMarker(new MarkerOptions()
							.icon(BitmapDescriptorFactory
									.fromBitmap(mBitmapView)).anchor(0.5f, 1f)
							.position(point));
				}else {
					// Async load. The callback adds the marker at the point captured here, even if
					// playback has moved on in the meantime.
					ImageLoader.getInstance().displayImage(url, ivAvatar, mDisplayOptions, new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String imageUri, View loadedView) {
							
						}
						
						@Override
						public void onLoadingFailed(String imageUri, View loadedView, FailReason failReason) {
							// A failed load falls through to the success path with the default
							// avatar, so a marker still appears.
							onLoadingComplete(imageUri, loadedView, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_avatar_big));
						}
						
						@Override
						public void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
							if (bitmap != null) {
								ivAvatar.setImageBitmap(bitmap);
								
								mBitmapView = Util.getViewBitmap(view);
								// Removes any marker added since this load began, so only one
								// avatar marker is left.
								if (mMarker != null) {
									mMarker.remove();
								}
								mMarker = mMap.addMarker(new MarkerOptions()
										.icon(BitmapDescriptorFactory
												.fromBitmap(mBitmapView)).anchor(0.5f, 1f)
										.position(point));
							}
						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View loadedView) {
							
						}
					});
				}
			}
		}
	}

	@Override
	public void onGetTrackSuccess(List<TrackBean> track) {
		// Keeps the presenter's list as is. Only markers and line are drawn; playback waits for
		// the play button.
		mTracks = track;
		drawLineAndMarkers();
	}

	private void tryPlay() {
		if (mTracks.size() >= 1) {
			mPlayIndex = 0;
			startOrStopPlay();
		}
	}

	@Override
	public void onGetTrackFailed() {
		
	}

	private void resetTrack() {
		// mMap.clear() below removes the line and all markers, so the polyline reference and the
		// markers flag are reset to rebuild them.
		mTrackPolyLine = null;
		mHasAddMarkers = false;
		mPlayIndex = 0;
		stopPlay();
		// mMap must already exist here. Playback is stopped before the list is cleared so the
		// worker stops posting draws.
		mMap.clear();
		mTracks.clear();
	}

	@Override
	public void onLocationSuccess(GetTerminalLocationBean location) {
		mLocation = location;
		// The track is only requested after a location succeeds. On failure only a toast appears
		// and no track loads.
		updateDefaultMap();
		loadData();
	}

	@Override
	public void onLocationFailed() {
		Util.showToast(this, getResources().getString(R.string.get_location_failed));
	}
	
	/**
	 * With an empty terminal id nothing is requested, so neither the position nor a track appears.
	 */
	private void tryGetLocation() {
		String id = MyGlobal.getTerminalId(this);
		if (!Util.isStringEmpty(id)) {
			if (mLocationPresenter == null) {
				mLocationPresenter = new GetTerminalLocationPresenter(this, this);
			}
			mLocationPresenter.getTerminalLocation(id);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void updateDefaultMap() {
		if (mMap == null) {
			Util.showToast(this, getResources().getString(R.string.map_loading));
		} else {
			if (mLocation != null) {
				// Clears the map before showing the current position. An empty address shows the
				// unknown-location text.
				mMap.clear();

				String sLocation = mLocation.getLocation();
				if (Util.isStringEmpty(sLocation)) {
					sLocation = getResources().getString(R.string.unknown_location);
				}
				if (mTvAddress != null) {
					mTvAddress.setText(sLocation);
				}
				
				if (mTvTime != null) {
					mTvTime.setText(mLocation.getDate());
				}
				
				setMarker();
			}
		}
	}

	private void setMarker() {
		double lat = 0;
		double lng = 0;
		
		String sLat = mLocation.getLat();
		String sLng = mLocation.getLng();
		
		// Missing coordinates leave lat and lng at 0, so the marker goes to 0,0.
		if (!Util.isStringEmpty(sLat) && !Util.isStringEmpty(sLng)) {
			lat = Double.valueOf(sLat);
			lng = Double.valueOf(sLng);
		}

		LatLng latLng = new LatLng(lat, lng);
		
		// Centres on the point at zoom 16 before adding the avatar marker.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
		
		try {
			loadAvatar(latLng);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
