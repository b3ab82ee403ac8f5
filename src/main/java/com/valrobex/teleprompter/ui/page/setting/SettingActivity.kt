/*
 * Builds a settings screen on a data-binding base activity: initView styles the header and wires
 * one click handler per row. Two rows open WebViewActivity with a page address and title. Another
 * row opens the about screen, and two rows end the session. Both session paths clear every SPUtils
 * preference, post true on the LiveDataBus "loginout" channel and then finish, in that order.
 * Account cancellation calls the view model's flow on the IO dispatcher and acts only on a true
 * result; initObserver registers nothing.
 */
package com.valrobex.teleprompter.ui.page.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.valrobex.baselib.extensions.gone
import com.valrobex.baselib.mvvm.BaseMvvmActivity
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.ActivitySettingBinding
import com.valrobex.teleprompter.dialog.ShowDialog
import com.valrobex.teleprompter.ui.page.WebViewActivity
import com.valrobex.teleprompter.vm.SettingVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SettingActivity :
    BaseMvvmActivity<SettingVM, ActivitySettingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.apply {
            // Inserting the status bar view at index 0 places it above the header inside the
            // parent layout.
            settingParentView.addView(statusBarView, 0)
            settingHeaderView.backView.setOnClickListener { finish() }
            settingHeaderView.rigthIv.gone()
            settingHeaderView.titleName.text = "设置"
            settingHeaderView.headerContainerRl.setBackgroundColor(Color.WHITE)
            settingHeaderView.backView.setImageResource(R.mipmap.ic_back_arrow)
            settingHeaderView.backView.setOnClickListener { finish() }
            settingHeaderView.titleName.setTextColor(Color.BLACK)
            minSetPrivacyPolicy.setOnClickListener {
                // The address and title travel as the "url" and "name" extras.
                Intent(this@SettingActivity, WebViewActivity::class.java).apply {
                    putExtra("url", "https://teleprompter.example/tici-yinsi.html")
                    putExtra("name", "隐私政策")
                    startActivity(this)
                }
            }
            minSetUserProtocol.setOnClickListener {
                Intent(this@SettingActivity, WebViewActivity::class.java).apply {
                    putExtra("url", "https://teleprompter.example/tici-xieyi.html")
                    putExtra("name", "用户协议")
                    startActivity(this)
                }
            }

            minSetAbout.setOnClickListener {
                startActivity(
                    Intent(
                        this@SettingActivity, AboutUsActivity::class.java
                    )
                )
            }

            minSetLoginOut.setOnClickListener {
                logout()
            }

            minSetLogout.setOnClickListener {
                // launchWhenCreated runs the request only while the activity is at least created
                // and cancels it on destroy.
                lifecycleScope.launchWhenCreated {
                    // A failed request only prints its trace, so the screen stays open and the
                    // session is kept.
                    mViewModel.cancelAccount().catch {
                        it.printStackTrace()
                    }.flowOn(Dispatchers.IO).collect {
                        // takeIf { it } skips both a null and a false result, so only a true
                        // result logs the user out.
                        it.resultData?.takeIf { it }?.apply {
                            // Preferences are cleared before the broadcast, so anything reacting
                            // to "loginout" already sees the emptied store.
                            SPUtils.getInstance().clear()
                            LiveDataBus.getInstance().with("loginout", Boolean::class.java)
                                .postValue(true)
                            finish()
                        }
                    }
                }

            }


        }
    }

    /**
     * Asks for confirmation first; only the positive button clears the stored data, broadcasts and
     * closes the screen.
     */
    private fun logout() {
        ShowDialog().show(
            this,
            "Dialog",
            "确认退出系统登录",
            object : ShowDialog.OnBottomClickListener {
                override fun positive() {
                    SPUtils.getInstance().clear()
                    LiveDataBus.getInstance().with("loginout", Boolean::class.java)
                        .postValue(true)
                    finish()
                }

                // Declining leaves the stored data and the screen as they are.
                override fun negative() {

                }
            }
        )
    }

    override fun initObserver() {
    }
}
