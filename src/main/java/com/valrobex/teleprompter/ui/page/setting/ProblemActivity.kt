/*
 * Shows a list of FAQ entries that the view model supplies as a flow. The activity owns the list
 * that backs the adapter. initObserver appends each emitted result to that list and tells the
 * adapter to redraw, and initView attaches the adapter to the RecyclerView. Because the adapter is
 * created lazily over the same list, it does not matter which of the two methods touches it first.
 */
package com.valrobex.teleprompter.ui.page.setting

import android.graphics.Color.BLACK
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valrobex.baselib.mvvm.BaseMvvmActivity
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.adapter.ProblemAdapter
import com.valrobex.teleprompter.databinding.ActivityProblemBinding
import com.valrobex.teleprompter.entity.ProblemEntityItem
import com.valrobex.teleprompter.vm.ProblemVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class ProblemActivity : BaseMvvmActivity<ProblemVM, ActivityProblemBinding>() {

    /**
     * The adapter receives this list itself. Rows come and go only through changes here, and
     * nothing ever clears it.
     */
    val data = mutableListOf<ProblemEntityItem>()
    val mAdapter: ProblemAdapter by lazy { ProblemAdapter(this, data) }

    override fun initObserver() {
        // The collection is tied to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            val columnFlow = mViewModel.getTheFAQColumn()
            // Errors are only printed, so a failed load leaves the list empty and shows no message
            // to the user.
            columnFlow.catch {
                it.printStackTrace()
            }.flowOn(Dispatchers.IO).collect {
                // A null resultData is skipped. An emission with 3 items appends 3 rows, and each
                // emission adds to the rows already shown.
                it.resultData?.let { list ->
                    data.addAll(list)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.apply {
            problemContainer.addView(getStatusBarView(), 0)
            problemHeaderView.backView.setImageResource(R.mipmap.ic_back_arrow)
            problemHeaderView.backView.setOnClickListener {
                finish()
            }
            problemHeaderView.titleName.text = "常见问题"
            problemHeaderView.titleName.setTextColor(BLACK)
            problemRv.adapter = mAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_problem
    }
}
