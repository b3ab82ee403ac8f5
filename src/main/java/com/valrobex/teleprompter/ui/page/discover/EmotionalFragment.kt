/*
 * Ties the fragment_emotional_layout screen to a LoginVM through BaseMvvmFragment, and leaves the
 * initView and initObserver hooks without code.
 */
package com.valrobex.teleprompter.ui.page.discover

import android.view.View

import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.FragmentEmotionalLayoutBinding
import com.valrobex.teleprompter.vm.LoginVM

class EmotionalFragment : BaseMvvmFragment<LoginVM, FragmentEmotionalLayoutBinding>() {

    override fun initObserver() {

    }

    override fun initView(rootView: View) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_emotional_layout
    }

}
