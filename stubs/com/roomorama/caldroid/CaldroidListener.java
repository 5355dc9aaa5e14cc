/*
 * Stand-in for Caldroid's CaldroidListener (the served caldroid 3.0.1 needs a newer support-v4 than r7).
 */
package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {

    public abstract void onSelectDate(Date date, View view);
}
