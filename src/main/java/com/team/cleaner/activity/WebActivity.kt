/*
 * Shows one web page under a title bar with a back button. The companion start method puts the url
 * and title into the launching Intent under the keys "url" and "title", and initData reads them
 * back under those same keys. It then sets the title text, loads the url into the page view and
 * makes the back button finish the activity.
 */
package com.team.cleaner.activity

import android.app.Activity
import android.content.Intent
import android.view.View


import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.ActivityWebBinding
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class WebActivity : BaseActivity<BasePresenter<BaseView>, ActivityWebBinding>() {
    /**
     * Both fields start empty, but initData overwrites them with getStringExtra, which yields null
     * when the extra is absent.
     */
    private var url: String? = ""
    private var title: String? = ""

    companion object {
        fun start(ac: Activity, url: String, title: String) {
            val intent = Intent(ac, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            ac.startActivity(intent)
        }
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initData() {
        intent.apply {
            url = getStringExtra("url")
            title = getStringExtra("title")
        }

        mBinding.tvTitle.text = title
        mBinding.wvMain.apply {
            // The label makes this use the activity's field rather than any url member of the
            // apply receiver; a null url loads an empty string.
            loadUrl(this@WebActivity.url ?: "")
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }


    override fun setStatusBar() {
        UltimateBarX.statusBar(this)
            .fitWindow(false)
            .light(true)
            .apply()
    }

    override fun onClick(v: View) {
    }
}
