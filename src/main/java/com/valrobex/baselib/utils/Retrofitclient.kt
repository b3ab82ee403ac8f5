/*
 * Builds one Retrofit instance on first use, with Gson for bodies, and creates API service proxies
 * from it.
 */
package com.valrobex.baselib.utils

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.valrobex.baselib.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's base URL is the base_url setting; every request carries the stored "token".
 */
object Retrofitclient {
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SPUtils.getInstance().getString("token")
                // The token is read on each request, not when the client is built, so a later
                // login or logout takes effect at once.
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(Utils.getApp().getString(R.string.base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> initApiService(service: Class<T>): T = retrofit.create(service)
}
