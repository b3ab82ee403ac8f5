/*
 * Shows the membership purchase screen: a grid of member features, three priced plan cards, and a
 * pay button that starts an in-app payment through IWXAPI. initView reads the saved login JSON and
 * wires the views, and initObserver loads the price list from VipPayVM to fill the three cards.
 * Tapping a card calls setSelcetView, which stores payIndex. The pay button then requests an order
 * for plan visit[payIndex] and hands the returned signing fields to the SDK. A "pay" event on
 * LiveDataBus marks the stored user as a member and rebroadcasts that user under "login".
 */
package com.valrobex.teleprompter.ui.page.pay

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.valrobex.baselib.adapter.ItemOnclickListener
import com.valrobex.baselib.entity.VipGrideItem
import com.valrobex.baselib.mvvm.BaseMvvmActivity
import com.valrobex.baselib.utils.Constant
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.baselib.utils.StringUtils
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.adapter.VipGrideItemAdapter
import com.valrobex.teleprompter.databinding.VipPayLayoutBinding
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.entity.PayPar
import com.valrobex.teleprompter.entity.VipPriceListEntity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valrobex.teleprompter.vm.VipPayVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**会员开通activity
 * */
class VipPayActivity : BaseMvvmActivity<VipPayVM, VipPayLayoutBinding>() {

    override fun getLayoutId() = R.layout.vip_pay_layout

    /**
     * Stays null until a price list with at least three plans arrives, so fetchPayInfo only builds
     * an order once the indices 0 to 2 are known to exist.
     */
    var vipPriceListEntity: VipPriceListEntity? = null
    /**
     * Exposed as a plain field so Java callers can reach the API instance directly; it is assigned
     * in initView and used by fetchPayInfo.
     */
    @JvmField
    var wxAPI: IWXAPI? = null
    var loginEntity: LoginEntity? = null
    /**
     * Fixed feature tiles for the grid; they do not depend on the server price list.
     */
    val datas = arrayOf(
        VipGrideItem(R.mipmap.ai_icon, "AI提词"),
        VipGrideItem(R.mipmap.xftc_icon, "悬浮提词"),
        VipGrideItem(R.mipmap.czbj_icon, "操作便捷"),
        VipGrideItem(R.mipmap.qwjd_icon, "权威解答"),
        VipGrideItem(R.mipmap.yxkf_icon, "优先客服"),
        VipGrideItem(R.mipmap.yxkf_icon, "优先客服"),
        VipGrideItem(R.mipmap.zytcb_icon, "专业提词板"),
        VipGrideItem(R.mipmap.yysr_icon, "语音输入")
    )

    /**
     * Built on first access from a mutable copy of datas, which happens in initView when the
     * adapter is attached.
     */
    val mAdapter by lazy {
        VipGrideItemAdapter(this, datas.toMutableList())
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The app must be registered with the same id before fetchPayInfo calls sendReq on this
        // instance.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.getWXAPPID(), true)
        wxAPI?.registerApp(Constant.getWXAPPID())
        // An empty or missing "login" value leaves loginEntity null, which later blocks payment
        // and leaves the status text unchanged.
        val loginStr = SPUtils.getInstance().getString("login")
        if (!TextUtils.isEmpty(loginStr)) {
            loginEntity = Gson().fromJson(loginStr, LoginEntity::class.java)
        }
        mDataBind.apply {
            // Inserted at index 0 so the status bar view sits before every other child of the
            // parent.
            vipParentView.addView(getStatusBarView(), 0)
            vipRecycler.adapter = mAdapter
            vipRecycler.setHasFixedSize(true)
            vipHeadView.backView.setOnClickListener {
                finish()
            }
            // Strikes through the three original prices so they read as crossed-out list prices
            // beside the paid price.
            oldPrice1.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            oldPrice2.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            oldPrice3.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)

            checkOneView.setOnClickListener {
                setSelcetView(1)
            }
            checkTwoView.setOnClickListener {
                setSelcetView(2)
            }
            checkThreeView.setOnClickListener {
                setSelcetView(3)
            }

            //是否已经开通vip
            loginEntity?.let {
                // Only the exact string "1" counts as an active membership; any other value shows
                // the not-activated label.
                if (it.smkUserVo.bvip == "1") {
                    vipStatusTv.text = "已开通"
                } else {
                    vipStatusTv.text = "未开通"
                }
            }

            payBtn.setOnClickListener {
                // Payment needs a logged-in user; without one only a toast is shown.
                if (loginEntity == null) {
                    ToastUtils.showShort("请先登录~")
                } else {
                    fetchPayInfo()
                }
            }
        }

