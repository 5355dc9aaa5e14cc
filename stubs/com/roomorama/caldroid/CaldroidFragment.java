/*
 * Stand-in for Caldroid's CaldroidFragment (the served caldroid 3.0.1 calls getChildFragmentManager,
 * which the only served support-v4, r7, lacks). Shows the month given by MONTH (1-12) and YEAR as a
 * title and a grid of its days; tapping a day calls the listener's onSelectDate.
 */
package com.roomorama.caldroid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class CaldroidFragment extends Fragment {

    public static final String MONTH = "month";
    public static final String YEAR = "year";

    private CaldroidListener mListener;

    public void setCaldroidListener(CaldroidListener listener) {
        mListener = listener;
    }

    /**
     * Builds one fixed month with no weekday header and no arrows or paging, unlike Caldroid,
     * which moves between months; other arguments such as START_DAY_OF_WEEK are ignored, and weeks
     * here always start on Sunday with blank cells before day 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Calendar month = Calendar.getInstance();
        Bundle args = getArguments();
        if (args != null) {
            month.set(Calendar.YEAR, args.getInt(YEAR, month.get(Calendar.YEAR)));
            month.set(Calendar.MONTH, args.getInt(MONTH, month.get(Calendar.MONTH) + 1) - 1);
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        title.setText(String.format("%d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        root.addView(title);
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getActivity());
                root.addView(row);
            }
            TextView tvDay = new TextView(getActivity());
            tvDay.setGravity(Gravity.CENTER);
            row.addView(tvDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (cell >= offset) {
                final int day = cell - offset + 1;
                tvDay.setText(String.valueOf(day));
                tvDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            Calendar date = (Calendar) month.clone();
                            date.set(Calendar.DAY_OF_MONTH, day);
                            mListener.onSelectDate(date.getTime(), v);
                        }
                    }
                });
            }
        }
        return root;
    }
}
