/*
 * Ties the fragment_education_layout screen to a ProblemVM through BaseMvvmFragment, and leaves
 * the initView and initObserver hooks without code.
 */
package com.valrobex.teleprompter.ui.page.discover

import android.view.View

import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.FragmentEducationLayoutBinding
import com.valrobex.teleprompter.vm.ProblemVM

class EducationFragment : BaseMvvmFragment<ProblemVM, FragmentEducationLayoutBinding>() {

    override fun initView(rootView: View) {
        mDatabind.apply {

        }
    }

    override fun initObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_education_layout
    }
}
