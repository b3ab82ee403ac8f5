/*
 * Collects a suggestion and a contact field, and tapping the submit layout sends them to the view
 * model's userFeedback as one FeedBackPar. The header is set up the same way as on the other
 * setting screens. initObserver is empty, so nothing on this screen reacts to the result of the
 * submission.
 */
package com.valrobex.teleprompter.ui.page.setting

import android.graphics.Color.BLACK
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.valrobex.baselib.mvvm.BaseMvvmActivity
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.ActivitySuggestBinding
import com.valrobex.teleprompter.entity.FeedBackPar
import com.valrobex.teleprompter.vm.SuggestVM

class FeedbackActivity : BaseMvvmActivity<SuggestVM, ActivitySuggestBinding>() {

    override fun initObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The view model gets this activity as its context before any click listener is attached.
        mViewModel.initContext(this@FeedbackActivity)
        mDataBind.apply {
            suggestParentView.addView(getStatusBarView(), 0)
            suggestHeaderView.backView.setImageResource(R.mipmap.ic_back_arrow)
            suggestHeaderView.backView.setOnClickListener {
                finish()
            }
            suggestHeaderView.titleName.text = "反馈建议"
            suggestHeaderView.titleName.setTextColor(BLACK)
            minFeedbackSubmitLayout.setOnClickListener {
                // Only the trimmed text is checked, so input of only spaces counts as empty and
                // shows a toast instead of submitting. The contact field is never checked.
                if (feedbackMsgEdit.text.toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入建议~")
                } else {
                    // The untrimmed message is sent, so leading and trailing spaces from the edit
                    // box are kept, and the contact may be an empty string.
                    getMViewModel().userFeedback(
                        FeedBackPar(
                            feedbackMsgEdit.text.toString(),
                            feedbackMsgEditContact.text.toString()
                        )
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_suggest
    }
}
