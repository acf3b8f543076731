/*
 * Robolectric tests of the app's ad slots, driven by ads handed to MobileAds before each screen is
 * built. They check that the About screen's native slot stays hidden with no ad and shows every
 * field when one is handed over. They check that a loaded native ad is kept in Constants.cacheBean
 * and serves the next slot until it is a day old. They check that an interstitial loaded by
 * MainActivity is shown on a start and is closed through its mask dialog's back button.
 */
package com.team.cleaner

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.team.cleaner.activity.AboutActivity
import com.team.cleaner.activity.MainActivity
import com.team.cleaner.bean.AdCacheBean
import com.team.cleaner.databinding.LayoutNativeAdMiddleBinding
import com.team.cleaner.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Distinct drawables, so assertSame can tell which one went to the icon and which to the
     * image.
     */
    private val icon = ColorDrawable(Color.RED)
    private val image = ColorDrawable(Color.BLUE)
    private val ad = NativeAd("Cleaner Pro", "A faster phone", "Install", icon, image)

    /**
     * Runs before and after every test, so no test sees another's handed ads, cached ads or rates,
     * all of which are static.
     */
    @Before
    @After
    fun noFill() {
        MobileAds.setTestNativeAd(null)
        MobileAds.setTestInterstitialAd(null)
        Constants.cacheBean = null
        Constants.interstitialAdCacheBean = null
        Constants.nativeClickRate = 1.0
        Constants.screenClickRate = 1.0
    }

    private fun aboutSlot(): LayoutNativeAdMiddleBinding {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        idleMain()
        return about.mBinding.adView
    }

    @Test
    fun handedAdFillsTheSlotWhileNoFillKeepsItHidden() {
        assertNotEquals(View.VISIBLE, aboutSlot().root.visibility)

        MobileAds.setTestNativeAd(ad)
        Constants.nativeClickRate = 2.0
        val slot = aboutSlot()
        assertEquals(View.VISIBLE, slot.root.visibility)
        assertEquals("Cleaner Pro", slot.tvAdTitle.text.toString())
        assertEquals("A faster phone", slot.tvAdDesc.text.toString())
        assertEquals("Install", slot.rtvAdDownload.text.toString())
        assertSame(icon, slot.ivAppImage.drawable)
        assertSame(image, slot.ivImage.drawable)
        // With nativeClickRate at 2.0, the download button is registered as the call-to-action
        // view.
        assertSame(slot.rtvAdDownload, slot.adView.callToActionView)
    }

    @Test
    fun cachedAdServesTheNextSlotForOneDay() {
        MobileAds.setTestNativeAd(ad)
        aboutSlot()
        // Showing a fresh ad also stores it in the cache.
        assertSame(ad, Constants.cacheBean?.nativeAd)

        MobileAds.setTestNativeAd(null)
        Constants.nativeClickRate = 0.0
        val cached = aboutSlot()
        assertEquals(View.VISIBLE, cached.root.visibility)
        assertEquals("Cleaner Pro", cached.tvAdTitle.text.toString())
        // This slot, served from the cache with nativeClickRate at 0.0, has no call-to-action
        // view.
        assertNull(cached.adView.callToActionView)

        // An entry stamped 86,400,000 ms (24 hours) ago counts as expired, so the slot stays
        // hidden.
        Constants.cacheBean = AdCacheBean(ad, System.currentTimeMillis() - 86_400_000L)
        assertNotEquals(View.VISIBLE, aboutSlot().root.visibility)
    }

    @Test
    fun interstitialCachedByMainShowsOnTheNextStartAndTheMasksBackClosesIt() {
        fakeDevice()
        Constants.isBlockAd = true
        Constants.screenClickRate = -1.0
        MobileAds.setTestInterstitialAd(InterstitialAd())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMain()
        assertNotNull(Constants.interstitialAdCacheBean)
        // with nothing cached yet, the ad just loaded shows at once
        assertTrue(generateSequence { nextStarted() }.toList().any { it.component?.className == AdActivity::class.java.name })

        // A second start shows the cached interstitial, which opens AdActivity.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMain()
        // generateSequence drains started intents until nextStarted returns null; first fails the
        // test if none of them opens AdActivity.
        val shown = generateSequence { nextStarted() }.first { it.component?.className == AdActivity::class.java.name }
        // Built from the exact intent MainActivity started, so the ad screen gets its extras.
        val adScreen = Robolectric.buildActivity(AdActivity::class.java, shown).setup().get()
        idleMain()
        val mask = ShadowDialog.getLatestDialog()
        assertTrue(mask.isShowing)
        // Its back button both dismisses the mask and finishes the ad screen.
        mask.findViewById<View>(R.id.iv_back).performClick()
        assertFalse(mask.isShowing)
        assertTrue(adScreen.isFinishing)
    }
}
