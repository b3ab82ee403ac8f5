/*
 * Wraps a server reply; resultData yields data only for status 200 and, for status 401, clears all
 * SPUtils storage before returning null.
 */
package com.valrobex.baselib.entity

import com.blankj.utilcode.util.SPUtils

data class BaseResponse<T>(
    val status: Int,
    val data: T?,
    val msg: String,
    val success: Boolean) {

    companion object {
        val SUCCESS_CODE = 200 //返回标识成功
    }

    /**
     * 此方法在一定程度上是懒的，非常之懒；
     * 未对返回数据进行必要的校验，
     */
    val resultData: T? get() {
        if (status == SUCCESS_CODE) {
            return data
        }
        // 401时清空本地存储的数据
        if (status == 401) {
            SPUtils.getInstance().clear()
        }
        return null
    }

    /**
     * Labels itself ResponseBase and prints data as result.
     */
    override fun toString(): String {
        return "ResponseBase(status='$status', result=$data, msg='$msg', success=$success)"
    }

}
