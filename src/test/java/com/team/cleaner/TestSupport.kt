/*
 * Helpers the Robolectric tests share. They act on the running test application and its paused
 * main looper; waitFor is the only one that also spends real time, for work done on other threads.
 */
package com.team.cleaner

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.NotificationHelper
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Shared test steps: run the main looper, take the activity the app started, read the app's toast. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Robolectric removes the intent it returns, so each call gives the next start, and null once none
 * are left.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * Reads the TextView with the app's R.id.text in the latest toast's view; gives null when no toast
 * was shown or its view has no such id.
 */
fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

/** Robolectric keeps the window hidden, so Lottie would never play; make it visible as on a device. */
fun showWindow(activity: Activity) {
    val root = activity.window.decorView.parent
    // The decor view's parent is the window's ViewRootImpl; its hidden handleAppVisibility(true)
    // is called by reflection, since no public method marks the window visible.
    ReflectionHelpers.callInstanceMethod<Any>(root, "handleAppVisibility", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    idleMain()
}

/**
 * What a device always has and Robolectric doesn't register: the primary storage volume (else
 * Environment.isExternalStorageManager() indexes an empty volume list), its sizes, and RAM figures
 * (3/4 of each used). Also clears the statics kept across tests.
 */
fun fakeDevice() {
    val app = RuntimeEnvironment.getApplication()
    ShadowEnvironment.addExternalDir("emulated/0")
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250)
    shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
        ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000; availMem = 1_000_000_000 })
    NotificationHelper.isExistSystemBar = false
    Constants.isBlockAd = false
}

/** Waits for work the app hands to a thread of its own (or to Lottie's loader), running the main looper. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        idleMain()
    }
    // Checked again after the loop, so a condition still false at the 10 s deadline fails the
    // test.
    assertTrue(condition())
}
