/*
 * An add-or-edit form for one family number. initData decides the mode: when the intent carries a
 * "family_number" bean, its fields are copied into mFamilyNumber and mIsUpdate is set; otherwise
 * the form starts empty. A new avatar passes through PicturesMenu, activityResult, PictureHelper's
 * compression, the Handler and UploadImagePresenter, and the returned URL is kept in
 * mUploadImageUrl. Only when that upload has succeeded before the user taps save does trySaveInfo
 * put the new URL into the bean it hands to SaveFamilyNumberInfoPresenter. A successful save shows
 * a toast and finishes the page.
 */
package com.galnotor.view.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.FamilyNumberBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.SaveFamilyNumberInfoPresenter;
import com.galnotor.presenter.UploadImagePresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.ISaveFamilyNumberInfoView;
import com.galnotor.view.interfaces.IUploadImageView;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.ALiteLoadingDialog;
import com.dorratec.view.CircleImageView;
import com.dorratec.view.OnMenuItemSelect;
import com.dorratec.view.PictureHelper;
import com.dorratec.view.PictureTools;
import com.dorratec.view.PicturesMenu;
import com.dorratec.view.SelectMenu1;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 家庭号码保存页,添加、编辑,[添加或编辑]
 */
public class FamilyNumberSaveActivity extends BaseActivity implements ISaveFamilyNumberInfoView,IUploadImageView, View.OnClickListener {
    private TextView mTvBottom;
    private CircleImageView mIvAvatar; // 头像
    private EditText mEtPhone;
    private EditText mEtNick;
    private TextView mTvUserRelationship;

    private SelectMenu1 mPopMenu;
    private TextView mTvRelationship;
    private DisplayImageOptions mDisplayOptions;
    private SaveFamilyNumberInfoPresenter mSavePresenter;
    /**
     * Holds a copy of the bean passed in for editing, or is created in trySaveInfo for a new
     * entry; whether it is non-null at the end of initData is what sets update mode.
     */
    private FamilyNumberBean mFamilyNumber;
    // 上传后，返回的图片地址
    private String mUploadImageUrl;
    /**
     * Set only when an incoming bean is present; it picks the toast texts and is passed to the
     * presenter's save call.
     */
    private boolean mIsUpdate = false;

    /**
     * These width and height limits, together with maxBytes in activityResult, are handed to
     * PictureHelper.getSuitableBitmap.
     */
    private int maxImgWidth = 512;
    private int maxImgHeight = 256;
    /**
     * The bitmap currently shown as the avatar; the Handler recycles the previous one after
     * swapping in a new one.
     */
    private Bitmap mBmpAvatar;// 略缩图bitmap

