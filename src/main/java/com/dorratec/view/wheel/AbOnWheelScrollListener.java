/*
 * Callbacks marking when a wheel's scrolling starts and when it finishes.
 */
package com.dorratec.view.wheel;

/**
 * 滚动监听器
 */
public interface AbOnWheelScrollListener {
    void onScrollingStarted(AbWheelView wheel);

    void onScrollingFinished(AbWheelView wheel);
}
