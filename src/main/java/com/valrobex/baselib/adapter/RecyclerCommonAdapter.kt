/*
 * Adapts a list of any type to RecyclerView rows, inflating each row through DataBinding and
 * wrapping it in a BindingViewHolder. One constructor fixes a single layout id; the other takes a
 * MultipleTypeSupport that maps each item to its own layout, and that id also serves as the view
 * type. On bind, subclasses fill the row in covert, and a row click goes to the listener given to
 * setOnItemClickListener.
 */
package com.valrobex.baselib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 针对任意数据类型、基于DataBinding的通用RecyclerView Adapter
 */
abstract class RecyclerCommonAdapter<DATA> : RecyclerView.Adapter<BindingViewHolder> {

    protected lateinit var mContext: Context
    protected var mLayoutId: Int = -1
    protected lateinit var mDatas: List<DATA>

    protected lateinit var mLayoutInflater: LayoutInflater

    protected var multipleTypeSupport: MultipleTypeSupport<DATA>? = null

    protected var mItemClickListener: ItemOnclickListener<DATA>? = null

    constructor(context: Context, data: List<DATA>, layoutId: Int) {
        mContext = context
        mDatas = data
        mLayoutId = layoutId
        this.mLayoutInflater = LayoutInflater.from(context.applicationContext)
    }

    //多布局使用
    constructor(context: Context, data: List<DATA>, multipleTypeSupport: MultipleTypeSupport<DATA>) {
        mContext = context
        mDatas = data
        this.mLayoutId = -1
        this.mLayoutInflater = LayoutInflater.from(context.applicationContext)
        // Leaves mLayoutId at -1, so onCreateViewHolder must replace it with the view type before
        // inflating.
        this.multipleTypeSupport = multipleTypeSupport
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        if (multipleTypeSupport != null) {
            // In multi-layout mode the view type came from getLayoutId, so it is itself the layout
            // to inflate.
            mLayoutId = viewType
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, mLayoutId, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return if (multipleTypeSupport != null) {
            multipleTypeSupport!!.getLayoutId(mDatas[position])
        } else {
            // With one layout the base class returns 0 for every position, so all rows share one
            // type.
            super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Holders are reused, so covert must set every view for the item at this position.
        covert(holder, position, mDatas[position])
        // Reassigned on every bind; reports the holder's position at the time of the click.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            // Drops clicks on a holder no longer in the adapter, such as one being removed.
            if (current != RecyclerView.NO_POSITION) mItemClickListener?.onItemClick(current, mDatas[current])
        }
    }

    /**
     * 回调数据绑定
     */
    abstract fun covert(holder: BindingViewHolder, position: Int, data: DATA)


    fun setOnItemClickListener(onclickListener: ItemOnclickListener<DATA>) {
        this.mItemClickListener = onclickListener
    }

}
