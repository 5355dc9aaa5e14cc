/*
 * Lets the user view, create or edit a circular safe area on an AMap map, with a center point and
 * a radius. The area is saved through SaveSafeAreaPresenter, and the result goes back to the
 * calling screen. initData picks the mode. An "area" extra opens a read-only view of that area,
 * which the top-bar button switches to edit mode. Without the extra, the screen asks
 * GetTerminalLocationPresenter for the terminal's position and centers on it. setCenter is the
 * single redraw path: the map tap, the seek bar, the info-window confirmation and the location
 * callbacks all use it. It replaces the avatar marker and the circle and refreshes the radius
 * label. mIsEditMode is shared state that gates map taps, name editing and saving.
 */
package com.galnotor.view.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.GetTerminalLocationBean;
import com.galnotor.beans.SafeArea;
import com.galnotor.common.MyGlobal;
import com.galnotor.common.consts.MyConsts;
import com.galnotor.presenter.GetTerminalLocationPresenter;
import com.galnotor.presenter.SaveSafeAreaPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTerminalLocationView;
import com.galnotor.view.interfaces.ISaveSafeAreaView;
import com.galnotor.view.views.CircleAreaView;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.CircleImageView;
import com.dorratec.view.DialogUtil;
import com.dorratec.view.OnDialogBtnClick;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 高德地图安全区域详情
 */