        // Tapping a feature tile only toasts its name; it does not affect plan selection.
        mAdapter.setOnItemClickListener(object : ItemOnclickListener<VipGrideItem> {
            override fun onItemClick(position: Int, data: VipGrideItem) {
                ToastUtils.showShort(data.name)
            }
        })

    }

    var payIndex = 0//0：月会员

    //选中套餐
    fun setSelcetView(position: Int) {
        // Every card is first reset to the unselected look, then only the chosen one is restyled,
        // so exactly one card appears selected after each call.
        mDataBind.apply {
            checkOneView.setBackgroundResource(R.mipmap.vip_uselect_bg)
            checkTwoView.setBackgroundResource(R.mipmap.vip_uselect_bg)
            checkThreeView.setBackgroundResource(R.mipmap.vip_uselect_bg)
            textview3.setTextColor(getColor(R.color.c_333))
            textview4.setTextColor(getColor(R.color.c_333))
            textview5.setTextColor(getColor(R.color.c_333))

            oldPrice1.setTextColor(getColor(R.color.c_999))
            oldPrice2.setTextColor(getColor(R.color.c_999))
            oldPrice3.setTextColor(getColor(R.color.c_999))

            newPrice1.setTextColor(getColor(R.color.c_333))
            newPrice2.setTextColor(getColor(R.color.c_333))
            newPrice3.setTextColor(getColor(R.color.c_333))

            averageTv1.setTextColor(getColor(R.color.c_333))
            averageTv2.setTextColor(getColor(R.color.c_333))
            averageTv3.setTextColor(getColor(R.color.c_333))
            // Converts the 1-based card number to an index into visit, for example card 3 gives
            // payIndex 2 and so visit[2] when paying.
            payIndex = position - 1
            when (position) {
                1 -> {
                    checkOneView.setBackgroundResource(R.mipmap.vip_choose_bg)
                    textview3.setTextColor(getColor(R.color.colorWhite))
                    oldPrice1.setTextColor(getColor(R.color.text_through_color))
                    averageTv1.setTextColor(getColor(R.color.text_select_color))
                    newPrice1.setTextColor(getColor(R.color.text_select_color))
                }

                2 -> {
                    checkTwoView.setBackgroundResource(R.mipmap.vip_choose_bg)
                    textview4.setTextColor(getColor(R.color.colorWhite))
                    oldPrice2.setTextColor(getColor(R.color.text_through_color))
                    averageTv2.setTextColor(getColor(R.color.text_select_color))
                    newPrice2.setTextColor(getColor(R.color.text_select_color))
                }

                else -> {
                    checkThreeView.setBackgroundResource(R.mipmap.vip_choose_bg)
                    textview5.setTextColor(getColor(R.color.colorWhite))
                    oldPrice3.setTextColor(getColor(R.color.text_through_color))
                    averageTv3.setTextColor(getColor(R.color.text_select_color))
                    newPrice3.setTextColor(getColor(R.color.text_select_color))
                }
            }

        }

    }


    /**
     * Sets up two subscriptions: a one-time price list load that fills the cards, and a listener
     * for payment success.
     */
    override fun initObserver() {
        // Runs once the lifecycle reaches CREATED; flowOn moves the upstream request to IO while
        // collection stays on the main thread, so the views can be updated here.
        lifecycleScope.launchWhenCreated {
            showLoading()
            mViewModel.getMemberPriceList().catch {
                it.printStackTrace()
                dismissLoading()
            }.flowOn(Dispatchers.IO).collect {
                dismissLoading()
                val resultData = it.resultData
                if (resultData != null) {
                    // Requires at least three plans because the three cards read visit[0],
                    // visit[1] and visit[2]; a shorter list leaves the cards and
                    // vipPriceListEntity untouched.
                    if (resultData.visit.isNotEmpty() && resultData.visit.size >= 3) {
                        vipPriceListEntity = resultData
                        mDataBind.apply {
                            oldPrice1.text = "￥${resultData.visit[0].oldPrice}"
                            newPrice1.text = "￥${resultData.visit[0].payPrice}"

                            oldPrice2.text = "￥${resultData.visit[1].oldPrice}"
                            newPrice2.text = "￥${resultData.visit[1].payPrice}"

                            oldPrice3.text = "￥${resultData.visit[2].oldPrice}"
                            newPrice3.text = "￥${resultData.visit[2].payPrice}"

                            // Shows the second plan as a monthly figure by dividing by 3, for
                            // example 90 gives 30 before retainDecimal formats it.
                            averageTv2.setTextData(
                                StringUtils.retainDecimal((resultData.visit[1].payPrice / 3).toString()) + " /月"
                            )

                            // The third plan is divided by 12, so a price of 120 shows 10 per
                            // month.
                            averageTv3.setTextData(
                                StringUtils.retainDecimal((resultData.visit[2].payPrice / 12).toString()) + " /月"
                            )
                        }
                    }
                }
            }

        }

        //支付成功观察livebus
        LiveDataBus.getInstance().with("pay", Boolean::class.java).observe(this, Observer {
            // Updates only the in-memory user and the label; posting under "login" lets other
            // observers of that key see the new member status.
            if (it) {
                loginEntity?.let {
                    it.smkUserVo.bvip = "1"
                    LiveDataBus.getInstance()
                        .with("login", LoginEntity::class.java)
                        .postValue(it)
                    mDataBind.vipStatusTv.text = "已开通"
                }
            }
        })
    }


    /**
     * Shows loading, then sends the selected plan's vipId to weixinUnifiedOrderMer and turns the
     * response into a PayReq for the SDK.
     */
    fun fetchPayInfo() {
        showLoading()
        vipPriceListEntity?.let { priceList ->
            lifecycleScope.launchWhenCreated {
                val entity = PayPar(priceList.visit[payIndex].vipId.toString())
                mViewModel.weixinUnifiedOrderMer(entity).catch {
                    it.printStackTrace()
                    dismissLoading()
                }.flowOn(Dispatchers.IO).collect {
                    dismissLoading()
                    // If the response has no resultData, no request is sent and the loading view
                    // has already been dismissed.
                    it.resultData?.let {
                        val req = PayReq()
                        req.appId = it.payData.appid
                        req.nonceStr = it.payData.noncestr
                        // packageValue is a fixed literal, while every other field is copied from
                        // the server's payData.
                        req.packageValue = "Sign=WXPay"
                        req.sign = it.payData.sign
                        req.partnerId = it.payData.partnerid
                        req.prepayId = it.payData.prepayid
                        req.timeStamp = it.payData.timestamp
                        // wxAPI was created in initView, which runs before the pay button can be
                        // tapped.
                        wxAPI!!.sendReq(req)
                    }

                }
            }
        }
    }
}
