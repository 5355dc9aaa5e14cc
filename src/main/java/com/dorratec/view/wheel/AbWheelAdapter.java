package com.dorratec.view.wheel;

/**
 * Wheel的适配器接口.
 */
public interface AbWheelAdapter {
    /**
     * 返回数据项总数
     * @return item的总数
     */
    int getItemsCount();

    /**
     * 返回指定索引的item（字符串）
     * @param index item索引
     */
    String getItem(int index);

    /**
     * 返回item的最大长度
     */
    int getMaximumLength();
}
