/*
 * Shows the content items of one category and reloads them on pull-to-refresh. newInstance stores
 * the category as JSON in the arguments, and onViewCreated decodes it, registers the refresh
 * listener and then calls autoRefresh, so the first load takes the same path as a manual refresh.
 * Each refresh collects the view model's flow on IO, replaces the shared datas list and switches
 * between the list and the empty text. Tapping an item opens NewPlayActivity with that item
 * serialized as JSON.
 */
package com.valrobex.teleprompter.ui.page.discover

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valrobex.baselib.adapter.ItemOnclickListener
import com.valrobex.baselib.extensions.gone
import com.valrobex.baselib.extensions.visible
import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.adapter.PopularArticleAdapter
import com.valrobex.teleprompter.databinding.FragmentRecommendedLayoutBinding
import com.valrobex.teleprompter.entity.AListOfContentItem
import com.valrobex.teleprompter.entity.CategoryEntityItem
import com.valrobex.teleprompter.ui.page.play.NewPlayActivity
import com.valrobex.teleprompter.vm.RecommendedVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/***
 * 推荐稿件
 */
class RecommendedFragment : BaseMvvmFragment<RecommendedVM, FragmentRecommendedLayoutBinding>(){

    companion object{
        fun newInstance(item:CategoryEntityItem):RecommendedFragment{
            val bundle = Bundle()
            // The category is passed as a JSON string under the key "data", and onViewCreated
            // reads that same key back with Gson.
            bundle.putString("data", Gson().toJson(item) )
            return RecommendedFragment().apply {
                arguments=bundle
            }
        }
    }
    var mCategoryItem : CategoryEntityItem? = null
    val datas: MutableList<AListOfContentItem> = arrayListOf()
    /**
     * The adapter is lazy, so it is built on first access and needs an attached activity because
     * it calls requireActivity; it holds datas itself, so refreshes change that list in place.
     */
    val adapter:PopularArticleAdapter by lazy {
        PopularArticleAdapter(requireActivity(),datas)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With load-more off, each refresh loads the whole category at once.
        mDatabind.smartRefresh.setEnableLoadMore(false)
        arguments?.let {
           mCategoryItem =  Gson().fromJson(it.getString("data"), CategoryEntityItem::class.java)

        }
        mDatabind.smartRefresh.setOnRefreshListener { _: RefreshLayout ->
            mCategoryItem?.let {
                lifecycleScope.launchWhenCreated {
                    mViewModel.getAListOfContentByCategory(it.id)
                        .catch {
                            it.printStackTrace()
                            // Passing false ends the refresh as a failure, so the header stops
                            // spinning.
                            mDatabind.smartRefresh.post { mDatabind.smartRefresh.finishRefresh(false) }
                        }
                        .flowOn(Dispatchers.IO)
                        .collect {
                            // A null result counts as an empty category.
                            it.resultData.orEmpty().let {
                                // Clearing first means the new data replaces the old: 3 old items
                                // followed by 5 new ones leaves 5.
                                datas.clear()
                                datas.addAll(it)
                                mDatabind.adapter = adapter
                                // For example, 0 items hides the list and shows emptyTv.
                                if(datas.size == 0){
                                    mDatabind.smartRefresh.gone()
                                    mDatabind.emptyTv.visible()
                                }else{
                                    mDatabind.smartRefresh.visible()
                                    mDatabind.emptyTv.gone()
                                }
                                mDatabind.smartRefresh.finishRefresh()
                            }

                        }
                }
            }
        }
        // This must come after the listener is set, because autoRefresh fires that listener to do
        // the first load.
        mDatabind.smartRefresh.autoRefresh()

    }
    override fun initView(rootView: View) {
        adapter.setOnItemClickListener(object : ItemOnclickListener<AListOfContentItem>{
            override fun onItemClick(position: Int, data: AListOfContentItem) {
                Intent(requireActivity(),NewPlayActivity::class.java).apply {
                    putExtra("data",Gson().toJson(data))
                    startActivity(this)
                }
            }
        })
    }

    override fun initObserver() {
    }

    override fun layoutId(): Int {
       return R.layout.fragment_recommended_layout
    }
}
