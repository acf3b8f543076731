/*
 * Robolectric tests of the main screen and everything it opens: the three tabs, the storage
 * permission request and its answer, the interstitial ad flag, the Home cards and tiles, the Tools
 * list, the Me page with About, share, rate and feedback, and the ongoing notification. Every test
 * starts from the faked device set up in @Before, and most reach MainActivity through openMain,
 * which goes through AuthorizationActivity first. Started intents are taken off the application
 * shadow one at a time, so each click that launches something is followed by taking its intent
 * before the next click.
 */
package com.team.cleaner

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.team.cleaner.activity.AboutActivity
import com.team.cleaner.activity.AnimateCleanActivity
import com.team.cleaner.activity.AuthorizationActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.activity.PhoneStatusActivity
import com.team.cleaner.activity.PhotoCleanActivity
import com.team.cleaner.activity.ScanActivity
import com.team.cleaner.activity.VpnActivity
import com.team.cleaner.databinding.FragmentHomeBinding
import com.team.cleaner.fragment.HomeFragment
import com.team.cleaner.fragment.MeFragment
import com.team.cleaner.fragment.ToolsFragment
import com.team.cleaner.service.NotificationService
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test so that every test sees the same device figures; the fixed percentages
     * and byte counts asserted below depend on it.
     */
    @Before
    fun device() = fakeDevice()

    /** Authorization's START opens Main; Main is built from the intent the app started. */
    private fun openMain(): MainActivity {
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        auth.mBinding.tvStart.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        idleMain()
        // the system's storage request, left unanswered
        if (shadowOf(app).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS") nextStarted()
        return main
    }

    /**
     * single() fails the test if the fragment is missing or was added twice, so a tab click that
     * creates a second instance instead of reusing the first is caught here.
     */
    private inline fun <reified F> MainActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Grants both storage permissions for the whole application, so later permission checks made
     * by any activity see them as held.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Test
    fun tabsSwitchByHideAndShowAndMarkTheSelectedTab() {
        val main = openMain()
        val home = main.fragment<HomeFragment>()
        // Home's root view must sit directly inside fragmentItem, the container the tabs share.
        assertSame(main.mBinding.fragmentItem, home.requireView().parent)
        assertTrue(main.mBinding.tvNavHome.isSelected)

        main.mBinding.tvNavTools.performClick()
        idleMain()
        val tools = main.fragment<ToolsFragment>()
        // Switching tabs hides the old fragment rather than removing it, so the instance and its
        // view survive.
        assertTrue(home.isHidden)
        assertFalse(tools.isHidden)
        assertTrue(main.mBinding.tvNavTools.isSelected && !main.mBinding.tvNavHome.isSelected)

        main.mBinding.tvNavMe.performClick()
        main.mBinding.tvNavHome.performClick()
        idleMain()
        // Returning to Home must reuse the first HomeFragment; a fresh instance would fail
        // assertSame, and two instances would fail single().
        assertSame(home, main.fragment<HomeFragment>())
        assertFalse(home.isHidden)
        assertTrue(tools.isHidden && main.fragment<MeFragment>().isHidden)
        assertTrue(main.mBinding.tvNavHome.isSelected && !main.mBinding.tvNavMe.isSelected)
    }

    /** The system's part: answers Main's storage request (both at once) and delivers it, between pause and resume. */
    private fun answerStorage(main: ActivityController<MainActivity>, allow: Boolean) {
        // Only the most recent request is read, so this must be called right after the build that
        // triggered it.
        val asked = shadowOf(main.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            asked.requestedPermissions.toList())
        if (allow) grantStorage()
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        main.pause()
        // Both results are delivered in one call with the same grant value; pausing before and
        // resuming after mirrors the system dialog covering the activity, and the Home scan check
        // below depends on that resume.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result, result))
        main.resume()
    }

    @Test
    fun startAsksForStorageSavesTheFirstUseOnceAndStartsTheService() {
        // setup() runs the activity through resume, and the request must already be pending then;
        // no toast may appear before the answer arrives.
        val denied = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(ShadowToast.getLatestToast())
        answerStorage(denied, allow = false)
        assertEquals("Please enable related permissions", latestToast())
        // The first-use time is stored even when storage is denied, and it must lie within 60_000
        // ms, one minute, of now.
        val firstUse = SpUtil.getProtectDays()
        assertTrue(System.currentTimeMillis() - firstUse in 0..60_000)
        val service = shadowOf(app).nextStartedService
        assertEquals(NotificationService::class.java.name, service.component?.className)
        // The -1 default would show up if the service were started without the percent extra.
        assertEquals(75, service.getIntExtra("percent", -1))

        ShadowToast.reset()
        // A stored first-use value of 1234 must survive a second launch, so an existing value is
        // not overwritten on this path.
        SpUtil.saveProtectDays(1234L)
        val allowed = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = allowed.get().fragment<HomeFragment>()
        // Before the answer, Home's animator exists but has not started; it starts only after the
        // granted result and the resume.
        assertFalse(home.valueAnimator!!.isStarted)
        answerStorage(allowed, allow = true)
        assertNull(ShadowToast.getLatestToast())
        assertTrue(home.valueAnimator!!.isStarted) // Home's scan runs once Main is back
        assertEquals(1234L, SpUtil.getProtectDays())
        // Waits for the animator to end so it does not keep running into the activity built below.
        waitFor { !home.valueAnimator!!.isStarted }

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Storage was granted for the application inside answerStorage, so a new Main sends no
        // request at all.
        assertNull(shadowOf(again).lastRequestedPermission) // granted: asks no more
    }

    @Test
    fun blockAdLoadsTheInterstitialAndLogsTheScreenedEvent() {
        // These are process-wide statics, so the finally block restores them even when an
        // assertion fails, keeping other tests unaffected.
        Constants.isBlockAd = true
        Constants.interstitialAdCacheBean = null
        MobileAds.setTestInterstitialAd(InterstitialAd())
        try {
            openMain()
            assertNotNull(Constants.interstitialAdCacheBean)
            // Takes the newest event with that name in case it was logged more than once.
            val event = FirebaseAnalytics.LOGGED_EVENTS.last { it.name == "pull_show_screened" }
            assertEquals("true", event.params?.getString("show"))
        } finally {
            MobileAds.setTestInterstitialAd(null)
            Constants.interstitialAdCacheBean = null
            Constants.isBlockAd = false
        }
    }

    @Test
    fun homeShowsStorageAndRamFiguresAndPlaysItsAnimations() {
        val main = openMain()
        showWindow(main)
        val b = FragmentHomeBinding.bind(main.fragment<HomeFragment>().requireView())
        assertEquals("75", b.tvStoragePercent.text.toString())
        // The double space after Used is part of the expected text; both sizes go through the
        // platform Formatter, so the test follows its units and locale; 3_072_000 of 4_096_000
        // bytes is the 75 percent above.
        assertEquals("Used  ${Formatter.formatFileSize(app, 3_072_000)}/${Formatter.formatFileSize(app, 4_096_000)}",
            b.tvStorageStatus.text.toString())
        assertEquals(75.0, b.progressStorage.currentNum, 0.01)
        assertEquals("75", b.tvRamPercent.text.toString())
        assertEquals("75%", b.shadowPhoneBooste.tvBoostSmall.text.toString())
        assertEquals(75.0, b.progressRam.currentNum, 0.01)
        assertEquals(75, Constants.RAM_PERCENT)

        // The animation view loads its composition asynchronously, so the test waits for it before
        // checking that playback has moved past frame zero.
        waitFor { b.bgClean.composition != null }
        assertTrue(b.bgClean.frame > 0) // haveCache.json played
        val dots = main.fragment<HomeFragment>().valueAnimator!!
        // Setting currentPlayTime seeks the dot animator; at 0, 500, 900 and 1300 ms the label
        // must show zero to three dots, so each dot stage has to begin at or before those times.
        val seen = listOf(0L, 500L, 900L, 1300L).map { dots.currentPlayTime = it; b.tvScanPath.text.toString() }
        assertEquals(listOf("Scanning", "Scanning.", "Scanning..", "Scanning..."), seen)
    }

    @Test
    fun tilesOpenTheirScreensStoreTheirShowTimeAndHideTheirDots() {
        val main = openMain()
        val home = main.fragment<HomeFragment>()
        val b = FragmentHomeBinding.bind(home.requireView())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(b.shadowPhoneBooste.tvBoostSmall, b.shadowBatterySaver.dot, b.shadowCpuCooler.dot).map { it.visibility })

        // Each triple is a tile, the where extra it must pass to AnimateCleanActivity and the
        // analytics event it logs; the RAM card shares where 1 with the booster tile.
        val tiles = listOf(
            Triple(b.shadowPhoneBooste.root, 1, "cb_hometeampb"),
            Triple(b.shadowBatterySaver.root, 4, "cb_hometeambs"),
            Triple(b.shadowCpuCooler.root, 2, "cb_hometeamcc"),
            Triple(b.constraintRam, 1, "cb_hometeamram"))
        for ((tile, where, event) in tiles) {
            tile.performClick()
            // One intent is taken per click, so the intents are checked in click order.
            val intent = nextStarted()!!
            assertEquals(AnimateCleanActivity::class.java.name, intent.component?.className)
            assertEquals(where, intent.getIntExtra("where", 0))
            assertEquals(event, FirebaseAnalytics.LOGGED_EVENTS.last().name)
        }
        b.shadowVpn.root.performClick()
        assertEquals(VpnActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("cb_hometeamvpn", FirebaseAnalytics.LOGGED_EVENTS.last().name)

        // back on Home within 15 minutes: no dots; the RAM card stores no show time
        main.mBinding.tvNavMe.performClick()
        main.mBinding.tvNavHome.performClick()
        idleMain()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(b.shadowPhoneBooste.tvBoostSmall, b.shadowBatterySaver.dot, b.shadowCpuCooler.dot).map { it.visibility })
        // 16 minutes later the dot is back
        SpUtil.putLong(Constants.SHOW_TIME_CPU, System.currentTimeMillis() - 16 * 60_000)
        main.mBinding.tvNavMe.performClick()
        main.mBinding.tvNavHome.performClick()
        idleMain()
        assertEquals(View.VISIBLE, b.shadowCpuCooler.dot.visibility)
    }

    private fun toolsList(main: MainActivity): RecyclerView {
        main.mBinding.tvNavTools.performClick()
        idleMain()
        return main.fragment<ToolsFragment>().requireView().findViewById(R.id.recycle_tools)
    }

    /**
     * Scrolling first gets a holder bound for that position; the double-bang fails the test if the
     * row is still not laid out.
     */
    private fun RecyclerView.row(index: Int): View {
        scrollToPosition(index)
        idleMain()
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun toolsListTheirRowsAndOpenTheirScreens() {
        val main = openMain()
        val list = toolsList(main)
        // The 16 rows include section headers such as row 2, which is a plain TextView rather than
        // a tool row.
        assertEquals(16, list.adapter!!.itemCount)
        assertEquals("Useful info", (list.row(2) as TextView).text.toString())
        val phoneStatus = list.row(3)
        assertEquals("Phone Status", phoneStatus.findViewById<TextView>(R.id.tv_phone_info).text.toString())
        assertEquals(R.drawable.icon_phone_status,
            shadowOf(phoneStatus.findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId)
        // Row 1 must report view type 102.
        assertEquals(102, list.adapter!!.getItemViewType(1))
        phoneStatus.performClick()
        assertEquals(PhoneStatusActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("cb_toolteamps", FirebaseAnalytics.LOGGED_EVENTS.last().name)
        // Cool Down opens the clean animation with where 2, the same code the CPU cooler tile on
        // Home sends.
        list.row(7).performClick() // Cool Down
        assertEquals(2, nextStarted()?.getIntExtra("where", 0))
    }

    @Test
    fun photosNeedBothStoragePermissions() {
        val main = openMain()
        // Toasts from opening Main are cleared so the assertion below sees only the toast from the
        // photo row.
        ShadowToast.reset()
        val list = toolsList(main)
        val photos = list.row(14)
        assertEquals("Photos Cleaner", photos.findViewById<TextView>(R.id.tv_phone_info).text.toString())
        photos.performClick()
        assertEquals("Please enable storage permission", latestToast())
        // Without the permissions the row starts nothing at all.
        assertNull(nextStarted())

        grantStorage()
        photos.performClick()
        assertEquals(PhotoCleanActivity::class.java.name, nextStarted()?.component?.className)
    }

    private fun openMe(): MainActivity {
        val main = openMain()
        main.mBinding.tvNavMe.performClick()
        idleMain()
        return main
    }

    @Test
    fun meShowsProtectedDaysAndCleanedTotalAndOpensAbout() {
        // The start is set three days and one hour back, 3 * 86_400_000 ms plus 3_600_000 ms, so a
        // day count that rounds down still reads 3.
        SpUtil.saveProtectDays(System.currentTimeMillis() - 3 * 86_400_000L - 3_600_000L)
        SpUtil.putLong(Constants.CLEAR_SIZE, 1_536_000)
        val me = openMe().fragment<MeFragment>().requireView()
        assertEquals("protected your phone for 3 day(s)", me.findViewById<TextView>(R.id.tv_protect_day).text.toString())
        assertEquals(Formatter.formatFileSize(app, 1_536_000), me.findViewById<TextView>(R.id.tv_junk_size).text.toString())

        me.findViewById<View>(R.id.tv_about).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, nextStarted()).setup().get()
        assertEquals("About", about.findViewById<TextView>(R.id.tv_title_content).text.toString())
        assertEquals("v 1.2.8", about.mBinding.tvAppVersion.text.toString())
        about.mBinding.tvPrivacy.performClick()
        val policy = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://privacy.example/policy", policy.dataString)
        val back = about.findViewById<View>(R.id.iv_title_left)
        assertEquals(View.VISIBLE, back.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the back button takes no tap in its first 600 ms after boot
        back.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun meSharesRatesAndSendsFeedbackOrSaysWhatIsMissing() {
        val me = openMe().fragment<MeFragment>().requireView()
        me.findViewById<View>(R.id.tv_share).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text must end with the store page link for this package.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.team.cleaner"))

        me.findViewById<View>(R.id.tv_like).performClick()
        val market = nextStarted()!!
        assertEquals("market://details?id=com.team.cleaner", market.dataString)
        // The rate intent names a specific store package instead of letting the system choose an
        // app.
        assertEquals("com.android.vending", market.`package`)
        me.findViewById<View>(R.id.tv_feedback).performClick()
        assertEquals("mailto:support.c@mail.example", nextStarted()?.dataString)

        // no market, no mail app
        shadowOf(app).checkActivities(true)
        me.findViewById<View>(R.id.tv_like).performClick()
        assertEquals("You don't have an app market installed!", latestToast())
        me.findViewById<View>(R.id.tv_feedback).performClick()
        assertEquals("no email", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun serviceShowsTheOngoingNotificationWithItsFourActions() {
        openMain()
        // The service is built from the exact intent Main started, so its extras, including
        // percent, reach the start command.
        val service = Robolectric.buildService(NotificationService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(332284503, shadowOf(service).lastForegroundNotificationId)
        assertEquals("clean_client_task_bar", notification.channelId)
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away.
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)

        // The notification's remote layout is inflated into a throwaway parent so that its click
        // intents can be fired with performClick.
        val bar = notification.contentView.apply(app, FrameLayout(app))
        assertNotNull(bar.findViewById<ImageView>(R.id.iv_progress).drawable) // the RAM ring, drawn to a bitmap
        // Each view id maps to the click code its intent must carry; code 3 opens ScanActivity
        // without a where extra, and the others open AnimateCleanActivity with where equal to
        // click.
        val targets = mapOf(R.id.rl_boost to 1, R.id.tv_notify_cpu to 2, R.id.tv_notify_clean to 3, R.id.tv_notify_battery to 4)
        for ((id, click) in targets) {
            bar.findViewById<View>(id).performClick()
            idleMain()
            val intent = nextStarted()!!
            assertEquals(click, intent.getIntExtra("click", 0))
            assertEquals((if (click == 3) ScanActivity::class.java else AnimateCleanActivity::class.java).name,
                intent.component?.className)
            if (click != 3) assertEquals(click, intent.getIntExtra("where", 0))
        }
        // The channel must exist once the service has posted, because the notification names it.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("clean_client_task_bar"))
    }
}
