/*
 * Checks, under Robolectric, what the notification service posts and what each posted notification
 * does. startService builds MainActivity, takes the service start it queued and runs that command;
 * commandAt records the elapsed-realtime clock at that moment, so the alarm times can be checked
 * against it. Each test finds its notification by the hash of a type name, inflates its
 * RemoteViews with views, and clicks those views through tap. The same click that opens a screen
 * is then checked through nextStarted, and a close click through posted returning null. The
 * uninstall test also registers an EventBus subscriber, and it must unregister it before it ends.
 */
package com.team.cleaner

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.team.cleaner.activity.AnimateCleanActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.activity.ScanActivity
import com.team.cleaner.activity.VpnActivity
import com.team.cleaner.bean.ClickEvent
import com.team.cleaner.service.NotificationService
import com.team.cleaner.utils.NotificationHelper.GeneralNotificationTypes
import com.team.cleaner.utils.NotificationHelper.OtherNotificationTypes
import com.team.cleaner.utils.SpUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The getter looks up the system service on every read, so it always reaches the shadow of the
     * current test's application.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)
    /**
     * Set by startService just before startCommand; the alarm test measures every expected trigger
     * time from it.
     */
    private var commandAt = 0L

    @Before
    fun device() = fakeDevice()

    /** Main starts the service (its RAM reading is 75%); the service runs the command it was sent. */
    private fun startService(): NotificationService {
        // setup() runs the whole create-start-resume cycle, and the service start is queued during
        // it.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMain()
        // nextStartedService removes the queued intent, and the service is built with it, so its
        // command sees the same extras that Main sent.
        val service = Robolectric.buildService(NotificationService::class.java, shadowOf(app).nextStartedService).create()
        commandAt = SystemClock.elapsedRealtime()
        // The flags are 0 and the start id is 1; get() returns the service so that tests can read
        // its state, such as appList.
        return service.startCommand(0, 1).get()
    }

    /**
     * The shadow returns null when nothing is posted under the id, which is how the close clicks
     * are checked.
     */
    private fun posted(id: Int): Notification? = shadowOf(notifications).getNotification(id)

    /** The notification's own views, as the bar shows them. */
    private fun views(n: Notification): View = n.contentView.apply(app, FrameLayout(app))

    private fun tap(v: View) {
        v.performClick()
        idleMain()
    }

    /**
     * A plain EventBus subscriber. got keeps every ClickEvent posted while it is registered, in
     * the order they were posted.
     */
    class Events {
        val got = mutableListOf<ClickEvent>()
        @Subscribe
        fun on(event: ClickEvent) { got += event }
    }

    @Test
    fun alarmsPostTheRemindersWithTheirTextTargetAndClose() {
        // The stored time is two days and one minute ago. The extra minute keeps the elapsed time
        // past two whole days, so the Clean text reads "2days".
        SpUtil.saveProtectDays(System.currentTimeMillis() - 2 * 86_400_000L - 60_000)
        startService()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Ten alarms are expected: the five general types, each scheduled twice.
        waitFor { alarms.scheduledAlarms.size == 10 }
        val byTime = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        // The first batch fires every 15 minutes (900 000 ms) after the command, at 15 through 75
        // minutes. The second batch starts 75 minutes plus 8 hours after the command. Its first
        // alarm is therefore 8 h 15 min after the fifth alarm of the first batch, at commandAt + 4
        // 500 000 + 28 800 000 + 900 000.
        val expectedTimes = (1..5).map { commandAt + it * 900_000L } + (1..5).map { commandAt + 75 * 60_000L + 28_800_000L + it * 900_000L }
        assertEquals(expectedTimes, byTime.map { it.triggerAtTime })
        // Elapsed-realtime alarms share a clock with SystemClock.elapsedRealtime, which is the
        // clock commandAt was read from.
        assertTrue(byTime.all { it.type == AlarmManager.ELAPSED_REALTIME_WAKEUP })
        // Within each batch, the k-th alarm carries the k-th enum name as its action. `* 2` is the
        // list-repeat operator declared at the end of the class.
        assertEquals(GeneralNotificationTypes.entries.map { it.name } * 2,
            byTime.map { shadowOf(it.operation).savedIntent.action })

        // type -> text start, target, where, click, icon
        val expected = mapOf(
            GeneralNotificationTypes.Clean to listOf("Phone hasn't been scanned for potential threats for 2days", ScanActivity::class.java, 0, 3, R.mipmap.ic_clean_notify),
            GeneralNotificationTypes.Battery to listOf("Detected some apps auto-restarted", AnimateCleanActivity::class.java, 1, 4, R.mipmap.ic_battery_notify),
            GeneralNotificationTypes.Temp to listOf("The CPU temperature reaches", AnimateCleanActivity::class.java, 2, 2, R.mipmap.ic_temp_notify),
            GeneralNotificationTypes.RAM to listOf("RAM usage reached 75%.", AnimateCleanActivity::class.java, 1, 2, R.mipmap.ic_ram_notify),
            GeneralNotificationTypes.VPN to listOf("Your privacy and security are at risk", VpnActivity::class.java, 0, 5, R.mipmap.ic_notify_vpn))
        // Only the first batch is fired, and each alarm's action picks its row of expected.
        for (alarm in byTime.take(5)) {
            alarms.fireAlarm(alarm)
            idleMain()
            val type = GeneralNotificationTypes.valueOf(shadowOf(alarm.operation).savedIntent.action!!)
            // Destructuring a List uses component1 to component5, so the values are typed Any; the
            // casts below restore their types.
            val (text, target, where, click, icon) = expected.getValue(type)
            val n = posted(type.name.hashCode())!!
            assertEquals(type.name, n.channelId)
            val v = views(n)
            // startsWith, because the text goes on after this start; for RAM it begins with the
            // 75% reading set by startService.
            assertTrue(type.name, v.findViewById<TextView>(R.id.textView2).text.startsWith(text as String))
            assertEquals(type.name, icon, shadowOf(v.findViewById<ImageView>(R.id.imageView3).drawable).createdFromResId)
            tap(v.findViewById(R.id.button))
            val opened = nextStarted()!!
            assertEquals(type.name, (target as Class<*>).name, opened.component?.className)
            // getIntExtra defaults to 0, so for Clean and VPN the check also passes if "where" is
            // absent.
            assertEquals(type.name, where, opened.getIntExtra("where", 0))
            assertEquals(type.name, click, opened.getIntExtra("click", 0))
            tap(v.findViewById(R.id.imageView2))
            assertNull(type.name, posted(type.name.hashCode()))
        }
    }

    /**
     * The service is started first, because the power broadcast is only turned into a notification
     * once the service is running.
     */
    @Test
    fun chargingPostsTheChargeNotification() {
        startService()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idleMain()
        val v = views(posted(OtherNotificationTypes.Charge.name.hashCode())!!)
        tap(v.findViewById(R.id.button2))
        val opened = nextStarted()!!
        assertEquals(AnimateCleanActivity::class.java.name, opened.component?.className)
        assertEquals(1, opened.getIntExtra("where", 0))
        tap(v.findViewById(R.id.textView4))
        assertNull(posted(OtherNotificationTypes.Charge.name.hashCode()))
    }

    @Test
    fun uninstallPostsTheAppsIconAndTellsTheAppAndItsCleanCancelsAndOpensTheScreen() {
        val gone = PackageInfo().apply {
            packageName = "com.example.gone"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.gone" }
        }
        // The package is installed before the service starts, and the waitFor below holds until
        // the service's appList includes it. The removal can then find the app's own icon.
        shadowOf(app.packageManager).installPackage(gone)
        val service = startService()
        waitFor { service.appList?.any { it?.packageName == "com.example.gone" } == true }
        val events = Events()
        EventBus.getDefault().register(events)
        try {
            val id = OtherNotificationTypes.AppUninstall.name.hashCode()
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")))
            idleMain()
            var v = views(posted(id)!!)
            assertNotEquals(R.mipmap.ic_launcher_round, iconRes(v)) // the app's own icon, drawn to a bitmap
            // single() also checks that exactly one event was posted by the first removal.
            assertEquals(ClickEvent.Type.UNINSTALL_FINISH, events.got.single().type)
            assertEquals("com.example.gone", events.got.single().data)

            // an app the service never listed: the launcher icon, and the removed package in the event
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.unknown")))
            idleMain()
            v = views(posted(id)!!)
            assertEquals(R.mipmap.ic_launcher_round, iconRes(v))
            assertEquals("com.example.unknown", events.got.last().data)

            tap(v.findViewById(R.id.textView6))
            assertNull(posted(id))
            val opened = nextStarted()!!
            assertEquals(AnimateCleanActivity::class.java.name, opened.component?.className)
            // Infix `and` binds tighter than `!=`, so this tests the masked flag bit.
            assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        } finally {
            // EventBus.getDefault() is process-wide, so a subscriber left registered would keep
            // collecting events in later tests.
            EventBus.getDefault().unregister(events)
        }
    }

    private fun iconRes(v: View) = shadowOf(v.findViewById<ImageView>(R.id.imageView6).drawable).createdFromResId

    /**
     * Repeats the list n times; when n is 0 or less the result is empty.
     */
    private operator fun <T> List<T>.times(n: Int) = (1..n).flatMap { this }
}
