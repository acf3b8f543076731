/*
 * Shows centred toasts with a custom layout and keeps at most one on screen by cancelling the
 * previous toast before showing the next. The view is inflated with the current activity, or with
 * the application context when no activity is on top. The string-resource overload resolves the
 * text and then delegates, logging any failure instead of throwing.
 */
package com.team.cleaner.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.team.cleaner.R
import com.team.cleaner.app.ActivityStack
import com.team.cleaner.app.App

import kotlin.jvm.JvmStatic

object ToastUtil {

    private var toast: Toast? = null

    fun getContext(): Context {
        val activity = ActivityStack.currentActivity()
        if (activity == null) {
            return App.getContext()
        }
        return activity
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        // Null or empty text is ignored, and any toast already showing stays up.
        if (text.isNullOrEmpty()) {
            return
        }
        // Cancelled before the reference is replaced, so the earlier toast cannot stay up
        // unreachable.
        toast?.cancel()
        val content = getToastView(getContext(), R.layout.toast)
        content.findViewById<TextView>(R.id.text).text = text
        toast = createToast(content, duration)
        toast?.show()
    }

    fun cancelToast() {
        toast?.cancel()
    }

    @JvmStatic
    fun showToast(@StringRes stringId: Int) {
        try {
            showToast(getContext().getString(stringId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getToastView(context: Context, @LayoutRes res: Int): View {
        val inflater = LayoutInflater.from(context)
        // A null parent means the layout root's own layout parameters are not applied.
        return inflater.inflate(res, null)
    }

    private fun createToast(view: View, duration: Int): Toast {
        val theToast = Toast(view.context)
        theToast.setGravity(Gravity.CENTER, 0, 0)
        theToast.duration = duration
        theToast.view = view
        return theToast
    }
}
