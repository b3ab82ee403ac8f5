/*
 * Provides a screen for writing a script's title and body, which can be prefilled from a JSON
 * "data" extra. Saving sends the text to the view model. Starting the teleprompter first passes a
 * membership and login gate, then an overlay-permission check. It then opens an app-wide floating
 * window that scrolls the text. The float's listeners share one local isStart flag and the root
 * layout params, so pausing, collapsing, resizing and the settings dialog all act on the same
 * state.
 */
package com.valrobex.teleprompter.ui.page.play

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.core.TouchUtils
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.valrobex.baselib.extensions.gone
import com.valrobex.baselib.extensions.visible
import com.valrobex.baselib.mvvm.BaseMvvmActivity
import com.valrobex.baselib.utils.Tool
import com.valrobex.baselib.widget.ScaleImage
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.ActivityNewPlayBinding
import com.valrobex.teleprompter.entity.AListOfContentItem
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.entity.ScriptDesktopFolderPar
import com.valrobex.teleprompter.ui.page.LoginActivity
import com.valrobex.teleprompter.ui.page.pay.VipPayActivity
import com.valrobex.teleprompter.vm.NewPlayVM
import com.valrobex.teleprompter.widget.ScrollTextView

/**
 * 新建台本
 */
class NewPlayActivity : BaseMvvmActivity<NewPlayVM, ActivityNewPlayBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_new_play

    /**
     * Holds the item decoded from the "data" extra in initView. It stays null when no extra is
     * given, and then both fields start empty.
     */
    var mAListOfContentItem: AListOfContentItem? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.initContext(this)

        intent.getStringExtra("data")?.let {
            mAListOfContentItem = Gson().fromJson(it, AListOfContentItem::class.java)
        }

        mDataBind.apply {
            // Index 0 places the status bar view ahead of every existing child of playParentView.
            playParentView.addView(getStatusBarView(), 0)
            playHeaderview.titleName.text = "新建台本"
            playHeaderview.backView.setOnClickListener {
                finish()
            }

            mAListOfContentItem?.let {
                playEdit.setText(it.writing)
                playNameEt.setText(it.title)
            }

            // Each tap re-reads the preferences. An empty body only shows a toast. "shouldVip"
            // defaults to true, so the gate applies unless the preference is stored as false.
            // Under the gate, a missing login string opens LoginActivity, and a login whose bvip
            // is "0" opens VipPayActivity. Any other bvip value, or an ungated tap, goes on to
            // checkPermission.
            beginTeleprompterBtn.setOnClickListener {
                if(TextUtils.isEmpty(playEdit.text.toString()).not()){
                    if(SPUtils.getInstance().getBoolean("shouldVip",true)){
                        val loginStatus = SPUtils.getInstance().getString("login")
                        if(TextUtils.isEmpty(loginStatus).not()){
                            // The login is parsed from the stored JSON string on every tap, so a
                            // later change to the preference takes effect on the next tap.
                            val mLoginBean = Gson().fromJson(loginStatus, LoginEntity::class.java)
                            if(mLoginBean.smkUserVo.bvip == "0"){
                                val aIntent = Intent(this@NewPlayActivity,VipPayActivity::class.java)
                                startActivity(aIntent)
                            }else{
                                checkPermission(playEdit.text.toString())
                            }
                        }else{
                            val aIntent = Intent(this@NewPlayActivity,LoginActivity::class.java)
                            startActivity(aIntent)
                        }
                    }else{
                        checkPermission(playEdit.text.toString())
                    }

                }else{
                    ToastUtils.showShort("请输入台本内容～")
                }

            }

            // The title is checked before the body, so when both are empty only the title toast
            // appears and nothing is sent.
            saveBtn.setOnClickListener {
                if(TextUtils.isEmpty(playNameEt.text.toString())){
                    ToastUtils.showShort("请输入台本标题～")
                    return@setOnClickListener
                }
                if(TextUtils.isEmpty(playEdit.text.toString())){
                    ToastUtils.showShort("请输入台本内容～")
                    return@setOnClickListener
                }
                mViewModel.createAScriptDesktopFolder(
                    ScriptDesktopFolderPar(
                        0,
                        playNameEt.text.toString(),
                        playEdit.text.toString()
                    )
                )
            }
        }

    }

    override fun initObserver() {

    }

    /**
     * With permission already granted the float opens at once. Otherwise the dialog's positive
     * button calls showAppFloat2 directly, and its negative button does nothing.
     */
    private fun checkPermission(mInfo: String) {
        //检测是否开启悬浮窗权限
        if (PermissionUtils.checkPermission(this)) {
            showAppFloat2(mInfo)
        } else {
            AlertDialog.Builder(this)
                .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
                .setPositiveButton("去开启") { _, _ ->
                    showAppFloat2(mInfo)
                }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }
    }
    private fun showAppFloat2(mInfo: String) {
        // The float is built on the application context and shown ALL_TIME. The tag "javaClass" is
        // the key that updateFloat and dismiss rely on. A float still open from an earlier script
        // gives way to this one.
        EasyFloat.dismiss("javaClass")
        EasyFloat.with(this.applicationContext)
            .setTag("javaClass")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setDragEnable(false)
            .setGravity(Gravity.CENTER)
            .setAnimator(null)
            .setLayout(R.layout.float_app_scale) {
                // rlContent is the float's root content. Its layout params are reused below for
                // resizing, and its alpha is driven by the settings dialog.
                val rlContent = it.findViewById<RelativeLayout>(R.id.rlContent)
                val scrollTv = it.findViewById<ScrollTextView>(R.id.scrollTv)
                val setting = it.findViewById<ImageView>(R.id.setSIv)
                val play = it.findViewById<ImageView>(R.id.playIv)
                scrollTv.setContentText(mInfo)
                // The text starts paused, and isStart is false until play is tapped. The play,
                // collapse and logo listeners all read this one captured variable.
                var isStart = false
                play.setOnClickListener {
                    if (isStart) {
                        scrollTv.pause()
                        isStart = false
                        play.setImageResource(R.mipmap.play_icon)
                    } else {
                        scrollTv.resume()
                        isStart = true
                        play.setImageResource(R.mipmap.pause_icon)
                    }
                }
                val startEditIv = it.findViewById<ImageView>(R.id.inputTypeTv)
                val contentContainer = it.findViewById<RelativeLayout>(R.id.contentContainer)
                val logoIv = it.findViewById<ImageView>(R.id.logoIv)
                val moveIv = it.findViewById<ImageView>(R.id.moveIv)
                // Drag is switched on only between the press and the release on moveIv. Returning
                // false leaves the event unconsumed, so the float's own touch handling still
                // receives the drag.
                moveIv.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            //按下时开启拖拽
                            TouchUtils.setDragEnable(true)
                        }
                        MotionEvent.ACTION_UP -> {
                            TouchUtils.setDragEnable(false)
                        }
                    }
                    false
                }
                // Collapses the float to the logo and allows dragging it. Scrolling pauses, but
                // isStart is kept so tapping the logo can resume.
                startEditIv.setOnClickListener {
                    contentContainer.gone()
                    TouchUtils.setDragEnable(true)
                    logoIv.visible()
                    if (isStart) {
                        scrollTv.pause()
                    }
                }

                // This reverses the collapse: the content is shown again, dragging is locked, and
                // scrolling resumes only if it was running before.
                logoIv.setOnClickListener {
                    contentContainer.visible()
                    TouchUtils.setDragEnable(false)
                    if (isStart) {
                        scrollTv.resume()
                    }
                    logoIv.gone()
                }
                val rotationIv = it.findViewById<ImageView>(R.id.rotationIv)
                rotationIv.setOnClickListener {
                    // Only two states are used. Any rotation other than 0 returns to 0, and 0
                    // becomes -90.
                    if (scrollTv.rotation == 0F) {
                        scrollTv.rotation = -90F
                    } else {
                        scrollTv.rotation = 0F
                    }
                }
                // params is the same object rlContent holds, so each scale step adds to the last
                // one. Sizes are clamped to at least 400 by 300. For example, a width of 500 with
                // x = -150 gives max(350, 400) = 400. updateFloat then resizes the float window to
                // match.
                val params = rlContent.layoutParams as FrameLayout.LayoutParams
                val ivScale = it.findViewById<ScaleImage>(R.id.ivScale)
                ivScale.setOnScaledListener(object : ScaleImage.OnScaledListener {
                    override fun onScaled(x: Float, y: Float, event: MotionEvent) {
                        params.width = Math.max(params.width + x.toInt(), 400)
                        params.height = Math.max(params.height + y.toInt(), 300)
                        EasyFloat.updateFloat(
                            "javaClass",
                            width = params.width,
                            height = params.height
                        )
                    }

                })
                val ivClose = it.findViewById<ImageView>(R.id.ivClose)
                ivClose.setOnClickListener {
                    // Removes the float by its shared tag, which ends every listener set up here.
                    EasyFloat.dismiss("javaClass")
                }
                setting.setOnClickListener {
                    // Declared before the builder so the close listener below can reach the dialog
                    // once it is created.
                    var mDialog: com.valrobex.teleprompter.dialog.AlertDialog? = null
                    // The float's own context, since the float outlives this activity.
                    val width = Tool.getWinWidth(it.context)
                    // The dialog spans the full window width and a fixed 249 dp height, converted
                    // to pixels.
                    val height = Tool.dip2px(it.context, 249f)
                    val view =
                        LayoutInflater.from(it.context).inflate(R.layout.dialog_set_fragment, null, false)
                    val alphaSb = view.findViewById<SeekBar>(R.id.alphaSb)
                    val speedSb = view.findViewById<SeekBar>(R.id.speedSb)
                    val textSb = view.findViewById<SeekBar>(R.id.textSb)
                    val textTv = view.findViewById<TextView>(R.id.textTv)
                    val speedTv = view.findViewById<TextView>(R.id.speedTv)
                    val alphaTv = view.findViewById<TextView>(R.id.alphaTv)
                    alphaSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            alphaTv.text = "${progress}%"
                            // Alpha is progress / 100F, so progress 50 gives 0.5. The label shows
                            // the raw progress with a percent sign.
                            rlContent.alpha = progress / 100F
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {

                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {

                        }
                    })
                    speedSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            // The label ends up showing the integer progress / 10 + 5.
                            speedTv.setText("${progress}")
                            speedTv.setText("${progress / 10 + 5}")
                            // Speed uses float division, so progress 35 sets 18.5 while the label
                            // shows 35 / 10 + 5 = 8.
                            scrollTv.setSpeed(progress / 10F + 15)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {

                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {

                        }
                    })
                    textSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            // The label shows progress / 10 + 10, and the text is set to that many
                            // sp. Progress 40 shows "14" and sets 14 sp.
                            textTv.setText("${progress / 10 + 10}")
                            scrollTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (progress / 10 + 10).toFloat())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {

                        }
                    })
                    // The dialog is a bottom sheet of the computed size. A tap on closeDialog
                    // dismisses it through the mDialog reference captured above.
                    mDialog = com.valrobex.teleprompter.dialog.AlertDialog.Builder(it.context)
                        .setView(view)
                        .setWithAndHeight(width, height)
                        .setCancelable(true)
                        .fromBottom(true)
                        .setListener(R.id.closeDialog) {
                            mDialog?.let {
                                it.dismiss()
                            }
                        }
                        .create()
                    // Because the dialog is built from the float's context rather than from an
                    // activity, its window is made an application overlay before show so it can
                    // appear over other apps.
                    mDialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                    mDialog.show()
                }
            }
            .show()
    }


    /**
     * Returns one asterisk per character of data. "abc" gives "***", and an empty string gives ""
     * because the range 1..0 is empty.
     */
    fun textChangePwd(data:String):String{
        var pwd = ""
        (1..data.length).forEach{
            pwd += "*"
        }
        return pwd
    }
}
