/*
 * Shows a static about screen. It puts a status-bar view at the top of the parent layout, makes
 * the back arrow close the activity and sets a black header title. The view model only receives
 * the activity as its context, and no observers are registered.
 */
package com.valrobex.teleprompter.ui.page.setting

import android.graphics.Color.BLACK
import android.os.Bundle
import com.valrobex.baselib.mvvm.BaseMvvmActivity
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.ActivityAboutusBinding
import com.valrobex.teleprompter.vm.SuggestVM

class AboutUsActivity : BaseMvvmActivity<SuggestVM, ActivityAboutusBinding>() {

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.initContext(this@AboutUsActivity)
        mDataBind.apply {
            // Index 0 puts the status-bar view before every existing child, so it sits above the
            // header.
            aboutParentView.addView(getStatusBarView(), 0)
            aboutHeaderView.backView.setImageResource(R.mipmap.ic_back_arrow)
            aboutHeaderView.backView.setOnClickListener {
                finish()
            }
            aboutHeaderView.titleName.text = "关于我们"
            aboutHeaderView.titleName.setTextColor(BLACK)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_aboutus
    }
}