public class SafeAreaDetailGDActivity extends BaseActivity implements ISaveSafeAreaView, IGetTerminalLocationView, LocationSource, AMapLocationListener,
        AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Log tag for this screen.
     */
    private static final String TAG = "SafeAreaDetailGDActivity";

    /**
     * Set only when the map fragment is found and returns a map; setCenter, loadAvatar and
     * drawCircle all dereference it.
     */
    private AMap mMap;
    private CircleAreaView mAreaView;

    /**
     * Last center chosen. It is kept separately from the marker because the asynchronous avatar
     * load places the marker at this value when the image arrives.
     */
    private LatLng mCenterLatLng;
    /**
     * Avatar marker drawn at the center; onMarkerClick skips showing its info window, unlike other
     * markers.
     */
    private Marker mCenterMarker;
    private Marker mCurrMarker;

    /**
     * Smallest radius in meters; seek bar progress 0 maps to this value.
     */
    private static final int MIN_RADIUS = 200;

    private int mRadius = MIN_RADIUS;
    private SaveSafeAreaPresenter mPresenter;
    private GetTerminalLocationPresenter mLocationPresenter;
    private SeekBar mSbAreaRange;
    private TextView mTvAreaName;
    private TextView mTvTip;
    private Circle mCircle;
    /**
     * Meters covered by seek bar progress 0..100. With a 5000 maximum, progress 50 gives 200 +
     * 4800 * 50 / 100 = 2600.
     */
    private int mTotalProgressRange = MyConsts.MAX_SAFE_AREA_RANGE - MIN_RADIUS;  //总半径范围:200 ~ 5000, 4800

    private SafeArea mArea;
    private boolean mIsUpdate = false;
    /**
     * Starts true for a new area; initData clears it when an existing area is opened, and
     * onRightClick sets it again.
     */
    private boolean mIsEditMode = true;

    private TextView mTvAreaAddress;
    private TextView mTvCurrentRadius;
    /**
     * Rendered avatar marker bitmap, cached by loadAvatar so later center changes reuse it instead
     * of inflating and loading again; recycled in destroy.
     */
    private Bitmap mBitmapView;
    private DisplayImageOptions mDisplayOptions;

    @Override
    protected int layoutId() {
        return R.layout.activity_safe_area_gd_detail;
    }


    @Override
    protected void initView() {
        mTopBarView = new TopBarView(this,
                findViewById(R.id.view_topbar),
                getResources().getString(R.string.add_safe_area),
                false,
                true);
        mTopBarView.setRightTitle(getResources().getString(R.string.save));
        mTopBarView.showLeft(true);

        initMapView();

         //拖动条初始化
        mSbAreaRange = (SeekBar) findViewById(R.id.sb_area_range);
        mSbAreaRange.setOnSeekBarChangeListener(this);
        // Progress is a percentage of mTotalProgressRange rather than meters, so it is converted
        // both ways in onProgressChanged and setArea.
        mSbAreaRange.setMax(100);
        TextView tvMaxSafe = (TextView) findViewById(R.id.tv_max_area_safe);
        tvMaxSafe.setText(String.valueOf(MIN_RADIUS + mTotalProgressRange));

        //圈地绘图区域
        mAreaView = (CircleAreaView) findViewById(R.id.cav_area);

        //地址文字展示
        mTvAreaName = (TextView) findViewById(R.id.tv_area_name);
        mTvAreaAddress = (TextView) findViewById(R.id.tv_area_address);
        mTvTip = (TextView)findViewById(R.id.tv_hit_edit);
        //半径展示
        mTvCurrentRadius = (TextView) findViewById(R.id.tv_current_radio);
        //编辑框
        RelativeLayout ryBottom = (RelativeLayout)findViewById(R.id.ry_bottom);
        ryBottom.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Half the screen width minus 20 pixels, divided by 100; a 1080-pixel-wide screen gives
        // 1060 / 2 / 100 = 5.
        mRadiusRange = (dm.widthPixels - 20) / 2 / 100;

        // Options for the avatar image load in loadAvatar, caching it in memory and on disk.
        mDisplayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    private int mRadiusRange;

    @Override
    protected void initData() {
        // With an "area" extra the screen opens in view mode on that area. When the extra is
        // present but deserializes to null, neither branch loads anything. Without the extra, the
        // terminal's location is requested.
        if (getIntent() != null && getIntent().hasExtra("area")) {
            SafeArea area = (SafeArea) getIntent().getSerializableExtra("area");
            if (area != null) {
                mIsUpdate = true;
                //查看已有区域时先不进入编辑模式，也不显示编辑提示
                mIsEditMode = false;
                mTvTip.setVisibility(View.GONE);
                mSbAreaRange.setEnabled(false);
                mTopBarView.setRightTitle(getResources().getString(R.string.edit));
                mTopBarView.setTitle(getResources().getString(R.string.safe_area_detail));
                setArea(area);
            }
        }
        else {
            tryGetLocation();
        }
    }

    /**
     * 获取终端当前位置
     */
    private void tryGetLocation() {
        // When no terminal ID is stored, no request is made and the map stays where it is until
        // the user taps a center.
        String id = MyGlobal.getTerminalId(this);
        if (!Util.isStringEmpty(id)) {
            if (mLocationPresenter == null) {
                // Created once and reused; results come back through onLocationSuccess or
                // onLocationFailed.
                mLocationPresenter = new GetTerminalLocationPresenter(this, this);
            }
            mLocationPresenter.getTerminalLocation(id);
        }
    }

    @Override
    protected void destroy() {
        // Frees the cached avatar marker bitmap when the screen is destroyed.
        if (mBitmapView != null && !mBitmapView.isRecycled()) {
            mBitmapView.recycle();
            System.gc();
        }
    }

    @Override
    protected void resume() {

    }

    @Override
    protected void pause() {

    }

    /**
     * 高德地图初始化
     */
    private void initMapView() {
        // Any failure getting the map is only printed; mMap then stays null.
        try {
            SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            if (fm != null) {
                mMap = fm.getMap();
            }
            if (mMap != null) {
                setUpMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进行地图加载完毕后的初始化.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        mMap.getUiSettings().setZoomControlsEnabled(false);//去除放大放小的按钮
        mMap.getUiSettings().setScaleControlsEnabled(true);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnInfoWindowClickListener(this);
        // Taps set the center only in edit mode, so viewing an existing area cannot move it.
        mMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mIsEditMode) {
                    setCenter(latLng);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ry_bottom:
                tryEdit();
                break;
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_top_bar_right:
                onRightClick();
                break;
        }
    }

    /**
     * Opens the name dialog only in edit mode. An empty entry keeps the dialog open and shows a
     * toast; a non-empty name closes it and updates the label.
     */
    private void tryEdit() {
        if (mIsEditMode) {
            String sAreaName = mTvAreaName.getText().toString();
            DialogUtil.showEditDialog(this, getResources().getString(R.string.input_area_name), sAreaName, new OnDialogBtnClick() {
                @Override
                public void onDialogBtnClick(View v, AlertDialog alertDialog) {
                    super.onDialogBtnClick(v, alertDialog);
                    EditText etInput = (EditText) v;
                    if (etInput != null) {
                        String areaName = etInput.getText().toString();
                        if (!Util.isStringEmpty(areaName)) {
                            alertDialog.dismiss();
                            mTvAreaName.setText(areaName);
                        }
                        else {
                            Util.showToast(SafeAreaDetailGDActivity.this, getResources().getString(R.string.empty_area_name));
                        }
                    }
                }
            });
        }
    }

    /**
     * edit or save
     */
    private void onRightClick() {
        // The same top-bar button switches from view to edit mode on the first press and saves on
        // later presses; saving requires a non-empty area name.
        if (!mIsEditMode) {
            //编辑
            mTopBarView.setRightTitle(getResources().getString(R.string.save));
            mIsEditMode = true;
            mSbAreaRange.setEnabled(true);
            mTvTip.setVisibility(View.VISIBLE);
            mTopBarView.setTitle(getResources().getString(R.string.edit_safe_area));
        }
        else {
            //保存

            String sAreaName = mTvAreaName.getText().toString();
            if (!Util.isStringEmpty(sAreaName)) {
                doSaveArea(sAreaName);
            }
            else {
                Util.showToast(this, getResources().getString(R.string.empty_area_name));
            }
        }
    }

    /**
     * 保存圈地操作
     */
    private void doSaveArea(String name) {
        if (mPresenter == null) {
            mPresenter = new SaveSafeAreaPresenter(this, this);
        }
        // The marker's position is preferred over mCenterLatLng. When neither exists, nothing is
        // sent and there is no message.
        LatLng centerLatlng = mCenterLatLng;
        if (mCenterMarker != null) {
            centerLatlng = mCenterMarker.getPosition();
        }
        if (centerLatlng != null) {
            String sRadius = String.valueOf(mRadius);
            String sLat = String.valueOf(centerLatlng.latitude);
            String sLng = String.valueOf(centerLatlng.longitude);
            String sTerminalId;
            String sFenceId = null;
            // Editing an existing area reuses its terminal ID and fence ID. A new area takes the
            // current terminal ID and sends a null fence ID.
            if (mArea != null) {
                sTerminalId = mArea.getTerminalID();
                sFenceId = mArea.getFenceID();
            }
            else {
                sTerminalId = MyGlobal.getTerminalId(this);
            }
            // Note the argument order: longitude comes before latitude.
            mPresenter.saveArea(name, sRadius, sLng, sLat, sTerminalId, sFenceId);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //设置圆半径
        if (!fromUser) {
            return;
        }
        // Integer math truncates, so the radius moves in steps of mTotalProgressRange / 100
        // meters.
        mRadius = MIN_RADIUS + mTotalProgressRange * progress / 100;
        if (mCenterLatLng != null) {
            setCenter(mCenterLatLng);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void saveAreaSuccess() {
        // "need_update" tells SafeAreaListActivity to reload its list when it handles request code
        // 2000.
        Intent data = new Intent();
        data.putExtra("need_update", true);
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public void saveAreaFailed() {
        Util.showToast(this, getResources().getString(R.string.add_safe_area_failed));
    }

    /**
     * Loads a saved area. Missing radius falls back to MIN_RADIUS, and missing coordinates fall
     * back to 0.0. A non-numeric radius or coordinate string makes Integer.valueOf or
     * Double.valueOf throw NumberFormatException.
     */
    public void setArea(SafeArea area) {
        mArea = area;
        mRadius = MIN_RADIUS;
        if (mArea != null) {
            if (!Util.isStringEmpty(mArea.getRadius())) {
                mRadius = Integer.valueOf(mArea.getRadius());
            }
            double lat = 0.0, lng = 0.0;
            if (!Util.isStringEmpty(mArea.getCenterLatitude())) {
                lat = Double.valueOf(mArea.getCenterLatitude());
            }
            if (!Util.isStringEmpty(mArea.getCenterLongitude())) {
                lng = Double.valueOf(mArea.getCenterLongitude());
            }
            setCenter(new LatLng(lat, lng));
            mTvAreaName.setText(mArea.getFenceName());
        }

        // Reverse of onProgressChanged. With a 4800 range, radius 2600 gives (2400 * 100) / 4800 =
        // 50, and radius 250 truncates to 1.
        mSbAreaRange.setProgress((mRadius - MIN_RADIUS) * 100 / mTotalProgressRange);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix is forwarded to the map's listener to draw the location dot. In add mode with
        // no area loaded, the camera recenters at zoom 10 on every fix.
        if (aMapLocation != null && mListener != null) {
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            mCurrentLocation = aMapLocation;
            if (!mIsUpdate) {
                //更新的时候不要获取当前位置，显示原先的安全点即可
                if (mArea == null) {
                    //设置到当前位置
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
                }
            }

        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    private OnLocationChangedListener mListener;

    /**
     * Stops and destroys the client and clears it, so the next activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapLocation mCurrentLocation;

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Asks for confirmation before moving the safe-area center to the tapped marker's
        // position.
        final Marker clickMarker = marker;
        DialogUtil.showTipDialog(this,
                getResources().getString(R.string.tip),
                getResources().getString(R.string.set_it_to_safe_point),
                new OnDialogBtnClick(){
                    @Override
                    public void onDialogBtnClick(View v, AlertDialog alertDialog) {
                        super.onDialogBtnClick(v, alertDialog);
                        alertDialog.dismiss();
                        clickMarker.hideInfoWindow();
                        setCenter(clickMarker.getPosition());
                    }
                }, true);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers other than the center avatar show an info window. Returning false leaves
        // the event to the map's default handling.
        if (mCenterMarker != marker) {
            marker.showInfoWindow();
        }
        return false;
    }

    /**
     * Removes the previous markers and stores the new center. It then draws the avatar marker,
     * moves the camera to zoom 16, and redraws the circle before passing the radius to
     * Util.adjustCamera. Avatar failures are only printed, so the circle and label still update.
     */
    public void setCenter(LatLng latLng) {
        if (mCurrMarker != null) {
            mCurrMarker.remove();
            mCurrMarker = null;
        }
        if (mCenterMarker != null) {
            mCenterMarker.remove();
            mCenterMarker = null;
        }
        mCenterLatLng = latLng;
        try {
            loadAvatar(mCenterLatLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        if (mCenterLatLng != null && mRadius > 0) {
            drawCircle(mCenterLatLng);
            Util.adjustCamera(mMap, mCenterLatLng, mRadius);
        }

        //显示当前的半径
        mTvCurrentRadius.setText(mRadius + "m");
    }

    /**
     * Three ways to place the avatar marker. A cached bitmap is placed at once. With no user image
     * URL, the default avatar is rendered and placed at once. Otherwise the image is loaded
     * asynchronously and the marker appears when it arrives.
     */
    private void loadAvatar(LatLng point) throws Exception {
        if (mCenterMarker != null) {
            mCenterMarker.remove();
            mCenterMarker = null;
        }

        if (mBitmapView != null) {
            //使用缓存
            mCenterMarker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(mBitmapView))
                    .anchor(0.5f, 1)
                    .position(point));
            return;
        }

        View rootView = LayoutInflater.from(this).inflate(R.layout.view_pop_location_avatar, null);
        if (rootView != null) {
            final CircleImageView ivAvatar = (CircleImageView)rootView.findViewById(R.id.iv_avatar);
            String url = MyGlobal.sTerminal.getUserImage();
            if (Util.isStringEmpty(url)) {
                //使用默认
                ivAvatar.setImageResource(R.mipmap.ic_avatar_big);
                mBitmapView = Util.getViewBitmap(rootView);
                mCenterMarker = mMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(mBitmapView))
                        .anchor(0.5f, 1)
                        .position(point));
            }
            else {
                ImageLoader.getInstance().displayImage(url, ivAvatar, mDisplayOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        // A failed download falls back to the bundled default avatar through the
                        // same completion path, so a marker is still drawn.
                        onLoadingComplete(s, view, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_avatar_big));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            ivAvatar.setImageBitmap(loadedImage);
                            mBitmapView = Util.getViewBitmap(rootView);
                            // Removes any marker added while the load was in flight. The new
                            // marker uses mCenterLatLng, so it lands on the latest center even if
                            // the user moved it during the load.
                            if (mCenterMarker != null) {
                                mCenterMarker.remove();
                            }
                            mCenterMarker = mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(mBitmapView))
                                    .anchor(0.5f, 1)
                                    .position(mCenterLatLng));
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }

                });
            }
        }
    }

    /**
     * Shows a toast and draws nothing for a non-positive radius or a null center. Otherwise it
     * removes the previous circle so that only one circle is shown.
     */
    private boolean drawCircle(LatLng centerLatLng) {
        boolean bRet = true;
        if (mRadius <= 0) {
            Util.showToast(this, getResources().getString(R.string.set_radio_please));
            bRet = false;
        }
        else if (centerLatLng == null) {
            Util.showToast(this, getResources().getString(R.string.set_center_please));
            bRet = false;
        }
        else {
            if (mCircle != null) {
                mCircle.remove();
                mCircle = null;
            }
            mCircle = mMap.addCircle(new CircleOptions()
                    .center(centerLatLng)   //圆中心点
                    .radius(mRadius)         //圆半径
                    .strokeColor(Color.rgb(120, 129, 153))     //边框颜色
                    .fillColor(Color.argb(120, 179, 195, 211))//填充颜色
                    .strokeWidth(10));
        }
        return bRet;
    }

    @Override
    public void onLocationSuccess(GetTerminalLocationBean location) {
        String sLat = location.getLat();
        String sLng = location.getLng();

        // Coordinates arrive as strings; a null or non-numeric value makes Double.valueOf throw.
        LatLng latLng = new LatLng(Double.valueOf(sLat), Double.valueOf(sLng));

        setCenter(latLng);
    }

    @Override
    public void onLocationFailed() {
        Util.showToast(this, getResources().getString(R.string.get_location_failed));
    }
}
