/*
 * Robolectric tests of two dialogs hosted by WebActivity: the loading dialog, driven by
 * showLoading and hideLoading, and AgreementDialog, shown through the activity's fragment manager.
 * Each test builds a fresh activity, reaches the dialog's views by id, and checks what is visible,
 * the text shown, how the back key is handled and which codes reach the listener.
 */
package com.team.cleaner

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.team.cleaner.activity.WebActivity
import com.team.cleaner.dialog.AgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @Test
    fun loadingDialogShowsItsMessageHidesAndBackClosesTheScreen() {
        val web = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        web.showLoading("Cleaning")
        // The loading dialog is looked up as the most recently shown dialog, so nothing may open
        // another dialog between showLoading and this lookup.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Cleaning", dialog.findViewById<TextView>(R.id.tv_text).text.toString())
        web.hideLoading()
        assertFalse(dialog.isShowing)

        web.showLoading("Again")
        // The back key goes to the dialog object captured from the first showLoading call, so the
        // test expects that same object to be shown again; back must both close it and finish the
        // activity.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(dialog.isShowing)
        assertTrue(web.isFinishing)
    }

    @Test
    fun agreementButtonsReachTheListenerAndDismissWhileBackKeepsItOpen() {
        val web = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        val clicks = mutableListOf<Int>()
        // Each call makes a new instance through getInstance, registers a listener that appends
        // the clicked code to clicks, and waits for the fragment transaction so that dialog is
        // non-null afterwards.
        fun show() = AgreementDialog.getInstance().apply {
            setOnClickListener { clicks += it }
            show(web.supportFragmentManager, "agreement")
            idleMain()
        }

        val first = show()
        val text = first.dialog!!.findViewById<TextView>(R.id.tv_privacy).text as Spanned
        // Collects the text under each ForegroundColorSpan in span order; exactly the two
        // bracketed titles may be coloured, and in that order.
        val highlighted = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("《用户协议》", "《个人隐私保护政策》"), highlighted)
        // Unlike the loading dialog above, this dialog must stay open on back.
        first.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(first.dialog!!.isShowing)

        first.dialog!!.findViewById<View>(R.id.tv_agree).performClick()
        idleMain()
        // isAdded turning false shows that the button removed the fragment, not just hid its
        // window.
        assertFalse(first.isAdded)
        val second = show()
        second.dialog!!.findViewById<View>(R.id.tv_disagree).performClick()
        idleMain()
        assertFalse(second.isAdded)
        // The listener must see one code per button press, in press order; a duplicate or a
        // missing callback breaks this equality.
        assertEquals(listOf(AgreementDialog.AGREE, AgreementDialog.DISAGREE), clicks)
    }
}
