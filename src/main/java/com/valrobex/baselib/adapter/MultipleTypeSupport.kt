package com.valrobex.baselib.adapter

/**
 * 多布局选择器
 */
interface MultipleTypeSupport<DATA> {
    /**
     * 根据条目数据返回对应的布局id
     * @param data 条目数据
     */
    fun getLayoutId(data: DATA): Int
}
