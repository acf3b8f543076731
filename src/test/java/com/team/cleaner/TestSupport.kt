package com.team.cleaner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Shared test steps: run the main looper, take the activity the app started, read the app's toast. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

/** Robolectric keeps the window hidden, so Lottie would never play; make it visible as on a device. */
fun showWindow(activity: Activity) {
    val root = activity.window.decorView.parent
    ReflectionHelpers.callInstanceMethod<Any>(root, "handleAppVisibility", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    idleMain()
}
