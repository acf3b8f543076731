/*
 * Shows a consent screen whose acknowledgement sentence contains two tappable phrases, each
 * opening WebActivity with a policy page, and a start button that proceeds only when the checkbox
 * is ticked. initData builds both spans, attaches them to the description text view and wires the
 * button. A successful tap stores true under Constants.IS_AUTHORIZATION through SpUtil, opens
 * MainActivity and finishes this screen.
 */
package com.team.cleaner.activity

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.ActivityAuthorizationBinding
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.SpUtil
import com.team.cleaner.utils.ToastUtil
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class AuthorizationActivity :
    BaseActivity<BasePresenter<BaseView>, ActivityAuthorizationBinding>() {

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter<BaseView>(this)
    }

    override fun getViewBinding(): ActivityAuthorizationBinding {
        return ActivityAuthorizationBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        UltimateBarX.statusBar(this)
            .fitWindow(false)
            .light(true)
            .apply()
    }

    override fun initData() {
        // The span ranges below are found by searching this sentence, so the phrases must match
        // the indexOf literals exactly, or indexOf returns -1.
        val description = SpannableString("I have read and acknowledged Privacy Policy and Terms of Service")
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.start(
                    this@AuthorizationActivity,
                    "https://policies.example/privacy",
                    "Privacy Policy"
                )
            }

            // Keeps the default link drawing, then forces the theme colour and an underline so the
            // phrase reads as a link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_theme)
                ds.isUnderlineText = true
            }
        }
        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.start(
                    this@AuthorizationActivity,
                    "https://policies.example/terms",
                    "Terms of Service"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_theme)
                ds.isUnderlineText = true
            }
        }
        val privacy = description.indexOf("Privacy Policy")
        val terms = description.indexOf("Terms of Service")
        // Each span covers start up to start plus length, exclusive. "Privacy Policy" is found at
        // index 29, giving 29 to 43, and "Terms of Service" at 48, giving 48 to 64.
        description.setSpan(
            privacySpan,
            privacy,
            privacy + "Privacy Policy".length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        description.setSpan(
            termsSpan,
            terms,
            terms + "Terms of Service".length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes taps to ClickableSpan.onClick, and without it the spans only
        // draw. The transparent highlight hides the tap background.
        mBinding.tvAuthorizationDesc.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAuthorizationDesc.highlightColor = resources.getColor(android.R.color.transparent)
        mBinding.tvAuthorizationDesc.text = description
        // The box starts ticked, so the user only has to press start unless they untick it.
        mBinding.cbAuthorization.isChecked = true
        mBinding.tvStart.setOnClickListener {
            // The event is logged before the check, so it is recorded even when the box is
            // unticked and nothing proceeds.
            AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_firstteamstart")
            if (!mBinding.cbAuthorization.isChecked) {
                ToastUtil.showToast("Please authorize")
                return@setOnClickListener
            }
            // The flag is written before MainActivity starts. finish removes this screen from the
            // back stack.
            SpUtil.putBoolean(Constants.IS_AUTHORIZATION, true)
            startActivity(Intent(this@AuthorizationActivity, MainActivity::class.java))
            finish()
        }
    }


    /**
     * The start button uses its own lambda and nothing else is routed here, so this is empty.
     */
    override fun onClick(v: View?) {

    }
}
