/*
 * Shows the profile screen: an ad, how many days the phone has been protected, the total bytes
 * cleaned, and rows for about, share, rate and feedback. initData runs the one-time setup: it
 * loads the ad, fills the day count and attaches the four click listeners. onResume re-reads the
 * cleaned-size value from SpUtil each time the fragment comes back into view, so a value saved
 * under CLEAR_SIZE since the last visit is shown. Each listener builds an Intent and hands it to
 * the system: an email compose screen, a share chooser, or this package's Play Store page.
 */
package com.team.cleaner.fragment

import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.widget.Toast
import com.team.cleaner.activity.AboutActivity
import com.team.cleaner.base.BaseFragment
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.config.Common
import com.team.cleaner.databinding.FragmentMeBinding
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.PhoneUtil
import com.team.cleaner.utils.SpUtil
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.utils.Utils

/**
 * 个人中心
 */
class MeFragment : BaseFragment<BasePresenter<BaseView>,FragmentMeBinding>() {

    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }

    override fun initData() {
        super.initData()
        AdLoadUtil.showAd(mActivity,viewBinding.adView)

        // The day count from Utils.getTimeDistance is inserted into the sentence as it is, with no
        // rounding or pluralising.
        viewBinding.tvProtectDay.text = "protected your phone for ${Utils.getTimeDistance()} day(s)"

        viewBinding.tvAbout.setOnClickListener {
            Utils.intentTo(AboutActivity::class.java)
        }

        viewBinding.tvShare.setOnClickListener {
            share();
        }

        viewBinding.tvLike.setOnClickListener {
            like();
        }
        viewBinding.tvFeedback.setOnClickListener {
            sendFeedback();
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored value is a byte count, and formatFileSize turns it into a size string with a
        // unit, so a few million bytes show in MB.
        viewBinding.tvJunkSize.text = Formatter.formatFileSize(mActivity,SpUtil.getLong(Constants.CLEAR_SIZE))
    }

    /**
     * Package name of the Google Play Store app, which like() uses to send the rating intent only
     * to that app.
     */
    val googlePlay = "com.android.vending"

    override fun getViewBinding(inflater: LayoutInflater): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater);
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this);
    }


    private fun sendFeedback() {
        // The mail body lists the app version, device brand and model, and Android version, with
        // Chinese labels.
        var content =
            "版本号：1.2.8\n 手机型号：${PhoneUtil.getDeviceBrand()} ${PhoneUtil.getDeviceModel()}" +
                    "\n安卓系统版本号：${PhoneUtil.getDeviceAndroidVersion()}"

        val to = arrayOf(
            "support.a@mail.example",
            "support.b@mail.example",
            "support.c@mail.example"
        )

        /* Create the Intent */
        val emailIntent = Intent(Intent.ACTION_SEND);
        emailIntent.type = "message/rfc822";

        /* Fill it with Data */
         emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.putExtra(Intent.EXTRA_TEXT, content);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "clean booster feedback");

        val data: Uri = Uri.parse("mailto:support.c@mail.example")

        // The intent that is launched uses ACTION_SENDTO with the mailto URI set as its data. This
        // lets only mail apps handle it, and the recipient comes from that URI.
        emailIntent.setAction(Intent.ACTION_SENDTO)
        emailIntent.setData(data)

        // startActivity throws when no installed app handles mailto. The catch turns that into a
        // short "no email" toast instead of a crash.
        try {
            startActivity(emailIntent);
        } catch (e: Exception) {
            Toast.makeText(
                mActivity,
                "no email",
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Opens a system chooser with an empty title so the user can pick any app that accepts plain
     * text; the message ends with Common.DOWNLOAD_URL.
     */
    private fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Clean Booster is useful for phone cleaning, come download it! " + Common.DOWNLOAD_URL
        )
        startActivity(Intent.createChooser(shareIntent,""))
    }

    private fun like() {
        try {
            val uri: Uri = Uri.parse("market://details?id=com.team.cleaner")
            val rateIntent = Intent(Intent.ACTION_VIEW, uri)
            rateIntent.setPackage(googlePlay)
            rateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(rateIntent)
        } catch (e: Exception) {
            ToastUtil.showToast("You don't have an app market installed!")
        }
    }

}
