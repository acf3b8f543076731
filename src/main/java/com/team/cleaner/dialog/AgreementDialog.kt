/*
 * Shows an agreement prompt, made non-cancelable through setCanceled(false), that colors the two
 * bracketed document titles as clickable spans and passes the tapped button to an optional
 * listener before dismissing. Callers get it from getInstance, set the callback, then show it;
 * initData wires the text and buttons from the binding.
 */
package com.team.cleaner.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.team.cleaner.R
import com.team.cleaner.base.BaseDialogFragment
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.DialogAgreementBinding

class AgreementDialog : BaseDialogFragment<BasePresenter<BaseView>, DialogAgreementBinding>() {

    /**
     * Stays null until setOnClickListener runs; taps then still dismiss the dialog but report
     * nothing.
     */
    private var onClickListener: ((which: Int) -> Unit)? = null

    private val dialogStyle: Int = R.style.SheetDialogStyle

    override fun getDialogStyle(): Int {
        return dialogStyle
    }

    companion object {

        /**
         * Values handed to the listener: AGREE from the agree button, DISAGREE from the disagree
         * button.
         */
        const val AGREE = 1
        const val DISAGREE = 2

        fun getInstance(): AgreementDialog {
            return AgreementDialog()
        }
    }

    /**
     * Computed getter: every read builds a new BasePresenter for this dialog instead of keeping
     * one.
     */
    override val mPresenter: BasePresenter<BaseView> get() {
        return BasePresenter(this)
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogAgreementBinding {
        return DialogAgreementBinding.inflate(inflater)
    }

    fun setOnClickListener(onClickListener: (which: Int) -> Unit) {
        this.onClickListener = onClickListener
    }

    override fun initData() {
        setCanceled(false)
        val strMsg = "点击“同意”即表示您已阅读完毕并同意《用户协议》和《个人隐私保护政策》"
        val spannableString = SpannableString(strMsg)
        // Offsets index the 35-character message: 18 until 24 covers the first bracketed title
        // with its brackets, 25 until 35 the second, so rewording the text requires new offsets.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffe89017")), 18, 24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffe89017")), 25, 35,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Replaces the default ClickableSpan look, link color with underline, by the same orange
        // and no underline.
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                //设置文字颜色
                ds.color = Color.parseColor("#ffe89017")
                // 去掉下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                //设置文字颜色
                ds.color = Color.parseColor("#ffe89017")
                // 去掉下划线
                ds.isUnderlineText = false
            }


            override fun onClick(widget: View) {
            }
        }, 25, 35, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding.tvPrivacy.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // The choice is reported before dismiss is called.
        mBinding.tvAgree.setOnClickListener {
            onClickListener?.invoke(AGREE)
            dismiss()
        }

        mBinding.tvDisagree.setOnClickListener {
            onClickListener?.invoke(DISAGREE)
            dismiss()
        }

    }
}
