/*
 * Walks the VPN screen end to end. A local ConfigApiServer serves the config, and its address is
 * published through the vpn.config.api system property. The screen is opened from the home tile or
 * from the clean result card, and the V2RayVpnService it starts is run by hand. Tests follow the
 * button label from Tap to Connect through Connecting... to Disconnect or back, along with the
 * CleanEndActivity text and the static Constants.VpnRunning flag. Results that arrive later are
 * polled with until, which advances the main looper in fake time while sleeping in real time.
 */
package com.team.cleaner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.quavilix.vpn.service.V2RayVpnService
import com.quavilix.vpn.util.VPNConfigManager
import com.team.cleaner.activity.CleanEndActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.activity.VpnActivity
import com.team.cleaner.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowVpnService
import vpnconfigapi.ConfigApiServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ConfigApiServer

    @Before
    fun startConfigServer() {
        // A static that connecting sets, so every test starts with it off.
        Constants.VpnRunning = false
        ShadowVpnService.setPrepareResult(null) // VPN consent granted
        ShadowEnvironment.addExternalDir("emulated/0") // a device has shared storage (Home reads it)
        // Port 0 lets the system pick a free port; baseUrl carries the one chosen.
        server = ConfigApiServer(Paths.get(ConfigApiServer.SAMPLE_CONFIG), 0).start()
        System.setProperty("vpn.config.api", server.baseUrl)
    }

    @After
    fun stopConfigServer() {
        server.stop()
        // Cleared so that no later test reaches a stopped server's address.
        System.clearProperty("vpn.config.api")
    }

    /**
     * Checks once before looping, so a condition already met costs no time; each round runs 50 ms
     * of fake main-looper time and sleeps 10 ms of real time, and after 20 s it gives up with a
     * failed assertion.
     */
    private fun until(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        var met = cond()
        while (!met && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
            met = cond()
        }
        assertTrue(met)
    }

    /** Takes started activities until one of [cls] (others, e.g. MainActivity's, are skipped). */
    private fun started(cls: Class<*>): Intent? {
        var intent: Intent? = null
        // The sequence stops at the first null, and starts of other classes are consumed and
        // dropped on the way.
        until { intent = generateSequence { nextStarted() }.firstOrNull { it.component?.className == cls.name }; intent != null }
        return intent
    }

    private fun openVpn(intent: Intent?): ActivityController<VpnActivity> =
        Robolectric.buildActivity(VpnActivity::class.java, intent).setup().also { showWindow(it.get()) }

    private fun vpnFromHome(): ActivityController<VpnActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.shadow_vpn).performClick()
        return openVpn(started(VpnActivity::class.java))
    }

    private fun label(vpn: VpnActivity) = vpn.mBinding.tvVpnState.text.toString()

    /** Runs the VPN service the app started (Robolectric only records the start). */
    private fun runStartedService() {
        var intent: Intent? = null
        // Same polling over started services; startCommand passes flags 0 and start id 1.
        until { intent = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == V2RayVpnService::class.java.name }; intent != null }
        Robolectric.buildService(V2RayVpnService::class.java, intent).create().startCommand(0, 1)
    }

    /** Taps connect on the screen and runs the service; returns the result screen the finish animation opens. */
    private fun connect(vpn: VpnActivity): CleanEndActivity {
        vpn.mBinding.tvVpnState.performClick()
        assertEquals("Connecting...", label(vpn))
        runStartedService()
        // Runs 2100 ms of fake time before the connected label and the finish view are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("Disconnect", label(vpn))
        assertEquals(View.VISIBLE, vpn.mBinding.includeFinish.root.visibility)
        return Robolectric.buildActivity(CleanEndActivity::class.java, started(CleanEndActivity::class.java)).setup().get()
    }

    @Test
    fun connectFromHomeTileEndsOnConnectSucceed() {
        val vpn = vpnFromHome()
        assertEquals("Tap to Connect", label(vpn.get()))
        val end = connect(vpn.get())
        assertEquals("Connect Succeed", end.mBinding.tvOptimzed.text.toString())
        // The VPN screen is expected to finish once it has opened the result screen.
        assertTrue(vpn.get().isFinishing)
        assertTrue(Constants.VpnRunning)
    }

    @Test
    fun tapWhileConnectedDisconnectsAndEndsOnDisconnectSucceed() {
        val first = vpnFromHome()
        connect(first.get())
        first.destroy() // Robolectric doesn't destroy a finished activity; its receiver would react too

        val vpn = vpnFromHome()
        assertEquals("Disconnect", label(vpn.get()))
        vpn.get().mBinding.tvVpnState.performClick()
        idleMain()
        assertEquals("Tap to Connect", label(vpn.get()))
        val end = Robolectric.buildActivity(CleanEndActivity::class.java, started(CleanEndActivity::class.java)).setup().get()
        assertEquals("Disconnect Succeed", end.mBinding.tvOptimzed.text.toString())
        assertTrue(!Constants.VpnRunning)
    }

    @Test
    fun refusedConsentReturnsToTapToConnect() {
        // setPrepareResult makes VpnService.prepare return this intent for the system consent
        // dialog, which means consent is still needed.
        val consent = Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog")
        ShadowVpnService.setPrepareResult(consent)
        val vpn = vpnFromHome().get()
        vpn.mBinding.tvVpnState.performClick()
        until { shadowOf(vpn).peekNextStartedActivityForResult()?.intent?.component == consent.component }
        // Answers the dialog with RESULT_CANCELED, as a user refusing does.
        shadowOf(vpn).receiveResult(consent, Activity.RESULT_CANCELED, null)
        assertEquals("Tap to Connect", label(vpn))
    }

    @Test
    fun configServerDownReturnsToTapToConnectFromCleanEndCard() {
        VPNConfigManager.importRemoteConfig(app) // a config from an earlier fetch must not be reused
        server.stop()
        // the clean result screen as CleanActivity opens it; its VPN card leads to the VPN screen
        val end = Robolectric.buildActivity(CleanEndActivity::class.java,
            Intent(app, CleanEndActivity::class.java).putExtra("from", CleanEndActivity.CLEAN)).setup().get()
        end.mBinding.tvConnect.performClick()
        val vpn = openVpn(started(VpnActivity::class.java)).get()

        vpn.mBinding.tvVpnState.performClick()
        assertEquals("Connecting...", label(vpn))
        until { label(vpn) == "Tap to Connect" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000)) // no finish screen follows
        // Consumes every start that is left; none of them may be the result screen.
        assertTrue(generateSequence { nextStarted() }.none { it.component?.className == CleanEndActivity::class.java.name })
    }

    @Test
    fun configTheCoreRejectsReturnsToTapToConnect() {
        server.stop()
        // A config with an empty outbounds list, which the test expects the service to refuse.
        val file = File.createTempFile("vpn", ".json").apply { writeText("""{"outbounds": []}"""); deleteOnExit() }
        // A new server on a fresh port, so the property is set again; @After stops this one.
        server = ConfigApiServer(file.toPath(), 0).start()
        System.setProperty("vpn.config.api", server.baseUrl)
        val vpn = vpnFromHome().get()

        vpn.mBinding.tvVpnState.performClick()
        runStartedService()
        idleMain()
        assertEquals("Tap to Connect", label(vpn))
        assertTrue(!Constants.VpnRunning)
    }
}