    /**
     * Set to 0 when the avatar row is tapped and forwarded to getSuitableBitmap.
     */
    private int mPicType = 0;
    private UploadImagePresenter mUploadPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_family_number_save;
    }

    @Override
    protected void initView() {
        mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar),
                getResources().getString(R.string.basic_info), true, false);
        mTopBarView.setRightTitle(getResources().getString(R.string.save));
        LinearLayout lyAvatar = (LinearLayout) findViewById(R.id.ly_avatar);
        LinearLayout lyRelationship = (LinearLayout) findViewById(R.id.ly_relationship);
        lyAvatar.setOnClickListener(this);
        lyRelationship.setOnClickListener(this);

        mIvAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mEtNick = (EditText) findViewById(R.id.et_nick);
        mEtPhone = (EditText) findViewById(R.id.et_phone_number);
        mTvBottom = (TextView) findViewById(R.id.tv_bottom);
        // 谁对我?
        mTvRelationship = (TextView) findViewById(R.id.tv_relationship);
        // 我为谁?
        mTvUserRelationship = (TextView) findViewById(R.id.tv_user_relationship);

        // Options for loading an existing avatar URL in edit mode, cached in memory and on disk.
        mDisplayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    @Override
    protected void initData() {
        // Six fields are copied into a separate bean, including phone ID and type ID, which
        // trySaveInfo leaves untouched when they are already set.
        if (getIntent() != null && getIntent().hasExtra("family_number")) {
            FamilyNumberBean familyNumber = (FamilyNumberBean) getIntent().getSerializableExtra("family_number");
            if (familyNumber != null) {
                if (mFamilyNumber == null) {
                    mFamilyNumber = new FamilyNumberBean();
                }
                mFamilyNumber.setImageURL(familyNumber.getImageURL());
                mFamilyNumber.setPhoneID(familyNumber.getPhoneID());
                mFamilyNumber.setPhoneNumber(familyNumber.getPhoneNumber());
                mFamilyNumber.setPhoneRelationship(familyNumber.getPhoneRelationship());
                mFamilyNumber.setTerminalID(familyNumber.getTerminalID());
                mFamilyNumber.setTypeID(familyNumber.getTypeID());
            }
        }
        if (mFamilyNumber != null) {
            mIsUpdate = true;
            showFamilyNumberInfo();
        } else {
            // New-entry mode: only the second relationship label is filled, by formatting the
            // terminal's nickname into the relationship string resource.
            String sRelationshipFormat = getResources().getString(R.string.relationship);
            String sRelationship = String.format(sRelationshipFormat, MyGlobal.sTerminal.getNickName());
            mTvUserRelationship.setText(sRelationship);
        }
    }

    @Override
    protected void destroy() {

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_avatar:
                // The picture chosen from this menu is handled in activityResult under request
                // code 111 or 112.
                mPicType = 0;
                PicturesMenu picturesMenu = new PicturesMenu(this);
                picturesMenu.showPopupWindow(mTvBottom);
                break;
            case R.id.ly_relationship:
                selectRelationShip();
                break;
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_top_bar_right:
                trySaveInfo();
                break;
        }
    }

    private void selectRelationShip() {
        // 谁对我，有一个选择菜单；
        OnMenuItemSelect select = new OnMenuItemSelect() {
            @Override
            public void onSelect(String item) {
                super.onSelect(item);
                mTvRelationship.setText(item);
            }
        };
        ArrayList<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.daughter));
        list.add(getResources().getString(R.string.son));
        list.add(getResources().getString(R.string.other_relation));

        mPopMenu = new SelectMenu1(this, list, select);
        mPopMenu.showPopupWindow(mTvBottom);
    }

    private void trySaveInfo() {
        if (mFamilyNumber == null) {
            mFamilyNumber = new FamilyNumberBean();
        }
        // Only non-empty inputs overwrite the bean, so in edit mode a cleared phone field, or no
        // new upload, keeps the earlier phone number or image URL.
        if (!Util.isStringEmpty(mUploadImageUrl)) {
            mFamilyNumber.setImageURL(mUploadImageUrl);
        }
        String phone = mEtPhone.getText().toString();
        if (!Util.isStringEmpty(phone)) {
            mFamilyNumber.setPhoneNumber(phone);
        }
        String relation = mTvRelationship.getText().toString();
        if (!Util.isStringEmpty(relation)) {
            mFamilyNumber.setPhoneRelationship(relation);
        }

        if (Util.isStringEmpty(mFamilyNumber.getTypeID())) {
            // 默认类型为 0
            mFamilyNumber.setTypeID("0");
        }
        // An existing type ID or terminal ID from edit mode is kept; a new entry takes the current
        // terminal's ID from MyGlobal.
        if (Util.isStringEmpty(mFamilyNumber.getTerminalID())) {
            mFamilyNumber.setTerminalID(MyGlobal.getTerminalId(this));
        }
        doSave();
    }

    private void doSave() {
        // Created on first use; the outcome arrives in onSaveFamilyNumberInfoSuccess or
        // onSaveFamilyNumberInfoFailed.
        if (mSavePresenter == null) {
            mSavePresenter = new SaveFamilyNumberInfoPresenter(this, this);
        }
        mSavePresenter.save(mFamilyNumber, mIsUpdate);
    }

    private void showFamilyNumberInfo() {
        // The avatar is loaded only when a URL exists, so an empty URL leaves the layout's default
        // image in place.
        if (mFamilyNumber != null) {
            String sUrl = mFamilyNumber.getImageURL();
            if (!Util.isStringEmpty(sUrl)) {
                ImageLoader.getInstance().displayImage(sUrl, mIvAvatar, mDisplayOptions);
            }
            mEtPhone.setText(mFamilyNumber.getPhoneNumber());
            mTvRelationship.setText(mFamilyNumber.getPhoneRelationship());
            if (MyGlobal.sTerminal != null) {
                String sRelationshipFormat = getResources().getString(R.string.relationship);
                String sRelationship = String.format(sRelationshipFormat, MyGlobal.sTerminal.getNickName());
                mTvUserRelationship.setText(sRelationship);
            }
        }
    }

    // 添加|更新成功
    @Override
    public void onSaveFamilyNumberInfoSuccess() {
        if (mIsUpdate) {
            Util.showToast(this, getResources().getString(R.string.update_success));
        } else {
            Util.showToast(this, getResources().getString(R.string.add_success));
        }
        // Finishing returns to FamilyNumberActivity, whose resume reloads the list.
        finish();
    }

    // 添加|更新失败
    @Override
    public void onSaveFamilyNumberInfoFailed() {
        // On failure the page stays open with the form as entered, so the user can try again.
        if (mIsUpdate) {
            Util.showToast(this, getResources().getString(R.string.update_failed));
        } else {
            Util.showToast(this, getResources().getString(R.string.add_failed));
        }
    }

    @Override
    protected void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);
        // Cancelled results, and any result code other than RESULT_OK, are ignored.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (resultCode == RESULT_OK) {
            Uri uri = null;
            int maxBytes = 30;
            switch (requestCode) {
                // When no data Intent comes back, the image is read from the file that
                // PictureTools.getCurrentImagePath reports.
                case 111:
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        uri = Uri.fromFile(PictureTools.getCurrentImagePath());
                    }
                    // A null or empty path does nothing and shows no dialog; otherwise compression
                    // starts, and the dialog stays up until the Handler gets a message.
                    String picPath = PictureHelper.getAbsolutePath(FamilyNumberSaveActivity.this, uri);
                    if (picPath == null || picPath.equals("")) {
                    } else {
                        PictureHelper.getSuitableBitmap(FamilyNumberSaveActivity.this, handler, picPath, mPicType, maxBytes, maxImgWidth, maxImgHeight);// 获取一个略缩的bitmap并压缩
                        ALiteLoadingDialog.showDialog(this, "", 0, false, null);
                    }
                    break;
                case 112:
                    // Here the URI comes only from the data Intent; with no Intent, uri stays null
                    // and is passed to getAbsolutePath as it is.
                    if (data != null) {
                        uri = data.getData();
                    }
                    String picPath2 = PictureHelper.getAbsolutePath(FamilyNumberSaveActivity.this, uri);
                    if (picPath2 == null || picPath2.equals("")) {
                    } else {
                        PictureHelper.getSuitableBitmap(FamilyNumberSaveActivity.this, handler, picPath2, mPicType, maxBytes, maxImgWidth, maxImgHeight);// 获取一个略缩的bitmap并压缩
                        ALiteLoadingDialog.showDialog(this, "", 0, false, null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives PictureHelper's result on the looper of the thread that built the activity; the
     * dialog is hidden for any message, but only what 0 updates the avatar.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ALiteLoadingDialog.hideDialog();
            String strImageData = "";
            Bitmap bmTemp;
            switch (msg.what) {
                case 0:// 略缩后并压缩
                    bmTemp = null;
                    // The old bitmap is held in bmTemp and recycled only after the view shows the
                    // new one, so the ImageView is not left pointing at a recycled bitmap.
                    if (mBmpAvatar != null) {
                        bmTemp = mBmpAvatar;
                        mBmpAvatar = null;
                    }
                    mBmpAvatar = PictureHelper.getsCompressBitmap();// 略缩后并压缩获取一个最适合大小的图片
                    mIvAvatar.setImageBitmap(mBmpAvatar);// 头像
                    // The compressed image comes from PictureHelper as a Base64 string and is
                    // uploaded straight away.
                    strImageData = PictureHelper.getBase64Bytes();

                    if (bmTemp != null) {
                        bmTemp.recycle();// 释放内存
                    }
                    upLoadImage(strImageData);
                    break;
            }
        }
    };

    private void upLoadImage(String sImageData) {
        // Only a null string is skipped; an empty string is still sent.
        if (sImageData != null) {
            if (mUploadPresenter == null) {
                mUploadPresenter = new UploadImagePresenter(this, this);
            }
            mUploadPresenter.upload(sImageData);
        }
    }

    // 上传图片成功
    @Override
    public void onUploadImageSuccess(String imageUrl) {
        Util.showToast(this, getResources().getString(R.string.upload_image_success));
        // 在点击保存的时候会带上
        if (!Util.isStringEmpty(imageUrl)) {
            mUploadImageUrl = imageUrl;
        }
    }

    // 上传图片失败
    @Override
    public void onUploadImageFailed() {
        // Nothing is stored on failure, so mUploadImageUrl keeps any URL from an earlier
        // successful upload.
        Util.showToast(this, getResources().getString(R.string.upload_image_failed));
    }
}
