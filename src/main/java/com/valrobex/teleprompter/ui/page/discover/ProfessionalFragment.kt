/*
 * Ties the fragment_professional_layout screen to a SuggestVM through BaseMvvmFragment, and leaves
 * the initView and initObserver hooks without code.
 */
package com.valrobex.teleprompter.ui.page.discover

import android.view.View

import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.FragmentProfessionalLayoutBinding
import com.valrobex.teleprompter.vm.SuggestVM

class ProfessionalFragment : BaseMvvmFragment<SuggestVM, FragmentProfessionalLayoutBinding>() {

    override fun initObserver() {

    }

    override fun initView(rootView: View) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_professional_layout
    }
}
