package com.valrobex.baselib.adapter

import android.view.View

/**
 * 为单个view设置点击事件
 */
interface ItemChildClickCallback<in DATA> {
    /**
     * item的子View被点击
     *
     * @param position 当前行索引
     * @param data     行数据
     * @param view     子控件view
     */
    fun itemClick(view: View, position: Int, data: DATA?)
}
