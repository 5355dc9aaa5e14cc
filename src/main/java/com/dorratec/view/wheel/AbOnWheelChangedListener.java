/*
 * Callback fired when a wheel's value changes, passing old and new.
 */
package com.dorratec.view.wheel;

/**
 * 滚动变化监听器
 */
public interface AbOnWheelChangedListener {
    void onChanged(AbWheelView wheel, int oldValue, int newValue);
}
