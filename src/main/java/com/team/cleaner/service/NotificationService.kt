/*
 * Keeps the app's ongoing foreground notification up and schedules the reminder notifications. On
 * creation it loads the installed-app list on a background thread. It then registers one receiver
 * for the reminder actions, the cancel action, power connection and package removal. Each start
 * command shows the progress notification once and then re-arms two rounds of exact alarms. Those
 * alarms broadcast the same actions back to this receiver, which passes each one to
 * NotificationHelper. The shared NotificationHelper.isExistSystemBar flag makes the foreground
 * notification a one-time step per process.
 */
package com.team.cleaner.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.team.cleaner.R
import com.team.cleaner.activity.AnimateCleanActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.activity.ScanActivity
import com.team.cleaner.app.App
import com.team.cleaner.bean.ClickEvent
import com.team.cleaner.cleaner.utils.AppInfo
import com.team.cleaner.cleaner.utils.AppInfoParser
import com.team.cleaner.config.Common
import com.team.cleaner.config.NotificationFrom
import com.team.cleaner.utils.NotificationHelper
import com.team.cleaner.utils.UIUtils
import com.team.cleaner.widget.CircularProgressView

import org.greenrobot.eventbus.EventBus

class NotificationService: Service() {
    /**
     * Filled by the thread started in onCreate. Until that finishes it stays null, so an uninstall
     * seen in that window finds no app and gets no icon.
     */
    var appList: List<AppInfo?>? = null

