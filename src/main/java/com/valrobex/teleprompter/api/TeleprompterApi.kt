/*
 * Declares the app's HTTP endpoints for Retrofit, each a suspend function whose JSON reply is
 * decoded into a BaseResponse wrapping a typed payload. Callers run them from coroutines. The
 * interface keeps no shared state and requires no call order. Request bodies go out through @Body
 * parameters, ids through @Path and paging values through @Query. Most paths begin with a slash,
 * while getCategory and getDramaList use relative paths that depend on the base URL's path.
 */
package com.valrobex.teleprompter.api

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.teleprompter.entity.AListOfContent
import com.valrobex.teleprompter.entity.BannerItemEntity
import com.valrobex.teleprompter.entity.CategoryEntity
import com.valrobex.teleprompter.entity.DeskListEntity
import com.valrobex.teleprompter.entity.DramaEntity
import com.valrobex.teleprompter.entity.FeedBackPar
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.entity.PayPar
import com.valrobex.teleprompter.entity.ProblemEntity
import com.valrobex.teleprompter.entity.ScriptDesktopFolderPar
import com.valrobex.teleprompter.entity.SwitchPar
import com.valrobex.teleprompter.entity.UserInfoEntity
import com.valrobex.teleprompter.entity.VideoEntity
import com.valrobex.teleprompter.entity.VipPriceListEntity
import com.valrobex.teleprompter.entity.WXPayEntity
import com.valrobex.teleprompter.entity.WxLoginPar
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create builds the implementation. A suspend method resumes with the decoded body, or
 * throws when the call fails or the HTTP status is not successful. A path with a leading slash
 * resolves from the host root, so with a base path of /v1/ userInfo still goes to /api/userInfo.
 * Relative paths resolve under the base path instead: getCategory goes to /v1/api/getCategory, and
 * getDramaList's "." goes to /v1/ itself, with pageNum and pageSize appended as query parameters.
 * Path ids are inserted as text, so delete(7) posts to /api/delDesk/7.
 */
interface TeleprompterApi {

    /**
     * 用户登录
     */
    @POST("/api/wechatLoginOpenId")
    suspend fun wechatLoginOpen(@Body wxBean: WxLoginPar): BaseResponse<LoginEntity>

    /**
     * 获取最新版本视频教程
     */
    @POST("/api/videoTutorial")
    suspend fun videoTutorial(): BaseResponse<VideoEntity>

    /**
     * 获取常见问题类型
     */
    @POST("/api/getTheFAQColumn")
    suspend fun getTheFAQColumn(): BaseResponse<ProblemEntity>

    /**
     * 获取一级分类
     */
    @POST("api/getCategory")
    suspend fun getCategory(): BaseResponse<CategoryEntity>

    /**
     * 根据分类获取内容列表
     */
    @POST("/api/getAListOfContentByCategory/{id}")
    suspend fun getAListOfContentByCategory(@Path("id") id: Int): BaseResponse<AListOfContent>

    /**
     * 获取vip价格
     */
    @POST("/api/getMemberPriceList")
    suspend fun getMemberPriceList(): BaseResponse<VipPriceListEntity>

    /**
     * 用户信息
     */
    @POST("/api/userInfo")
    suspend fun userInfo(): BaseResponse<UserInfoEntity>

    /**
     * 用户反馈
     */
    @POST("/api/userFeedback")
    suspend fun userFeedback(@Body par: FeedBackPar): BaseResponse<Boolean>

    /**
     * 注销账号
     */
    @POST("/api/cancelAccount")
    suspend fun cancelAccount(): BaseResponse<Boolean>

    /**
     * 分页获取列表
     */
    @GET(".")
    suspend fun getDramaList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<DramaEntity>

    /**
     * 创建稿子
     */
    @POST("/api/createAScriptDesktopFolder")
    suspend fun createAScriptDesktopFolder(@Body par: ScriptDesktopFolderPar): BaseResponse<Boolean>

    /**
     * 我的稿子
     */
    @POST("/api/myDeskList")
    suspend fun myDeskList(): BaseResponse<DeskListEntity>

    /**
     * 支付开关
     */
    @POST("/api/paymentSwitch")
    suspend fun paySwitch(@Body switchPar: SwitchPar): BaseResponse<Boolean>

    /**
     * 微信订单
     */
    @POST("/api/weixinUnifiedOrderMer")
    suspend fun weixinUnifiedOrderMer(@Body payPar: PayPar): BaseResponse<WXPayEntity>

    /**
     * 稿子删除
     */
    @POST("/api/delDesk/{id}")
    suspend fun delete(@Path("id") id: Int): BaseResponse<Boolean>

    /**
     * 获取banner
     */
    @POST("/api/bannerImageAcquisition")
    suspend fun bannerImageAcquisition(): BaseResponse<BannerItemEntity>

}
