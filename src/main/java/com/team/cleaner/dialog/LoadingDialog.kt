/*
 * A modal progress dialog whose only content is an inflated layout with a text line that
 * setMessage replaces.
 */
package com.team.cleaner.dialog

import android.app.Dialog
import android.content.Context
import com.team.cleaner.R
import com.team.cleaner.databinding.DialogLoaddingBinding

/**
 * A spinner with one line of text. Touching outside does not close it; the back key is left to
 * the owner (BaseViewActivity sets a key listener).
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.AIDialogStyle) {

    /**
     * Initialised before the init block runs, so setContentView there already has the inflated
     * root.
     */
    private val binding = DialogLoaddingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: String?) {
        binding.tvText.text = message
    }
}
