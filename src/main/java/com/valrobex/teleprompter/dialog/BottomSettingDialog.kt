/*
 * Bottom sheet with three sliders, keyed alpha, speed and text. Each slider move posts its raw
 * progress to the LiveDataBus channel with that key, for any observer of it. It also shows a
 * number derived from that progress in the label beside the slider. All three listeners are
 * attached in onViewCreated. Apart from the lazily inflated binding, the dialog holds no state.
 */
package com.valrobex.teleprompter.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.databinding.DialogSetFragmentBinding

class BottomSettingDialog: BottomSheetDialogFragment() {
    /**
     * Inflated on first access, which happens in onCreateView; the same binding then backs every
     * listener set up below.
     */
    private val mDataBinding by lazy {
        DialogSetFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mDataBinding.root
    }

    companion object {
        fun newInstance(): BottomSettingDialog = BottomSettingDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.alphaSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // Sends the raw progress under key "alpha", not the text of the percentage label.
                LiveDataBus.getInstance().with("alpha", Int::class.java).postValue(progress)
                mDataBinding.alphaTv.setText(progress.toString() + "%")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        mDataBinding.speedSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                LiveDataBus.getInstance().with("speed", Int::class.java).postValue(progress)
                mDataBinding.speedTv.setText(progress.toString())
                // The label shows progress / 10 + 5 using integer division, so progress 37 gives 3
                // + 5 = 8. This replaces the raw value set just above, while observers still
                // receive 37.
                val sp = progress / 10 + 5
                mDataBinding.speedTv.setText(sp.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        mDataBinding.textSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                LiveDataBus.getInstance().with("text", Int::class.java).postValue(progress)
                // 设置文字大小
                val p = progress / 10 + 10
                // Integer division maps progress 0 to 9 to 10, and progress 55 to 5 + 10 = 15.
                // Only this label uses the mapped value; the bus gets the raw progress.
                mDataBinding.textTv.setText(p.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }
}
