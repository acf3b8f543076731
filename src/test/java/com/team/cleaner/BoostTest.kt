/*
 * Robolectric tests of the cleaning flow from the scan animation to CleanResult to CleanEnd. The
 * main-looper clock is moved in 50 ms steps so that timed UI states can be checked. Where the app
 * also relies on its own threads or an Rx computation timer, the tests add real sleeps or swap in
 * a TestScheduler. They cover the three home tiles with their where codes and captions, and a
 * notification opening the CPU scan. They also cover the back dialog's cancel and resume, and the
 * eight-second result path with no user app.
 */
package com.team.cleaner

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.team.cleaner.activity.AnimateCleanActivity
import com.team.cleaner.activity.CleanEndActivity
import com.team.cleaner.activity.CleanResultActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.fragment.HomeFragment
import com.team.cleaner.utils.NotificationHelper
import com.team.cleaner.utils.Utils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BoostTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        fakeDevice()
        // animation frames run only as the test moves the clock (Robolectric would otherwise play a whole animation in one idle)
        ShadowChoreographer.setPaused(true)
    }

    /** Also lets the main looper pass a pending layout pass, which holds back the app's posts while frames are paused. */
    private fun advance(ms: Long) {
        var left = ms
        // At most 50 ms per step, so timers fire in order with main-looper work between them: 120
        // ms runs as 50, 50 and 20.
        while (left > 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 50))); left -= 50 }
    }

    /** Runs the main clock in small steps (real time too, for the app's own threads) until an activity starts. */
    private fun advanceUntilStarted(limitMs: Long = 20_000): Intent? {
        // limitMs / 50 rounds, e.g. 3000 ms gives 60; afterwards it returns null, so the callers'
        // !! fails the test.
        repeat((limitMs / 50).toInt()) {
            advance(50); Thread.sleep(5)
            nextStarted()?.let { return it }
        }
        return null
    }

    private fun animate(intent: Intent) =
        Robolectric.buildActivity(AnimateCleanActivity::class.java, intent).setup().get().also { showWindow(it) }

    /** CleanResult from the intent AnimateClean started; returns the intent it ends with. */
    private fun cleanResultEnds(intent: Intent, iconShown: Boolean = false): Intent {
        assertEquals(CleanResultActivity::class.java.name, intent.component?.className)
        val result = Robolectric.buildActivity(CleanResultActivity::class.java, intent).setup().get()
        showWindow(result)
        // the icons cycle on a timer of real time; wait for the finish animation before the clock runs on
        val deadline = System.currentTimeMillis() + 10_000
        // Polls in 10 ms clock steps with 20 ms real sleeps until the icon is GONE or 10 real
        // seconds pass; the next assertion then reports a timeout.
        while (result.mBinding.ivAppIcon.visibility != View.GONE && System.currentTimeMillis() < deadline) { advance(10); Thread.sleep(20) }
        assertEquals(View.GONE, result.mBinding.ivAppIcon.visibility)
        assertEquals(iconShown, result.mBinding.ivAppIcon.drawable != null)
        // After the finish animation, CleanResult must start the next screen within 3 s of clock
        // and be finishing.
        val end = advanceUntilStarted(3000)!!
        assertTrue(result.isFinishing)
        return end
    }

    private fun assertCleanEnd(end: Intent) {
        assertEquals(CleanEndActivity::class.java.name, end.component?.className)
        assertEquals(CleanEndActivity.CLEAN, end.getIntExtra("from", 0))
    }

    @Test
    fun eachHomeTileRunsItsScanThenCleanResultThenCleanEnd() {
        // a second user app, so CleanResult shows an icon before it finishes (it never shows the last one)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().view!!
        // Drops the one intent taken here, if any, so that nextStarted after each click returns
        // that click's intent.
        nextStarted()
        for ((tile, where, caption) in listOf(
            Triple(R.id.shadow_phone_booste, 1, "Scanning RAM"), Triple(R.id.shadow_cpu_cooler, 2, "Scanning CPU"),
            Triple(R.id.shadow_battery_saver, 4, "Analyzing Battery Usage"))) {
            home.findViewById<View>(tile).performClick()
            val intent = nextStarted()!!
            assertEquals(where, intent.getIntExtra("where", 0))
            // A fresh TestScheduler per tile becomes Rx's computation scheduler, so the caption
            // timer moves only when the test advances it.
            val clock = TestScheduler()
            RxJavaPlugins.setComputationSchedulerHandler { clock }
            try {
                val screen = animate(intent)
                // the caption's dots cycle every second
                val seen = (0..2).map { clock.advanceTimeBy(if (it == 0) 0 else 1000, TimeUnit.MILLISECONDS); advance(20); screen.mBinding.tvCleanDesc.text.toString() }
                assertEquals(listOf("$caption.", "$caption..", "$caption..."), seen)
                // The scan screen then starts CleanResult within 3 s of main-looper time and must
                // be finishing.
                val next = advanceUntilStarted(3000)!!
                assertTrue(screen.isFinishing)
                assertCleanEnd(cleanResultEnds(next, iconShown = true))
            } finally {
                // Restores the default schedulers even when an assertion fails, so no later tile
                // or test keeps this TestScheduler.
                RxJavaPlugins.reset()
            }
        }
    }

    @Test
    fun aNotificationOpensItsScanCancelsItselfAndLogsItsClick() {
        // Posts the Temp general notification; its full-screen intent is what opens the scan
        // below.
        NotificationHelper.startGeneralNotification(NotificationHelper.GeneralNotificationTypes.Temp)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() also checks that exactly one notification is up; savedIntent is the Intent
        // inside its full-screen PendingIntent.
        val intent = shadowOf(manager.allNotifications.single().fullScreenIntent).savedIntent
        val screen = animate(intent)
        assertTrue(manager.allNotifications.isEmpty())
        assertTrue(FirebaseAnalytics.LOGGED_EVENTS.any { it.name == "cb_notifteamcd" })
        assertTrue(screen.mBinding.tvCleanDesc.text.startsWith("Scanning CPU"))
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun backPausesAndAsksCancelClosesOptimizeResumesToTheEnd() {
        // where 1 is the same scan the phone boost tile starts, started here without MainActivity.
        Utils.intentToAnimateActivity(1)
        val intent = nextStarted()!!
        val cancelled = animate(intent)
        // Back goes straight to onKeyDown and brings up the stop-confirmation dialog.
        cancelled.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertEquals("Optimizing in progress. Are you sure you want to stop optimizing your device?",
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        advance(20)
        assertTrue(cancelled.isFinishing)

        val resumed = animate(intent)
        advance(300)
        resumed.mBinding.ivBack.performClick()
        assertFalse(resumed.mBinding.lottieView.isAnimating)
        // While the dialog is up, three seconds of clock start nothing.
        advance(3000)
        assertNull(nextStarted())
        // POSITIVE resumes the animation, and the flow goes on to CleanResult and CleanEnd.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(20)
        assertTrue(resumed.mBinding.lottieView.isAnimating)
        // No second user app is installed here, so CleanResult is expected to finish with no icon
        // drawable.
        assertCleanEnd(cleanResultEnds(advanceUntilStarted(3000)!!))
    }

    @Test
    fun cleanResultWithNoUserAppsEndsAfterEightSeconds() {
        // Marks the app's own package as a system app, leaving no user app for CleanResult to
        // list.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.apply { flags = flags or ApplicationInfo.FLAG_SYSTEM }
        Utils.intentToAnimateActivity(4)
        val screen = animate(nextStarted()!!)
        val result = Robolectric.buildActivity(CleanResultActivity::class.java, advanceUntilStarted(3000)!!).setup().get()
        assertTrue(screen.isFinishing)
        showWindow(result)
        Thread.sleep(500) // its thread has listed no user app
        // At 7.5 s of clock the icon is still shown and nothing has started; one second later, at
        // 8.5 s, it is gone, bracketing the eight-second end.
        advance(7500)
        assertEquals(View.VISIBLE, result.mBinding.ivAppIcon.visibility)
        assertNull(nextStarted())
        advance(1000)
        assertEquals(View.GONE, result.mBinding.ivAppIcon.visibility)
        assertCleanEnd(advanceUntilStarted(3000)!!)
    }
}
