/*
 * Base fragment that logs its class name on creation and fills a title bar in the host activity's
 * layout, looked up by id. Every initTitle overload ends in the three-argument form, which finds
 * the bar views once and caches them. It then hides and clears the left icon, and shows it with a
 * click handler only when a nonzero drawable is given. That handler calls onClickTitleLeft, which
 * pops the fragment back stack or finishes the activity when the stack is empty.
 */
package com.team.cleaner.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.team.cleaner.R
import com.team.cleaner.listener.MyOnClickListener
import com.team.cleaner.utils.log.LogUtils

abstract class BaseViewFragment : Fragment() {
    private var tvTitleContent: TextView? = null
    private var ivTitleLeft: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e("ActivityManager " + javaClass.getCanonicalName())
    }

    protected fun initTitle(strContent: String) {
        initTitle(0, strContent, "")
    }

    protected fun initTitle(resLeft: Int, strContent: String) {
        initTitle(resLeft, strContent, "")
    }

    protected fun initTitleWithBack(strContent: String) {
        initTitle(R.drawable.icon_left_back, strContent, "")
    }

    protected fun initTitle(strContent: String, rightStringId: Int) {
        initTitle(0, strContent, getString(rightStringId))
    }

    protected fun initTitle(resLeft: Int, strContent: String, rightString: String) {
        // Views are looked up in the activity, not this fragment, so this must run once the
        // activity's layout exists.
        if (ivTitleLeft == null) {
            ivTitleLeft = activity?.findViewById<View>(R.id.iv_title_left) as ImageView?
        }
        if (tvTitleContent == null) {
            tvTitleContent = activity?.findViewById<View>(R.id.tv_title_content)
                    as TextView?
        }
        // Resetting on each call stops an icon or listener from an earlier title surviving when
        // resLeft is 0.
        ivTitleLeft?.visibility = View.GONE
        ivTitleLeft?.setOnClickListener(null)
        if (resLeft != 0) {
            ivTitleLeft?.setImageResource(resLeft)
            ivTitleLeft?.visibility = View.VISIBLE
            ivTitleLeft?.setOnClickListener(MyOnClickListener { v ->
                onClickTitleLeft(v)
            })
        }
        tvTitleContent!!.text = strContent
    }


    /**
     * Subclasses may override this to change what the left icon does.
     */
    protected open fun onClickTitleLeft(v: View) {

        val backStackCount = fragmentManager?.backStackEntryCount!!
        // E.g. one back-stack entry pops back, while zero entries closes the activity.
        if (backStackCount > 0) {
            fragmentManager?.popBackStack()
        }else{
            activity?.finish()
        }
    }


}
