/*
 * Shows and edits the profile tied to the current terminal. initData fetches it through
 * GetTerminalInfoPresenter, and on success the rows are filled from MyGlobal.sTerminal. Each row
 * is then edited through a popup menu, a date wheel or InputActivity. A new avatar follows its own
 * path: a camera or album result goes to PictureHelper for compression, comes back as a message to
 * handler, and is then uploaded; the returned URL is kept for the next save. Saving copies the
 * non-empty row texts into mTerminalInfo and sends it through SaveTerminalInfoPresenter; on
 * success the result carries need_update=true.
 */
package com.galnotor.view.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.presenter.GetTerminalInfoPresenter;
import com.galnotor.presenter.SaveTerminalInfoPresenter;
import com.galnotor.presenter.UploadImagePresenter;
import com.galnotor.util.Util;
import com.galnotor.view.interfaces.IGetTerminalInfoView;
import com.galnotor.view.interfaces.ISaveTerminalInfoView;
import com.galnotor.view.interfaces.IUploadImageView;
import com.galnotor.view.views.TopBarView;
import com.dorratec.view.ALiteLoadingDialog;
import com.dorratec.view.CircleImageView;
import com.dorratec.view.DialogUtil;
import com.dorratec.view.OnMenuItemSelect;
import com.dorratec.view.PictureHelper;
import com.dorratec.view.PictureTools;
import com.dorratec.view.PicturesMenu;
import com.dorratec.view.SelectMenu1;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity 
	implements ISaveTerminalInfoView, IGetTerminalInfoView,
	IUploadImageView, View.OnClickListener{
	
	/**
	 * Serves only as the anchor view for the picture, gender and relationship popups.
	 */
	private TextView mTvBottom;
	
	private SaveTerminalInfoPresenter mSavePresenter;
	private GetTerminalInfoPresenter mGetPresenter;
	private UploadImagePresenter mUploadPresenter;
	
	private CircleImageView mIvAvatar;
	private TextView mTvNick;
	private TextView mTvBirthday;
	private TextView mTvGender;
	private TextView mTvHeight;
	private TextView mTvWeight;
	private TextView mTvRelationship;
	private TextView mTvUserRelationship;
	
	/**
	 * Holds the row that InputActivity is editing. popInputDialog sets it and activityResult fills
	 * it for request 2000, so only one text edit can be pending at a time.
	 */
	private TextView mTvSelectInput;
	/**
	 * When non-empty, trySaveInfo copies this into the user image. doSave then replaces it with
	 * mUploadImageUrl if an upload has succeeded.
	 */
	private String mAvatarImage;
	
	/**
	 * Refers to the same object as MyGlobal.sTerminal. The setters in trySaveInfo therefore change
	 * that shared object before the save result is known.
	 */
	private TerminalInfoBean mTerminalInfo;
	
	private DisplayImageOptions mDisplayOptions;
	
	private SelectMenu1 mGenderMenu;
	private SelectMenu1  mRelationshipMenu;
	//上传成功后服务器返回的图片地址
	private String mUploadImageUrl;

	//图片最大宽度和高度
	private int maxImgWidth = 512;
	private int maxImgHeight = 256;
	/**
	 * Only ever assigned 0. It is set when the avatar menu opens and passed through to
	 * PictureHelper.getSuitableBitmap.
	 */
	private int mPicType = 0;
	//当前显示的头像图片
	private Bitmap mBmpAvatar;
	
	/**
	 * Built with the no-argument constructor while the activity is created, so it uses that
	 * thread's looper and handleMessage may update views.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			//隐藏 对话框
			ALiteLoadingDialog.hideDialog();
			
			Bitmap bmTemp = null;
			// Only what == 0, a ready compressed avatar, does any work. Every other message just
			// closes the loading dialog.
			switch (msg.what) {
			case 0:
				// The old bitmap is set aside and recycled only after the ImageView shows the new
				// one, so the view never draws a recycled bitmap.
				if (mBmpAvatar != null) {
					bmTemp = mBmpAvatar;
					mBmpAvatar = null;
				}
				
				mBmpAvatar = PictureHelper.getsCompressBitmap();
				mIvAvatar.setImageBitmap(mBmpAvatar);
				// This base64 text is what gets uploaded; the image URL arrives later in
				// onUploadImageSuccess.
				String strImageData = PictureHelper.getBase64Bytes();
				
				//回收用过的图片
				if(bmTemp != null)
				{
					bmTemp.recycle();
				}
				upLoadImage(strImageData);
							
				break;
			}

		}
	};
	
	@Override
	protected int layoutId() {
		return R.layout.activity_user_info;
	}

	@Override
	protected void initView() {
		mTopBarView = new TopBarView(this, findViewById(R.id.view_topbar), 
				getResources().getString(R.string.user_info), true, false);
		
		mTopBarView.setRightTitle(getResources().getString(R.string.save));
		
		LinearLayout lyAvatar = (LinearLayout) findViewById(R.id.ly_avatar);
		LinearLayout lyNick = (LinearLayout) findViewById(R.id.ly_nick);
		LinearLayout lyBirthday = (LinearLayout) findViewById(R.id.ly_birthday);
		LinearLayout lyGender = (LinearLayout) findViewById(R.id.ly_gender);
		LinearLayout lyHeight = (LinearLayout) findViewById(R.id.ly_height);
		LinearLayout lyWeight = (LinearLayout) findViewById(R.id.ly_weight);
		LinearLayout lyRelationship = (LinearLayout) findViewById(R.id.ly_relationship);
		
		lyAvatar.setOnClickListener(this);
		lyNick.setOnClickListener(this);
		lyBirthday.setOnClickListener(this);
		lyGender.setOnClickListener(this);
		lyHeight.setOnClickListener(this);
		lyWeight.setOnClickListener(this);
		lyRelationship.setOnClickListener(this);
		
		mIvAvatar =(CircleImageView) findViewById(R.id.iv_avatar);
		mTvNick = (TextView) findViewById(R.id.tv_nick);
		mTvBirthday = (TextView) findViewById(R.id.tv_birthday);
		mTvGender = (TextView) findViewById(R.id.tv_gender);
		mTvHeight = (TextView) findViewById(R.id.tv_height);
		mTvWeight = (TextView) findViewById(R.id.tv_weight);
		mTvRelationship = (TextView) findViewById(R.id.tv_relationship);
		mTvUserRelationship = (TextView) findViewById(R.id.tv_user_relationship);
		
		mTvBottom = (TextView) findViewById(R.id.tv_bottom);
		
		// Avatar images loaded from a URL are cached in memory and on disk, and their EXIF
		// orientation is applied.
		mDisplayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true).build();
	}

	@Override
	protected void initData() {
		// No rows are filled here. They are set only when the fetch succeeds, and a failed fetch
		// leaves them as laid out.
		mTerminalInfo = MyGlobal.sTerminal;
		if(mGetPresenter == null){
			mGetPresenter = new GetTerminalInfoPresenter(this, this);
		}
		mGetPresenter.getTerminalInfo(MyGlobal.getTerminalId(this));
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
		int id = v.getId();
		switch (id) {
		case R.id.ly_avatar:
			mPicType = 0;
			PicturesMenu picturesMenu = new PicturesMenu(this);				
			picturesMenu.showPopupWindow(mTvBottom);
			
			break;
			
		case R.id.ly_nick:
			popInputDialog(mTvNick, getResources().getString(R.string.input_nick_please));
			break;
			
		case R.id.ly_relationship:
			selectRelationShip();
			break;
			
		case R.id.ly_birthday:
			// Birthday, gender and relationship changes only alter the row texts. Nothing is sent
			// until tv_top_bar_right calls trySaveInfo.
			DialogUtil.initWheelDefaultDate(this, mTvBirthday);
			break;
			
		case R.id.ly_gender:
			selectGender();
			break;
			
		case R.id.ly_height:
			popInputDialog(mTvHeight, getResources().getString(R.string.input_height_please));
			break;
			
		case R.id.ly_weight:
			popInputDialog(mTvWeight,  getResources().getString(R.string.input_weight_please));
			break;
			
		case R.id.iv_top_bar_left:
			finish();
			break;
			
		case R.id.tv_top_bar_right:
			trySaveInfo();
			break;
		}
	}
	
	private void selectGender(){
		// The chosen item text, such as the localized man string, goes into the row unchanged and
		// is later saved as the user's sex.
		OnMenuItemSelect select = new OnMenuItemSelect() {
			@Override
			public void onSelect(String item) {
				super.onSelect(item);
				mTvGender.setText(item);
			}
		};
		
		// The list order is the order shown. A new menu is built on every tap.
		ArrayList<String> list = new ArrayList<String>();
		list.add(getResources().getString(R.string.man));
		list.add(getResources().getString(R.string.woman));
		mGenderMenu = new SelectMenu1(this, list, select);
		mGenderMenu.showPopupWindow(mTvBottom);
	}
	
	private void selectRelationShip(){
		OnMenuItemSelect select = new OnMenuItemSelect() {
			@Override
			public void onSelect(String item) {
				super.onSelect(item);
				mTvRelationship.setText(item);
			}
		};
		
		ArrayList<String> list = new ArrayList<String>();
		list.add(getResources().getString(R.string.daughter));
		list.add(getResources().getString(R.string.son));
		list.add(getResources().getString(R.string.other_relation));
		mRelationshipMenu = new SelectMenu1(this, list, select);
		mRelationshipMenu.showPopupWindow(mTvBottom);
	}
	
	/**
	 * Empty rows are skipped, so clearing a field keeps the previous value in mTerminalInfo
	 * instead of erasing it.
	 */
	private void trySaveInfo(){
		if(!Util.isStringEmpty(mAvatarImage)){
			mTerminalInfo.setUserImage(mAvatarImage);
		}
		
		String nick = mTvNick.getText().toString();
		if(!Util.isStringEmpty(nick)){
			mTerminalInfo.setNickName(nick);
		}
		
		String birthday = mTvBirthday.getText().toString();
		if(!Util.isStringEmpty(birthday)){
			mTerminalInfo.setUserBirthday(birthday);
		}
		
		String gender = mTvGender.getText().toString();
		if(!Util.isStringEmpty(gender)){
			mTerminalInfo.setUserSex(gender);
		}
		
		String height = mTvHeight.getText().toString();
		if(!Util.isStringEmpty(height)){
			mTerminalInfo.setUserHeight(height);
		}
		
		String weight = mTvWeight.getText().toString();
		if(!Util.isStringEmpty(weight)){
			mTerminalInfo.setUserWeight(weight);
		}
		
		String relation = mTvRelationship.getText().toString();
		if(!Util.isStringEmpty(relation)){
			mTerminalInfo.setUserRelation(relation);
		}
		
		doSave();
	}
	
	private void doSave(){
		if(mSavePresenter == null){
			mSavePresenter = new SaveTerminalInfoPresenter(this, this);
		}
		
		// An uploaded URL overrides any avatar set in trySaveInfo. Without a successful upload,
		// the user image keeps its loaded value.
		if(!Util.isStringEmpty(mUploadImageUrl)){
			mTerminalInfo.setUserImage(mUploadImageUrl);
		}
		
		
		mSavePresenter.save(mTerminalInfo);
	}
	
	/**
	 * The current row text is passed as "content" so InputActivity opens with it. The 2000 here is
	 * the value activityResult matches to write the edited text back into mTvSelectInput.
	 */
	private void popInputDialog(TextView tvInput, String tip){
		mTvSelectInput = tvInput;
		
		String content = mTvSelectInput.getText().toString();
		
		Bundle bundle = new Bundle();
		bundle.putString("title", tip);
		bundle.putString("content", content);
		
		jumpToPage(InputActivity.class, bundle, true, 2000, false);
	}
	
	@Override
	public void saveTerminalInfoSuccess() {
		Util.showToast(this, getResources().getString(R.string.update_user_info_success));
		
		Intent intent = new Intent();
		// need_update is returned in the result Intent alongside RESULT_OK.
		intent.putExtra("need_update", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void saveTerminalInfoFailed() {
		Util.showToast(this, getResources().getString(R.string.update_user_info_failed));
	}

	@Override
	protected void activityResult(int requestCode, int resultCode, Intent data) {
		super.activityResult(requestCode, resultCode, data);
		
		// Results that are not RESULT_OK are ignored for every request code.
		if (resultCode == RESULT_OK) {
			Uri uri = null;
			// maxBytes, the 512 by 256 limits and mPicType are handed unchanged to PictureHelper,
			// whose output handler later reads back.
			int maxBytes = 30;
			switch (requestCode) {
							
			case 111: {//来自于相机
				if (data != null)
				{
					uri = data.getData();
				}
				else
				{
					// When the Intent carries no data, the photo is read from the file
					// PictureTools reports as current.
					uri = Uri.fromFile(PictureTools.getCurrentImagePath());
				}
				// If the Uri yields an empty path, the case ends here without compressing or
				// showing the loading dialog.
				String picPath =PictureHelper.getAbsolutePath(this, uri); 
				//如果图片路径为空url 不调用压缩
				if(picPath == null || picPath.equals("") )					
				{
					break;
				}
				//压缩图片到指定大小，并转换成base64编码
				PictureHelper.getSuitableBitmap(this, handler, picPath,mPicType, maxBytes,maxImgWidth, maxImgHeight);
				//显示 对话框
				ALiteLoadingDialog.showDialog(this, "", 0, false, null);
			
				break;
			}
				
			case 112: {//来自于相冊
				if (data != null)
				{
					// With no data, uri stays null and is passed as null to getAbsolutePath.
					uri = data.getData();
				}	
				String picPath =PictureHelper.getAbsolutePath(this, uri); 
				//如果图片路径为空url 不调用压缩
				if(picPath == null || picPath.equals("") )
				{
					break;
				}           	
				//压缩图片到指定大小，并转换成base64编码
				PictureHelper.getSuitableBitmap(this, handler, picPath,mPicType, maxBytes,maxImgWidth, maxImgHeight);
				//显示 对话框
				ALiteLoadingDialog.showDialog(this, "", 0, false, null);
				
				break;
			}
			
			case 2000:
				// The returned text replaces the row even when it is empty; trySaveInfo then skips
				// that field.
				String content = data.getStringExtra("content");
				mTvSelectInput.setText(content);
				break;
			}
		}
	}
	
	//发送图片到服务器保存
	private void upLoadImage(String sImageData)
	{
		// A null encoding uploads nothing, so mUploadImageUrl keeps any earlier URL.
		if (sImageData != null)
		{
			if (mUploadPresenter == null)
			{
				mUploadPresenter = new UploadImagePresenter(this, this);
			}

			mUploadPresenter.upload(sImageData);
		}
	}

	@Override
	public void onUploadImageSuccess(String imageUrl) {
		Util.showToast(this, getResources().getString(R.string.upload_image_success));
		if(!Util.isStringEmpty(imageUrl)){
			// An empty URL is ignored, so the URL from an earlier upload is still used by the next
			// save.
			mUploadImageUrl = imageUrl;
		}
	}

	@Override
	public void onUploadImageFailed() {
		Util.showToast(this, getResources().getString(R.string.upload_image_failed));
	}

	@Override
	public void onGetTerminalInfoSuccess(TerminalInfoBean terminalInfo) {
		// The rows are filled from MyGlobal.sTerminal, the same object initData read.
		mTerminalInfo = MyGlobal.sTerminal;
		showTerminalInfo();
	}

	@Override
	public void onGetTerminalInfoFailed() {
		
	}
	
	private void showTerminalInfo(){
		if(mTerminalInfo != null){
			mTvNick.setText(mTerminalInfo.getNickName());
			mTvBirthday.setText(mTerminalInfo.getUserBirthday());
			mTvGender.setText(mTerminalInfo.getUserSex());
			mTvHeight.setText(mTerminalInfo.getUserHeight());
			mTvWeight.setText(mTerminalInfo.getUserWeight());
			mTvRelationship.setText(mTerminalInfo.getUserRelation());
			
			String sRelationshipFormat = getResources().getString(R.string.relationship);
			// The localized relationship format is filled with the nickname loaded here, so this
			// label does not follow later edits to mTvNick.
			String sRelationship = String.format(sRelationshipFormat, mTerminalInfo.getNickName());
			mTvUserRelationship.setText(sRelationship);
			
			String url = mTerminalInfo.getUserImage();
			// Without a URL, the avatar view keeps whatever image it already shows.
			if(!Util.isStringEmpty(url)){
				ImageLoader.getInstance().displayImage(url, mIvAvatar, mDisplayOptions);
			}
		}
	}
}