    override fun onCreate() {
        super.onCreate()
        if (appList == null || appList!!.isEmpty()) {
            // App parsing runs off the main thread, and the field is assigned only after the whole
            // list is built.
            Thread { appList = AppInfoParser.getAppInfos(App.getContext()) }.start()
        }
        // Registered once per service, not per start command, so each broadcast is handled once.
        val notificationFilter = IntentFilter()
        for (notificationType in NotificationHelper.GeneralNotificationTypes.entries) {
            notificationFilter.addAction(notificationType.name)
        }
        notificationFilter.addAction(NotificationHelper.cancelNotification)
        notificationFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        // Both filters use the same receiver object, so a single unregisterReceiver call in
        // onDestroy removes both registrations.
        ContextCompat.registerReceiver(this, receiver, notificationFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        val appUninstallFilter = IntentFilter(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a "package:" URI, and the filter matches them only once that
        // data scheme is added.
        appUninstallFilter.addDataScheme("package")
        ContextCompat.registerReceiver(this, receiver, appUninstallFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When there is no "percent" extra, the value is 0, so a non-null intent still shows the
        // notification at "0%". Only a null intent skips it.
        intent?.getIntExtra("percent", 0)?.let { startOngoingNotification(this@NotificationService, it) }

        // Both rounds are measured from this single timestamp, taken before the thread starts, so
        // thread delays do not shift the schedule.
        val startTime = SystemClock.elapsedRealtime()
        // Each general notification is scheduled twice: staggered by 15 minutes, then again 8 hours after the first round
        Thread {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            var i = 0
            for (notificationType in NotificationHelper.GeneralNotificationTypes.entries) {
                // The counter starts at 1, so even the first type fires one WAKE_TIME after the
                // start, not right away.
                ++i
                // Setting an alarm with an equal PendingIntent replaces the earlier one. A
                // repeated start command therefore reschedules the alarms instead of adding more.
                // Intents that differ only in action are not equal, so each type keeps its own
                // alarm.
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    startTime + i * Common.WAKE_TIME,
                    PendingIntent.getBroadcast(
                        this, 0, Intent().setAction(notificationType.name),
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_IMMUTABLE
                    )
                )
                // With N types and W = WAKE_TIME, the second round fires at startTime + N*W +
                // 28800000 + i*W. For example, with N = 3 and i = 2 that is startTime + 5W +
                // 28800000. Request code 112, instead of 0, keeps this alarm from replacing the
                // first-round alarm for the same action.
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    startTime + NotificationHelper.GeneralNotificationTypes.entries.size * Common.WAKE_TIME + 28800000 +
                            i * Common.WAKE_TIME,
                    PendingIntent.getBroadcast(this, 112, Intent().setAction(notificationType.name),
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }.start()
        // A sticky restart delivers a null intent, so the ongoing notification is skipped but the
        // alarms are set up again (and the receivers, in the new instance's onCreate).
        return START_STICKY
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Fetched on every broadcast, but only the cancel branch uses it.
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            when (intent?.action) {
                NotificationHelper.GeneralNotificationTypes.Clean.name -> {
                    NotificationHelper.startGeneralNotification(
                        NotificationHelper.GeneralNotificationTypes.Clean
                    )
                }

                NotificationHelper.GeneralNotificationTypes.Battery.name -> {
                    NotificationHelper.startGeneralNotification(
                        NotificationHelper.GeneralNotificationTypes.Battery
                    )
                }

                NotificationHelper.GeneralNotificationTypes.Temp.name -> {
                    NotificationHelper.startGeneralNotification(
                        NotificationHelper.GeneralNotificationTypes.Temp
                    )
                }

                NotificationHelper.GeneralNotificationTypes.RAM.name -> {
                    NotificationHelper.startGeneralNotification(
                        NotificationHelper.GeneralNotificationTypes.RAM
                    )
                }

                NotificationHelper.GeneralNotificationTypes.VPN.name -> {
                    NotificationHelper.startGeneralNotification(
                        NotificationHelper.GeneralNotificationTypes.VPN
                    )
                }

                NotificationHelper.cancelNotification -> {
                    // If the extras exist but hold no id, getInt returns 0, and notification 0 is
                    // cancelled.
                    val notificationId = intent.extras?.getInt("notificationId")
                    notificationId?.let { notificationManager.cancel(it) }
                    val activityClass = intent.extras?.get("activity")
                    activityClass?.let {
                        // The launch comes from a service context outside any task, so
                        // FLAG_ACTIVITY_NEW_TASK is set.
                        startActivity(
                            Intent(
                                context, activityClass as Class<*>
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    }
                }

                Intent.ACTION_POWER_CONNECTED -> {
                    NotificationHelper.startOtherNotification(
                        NotificationHelper.OtherNotificationTypes.Charge
                    )
                }

                Intent.ACTION_PACKAGE_REMOVED -> {
                    // Turns "package:com.example" into "com.example" to compare it with the parsed
                    // app list.
                    val packageName = intent.dataString?.replace("package:", "")
                    val app = appList?.firstOrNull { it?.packageName == packageName }
                    // A null icon is passed when the package is missing from the list or the list
                    // has not loaded yet.
                    NotificationHelper.startOtherNotification(
                        NotificationHelper.OtherNotificationTypes.AppUninstall,
                        app?.icon
                    )
                    // The package parsed from the broadcast, whether or not it was in the list.
                    EventBus.getDefault()
                        .post(ClickEvent(ClickEvent.Type.UNINSTALL_FINISH, packageName))
                }
            }
        }
    }

    /**
     * Start-only service. A null binder refuses all binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        try {
            // This throws when the receiver was never registered.
            unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    /**
     * This guard returns early once the flag is set, and the flag is set only after
     * startForeground succeeds. Later calls with a new percent therefore leave the shown progress
     * unchanged.
     */
    fun startOngoingNotification(context: Context, progress: Int) {
        if (NotificationHelper.isExistSystemBar) {
            return
        }
        val application = App.getInstance()
        if (application == null) {
            return;
        }
        val notificationManager =
            application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val remoteViews = RemoteViews(
            application.packageName, R.layout.layout_task_bar
        )
        // RemoteViews cannot host the custom progress view. It is inflated off-screen, filled in,
        // and drawn to a bitmap that the ImageView in the notification layout shows.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_circle_progress, null, false)
        val circularProgressView = view.findViewById<CircularProgressView>(R.id.progress)
        val textView = view.findViewById<TextView>(R.id.tv_progress)
        circularProgressView.progress = progress
        textView.text = "$progress%"
        remoteViews.setImageViewBitmap(
            R.id.iv_progress, UIUtils.toBitmap(view)
        )
        val boostIntent = Intent(application, AnimateCleanActivity::class.java)
        boostIntent.putExtra("where", NotificationFrom.BOOST)
        boostIntent.putExtra("click", NotificationFrom.BOOST)
        // Each view id also serves as its request code. The intents aimed at AnimateCleanActivity
        // differ only in extras, so with a shared code they would collapse into one PendingIntent,
        // and every button would open the same screen.
        remoteViews.setOnClickPendingIntent(
            R.id.rl_boost, getPendingIntent(
                application, R.id.rl_boost, boostIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val coolerIntent = Intent(application, AnimateCleanActivity::class.java)
        coolerIntent.putExtra("where", NotificationFrom.CPU)
        coolerIntent.putExtra("click", NotificationFrom.CPU)
        remoteViews.setOnClickPendingIntent(
            R.id.tv_notify_cpu, getPendingIntent(
                application, R.id.tv_notify_cpu, coolerIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val cleanerIntent = Intent(application, ScanActivity::class.java)
        cleanerIntent.putExtra("click", NotificationFrom.CLEAN)
        remoteViews.setOnClickPendingIntent(
            R.id.tv_notify_clean, getPendingIntent(
                application, R.id.tv_notify_clean, cleanerIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val batteryIntent = Intent(application, AnimateCleanActivity::class.java)
        batteryIntent.putExtra("where", NotificationFrom.BATTERY)
        batteryIntent.putExtra("click", NotificationFrom.BATTERY)
        remoteViews.setOnClickPendingIntent(
            R.id.tv_notify_battery, getPendingIntent(
                application, R.id.tv_notify_battery, batteryIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val builder: NotificationCompat.Builder
        // Channels exist only from Android O. Creating a channel with an id that already exists
        // does not raise its importance again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NotificationHelper.channelId_taskbar, application.getString(
                    R.string.app_name
                ), NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
            builder = NotificationCompat.Builder(application, NotificationHelper.channelId_taskbar).setChannelId(notificationChannel.id)
        } else {
            builder = NotificationCompat.Builder(application, NotificationHelper.channelId_taskbar)
        }
        // The same RemoteViews is used for both the collapsed and the expanded layout, so both
        // show identical content.
        val notification = builder.setContentIntent(
            getPendingIntent(
                application, 11, Intent(application, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        ).setCustomContentView(
            remoteViews
        ).setSmallIcon(R.drawable.icon_launch_transparent).setCustomBigContentView(
            remoteViews
        ).setDefaults(NotificationCompat.DEFAULT_ALL).setColor(
            ContextCompat.getColor(
                App.getContext(),
                R.color.main_theme
            )
        ).setLargeIcon(
            BitmapFactory.decodeResource(
                App.getContext().resources, R.drawable.icon_launch_transparent
            )
        ).setPriority(
            NotificationCompat.PRIORITY_HIGH
        ).setOngoing(
            true
        ).build()
        // A fixed id means a second call would replace this notification instead of adding one.
        startForeground(332284503, notification)
        NotificationHelper.isExistSystemBar = true
    }

    private fun getPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent {
        // On Android S and above the caller's flags are replaced by FLAG_IMMUTABLE.
        // FLAG_UPDATE_CURRENT then no longer applies, and an existing matching PendingIntent keeps
        // its first extras.
        return PendingIntent.getActivity(
            context, requestCode, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else flags
        )
    }
}
