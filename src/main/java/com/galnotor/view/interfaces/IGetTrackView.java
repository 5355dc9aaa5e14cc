/*
 * Callbacks that receive the track points as a list, or report failure.
 */
package com.galnotor.view.interfaces;

import com.galnotor.beans.TrackBean;

import java.util.List;

public interface IGetTrackView {
	public void onGetTrackSuccess(List<TrackBean> trackList);
	public void onGetTrackFailed();
}
