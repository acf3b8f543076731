/*
 * Runs the junk scan end to end, against files written under the external storage root. Home
 * starts ScanActivity for a result, and scanFromHome keeps the intent of that request in
 * scanRequest. receiveResult can then return the scan's outcome to Main under the same request.
 * The tests follow the flow after it: grouping and checking rows in the expandable list, deleting
 * the checked files, CleanActivity counting the size up and opening CleanEndActivity, and the
 * back-button dialogs. They also cover the all-files-access gate and the conditions for Home's own
 * automatic scan, and compare ScanUtil with ScanUtil2. The counters in SpUtil build up across the
 * steps of a test, as CLEAR_SIZE does from 2200 to 4200.
 */
package com.team.cleaner

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.team.cleaner.activity.AnimateCleanActivity
import com.team.cleaner.activity.CleanActivity
import com.team.cleaner.activity.CleanEndActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.activity.ScanActivity
import com.team.cleaner.activity.VpnActivity
import com.team.cleaner.fragment.HomeFragment
import com.team.cleaner.listener.OnScanListener
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.NotificationHelper
import com.team.cleaner.utils.ScanUtil
import com.team.cleaner.utils.ScanUtil2
import com.team.cleaner.utils.SpUtil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanCleanTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the storage directory of the current test environment.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    /** Junk under the rules of assets/rule.db; WhatsApp isn't installed, so ScanActivity drops its cache. */
    private fun putJunk() {
        // The sizes give the expected totals. Cache is 1000 + 500 = 1500, or "1.50 kB" (1000-based
        // units). Ad is 300, the APK 2000, Residual 400, for 4200 in all. keep.txt matches no
        // rule, and the WhatsApp 100 bytes count on Home, giving 4300, but not on the scan screen.
        put("CleanBooster/cache/a.tmp", 1000); put("CleanBooster/log/b.log", 500); put("adcache/x", 300)
        put("Download/sub/old.apk", 2000); put("Download/keep.txt", 50); put("tencent/residual/r", 400)
        put("WhatsApp/.Shared/w", 100)
    }

    /**
     * Makes the parent directories, writes that many zero bytes, and returns the File.
     */
    private fun put(path: String, bytes: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Before
    fun ruleDbCopied() {
        // App.onCreate copies rule.db on a thread of its own; a scan started meanwhile would copy it again
        waitFor { SpUtil.getStr(Constants.DB_MD5).isNotEmpty() }
        // Runs only after the database wait, so the device setup never overlaps the copy.
        fakeDevice()
    }

    /**
     * Depth-first, in child order. CheckBox is a TextView, so row checkboxes add their text as
     * well, and rows drops the empty ones.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * single() fails unless exactly one HomeFragment is attached.
     */
    private fun home(main: ActivityController<MainActivity>) =
        main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().view!!

    /** The intent Home launched the scan with; its result goes back to Home under it. */
    private lateinit var scanRequest: Intent

    /** Home's clean button (or storage card) opens the scan; the scan screen runs until its list shows. */
    private fun scanFromHome(button: Int = R.id.bg_clean): Pair<ActivityController<MainActivity>, ScanActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        nextStarted()
        home(main).findViewById<View>(button).performClick()
        // peek leaves the start in the queue and keeps its intent, and receiveResult later needs
        // that intent to route the result back to Home.
        scanRequest = shadowOf(main.get()).peekNextStartedActivityForResult()!!.intent
        assertEquals(ScanActivity::class.java.name, scanRequest.component?.className)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanRequest).setup().get()
        // The clean-end panel appears only once the scan has finished, so its visibility serves as
        // the signal that the scan is done.
        waitFor { scan.mBinding.cleanEndLl.visibility == View.VISIBLE }
        return main to scan
    }

    /**
     * The main looper is run for 100 ms so that the list lays out after an expand, collapse or
     * check. Rows are the visible children, so their indexes shift with the expanded state.
     */
    private fun rows(scan: ScanActivity): List<List<String>> {
        val list = scan.mBinding.recyclerJunk
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.childCount).map { texts(list.getChildAt(it)).filter { t -> t.isNotEmpty() } }
    }

    @Test
    fun homeCleanButtonScansAndGroupsTheJunkUnderRulePaths() {
        putJunk()
        val (_, scan) = scanFromHome()
        val b = scan.mBinding
        assertEquals("4.20 kB", b.tvJunkSize.text.toString() + " " + b.tvJunkUnit.text)
        assertEquals("CLEAN(4.20 kB)", b.tvClean.text.toString())
        for (icon in listOf(b.imgCache, b.imgAd, b.imgApk, b.imgResidual))
            assertEquals(R.drawable.icon_checked, shadowOf(icon.drawable).createdFromResId)
        assertEquals(View.GONE, b.scanLoadingId.visibility)
        assertEquals(
            listOf(listOf("Cache junks (1)", "1.50 kB"), listOf("Ad junks (1)", "300 B"), listOf("Obsolete Apk (1)", "2.00 kB"), listOf("Residual junks (1)", "400 B")),
            rows(scan).map { r -> r.map { it.trim() } })
        for (g in 0 until 4) b.recyclerJunk.expandGroup(g)
        b.recyclerJunk.collapseGroup(0); b.recyclerJunk.collapseGroup(1)
        // With groups 0 and 1 collapsed and 2 and 3 expanded, the rows are: cache, ad, apk,
        // old.apk, residual, QQ. The APK child is therefore at index 3 and the QQ child at index
        // 5.
        assertEquals(listOf("2.00 kB", "old.apk"), rows(scan)[3])
        assertEquals(listOf("400 B", "QQ"), rows(scan)[5])
        b.recyclerJunk.collapseGroup(2); b.recyclerJunk.collapseGroup(3); b.recyclerJunk.expandGroup(0)
        // Both Clean Booster files make up the single child row of the cache group, so it shows
        // their sum, 1.50 kB.
        assertEquals(listOf("1.50 kB", "Clean Booster"), rows(scan)[1])
    }

    /** The CLEAN button after unchecking the APK: the intent it opens, the scan screen and the Home it returns to. */
    private fun cleanAllButTheApk(): Triple<Intent, ScanActivity, ActivityController<MainActivity>> {
        putJunk()
        val (main, scan) = scanFromHome()
        nextStarted()
        // Expanding the APK group puts the rows in this order: cache, ad, apk, old.apk, residual.
        // The old.apk row is visible, so check() can reach it.
        scan.mBinding.recyclerJunk.expandGroup(2)
        // Matches a row by one of its exact texts. If no row matches, indexOfFirst gives -1 and
        // getChildAt returns null, so the lookup fails with an exception.
        fun check(text: String) = rows(scan).indexOfFirst { text in it }.let { scan.mBinding.recyclerJunk.getChildAt(it) }
            .findViewById<CheckBox>(R.id.iv_scanner_status)
        // a group's check sets its children; a child's sets the group once all its children are checked
        check("Obsolete Apk (1) ").performClick()
        // Unchecking the APK group takes its 2000 bytes off the total: 4200 − 2000 = 2200.
        assertEquals("CLEAN(2.20 kB)", scan.mBinding.tvClean.text.toString())
        assertFalse(check("old.apk").isChecked)
        check("old.apk").performClick()
        assertEquals("CLEAN(4.20 kB)", scan.mBinding.tvClean.text.toString())
        assertTrue(check("Obsolete Apk (1) ").isChecked)
        check("old.apk").performClick()
        assertFalse(check("Obsolete Apk (1) ").isChecked)
        assertEquals("CLEAN(2.20 kB)", scan.mBinding.tvClean.text.toString())
        scan.mBinding.tvClean.performClick()
        // nextStarted returns the intent that the CLEAN click opened.
        return Triple(nextStarted()!!, scan, main)
    }

    @Test
    fun cleanDeletesTheCheckedJunkAndReturnsTheRestToHome() {
        val (clean, scan, main) = cleanAllButTheApk()
        assertEquals(CleanActivity::class.java.name, clean.component?.className)
        assertEquals(2200L, clean.getLongExtra("size", 0))
        // The rule directories are removed as whole directories, not only the files in them.
        for (gone in listOf("CleanBooster/cache", "CleanBooster/log", "adcache", "tencent/residual")) assertFalse(gone, File(root, gone).exists())
        // The unchecked APK survives, and so do keep.txt, which matched no rule, and the WhatsApp
        // file, which the scan screen dropped.
        for (kept in listOf("Download/sub/old.apk", "Download/keep.txt", "WhatsApp/.Shared/w")) assertTrue(kept, File(root, kept).exists())
        assertEquals(2200L, SpUtil.getLong(Constants.CLEAR_SIZE))
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // The result reports what is left to clean: 4200 − 2200 = 2000, the unchecked APK.
        assertEquals(2000L, shadowOf(scan).resultIntent.getLongExtra("CacheTotalSize", 0))

        shadowOf(main.get()).receiveResult(scanRequest, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val home = home(main)
        assertEquals("Touch to clean", home.findViewById<TextView>(R.id.tv_scan_path).text.toString())
        assertEquals("2.00 kB", home.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_result).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_clean).visibility)

        // the next scan finds only the APK; cleaning it leaves nothing, and Home goes back to "Tap to scan"
        home.findViewById<View>(R.id.bg_clean).performClick()
        val again = shadowOf(main.get()).peekNextStartedActivityForResult()!!.intent
        val rescan = Robolectric.buildActivity(ScanActivity::class.java, again).setup().get()
        waitFor { rescan.mBinding.cleanEndLl.visibility == View.VISIBLE }
        // Called only to let the list lay out before the label is read; its rows are not used.
        rows(rescan)
        assertEquals("CLEAN(2.00 kB)", rescan.mBinding.tvClean.text.toString())
        rescan.mBinding.tvClean.performClick()
        assertFalse(File(root, "Download/sub/old.apk").exists())
        // CLEAR_SIZE is added to on each clean: 2200 from the first clean plus 2000 now gives
        // 4200.
        assertEquals(4200L, SpUtil.getLong(Constants.CLEAR_SIZE))
        shadowOf(main.get()).receiveResult(again, shadowOf(rescan).resultCode, shadowOf(rescan).resultIntent)
        assertEquals("", home.findViewById<TextView>(R.id.tv_scan_path).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_result).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_clean).visibility)
    }

    @Test
    fun cleanWithNothingFoundOnlyAsksForASelection() {
        val (_, scan) = scanFromHome(R.id.constraint_storage)
        nextStarted()
        // No junk was written, so the scan opened from the storage card finds nothing.
        assertEquals("CLEAN(0 B)", scan.mBinding.tvClean.text.toString())
        scan.mBinding.tvClean.performClick()
        // This toast, for an empty result, is a different message from the one shown when results
        // exist but are all unchecked.
        assertEquals("Please select the option to clean up", latestToast())
        assertNull(nextStarted())
        assertFalse(scan.isFinishing)
    }

    @Test
    fun cleanWithEverythingUncheckedOnlyAsksForASelection() {
        putJunk()
        val (_, scan) = scanFromHome()
        nextStarted()
        // With every group collapsed, group g is visible child g. The list is laid out again
        // before each click, since the previous click changed it.
        for (group in 0 until 4) {
            rows(scan)
            scan.mBinding.recyclerJunk.getChildAt(group).findViewById<CheckBox>(R.id.iv_scanner_status).performClick()
        }
        assertEquals("CLEAN(0 B)", scan.mBinding.tvClean.text.toString())
        scan.mBinding.tvClean.performClick()
        assertEquals("please select checkbox", latestToast())
        assertNull(nextStarted())
        assertFalse(scan.isFinishing)
        // The refused clean deletes nothing.
        assertTrue(File(root, "adcache/x").exists())
    }

    @Test
    fun cleanCountsTheSizeUpAndOpensCleanEnd() {
        // The intent comes from cleanAllButTheApk, which has already deleted the checked files.
        val clean = Robolectric.buildActivity(CleanActivity::class.java, cleanAllButTheApk().first).setup().get()
        showWindow(clean)
        val end = advanceUntilStarted()
        assertEquals("2.20 kB", clean.mBinding.tvCleanSize.text.toString())
        // The count ends at the cleaned size, 2.20 kB, and is hidden by the time CleanEndActivity
        // has been started.
        assertEquals(View.GONE, clean.mBinding.tvCleanSize.visibility)
        assertTrue(clean.isFinishing)
        assertEquals(CleanEndActivity::class.java.name, end.component?.className)
        assertEquals(CleanEndActivity.CLEAN, end.getIntExtra("from", 0))

        val screen = Robolectric.buildActivity(CleanEndActivity::class.java, end).setup().get()
        assertEquals("OPTIMTZED", screen.mBinding.tvOptimzed.text.toString())
        assertEquals(View.VISIBLE, screen.mBinding.constraintVpn.visibility)
    }

    /**
     * Runs the main looper in 100 ms steps, at most 200 times, so it gives up after 20 s of looper
     * time. repeat is inline, so the return inside let returns from advanceUntilStarted itself.
     */
    private fun advanceUntilStarted(): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nextStarted()?.let { return it }
        }
        throw AssertionError("nothing started")
    }

    @Test
    fun cleanEndShowsTheVpnResultAndEachCardOpensItsScreenAndCloses() {
        fun end(state: Boolean) = Robolectric.buildActivity(CleanEndActivity::class.java,
            Intent(app, CleanEndActivity::class.java).putExtra("from", CleanEndActivity.VPN).putExtra("state", state)).setup().get()
        assertEquals("Connect Succeed", end(true).mBinding.tvOptimzed.text.toString())
        val off = end(false)
        assertEquals("Disconnect Succeed", off.mBinding.tvOptimzed.text.toString())
        // After a disconnect, the VPN card is hidden.
        assertEquals(View.GONE, off.mBinding.constraintVpn.visibility)

        // Maps each card's view id to the screen it opens and the "where" extra expected.
        // getIntExtra defaults to 0, so the 0 entries also pass when the extra is absent. mapOf
        // keeps this order.
        val cards = mapOf<Int, Pair<Class<*>, Int>>(
            R.id.tv_connect to (VpnActivity::class.java to 0), R.id.constraint_clean to (ScanActivity::class.java to 0),
            R.id.constraint_cool_down to (AnimateCleanActivity::class.java to 2), R.id.constraint_optimtzed to (AnimateCleanActivity::class.java to 4),
            R.id.constraint_boost to (AnimateCleanActivity::class.java to 1))
        for ((id, target) in cards) {
            // A fresh screen for each card, because each click finishes the screen it was made on.
            val screen = Robolectric.buildActivity(CleanEndActivity::class.java, Intent(app, CleanEndActivity::class.java).putExtra("from", CleanEndActivity.CLEAN)).setup().get()
            screen.findViewById<View>(id).performClick()
            val next = nextStarted()!!
            assertEquals(target.first.name, next.component?.className)
            assertEquals(target.second, next.getIntExtra("where", 0))
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun backDuringTheScanAsksToStopAndAfterItAsksToStopCleaning() {
        // the clean notification opens the scan
        NotificationHelper.startGeneralNotification(NotificationHelper.GeneralNotificationTypes.Clean)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's full-screen intent is the intent that opens the scan, and the
        // ScanActivity below is built with it.
        val opened = shadowOf(notification.fullScreenIntent).savedIntent
        val clock = TestScheduler()
        // Computation-scheduler timers, such as the 300 ms finish timer, move only when clock is
        // advanced. RxJavaPlugins is global, so it is reset in finally.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val scan = Robolectric.buildActivity(ScanActivity::class.java, opened).setup().get()
            assertTrue(FirebaseAnalytics.LOGGED_EVENTS.any { it.name == "cb_notifteamclean" })
            scan.mBinding.ivBack.performClick()
            assertEquals("Scanning in progress. Are you sure you want to stop scanning your device?", message())
            // While scanning, the neutral button leaves the screen open and the scan keeps going.
            dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            idleMain()
            assertFalse(scan.isFinishing)

            // all four categories end, each moving the bar on by 25, then the 300 ms finish timer
            waitFor { scan.mBinding.imgResidual.animation == null && scan.mBinding.imgCache.animation == null && scan.mBinding.imgAd.animation == null && scan.mBinding.imgApk.animation == null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Four categories at 25 each give 100.
            assertEquals(100, scan.mBinding.pbScanning.progress)
            // The prefix uses a full-width colon, exactly as the screen writes it.
            assertTrue(scan.mBinding.tvScanPath.text.startsWith("Scanning：" + root.path + "/"))
            clock.advanceTimeBy(300, TimeUnit.MILLISECONDS)
            waitFor { scan.mBinding.cleanEndLl.visibility == View.VISIBLE }
            scan.onKeyDown(KeyEvent.KEYCODE_BACK, null)
            assertEquals("Cleaning in progress. Are you sure you want to stop cleaning your device?", message())
            assertEquals("CLEAN NOW", dialog().getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleMain()
            // CLEAN NOW keeps the screen open.
            assertFalse(scan.isFinishing)
            scan.onKeyDown(KeyEvent.KEYCODE_BACK, null)
            dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            idleMain()
            // After the scan, the neutral button closes the screen, although during the scan it
            // did not.
            assertTrue(scan.isFinishing)

            val stopped = Robolectric.buildActivity(ScanActivity::class.java, opened).setup().get()
            stopped.mBinding.ivBack.performClick()
            // Stopping a scan still in progress uses the positive button, labelled STOP, and it
            // finishes the screen.
            assertEquals("STOP", dialog().getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleMain()
            assertTrue(stopped.isFinishing)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun withoutAllFilesAccessHomeOpensItsSettingThenTheScanOrAToast() {
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        fun access(mode: Int) = ops.setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        // MODE_ERRORED on the all-files-access op makes Home treat that access as not granted,
        // even though both storage permissions are granted.
        access(AppOpsManager.MODE_ERRORED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().view!!.findViewById<View>(R.id.bg_clean)
        button.performClick()
        val setting = shadowOf(main).peekNextStartedActivityForResult()!!.intent
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", setting.action)
        assertEquals("package:com.team.cleaner", setting.dataString)
        // The result code plays no part: access is still errored, so only the toast follows.
        shadowOf(main).receiveResult(setting, Activity.RESULT_CANCELED, null)
        assertEquals("Please enable related permissions", latestToast())

        button.performClick()
        // Access is granted before the result arrives, so the result handling now starts the scan.
        access(AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(setting, Activity.RESULT_CANCELED, null)
        assertEquals(ScanActivity::class.java.name, nextStarted()?.component?.className) // the latest start
    }

    @Test
    fun homeScansByItselfOnlyWithAllFilesAccessBothPermissionsAnd15MinutesAfterTheLastScan() {
        putJunk()
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        fun access(mode: Int) = ops.setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        access(AppOpsManager.MODE_ERRORED)
        shadowOf(app).grantPermissions(*storage)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // valueAnimator is started only when Home begins its own scan.
        assertFalse(home.valueAnimator!!.isStarted)

        access(AppOpsManager.MODE_ALLOWED)
        // A pause and resume makes Home check the conditions again, and with access granted it
        // scans.
        main.pause().resume()
        assertTrue(home.valueAnimator!!.isStarted)
        // going to Tools and back while it scans starts no second scan
        main.get().findViewById<View>(R.id.tv_nav_tools).performClick(); idleMain()
        main.get().findViewById<View>(R.id.tv_nav_home).performClick(); idleMain()
        // LAST_SCAN_TIME is written when Home's scan completes.
        waitFor { SpUtil.getStr(Constants.LAST_SCAN_TIME).isNotEmpty() }
        // Six hits, the six entries listed at the end of the last test, with the WhatsApp cache
        // among them.
        assertEquals(6, home.files.size)
        // Home counts every hit, the cache of the app that isn't installed too
        assertEquals("4.30 kB", home.view!!.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals("Touch to clean", home.view!!.findViewById<TextView>(R.id.tv_scan_path).text.toString())
        assertEquals(View.VISIBLE, home.view!!.findViewById<View>(R.id.ll_result).visibility)

        main.pause().resume()
        // A resume within 15 minutes of the recorded scan time starts no new scan.
        assertFalse(home.valueAnimator!!.isStarted)
        // Sets the last scan to 16 minutes ago, which is past the 15-minute gap, so that now only
        // the missing permission blocks the scan.
        SpUtil.putStr(Constants.LAST_SCAN_TIME, "" + (System.currentTimeMillis() - 16 * 60 * 1000))
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        main.pause().resume()
        assertFalse(home.valueAnimator!!.isStarted)
        shadowOf(app).grantPermissions(*storage)
        main.pause().resume()
        assertTrue(home.valueAnimator!!.isStarted)
        // Lets this scan finish before the test ends.
        waitFor { !home.valueAnimator!!.isStarted }
    }

    @Test
    fun legacyScanUtilReportsTheSameScanAsScanUtil2() {
        putJunk()
        fun scan(start: (OnScanListener) -> Unit): Set<String> {
            // The set is synchronized and the flag atomic, so that whatever thread the scanner
            // calls back on, the test thread reads the results correctly.
            val found = Collections.synchronizedSet(HashSet<String>())
            val normal = AtomicReference<Boolean>()
            start(object : OnScanListener {
                override fun onScanned(sign: String?, fileName: String?, fileSize: Long, filePath: String?, md5: String?) {
                    // The root is cut from each path, so the entries match the expected list. The
                    // field passed as md5 holds a package name for cache hits and null otherwise,
                    // as the expected values show.
                    found.add("$sign|$fileName|$fileSize|${filePath!!.removePrefix(root.path)}|$md5")
                }
                override fun onProgress(path: String) {}
                override fun onItemEnd(sign: String?) {}
                // compareAndSet from null keeps only the first onFinish.
                override fun onFinish(isNormal: Boolean) { normal.compareAndSet(null, isNormal) }
            })
            waitFor { normal.get() != null }
            assertTrue(normal.get())
            return found
        }
        val expected = setOf(
            "Cache junks|Clean Booster|1000|/CleanBooster/cache|com.team.cleaner", "Cache junks|Clean Booster|500|/CleanBooster/log|com.team.cleaner",
            "Cache junks|WhatsApp|100|/WhatsApp/.Shared|com.whatsapp", "Ad junks|Ad cache|300|/adcache|null",
            "Obsolete Apk|old.apk|2000|/Download/sub/old.apk|null", "Residual junks|QQ|400|/tencent/residual|null")
        // Both scanners must report exactly the same six entries. A set ignores order, so the two
        // only have to agree on content.
        assertEquals(expected, scan { ScanUtil2().startScan(app, it) })
        assertEquals(expected, scan { ScanUtil.getInstance().startScan(app, it) })
    }
}
