/*
 * Shows one terminal's last reported position on an embedded 2D map, with a round avatar marker,
 * the address text and the report time. The location comes either from the fragment arguments or
 * from GetTerminalLocationPresenter, which answers through onLocationSuccess or onLocationFailed.
 * updateDefaultMap clears the map and fills in the text, then setMarker centres the camera and
 * adds the marker. The first time, setMarker builds the marker bitmap from an inflated avatar
 * layout, and that build calls setMarker again once the bitmap exists. The bitmap is kept in a
 * field and recycled in fragmentHide, so the next show builds it again.
 */
package com.galnotor.view.fragments;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.GetTerminalLocationBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.GetTerminalLocationPresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTerminalLocationView;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.CircleImageView;
import com.dorratec.view.DialogUtil;
import com.dorratec.view.OnDialogBtnClick;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 高德地图的轮椅位置
 */
public class MapLocationGDFragment extends BaseFragment implements IGetTerminalLocationView, View.OnClickListener {

    private static final String TAG = "MapLocationGDFragment";
    
    private TextView mTvLocation;
    private TextView mTvTime;
    private ImageView mIvCall,
                      mIvLocation,
                      mIvSwitch;
    
    /**
     * Stays null if initMapView finds no map fragment; fragmentShow then loads nothing and the
     * locate and switch buttons show a loading toast instead.
     */
    private AMap mMap;
    /**
     * Created on the first tryGetLocation and reused for every later request.
     */
    private GetTerminalLocationPresenter mLocationPresenter;
    /**
     * The single marker currently on the map; setMarker removes it before adding a new one.
     */
    private Marker mMarker;
    
    /**
     * mNeedLocationUpdate starts true and is cleared only when a location from the arguments is
     * shown; while it is true, the locate button asks the server again instead of redrawing the
     * stored location.
     */
    private boolean mNeedLocationUpdate = true,
                    mShowButtons = true;
    /**
     * Bitmap snapshot of the avatar layout, used as the marker icon; null means setMarker must
     * build it first.
     */
    private Bitmap mBitmapMarkerView;
    /**
     * Last known location, taken from the arguments or from the presenter's success callback.
     */
    private GetTerminalLocationBean mLocation;
    
