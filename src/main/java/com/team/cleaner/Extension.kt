/*
 * Kotlin extension helpers: a toast shortcut on Context, View visibility setters that write only
 * when the state actually differs, and ImageView loaders that pass the image source, placeholder
 * id (default 0) and target view to GlideUtils.
 */
package com.team.cleaner

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.utils.glide.GlideUtils

fun Context.showToast(message: String){
    ToastUtil.showToast(message)
}

fun View.visible() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

fun View.gone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.invisible() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}
/**
 * any 可以传入 Uri file Drawable url
 */
fun ImageView.load(any: Any, placeResId: Int = 0) {
    GlideUtils.loadImage(context, any, placeResId, this)
}

fun ImageView.loadShade(any: Any, placeResId: Int = 0) {
    GlideUtils.loadImageShade(context, any, placeResId, this)
}
