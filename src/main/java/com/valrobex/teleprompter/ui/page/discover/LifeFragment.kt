/*
 * Ties the fragment_life_layout screen to a LifeVM through BaseMvvmFragment, and leaves the
 * initView and initObserver hooks without code.
 */
package com.valrobex.teleprompter.ui.page.discover

import android.view.View

import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.FragmentLifeLayoutBinding
import com.valrobex.teleprompter.vm.LifeVM

class LifeFragment : BaseMvvmFragment<LifeVM, FragmentLifeLayoutBinding>() {

    override fun initObserver() {

    }

    override fun initView(rootView: View) {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_life_layout
    }
}
