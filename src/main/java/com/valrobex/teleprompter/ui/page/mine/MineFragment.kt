/*
 * Shows the user's profile and membership state on the "mine" page and starts a WeChat login when
 * no login is stored. The "login" JSON string in SPUtils is the shared state. initView renders it
 * once. The "login" bus event rewrites it along with the token. The "user" event merges fresh
 * avatar, vip flag and nickname into a copy of it before redrawing. Every path ends in
 * setViewInfo, the single renderer, while "loginout" resets the same views and "wx" events go to
 * the view model's login.
 */
package com.valrobex.teleprompter.ui.page.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.valrobex.baselib.extensions.gone
import com.valrobex.baselib.extensions.visible
import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.baselib.utils.Constant
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.baselib.utils.OpenAppMarketUtils
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.FragmentMineBinding
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.entity.UserInfoEntity
import com.valrobex.teleprompter.entity.WXBean
import com.valrobex.teleprompter.ui.page.pay.VipPayActivity
import com.valrobex.teleprompter.ui.page.setting.FeedbackActivity
import com.valrobex.teleprompter.ui.page.setting.ProblemActivity
import com.valrobex.teleprompter.ui.page.setting.SettingActivity
import com.valrobex.teleprompter.vm.MineVM
import com.valrobex.teleprompter.widget.ServiceDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MineFragment : BaseMvvmFragment<MineVM, FragmentMineBinding>() {

    /**
     * Created and registered in initView; goWx dereferences it with !!, so the avatar tap must
     * only be reachable after initView has run.
     */
    private var wxAPI: IWXAPI? = null

    override fun layoutId(): Int {
        return R.layout.fragment_mine
    }

    @SuppressLint("CheckResult")
    override fun initView(rootView: View) {
        // The view model gets the activity context first, before getUserInfo is called at the end
        // of this method.
        mViewModel.initContext(requireActivity())
        wxAPI = WXAPIFactory.createWXAPI(requireActivity(), Constant.getWXAPPID(), true)
        wxAPI?.registerApp(Constant.getWXAPPID())
        // Inserted at index 0 so the status bar spacer sits above all other page content.
        mDatabind.mineParentView.addView(statusBarView, 0)
        mDatabind.vm = mViewModel
        mDatabind.mineHeaderView.backView.gone()
        mDatabind.mineHeaderView.titleName.gone()
        mDatabind.mineHeaderView.rigthIv.visible()
        mDatabind.collectionView.setOnClickListener {
        }
        mDatabind.scoreView.setOnClickListener {
            OpenAppMarketUtils.byIntentOpen(requireActivity())
        }
        mDatabind.suggestView.setOnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }
        mDatabind.problemView.setOnClickListener {
            startActivity(Intent(requireActivity(), ProblemActivity::class.java))
        }
        mDatabind.serviceView.setOnClickListener {
            showService()
        }
        mDatabind.mineHeaderView.rigthIv.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        mDatabind.openViewTv.setOnClickListener {
            startActivity(Intent(requireActivity(), VipPayActivity::class.java))
        }
        // Restores the last saved login so the profile shows as soon as the page opens; an empty
        // string means nothing is stored and the default views stay as laid out.
        var infoStr = SPUtils.getInstance().getString("login")
        if (!TextUtils.isEmpty(infoStr)) {
            val loginEntity = Gson().fromJson(infoStr, LoginEntity::class.java)
            setViewInfo(loginEntity)
        }
        mDatabind.imageIconIv.setOnClickListener {
            // Checks the stored login at the time of the tap, so the WeChat login starts only
            // while nothing is stored.
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("login"))) {
                goWx()
            }
        }
        mViewModel.getUserInfo()
    }

    override fun initObserver() {
        // Saves the whole entity as JSON plus its token on its own key, so later reads of "login"
        // (the avatar tap, the "user" merge, the next initView) see this login.
        LiveDataBus.getInstance().with("login", LoginEntity::class.java)
            .observe(this, Observer {
                SPUtils.getInstance().put("login", Gson().toJson(it))
                SPUtils.getInstance().put("token", it.token)
                setViewInfo(it)
            })
        LiveDataBus.getInstance().with("wx", WXBean::class.java).observe(this, Observer {
            mViewModel.login(it)
        })
        // Puts back the default avatar, placeholder nickname and non-member text, matching the
        // views that the bvip "0" branch of setViewInfo shows.
        LiveDataBus.getInstance().with("loginout", Boolean::class.java)
            .observe(this, Observer {
                mDatabind.imageIconIv.setImageResource(R.drawable.mine_image_bg)
                mDatabind.nikeNmaeTv.text = "微信昵称"
                mDatabind.textview9.run {
                    visible()
                }
                mDatabind.vipImageView.run {
                    gone()
                }
                mDatabind.textview9.text = "您还不是会员哦~"
                mDatabind.vipStatusTv.run {
                    visible()
                }
            })
        // Acts only when a login is stored. It copies bpic, bvip and nickName into the decoded
        // entity and redraws, but does not write the merged entity back to SPUtils. The next
        // initView therefore renders the older stored values until another "login" event saves new
        // ones.
        LiveDataBus.getInstance().with("user", UserInfoEntity::class.java)
            .observe(this, Observer {
                val infoStr = SPUtils.getInstance().getString("login")
                if (!TextUtils.isEmpty(infoStr)) {
                    val loginEntity = Gson().fromJson(infoStr, LoginEntity::class.java)
                    loginEntity.smkUserVo.bpic = it.bpic
                    loginEntity.smkUserVo.bvip = it.bvip
                    loginEntity.smkUserVo.nickName = it.nickName
                    setViewInfo(loginEntity)
                }
            })
    }

    private fun showService() {
        // The confirm button copies the fixed text through copyTxt and then closes the dialog;
        // cancel only closes it.
        val serviceDialog = ServiceDialog(activity, R.style.MyDialog)
        serviceDialog.window.setBackgroundDrawableResource(android.R.color.transparent)
        serviceDialog.setDeleteOnclickListener {
            copyTxt("123456789")
            serviceDialog.dismiss()
        }
        serviceDialog.setCancelOnclickListener {
            serviceDialog.dismiss()
        }
        serviceDialog.show()
    }

    /**
     * Loads bpic as a circle-cropped avatar with a placeholder and sets the nickname. It then
     * picks one of two states from bvip. "0" shows the non-member text and the status prompt and
     * hides the vip badge. Any other value shows the expiry line and the badge and hides the
     * prompt. For example, bvip "1" with vipTime t shows "会员到期时间:" followed by t.
     */
    @SuppressLint("SetTextI18n")
    fun setViewInfo(it: LoginEntity) {

        Glide.with(this).load(it.smkUserVo.bpic).apply(
            RequestOptions.circleCropTransform()
                .placeholder(R.drawable.common_load_pic_default)
                .transforms(RoundedCorners(150))
        )
            .into(mDatabind.imageIconIv)
        mDatabind.nikeNmaeTv.text = it.smkUserVo.nickName
        if (it.smkUserVo.bvip.equals("0")) {
            mDatabind.textview9.run {
                visible()
            }
            mDatabind.textview9.text = "您还不是会员哦~"
            mDatabind.vipImageView.run {
                gone()
            }
            mDatabind.vipStatusTv.run {
                visible()
            }
        } else {
            mDatabind.textview9.run {
                visible()
            }
            mDatabind.textview9.text = "会员到期时间:" + it.smkUserVo.vipTime

            mDatabind.vipImageView.run {
                visible()
            }
            mDatabind.vipStatusTv.run {
                gone()
            }
        }

    }

    /**
     * 通过app向微信发起登录请求
     */
    private fun goWx() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo" //获取用户基本信息的api
        // Uses the current time in milliseconds, so each request carries a different state value
        // that can be matched against the response.
        req.state = System.currentTimeMillis().toString()
        // Relies on initView having created wxAPI; calling this earlier throws a
        // NullPointerException.
        wxAPI!!.sendReq(req)
    }
}
