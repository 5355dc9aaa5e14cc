/*
 * List adapter for alarm messages: each row shows an alarm's GPS time and content, and tapping a
 * row opens the map screen with that alarm.
 */
package com.galnotor.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnotor.R;
import com.galnotor.beans.AlarmBean;
import com.galnotor.view.activities.MapLocationActivity;

import java.util.ArrayList;

/**
 * 报警消息列表
 */
public class MessageAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater minflater;
	private ArrayList<AlarmBean> mList;
	/**
	 * A single holder field is reassigned on each getView call; each row view keeps its own holder
	 * as its tag.
	 */
	private ViewHolder mHolder;

	public MessageAdapter(Context context, ArrayList<AlarmBean> list) {
		this.mContext = context;
		this.mList = list;
		minflater = LayoutInflater.from(context);
	}

	class ViewHolder {
		public TextView tvTime;
		public TextView tvContent;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing.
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
			// Inflating with no parent leaves the row's root layout parameters unset.
			convertView = minflater.inflate(R.layout.item_message, null);
			mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_alarm_item_time);
			mHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_alarm_item_content);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final AlarmBean bean = mList.get(position);
		mHolder.tvTime.setText(bean.getAlarmGPSDate());
		mHolder.tvContent.setText(bean.getAlarmContent());
		// The listener is set again on every bind, so a reused row opens the alarm it is showing
		// now, not an earlier one.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MapLocationActivity.class);
				// AlarmBean is Serializable, so the whole record can go through the Intent extra
				// "alarm".
				intent.putExtra("alarm", bean);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
}