    /**
     * Avatar images are cached in memory and on disk, and EXIF orientation is applied.
     */
    DisplayImageOptions mDisplayOptions;
    
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_map_location_gd, container, false);
        mTopBarView = new TopBarView(this, view.findViewById(R.id.view_topbar), getResources().getString(R.string.wheelchair_position), false, false);
        
        mIvCall = (ImageView) view.findViewById(R.id.iv_call);
        mIvLocation = (ImageView) view.findViewById(R.id.iv_to_my_location);
        mIvSwitch = (ImageView) view.findViewById(R.id.iv_map_type_switch);
        
        mTvLocation = (TextView) view.findViewById(R.id.tv_equipment_location);
        mTvTime = (TextView) view.findViewById(R.id.tv_loc_time);
        
        mIvCall.setOnClickListener(this);
        mIvLocation.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        
        // Arguments are optional; without them the buttons stay visible and the location is
        // fetched from the server.
        Bundle bundle = getArguments();
        
        if(bundle != null) {
            mShowButtons = bundle.getBoolean("show_buttons", true);
            mLocation = (GetTerminalLocationBean) bundle.getSerializable("location");
        }
        
        // Detail mode: the map buttons and their container are hidden, and the top bar is retitled
        // with a left button; the iv_top_bar_left case in onClick finishes the activity.
        if(!mShowButtons) {
            mIvCall.setVisibility(View.GONE);
            mIvLocation.setVisibility(View.GONE);
            mIvSwitch.setVisibility(View.GONE);
            view.findViewById(R.id.ly_map_buttons).setVisibility(View.GONE);
            
            mTopBarView.showLeft(true);
            mTopBarView.setTitle(getResources().getString(R.string.message_details));
        } else {
            mIvCall.setVisibility(View.VISIBLE);
            mIvLocation.setVisibility(View.VISIBLE);
            mIvSwitch.setVisibility(View.VISIBLE);
        }
        
        mDisplayOptions = new DisplayImageOptions.Builder()  
            .cacheInMemory(true)   
            .cacheOnDisk(true)  
            .considerExifParams(true)    
            .build(); 
        
        // mMap is set here, and loadData runs only when it is non-null.
        initMapView();
        return view;
    }

    @Override
    protected void initData() {
        fragmentShow();
    }

    @Override
    protected void fragmentShow() {
        if(mMap != null) {
            loadData();
            
        }
    }

    @Override
    protected void fragmentHide() {
        // The isRecycled check avoids recycling twice, and nulling the field makes the next
        // setMarker rebuild the bitmap.
        if(mBitmapMarkerView != null && !mBitmapMarkerView.isRecycled()) {
            mBitmapMarkerView.recycle();
            System.gc();
            mBitmapMarkerView = null;
        }
    }

    @Override
    protected void resume() {}
    
    @Override
    protected void stop() {}

    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
        case R.id.iv_call:
            
            tryCall();
            break;
            
        case R.id.iv_to_my_location:
            
            // Example: with a location passed in the arguments, loadData cleared
            // mNeedLocationUpdate, so a tap only recentres on that location; with no arguments,
            // each tap requests a fresh location.
            if(mLocation == null || mNeedLocationUpdate) {
                
                tryGetLocation();
            } else {
                
                updateDefaultMap();
            }
            break;
            
        case R.id.iv_map_type_switch:
            
            switchMapType();
            break;
            
            
        case R.id.iv_top_bar_left:
            getActivity().finish();
            break;
            
        default:
            break;
        }
    }

    /** 地图初始化 */
    private void initMapView() {
        
        SupportMapFragment mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map);
        
        if(mapFragment != null) {
            mMap = mapFragment.getMap();
        }
        
        if(mMap != null) {
            mMap.getUiSettings().setZoomControlsEnabled(false);
            
        }
    }
    
    /** 切换地图模式 */
    private void switchMapType() {
        if(mMap == null) {
            Util.showToast(getActivity(), getResources().getString(R.string.map_loading));
        } else {
            
            // Toggles between normal and satellite; any type other than normal switches back to
            // normal.
            if(AMap.MAP_TYPE_NORMAL == mMap.getMapType()) {
                mMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
            else {
                mMap.setMapType(AMap.MAP_TYPE_NORMAL);
            }
        }
    }
    
    /**
     * A location from the arguments is shown directly; otherwise one is requested, and its success
     * callback draws it.
     */
    private void loadData() {
        if(mLocation != null) {
            mNeedLocationUpdate = false;
            updateDefaultMap();
        }
        else {
            tryGetLocation();
        }
    }
    
    private void tryCall() {
        
        String number = null;
        
        // The number comes only from the global terminal's SIM; if that is missing or empty, the
        // tap does nothing.
        if(MyGlobal.sTerminal != null && !Util.isStringEmpty(MyGlobal.sTerminal.getTerminalSIM())) {
            number = MyGlobal.sTerminal.getTerminalSIM();
        }
        
        if(number != null) {
            final String phoneNumber = number;
            String sCallFormat = getResources().getString(R.string.sure_call);
            // The confirmation text is a format string that gets the number inserted; the call is
            // placed only from the dialog's button callback.
            final String sCallTip = String.format(sCallFormat, number);
            DialogUtil.showTipDialog(getActivity(), getResources().getString(R.string.tip), sCallTip, new OnDialogBtnClick() {

                @Override
                public void onDialogBtnClick(View v, AlertDialog alertDialog) {
                    super.onDialogBtnClick(v, alertDialog);
                    Util.callPhone(getActivity(), phoneNumber);
                    alertDialog.dismiss();
                }
                
            }, true);
        }
    }
    
    private void updateDefaultMap() {
        
        if(mMap == null) {
            Util.showToast(getActivity(), getResources().getString(R.string.map_loading));
        }
        else if(mLocation != null) {
            mMap.clear();
            String sLocation = mLocation.getLocation();
            // An empty address shows the unknown-location text instead.
            if(Util.isStringEmpty(sLocation)) {
                sLocation = getResources().getString(R.string.unknown_location);
            }
            
            if(mTvLocation != null) {
                mTvLocation.setText(sLocation);
            }
            if(mTvTime != null) {
                mTvTime.setText(mLocation.getDate());
            }
            
            setMarker();
        }
    }
    
    private void setMarker() {
        
        // If either coordinate string is empty, both stay 0 and the camera goes to (0, 0); zoom
        // level 16 is used in every case.
        double lat = 0;
        double lng = 0;
        
        String sLat = mLocation.getLat();
        String sLng = mLocation.getLng();
        if(!Util.isStringEmpty(sLat) && !Util.isStringEmpty(sLng)) {
            lat = Double.valueOf(sLat);
            lng = Double.valueOf(sLng);
        }
        
        LatLng latLng = new LatLng(lat, lng);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        // 在指定位置添加一个点
        if(mBitmapMarkerView == null) {
            // First pass: loadAvatarBitmap sets mBitmapMarkerView and calls setMarker again, which
            // then takes the else branch. Exceptions while building are printed, and no marker is
            // added.
            try {
                loadAvatarBitmap();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                // Removing the old marker keeps at most one on the map across repeated redraws.
                if(mMarker != null) {
                    mMarker.remove();
                    mMarker = null;
                }
                
                // The anchor (0.5, 1) puts the bottom centre of the avatar image on the position,
                // so it points at the spot.
                mMarker = mMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(mBitmapMarkerView))
                        .anchor(0.5f, 1)
                        .position(latLng));
            } catch(OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Renders the avatar layout to a bitmap, either at once with the default avatar or after the
     * user image loads, and then calls setMarker.
     */
    private void loadAvatarBitmap() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View rootView = inflater.inflate(R.layout.view_pop_location_avatar, null);
        
        if(rootView != null) {
            
            final CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
            // The URL is read from the global terminal; a null terminal throws here, and setMarker
            // catches and prints the exception.
            String url = MyGlobal.sTerminal.getUserImage();
            // With no URL, the default avatar is used and the marker is added at once.
            if(Util.isStringEmpty(url)) {
                ivAvatar.setImageResource(R.mipmap.ic_avatar_big);
                mBitmapMarkerView = Util.getViewBitmap(rootView);
                setMarker();
            } else {
                
                // Loading is asynchronous, so the marker appears only when a callback runs.
                ImageLoader.getInstance().displayImage(url, ivAvatar, mDisplayOptions, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {}

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // On failure, the bundled default avatar is decoded and passed through the
                        // same completion path, so a marker still appears.
                        onLoadingComplete(imageUri, view, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_avatar_big));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        // A null bitmap leaves mBitmapMarkerView unset, and no marker is added.
                        if(bitmap != null) {
                            ivAvatar.setImageBitmap(bitmap);
                            // The snapshot covers the whole inflated layout, so the avatar must be
                            // set on ivAvatar before it is taken.
                            mBitmapMarkerView = Util.getViewBitmap(rootView);
                            setMarker();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {}
                    
                });
            }
        }
    }

    @Override
    public void onLocationSuccess(GetTerminalLocationBean location) {
        // Replaces any stored location; the map redraw shows the loading toast instead if the map
        // is not ready.
        mLocation = location;
        updateDefaultMap();
    }

    @Override
    public void onLocationFailed() {
        Util.showToast(getActivity(), getResources().getString(R.string.get_location_failed));
    }
    
    private void tryGetLocation() {
        
        // Without a terminal id, no request is made and no message is shown.
        String id = MyGlobal.getTerminalId(getActivity());
        if(!Util.isStringEmpty(id)) {
            if(mLocationPresenter == null) {
                mLocationPresenter = new GetTerminalLocationPresenter(getActivity(), this);
            }
            mLocationPresenter.getTerminalLocation(id);
        }
        
    }
}
