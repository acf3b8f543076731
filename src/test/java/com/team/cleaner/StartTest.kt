/*
 * Exercises the start path: the splash routes by the stored authorization flag, the authorization
 * screen stores that flag only with its box checked, its Terms of Service link opens WebActivity,
 * and the rule database is copied from assets once. Started activities are read through
 * nextStarted, which consumes each one, so every check takes them in the order the app started
 * them.
 */
package com.team.cleaner

import com.google.firebase.analytics.FirebaseAnalytics
import com.team.cleaner.activity.AuthorizationActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.activity.SplashActivity
import com.team.cleaner.activity.WebActivity
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.ScanUtil2
import com.team.cleaner.utils.SpUtil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit
import android.text.Spannable
import android.text.style.ClickableSpan

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the splash with its timer on a test clock and returns the screen it opens. */
    private fun splashOpens(): String? {
        // Every later request for RxJava's computation scheduler gets this clock, so the splash
        // timer fires only as the loop below advances it.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // Sixty steps of 100 ms give 6 s of fake time; idling the main looper after each step
            // runs whatever the timer posted back, such as starting the next screen.
            repeat(60) {
                clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
                idleMain()
            }
        } finally {
            // Reset in finally, so a failing setup never leaves the frozen clock installed for
            // later tests.
            RxJavaPlugins.reset()
        }
        return nextStarted()?.component?.className
    }

    @Test
    fun firstStartReachesAuthorizationAfterTheRemoteConfigEvents() {
        assertEquals(AuthorizationActivity::class.java.name, splashOpens())
        val names = FirebaseAnalytics.LOGGED_EVENTS.map { it.name }
        // containsAll ignores order and any other events, so the check is only that both
        // remote-config events were logged.
        assertTrue(names.containsAll(listOf("pull_remote_config", "pull_remote_config_update")))
    }

    @Test
    fun authorizedStartReachesMain() {
        SpUtil.putBoolean(Constants.IS_AUTHORIZATION, true)
        assertEquals(MainActivity::class.java.name, splashOpens())
    }

    @Test
    fun startNeedsTheBoxCheckedAndThenStoresTheFlag() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        activity.mBinding.cbAuthorization.isChecked = false
        activity.mBinding.tvStart.performClick()
        assertEquals("Please authorize", latestToast())
        // Null means the unchecked tap started nothing.
        assertNull(nextStarted())

        activity.mBinding.cbAuthorization.isChecked = true
        activity.mBinding.tvStart.performClick()
        assertTrue(SpUtil.getBoolean(Constants.IS_AUTHORIZATION))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun policyLinkOpensWebActivityWithItsUrlAndTitle() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val text = activity.mBinding.tvAuthorizationDesc.text as Spannable
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Picks the span that starts where the phrase starts; first throws if the wording changes
        // and no span starts there.
        spans.first { text.getSpanStart(it) == text.indexOf("Terms of Service") }.onClick(activity.mBinding.tvAuthorizationDesc)
        val intent = nextStarted()!!

        // Built from the captured intent, so the extras the link set reach WebActivity.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("Terms of Service", web.mBinding.tvTitle.text.toString())
        assertEquals("https://policies.example/terms", shadowOf(web.mBinding.wvMain).lastLoadedUrl)
        web.mBinding.ivBack.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun checkDbCopiesTheRuleDbOnceAndThenReusesIt() {
        val db = File(app.cacheDir, "rule/rule.db")
        // App.onCreate starts the first copy on a thread of its own
        val deadline = System.currentTimeMillis() + 10_000
        // The stored DB_MD5 turning non-empty is taken as the sign that the copy finished; after
        // 10 s the loop gives up, and the checks below fail instead.
        while (SpUtil.getStr(Constants.DB_MD5).isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val asset = app.assets.open("rule.db").use { it.readBytes() }
        assertTrue(asset.contentEquals(db.readBytes()))
        assertEquals("1.0", SpUtil.getStr(Constants.DB_VERSION))

        // The changed bytes must survive checkDb, which shows that it made no second copy.
        db.writeText("kept")
        ScanUtil2().checkDb(app)
        assertEquals("kept", db.readText())
    }
}
