/*
 * Shows a pull-to-refresh list of tutorial videos with load-more turned off. The adapter holds the
 * same list object as data, so each refresh refills that list in place and then notifies the
 * adapter. The autoRefresh call at the end of initView fires the refresh listener. That listener
 * collects the view model's videoTutorial flow on the IO dispatcher.
 */
package com.valrobex.teleprompter.ui.page.tutorial

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valrobex.baselib.extensions.gone
import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.adapter.VideoAdapter
import com.valrobex.teleprompter.databinding.FragmentTutorialLayoutBinding
import com.valrobex.teleprompter.entity.VideoEntityItem
import com.valrobex.teleprompter.vm.TutorialVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class TutorialFragment : BaseMvvmFragment<TutorialVM, FragmentTutorialLayoutBinding>() {

    /**
     * The adapter keeps this exact list, so it must be cleared and refilled rather than replaced.
     */
    val data: MutableList<VideoEntityItem> = mutableListOf()

    /**
     * lazy delays creation until initView first reads it, when requireActivity can succeed.
     */
    val mAdapter: VideoAdapter by lazy {
        VideoAdapter(requireActivity(), data)
    }

    override fun layoutId(): Int = R.layout.fragment_tutorial_layout

    override fun initObserver() {

    }

    override fun initView(rootView: View) {
        mDatabind.apply {
            tutorParentView.addView(statusBarView, 0)
            tutorHeaderView.rigthIv.gone()
            tutorHeaderView.backView.gone()
            tutorHeaderView.titleName.text = "产品教程"
            setAdapter(mAdapter)
            videoSrl.setEnableLoadMore(false)
            videoSrl.setOnRefreshListener {
                lifecycleScope.launchWhenCreated {
                    mViewModel.videoTutorial().catch {
                        it.printStackTrace()
                        // The catch sits before flowOn, so it runs on the IO dispatcher; post
                        // moves finishRefresh(false) onto the view's thread.
                        videoSrl.post { videoSrl.finishRefresh(false) }
                    }.flowOn(Dispatchers.IO).collect {
                        // Stops the spinner on every emission, whether or not data arrived, and
                        // on a failure above.
                        videoSrl.finishRefresh()
                        // When resultData is null, the old items stay in the list, yet the adapter
                        // is still notified.
                        it.resultData?.apply {
                            data.clear()
                            data.addAll(this)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            // The first load goes through the same listener path as a manual pull.
            videoSrl.autoRefresh()
        }
    }
}
