/*
 * Shows the user's scripts in a pull-to-refresh list under an image banner, and opens a floating
 * teleprompter window that scrolls a chosen script's text over other apps. Each resume starts a
 * refresh, which runs two separate flow requests: one fills the banner and one replaces the list
 * entries. The list and the refresh code share the same backing lists in place. Starting a script
 * goes through a membership gate, then through the overlay permission check, and only then builds
 * the float. The float has its own controls for play and pause, collapse, rotation, resize and a
 * settings sheet.
 */
package com.valrobex.teleprompter.ui.page.drama

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.core.TouchUtils
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.valrobex.baselib.adapter.ItemChildClickCallback
import com.valrobex.baselib.adapter.ItemOnclickListener
import com.valrobex.baselib.extensions.gone
import com.valrobex.baselib.extensions.visible
import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.baselib.utils.Tool
import com.valrobex.baselib.widget.CustomPopupWindow
import com.valrobex.baselib.widget.ScaleImage
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.adapter.DaramaItemAdapter
import com.valrobex.teleprompter.databinding.FragmentDramaBinding
import com.valrobex.teleprompter.entity.DeskListEntityItem
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.ui.page.LoginActivity
import com.valrobex.teleprompter.ui.page.pay.VipPayActivity
import com.valrobex.teleprompter.ui.page.play.NewPlayActivity
import com.valrobex.teleprompter.vm.DramaVM
import com.valrobex.teleprompter.widget.ScrollTextView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class DramaFragment : BaseMvvmFragment<DramaVM, FragmentDramaBinding>() {


    /**
     * Holds the most recent delete popup; each showPop call builds a new one and overwrites this
     * reference.
     */
    var morePop: CustomPopupWindow? = null

    /**
     * Backing list handed to the adapter by reference, so a refresh must clear and refill this
     * same instance and then notify the adapter; assigning a new list would leave the adapter on
     * the old one.
     */
    val datas: MutableList<DeskListEntityItem> = ArrayList()
    /**
     * Same in-place rule for the banner: each refresh rebuilds the banner adapter from this list.
     */
    val bannerUrl: MutableList<String> = ArrayList()

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first access is
     * in initView, which binds the adapter.
     */
    val mAdapter: DaramaItemAdapter by lazy {
        DaramaItemAdapter(requireActivity(), datas)
    }

    override fun layoutId() = R.layout.fragment_drama

    override fun initView(rootView: View) {

        mViewModel.paySwitch(requireActivity())
        mDatabind.fab.setOnClickListener {
            startActivity(Intent(requireActivity(), NewPlayActivity::class.java))
        }
        // Only pull-to-refresh is enabled: every refresh replaces the whole list, and there is no
        // paging.
        mDatabind.dramaSmrl.setEnableLoadMore(false)
        /*绑定适配器*/
        mDatabind.adapter = mAdapter
        // Inserted at index 0 so the status bar filler sits above the header inside the parent
        // layout.
        mDatabind.darmaParentView.addView(getStatusBarView(), 0)
        mDatabind.darmaHeaderView.rigthIv.gone()
        mDatabind.darmaHeaderView.backView.gone()
        mDatabind.darmaHeaderView.titleName.text = "台本"
        // The banner and the list are loaded as two separate requests, and each one finishes the
        // refresh when it arrives or fails. If resultData is null the old entries are kept, but
        // the banner and list are still redrawn.
        mDatabind.dramaSmrl.setOnRefreshListener {
            // Both requests start side by side, so finishRefresh can be called twice; the first
            // call ends the refresh animation. launchWhenCreated holds collection while the
            // lifecycle is below CREATED.
            lifecycleScope.launchWhenCreated {
                mViewModel.bannerImageAcquisition().catch {
                    it.printStackTrace()
                    // catch sits upstream of flowOn, so it runs on the IO dispatcher; post moves
                    // finishRefresh(false) back to the view's thread.
                    mDatabind.dramaSmrl.post { mDatabind.dramaSmrl.finishRefresh(false) }
                }.flowOn(Dispatchers.IO).collect {
                    mDatabind.dramaSmrl.finishRefresh()
                    if (it.resultData != null) {
                        bannerUrl.clear()
                        it.resultData!!.forEach {
                            bannerUrl.add(it.bpic)
                        }
                    }

                    // A fresh adapter is set on every refresh, so the banner always shows the
                    // current contents of bannerUrl, even when it was left unchanged.
                    mDatabind.bannerView.setAdapter(object :
                        BannerImageAdapter<String>(bannerUrl) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: String,
                            position: Int,
                            size: Int,
                        ) {
                            // Glide is bound to the item view so the load follows that view's
                            // lifetime; RoundedCorners takes a radius of 30 in pixels.
                            Glide.with(holder.itemView)
                                .load(data)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                                .into(holder.imageView)
                            // Every banner image opens the same pay screen, whichever image was
                            // tapped.
                            holder.imageView.setOnClickListener {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        VipPayActivity::class.java
                                    )
                                )
                            }
                        }
                    })
                        .addBannerLifecycleObserver(requireActivity())
                        .setIndicator(CircleIndicator(requireActivity()))
                }
            }
            lifecycleScope.launchWhenCreated {
                mViewModel.myDeskList().catch {
                    it.printStackTrace()
                    mDatabind.dramaSmrl.post { mDatabind.dramaSmrl.finishRefresh(false) }
                }.flowOn(Dispatchers.IO).collect {
                    mDatabind.dramaSmrl.finishRefresh()
                    if (it.resultData != null) {
                        datas.clear()
                        datas.addAll(it.resultData!!)
                    }
                    // Runs even when resultData is null, so the adapter redraws the entries it
                    // already holds.
                    mAdapter.notifyDataSetChanged()

                }
            }
        }
        mAdapter.setOnItemChildClickListener(object : ItemChildClickCallback<DeskListEntityItem> {
            override fun itemClick(view: View, position: Int, data: DeskListEntityItem?) {
                if (view.id == R.id.beginTeleprompter) {
                    // data is force-unwrapped, so a child click must always come with its item. A
                    // title containing this fixed phrase skips the membership gate and goes
                    // straight to the permission check.
                    if (data!!.title.contains("如何使用爱字幕提词器")) {
                        this@DramaFragment.checkPermission(data.writing)
                    } else {
                        // The default is true, so the gate applies unless "shouldVip" has been
                        // stored as false.
                        if (SPUtils.getInstance().getBoolean("shouldVip", true)) {
                            val login = SPUtils.getInstance().getString("login")
                            if (!TextUtils.isEmpty(login)) {
                                // The stored login JSON is parsed on each tap. A bvip of "0" shows
                                // a toast and stops; any other value, including null, goes on to
                                // the permission check.
                                val loginEntity = Gson().fromJson(login, LoginEntity::class.java)
                                if (loginEntity.smkUserVo.bvip == "0") {
                                    ToastUtils.showShort("请先开通会员~")
                                } else {
                                    this@DramaFragment.checkPermission(data.writing)
                                }
                            } else {
                                // No stored login string sends the user to the login screen
                                // instead of opening the float.
                                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                            }
                        }else{
                            this@DramaFragment.checkPermission(data.writing)
                        }

                    }


                } else if (view.id == R.id.optIv) {
                    this@DramaFragment.showPop(view, position)
                }
            }
        })
        // A plain item tap serializes the whole entry to JSON under the extra key "data" for the
        // play screen.
        mAdapter.setOnItemClickListener(object : ItemOnclickListener<DeskListEntityItem> {
            override fun onItemClick(position: Int, data: DeskListEntityItem) {
                val intent = Intent(requireActivity(), NewPlayActivity::class.java).apply {
                    val gson = Gson()
                    putExtra("data", gson.toJson(data))
                }
                startActivity(intent)

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Triggers the refresh listener, so the banner and list reload each time the fragment
        // returns to the foreground.
        mDatabind.dramaSmrl.autoRefresh()
    }

    /**
     * data is the script text to scroll. Without overlay permission a dialog is shown first; its
     * positive button calls showAppFloat2 directly, the same path used when permission is already
     * held.
     */
    private fun checkPermission(data: String) {

        if (PermissionUtils.checkPermission(requireActivity())) {
            showAppFloat2(data)
        } else {
            AlertDialog.Builder(requireActivity())
                .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
                .setPositiveButton("去开启") { _, _ -> showAppFloat2(data) }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }
    }

    private fun showAppFloat2(data: String) {
        val applicationContext = requireActivity().applicationContext
        // One float at a time: a float still open from an earlier script gives way to this one.
        EasyFloat.dismiss("javaClass")
        // The application context keeps the float independent of this activity. The tag
        // "javaClass" must match the dismiss and updateFloat calls below, which find the float by
        // it.
        EasyFloat.with(applicationContext)
            .setTag("javaClass")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setDragEnable(false)
            .setGravity(Gravity.CENTER)
            .setAnimator(null)
            .setLayout(R.layout.float_app_scale) { view ->
                val rlContent = view.findViewById<RelativeLayout>(R.id.rlContent)
                val scrollTv = view.findViewById<ScrollTextView>(R.id.scrollTv)
                val setSIv = view.findViewById<ImageView>(R.id.setSIv)
                val playIv = view.findViewById<ImageView>(R.id.playIv)
                scrollTv.setContentText(data)
                val inputTypeTv = view.findViewById<ImageView>(R.id.inputTypeTv)
                val contentContainer = view.findViewById<RelativeLayout>(R.id.contentContainer)
                val logoIv = view.findViewById<ImageView>(R.id.logoIv)
                val moveIv = view.findViewById<ImageView>(R.id.moveIv)
                // Play state belongs to this float only and is shared by the listeners below; it
                // starts false, so the first tap on playIv calls resume.
                var isStart = false
                playIv.setOnClickListener {
                    if (isStart) {
                        scrollTv.pause()
                        isStart = false
                        playIv.setImageResource(R.mipmap.play_icon)
                    } else {
                        scrollTv.resume()
                        isStart = true
                        playIv.setImageResource(R.mipmap.pause_icon)
                    }
                }
                // Returning false leaves the touch unconsumed, so it still reaches the float's own
                // drag handling while drag is switched on.
                moveIv.setOnTouchListener { v, event ->
                    //按下时允许拖动悬浮窗，抬起时禁止
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        TouchUtils.setDragEnable(true)
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        TouchUtils.setDragEnable(false)
                    }
                    false
                }
                // Collapsing to the logo hides the content, makes the whole float draggable and
                // pauses scrolling. isStart is left unchanged, so tapping the logo resumes only if
                // the script was playing.
                inputTypeTv.setOnClickListener {
                    contentContainer.gone()
                    TouchUtils.setDragEnable(true)
                    logoIv.visible()
                    if (isStart) {

                        scrollTv.pause()
                    }
                }
                logoIv.setOnClickListener {
                    contentContainer.visible()
                    TouchUtils.setDragEnable(false)
                    if (isStart) {
                        scrollTv.resume()
                    }
                    logoIv.gone()
                }
                // Toggles between upright and -90 degrees; any rotation other than 0 is reset to
                // 0.
                view.findViewById<ImageView>(R.id.rotationIv).setOnClickListener {
                    if (scrollTv.rotation == 0f) {
                        scrollTv.rotation = -90f
                    } else {
                        scrollTv.rotation = 0f
                    }

                }

                // Cast to FrameLayout params, so rlContent's parent must be a FrameLayout. Because
                // the same params object is changed on each scale event, the size builds up across
                // drags.
                val layoutParams = rlContent.layoutParams as FrameLayout.LayoutParams
                view.findViewById<ScaleImage>(R.id.ivScale)
                    .setOnScaledListener(object : ScaleImage.OnScaledListener {
                        override fun onScaled(deltaX: Float, deltaY: Float, motionEvent: MotionEvent) {
                            //宽不小于400，高不小于300
                            layoutParams.width = Math.max(
                                layoutParams.width + deltaX.toInt(),
                                400
                            )
                            // Example: a width of 420 with deltaX -50 gives max(370, 400) = 400,
                            // so shrinking stops at the floor.
                            layoutParams.height = Math.max(
                                layoutParams.height + deltaY.toInt(),
                                300
                            )
                            // Resizes the float window to the new content size; the change reaches
                            // the float only through the tag lookup.
                            EasyFloat.updateFloat(
                                "javaClass",
                                width = layoutParams.width,
                                height = layoutParams.height
                            )
                        }
                    })
                view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { EasyFloat.dismiss("javaClass") }
                setSIv.setOnClickListener {
                    // The float's own context, since the float outlives this fragment's activity.
                    val screenWidth = Tool.getWinWidth(view.context)
                    // The settings sheet is the full window width and 249 dp high, converted to
                    // pixels.
                    val winHeight = Tool.dip2px(view.context, 249f)
                    val customView =
                        LayoutInflater.from(view.context).inflate(R.layout.dialog_set_fragment, null, false)
                    //初始化控件
                    val alphaSb = customView.findViewById<SeekBar>(R.id.alphaSb)
                    val speedSb = customView.findViewById<SeekBar>(R.id.speedSb)
                    val textSb = customView.findViewById<SeekBar>(R.id.textSb)
                    val textTv = customView.findViewById<TextView>(R.id.textTv)
                    val speedTv = customView.findViewById<TextView>(R.id.speedTv)
                    val alphaTv = customView.findViewById<TextView>(R.id.alphaTv)

                    alphaSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            alphaTv.text = "$progress%"
                            // Alpha is the percentage as a fraction, so progress 50 gives 0.5.
                            rlContent.alpha = progress / 100f
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                    speedSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            speedTv.text = "$progress"
                            speedTv.text = "${(progress / 10) + 5}"
                            // Speed is 15 plus a tenth of progress, while the label uses integer
                            // division plus 5. Progress 55 shows "10" and sets speed 20.5.
                            scrollTv.setSpeed(15 + (progress / 10f))
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })

                    textSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        // The label shows (progress / 10) + 10, and the text is set to that many sp.
                        // Progress 40 shows "14" and sets 14 sp text.
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            textTv.text = "${(progress / 10) + 10}"
                            scrollTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((progress / 10) + 10).toFloat())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                    // Declared before it is built so the close-button lambda can reach the dialog;
                    // the lambda reads it only after create has assigned it.
                    var dialog: com.valrobex.teleprompter.dialog.AlertDialog? = null
                    dialog = com.valrobex.teleprompter.dialog.AlertDialog.Builder(view.context)
                        .setView(customView)
                        .setWithAndHeight(screenWidth, winHeight)
                        .setCancelable(true)
                        .fromBottom(true)
                        .setListener(R.id.closeDialog) {
                            dialog?.dismiss()
                        }
                        .create()

                    // The overlay window type lets the sheet show from the float's non-activity
                    // context above other apps, and it needs the same overlay permission as the
                    // float.
                    dialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                    dialog?.show()
                }
            }
            .show()
    }

    /**
     * Builds a new delete popup for each tap and anchors it below the tapped view; position is
     * captured for the delete request.
     */
    fun showPop(view: View, position: Int) {
        //弹框
        morePop = CustomPopupWindow.Builder(requireActivity())
            .setBackGroundLevel(0.7f)
            .setView(R.layout.delete_pop_layout)
            .setWidthAndHeight(
                Tool.dip2px(requireActivity(), 80f),
                Tool.dip2px(requireActivity(), 40f)
            )
            .setOutsideTouchable(true)
            .create()


        //处理弹窗内部点击
        val deleteTv = morePop!!.getContentView().findViewById<TextView>(R.id.deleteTv)

        deleteTv.setOnClickListener {
            morePop?.dismiss()
            lifecycleScope.launchWhenCreated {
                // datas[position] is read when delete is tapped, not when the popup opened. The id
                // comes from whatever entry holds that position at that moment.
                mViewModel.deleteById(datas[position].id).catch {
                    it.printStackTrace()
                }.flowOn(Dispatchers.IO).collect {
                    if (it.resultData == true) {
                        // On success the list is reloaded from the server rather than the entry
                        // being removed locally; a false or null result leaves the list as it is.
                        mDatabind.dramaSmrl.autoRefresh()
                    }
                }
            }

        }
        morePop?.showAsDropDown(view)
    }

    /**
     * 将文本替换为等长的星号
     *
     * @return 星号串
     */
    fun textChangePwd(data: String): String {
        // Appends one star per character, so "abc" gives "***" and an empty string gives an empty
        // result.
        var pwd = ""
        for (i in 0 until data.length) {
            pwd += "*"
        }
        return pwd
    }

    /**
     * Builds the same settings sheet as the float, but posts raw progress values on the
     * LiveDataBus keys "alpha", "speed" and "text" instead of changing any view itself; any
     * listeners must convert the values.
     */
    private fun showDialog() {


        val screenWidth = Tool.getWinWidth(requireActivity())
        val winHeight = Tool.dip2px(requireActivity(), 249f)

        val customView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_set_fragment, null, false)
        //初始化控件
        val alphaSb = customView.findViewById<SeekBar>(R.id.alphaSb)
        val speedSb = customView.findViewById<SeekBar>(R.id.speedSb)
        val textSb = customView.findViewById<SeekBar>(R.id.textSb)
        val textTv = customView.findViewById<TextView>(R.id.textTv)
        val speedTv = customView.findViewById<TextView>(R.id.speedTv)
        val alphaTv = customView.findViewById<TextView>(R.id.alphaTv)
        alphaSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                // postValue allows posting from any thread and delivers on the main thread; the
                // value is the raw 0-based progress, not the percentage shown.
                LiveDataBus.getInstance().with("alpha", Int::class.java).postValue(progress)
                alphaTv.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        speedSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                LiveDataBus.getInstance().with("speed", Int::class.java).postValue(progress)
                speedTv.text = "$progress"
                speedTv.text = "${(progress / 10) + 5}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        textSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                LiveDataBus.getInstance().with("text", Int::class.java).postValue(progress)
                textTv.text = "${(progress / 10) + 10}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        val dialog = com.valrobex.teleprompter.dialog.AlertDialog.Builder(requireActivity())
            .setView(customView)
            .setWithAndHeight(screenWidth, winHeight)
            .setCancelable(true)
            .fromBottom(true)
            .create()
        // Uses the activity context with the overlay window type, which also needs the overlay
        // permission to show.
        dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        dialog.show()
    }

    /**
     * Left empty: results arrive through the flows collected in initView, not through observed
     * LiveData.
     */
    override fun initObserver() {
    }


}
