/*
 * Shows the About screen with a back-titled header, a middle ad and a version label, and opens the
 * privacy policy link when its text is tapped.
 */
package com.team.cleaner.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.ActivityAboutBinding
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.StatusBarUtil

class AboutActivity : BaseActivity<BasePresenter<BaseView>, ActivityAboutBinding>() {

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter(this)

    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        StatusBarUtil.darkMode(this, true)
    }

    override fun initData() {
        initTitleWithBack("About")
        // Registers the privacy text with the base class's click handling so taps reach onClick
        // below.
        initViewClick(mBinding.tvPrivacy)

        AdLoadUtil.showAdMiddle(mActivity, mBinding.adView)
        // The version text is a fixed literal, not read from package info, so it changes only when
        // this string is edited.
        mBinding.tvAppVersion.text = "v 1.2.8"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_privacy -> {
                val uri = Uri.parse("https://privacy.example/policy")
                // ACTION_VIEW on an https Uri hands the link to whatever app handles web links; if
                // no such app exists, startActivity throws ActivityNotFoundException.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }
}
