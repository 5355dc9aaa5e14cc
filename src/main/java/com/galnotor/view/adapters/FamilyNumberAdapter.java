/*
 * Feeds a list of FamilyNumberBean entries to a list view, one item_family_number row per entry,
 * and reuses rows through a ViewHolder stored as each row's tag. The nickname of
 * MyGlobal.sTerminal is read once, in the constructor, and put in front of every relationship
 * label. Each row's small icon depends on the bean's type ID. The avatar is loaded through
 * Universal Image Loader with one set of display options that all rows share.
 */
package com.galnotor.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.FamilyNumberBean;
import com.galnotor.common.MyGlobal;
import com.galnotor.util.Util;
import com.dorratec.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FamilyNumberAdapter extends BaseAdapter {

	private LayoutInflater minflater;
	private ArrayList<FamilyNumberBean> mList;
	/**
	 * Holder for the row being bound right now; every getView call overwrites it, so it only means
	 * something during that call.
	 */
	private ViewHolder mHolder;

	private DisplayImageOptions mDisplayOptions;
	/**
	 * Stays empty when no terminal exists at construction time, and then labels get no prefix.
	 */
	private String mUserName = "";

	public FamilyNumberAdapter(Context context,
			ArrayList<FamilyNumberBean> list) {
		this.mList = list;
		minflater = LayoutInflater.from(context);

		// Built once and shared by all rows: decoded avatars are cached in memory and on disk, and
		// EXIF orientation is applied.
		mDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();

		if (MyGlobal.sTerminal != null) {
			mUserName = MyGlobal.sTerminal.getNickName();
		}

	}

	class ViewHolder {
		public CircleImageView ivAvatar;
		public TextView tvRelationShip;
		public TextView tvPhone;
		public ImageView ivRelationShip;

	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a freshly inflated row looks up its child views; recycled rows get the same holder
		// back from the tag and skip findViewById.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = minflater.inflate(R.layout.item_family_number, null);

			mHolder.ivAvatar = (CircleImageView) convertView
					.findViewById(R.id.iv_avatar);
			mHolder.tvRelationShip = (TextView) convertView
					.findViewById(R.id.tv_family_number_item_name);
			mHolder.tvPhone = (TextView) convertView
					.findViewById(R.id.tv_family_number_item_tel);
			mHolder.ivRelationShip = (ImageView) convertView
					.findViewById(R.id.iv_relationship);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// Builds the label from the nickname: with nickname "Tom" and relationship "Dad" the text
		// is "Tom的Dad"; with no nickname it is just "Dad".
		FamilyNumberBean bean = mList.get(position);
		String sUser = "";
		if (!Util.isStringEmpty(mUserName)) {
			sUser = mUserName + "的";
		}
		sUser = sUser + bean.getPhoneRelationship();

		mHolder.tvRelationShip.setText(sUser);
		mHolder.tvPhone.setText(bean.getPhoneNumber());

		// The constant comes first in the comparison, so a null type ID falls through to the
		// family-number icon.
		if ("1".equals(bean.getTypeID())) {
			mHolder.ivRelationShip.setImageResource(R.mipmap.ic_current_guardian);
		} else {
			mHolder.ivRelationShip.setImageResource(R.mipmap.ic_family_number);
		}
		String sUrl = bean.getImageURL();
		if (!Util.isStringEmpty(sUrl)) {
			ImageLoader.getInstance().displayImage(sUrl, mHolder.ivAvatar,
					mDisplayOptions);
		} else {
			// A recycled row may still have a load pending from an earlier position; cancelling it
			// stops that image from replacing the default avatar.
			ImageLoader.getInstance().cancelDisplayTask(mHolder.ivAvatar);
			mHolder.ivAvatar.setImageResource(R.mipmap.ic_avatar_big);
		}
		return convertView;
	}

}
