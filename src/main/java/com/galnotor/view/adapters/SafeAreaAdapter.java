/*
 * Binds a list of SafeArea fences to item_area rows that show the fence name and its radius in
 * metres, reusing rows through a ViewHolder kept in the row tag. The delete text on each row hands
 * the fence ID, boxed as an Integer, to the OnDeleteListioner set through setOnDeleteListioner;
 * with no listener set, taps do nothing. getList returns the list the adapter renders, so edits to
 * it change what getCount and getView report.
 */
package com.galnotor.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.SafeArea;
import com.galnotor.view.views.slidelistview.OnDeleteListioner;

import java.util.ArrayList;

public class SafeAreaAdapter extends BaseAdapter {

	private LayoutInflater minflater;
	private ArrayList<SafeArea> mList;
	private ViewHolder mHolder;
	
	private OnDeleteListioner mOnDeleteListioner;

	public SafeAreaAdapter(Context context, ArrayList<SafeArea> list) {
		this.mList = list;
		minflater = LayoutInflater.from(context);
	}

	class ViewHolder {
		public TextView tvName;
		public TextView tvAddress;
		public TextView tvRadius;
		public TextView tvDel;
	}
	
	/**
	 * Returns the backing list itself, not a copy.
	 */
	public ArrayList<SafeArea> getList(){
		return mList;
	}
	
	/**
	 *	设置删除监听
	 */
	public void setOnDeleteListioner(OnDeleteListioner listioner){
		// The click handlers read this field when the tap happens, so the current listener is used
		// even for rows bound earlier.
		this.mOnDeleteListioner = listioner;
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
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = minflater.inflate(R.layout.item_area, null);

			mHolder.tvName = (TextView) convertView
					.findViewById(R.id.tv_area_name);
			mHolder.tvAddress = (TextView) convertView
					.findViewById(R.id.tv_area_address);
			mHolder.tvRadius = (TextView) convertView
					.findViewById(R.id.tv_area_radio);
			mHolder.tvDel = (TextView) convertView.findViewById(R.id.delete_action);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// The radius is shown with a metre suffix, so radius 200 displays as "200米".
		final SafeArea bean = mList.get(position);
		if(bean!=null){
			mHolder.tvName.setText(bean.getFenceName());
			mHolder.tvRadius.setText(bean.getRadius() + "米");
		}
		// A new listener is set on every bind because a recycled row may belong to another
		// position; the closure captures this position's bean.
		mHolder.tvDel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnDeleteListioner!=null){
					mOnDeleteListioner.onDelete(Integer.valueOf(bean.getFenceID()));
				}
				
			}
		});

		return convertView;
	}

}
