/*
 * Drives MainActivity under Robolectric with a "br" extra that picks which list it shows, then
 * checks the rows, the opening of LessonDetail, the back2 button, the ads initialisation
 * handshake, and native and interstitial ad handling against the stub SDK. Helpers build the
 * activity to a chosen lifecycle stage, run work queued on the main looper, and scroll a row into
 * view before fetching it. App.lastAdTime, the MobileAdsSettingManager singleton and
 * AdLoaderBuilder.buildError are shared across tests, so a test that relies on one of them resets
 * it.
 */
package com.jaldano.as6p

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.lessons.common.Lesson
import app.lessons.common.NativeAdLoadedListener
import app.lessons.common.NativeVideoCallbacks

import com.google.android.gms.internal.ads.*

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs only onCreate. Work the stub SDK posts to the main looper, such as the native ad
     * answer, stays pending until idle() is called, which lets a test see the screen before and
     * after that answer.
     */
    private fun create(br: Int) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("br", br)).create()

    /**
     * Takes the activity through to visible so it is laid out and its RecyclerView can bind rows.
     */
    private fun build(br: Int) = create(br).start().resume().visible()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * RecyclerView binds only rows near the viewport, so the row is scrolled to and the looper
     * idled before lookup; the !! fails the test if the row is still not bound.
     */
    private fun row(activity: MainActivity, index: Int): View {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        recycler.scrollToPosition(index)
        idle()
        return recycler.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun visibility(activity: MainActivity, id: Int) = activity.findViewById<View>(id).visibility

    @Test
    fun listShowsHeadingLessonsAndUntaggedHeaders() {
        val activity = build(2).get()
        assertEquals("فروض الدورة الأولى", activity.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(12, activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        assertNull(row(activity, 0).tag)
        assertNull(row(activity, 6).tag)
        val lesson = row(activity, 7) as TextView
        assertEquals(7, lesson.tag)
        assertEquals("الفرض 2 نموذج 1 - النشاط العلمي سادس إبتدائي الدورة الأولى -فروض الدورة الأولى", lesson.text.toString())
    }

    @Test
    fun unknownBrGivesEmptyList() {
        // A br of 0 is expected to give an empty list rather than an error.
        assertEquals(0, build(0).get().findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    /**
     * Row 9 under br 4 must open LessonDetail with lessonLinks[37], so a row's index and its
     * link's index differ. The row index and br are expected as the noteIndex and br extras.
     */
    @Test
    fun tappingLessonOpensLessonDetailShowingItAndHeaderOpensNothing() {
        val activity = build(4).get()
        row(activity, 9).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(LessonDetail::class.java.name, opened.component!!.className)
        assertEquals(App.lessonLinks[37], (opened.getSerializableExtra("lesson") as Lesson).link)
        assertEquals(9, opened.getIntExtra("noteIndex", -1))
        assertEquals(4, opened.getIntExtra("br", -1))
        // LessonDetail is built from that same intent, to check the shown title and that the
        // WebView was handed the lesson's link.
        val detail = Robolectric.buildActivity(LessonDetail::class.java, opened).setup().get()
        assertEquals("م. م. قلعة بني روثن مديرية وزان 2017 -امتحانات محلية", detail.findViewById<TextView>(R.id.lessonTitle).text.toString())
        assertEquals(App.lessonLinks[37], shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Row 0 under br 3 is a header, which has no click listener, so tapping it starts nothing.
        val lists = build(3).get()
        row(lists, 0).performClick()
        assertNull(shadowOf(lists).nextStartedActivity)
    }

    @Test
    fun back2FinishesScreen() {
        val activity = build(1).get()
        activity.findViewById<View>(R.id.back2).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun initialisationQueuesListenerAndCompletesOnMainLooper() {
        // The singleton's flags are cleared so that create() starts a fresh initialisation. The
        // listener waits in the list until idle() runs the posted completion task, which marks the
        // manager initialised and empties the list.
        val manager = MobileAdsSettingManager.getInstance()
        manager.isInitializing = false
        manager.isInitialized = false
        create(0)
        assertTrue(manager.listeners.contains(NoOpInitListener))
        idle()
        assertTrue(manager.isInitialized)
        assertTrue(manager.listeners.isEmpty())
    }

    @Test
    fun nativeAdFrameHiddenUntilAdArrives() {
        // Before the looper runs, the frame is GONE. The stub loader's posted answer then fills it
        // with the fixed test ad, whose headline is checked.
        val activity = create(1).get()
        assertEquals(View.GONE, visibility(activity, R.id.ad_frame))
        idle()
        assertEquals(View.VISIBLE, visibility(activity, R.id.ad_frame))
        assertEquals("Test Ad: Google native ad", activity.findViewById<TextView>(R.id.ad_headline).text.toString())

        // A loader that fails to build leaves the screen up without an ad.
        AdLoaderBuilder.buildError = RemoteException("no service")
        // buildError makes the stub loader's build throw. The finally clears it again so later
        // tests load ads normally, because it lives in a shared companion object.
        try {
            val failed = build(1).get()
            idle()
            assertEquals(View.GONE, visibility(failed, R.id.ad_frame))
        } finally {
            AdLoaderBuilder.buildError = null
        }
    }

    @Test
    fun nativeAdHidesMissingAssetsRegistersVideoAndDestroysPreviousAd() {
        val controller = build(1)
        val activity = controller.get()
        val listener = NativeAdLoadedListener(activity)
        // An ad with only a headline: each optional text asset is expected INVISIBLE, the icon
        // GONE, and no video callbacks set, since it has no video object.
        val bare = UnifiedNativeAdImpl(InternalNativeAd("Bare", null, null, null, null, null, null, null), null)
        listener.onUnifiedNativeAdLoaded(bare)
        val textAssets = listOf(R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser)
        for (id in textAssets) {
            assertEquals(View.INVISIBLE, visibility(activity, id))
        }
        assertEquals(View.GONE, visibility(activity, R.id.ad_app_icon))
        assertNull(bare.videoController.callbacks)

        // An ad with every field, an icon and a non-null video object. Loading it must destroy the
        // earlier bare ad, show all assets and register NativeVideoCallbacks. Destroying the
        // activity must then destroy this ad too.
        val full = UnifiedNativeAdImpl(InternalNativeAd("Full", "Body", "Open", "Free", 4.0, "Store", "Maker", null, Any()), NativeAdImage(ColorDrawable()))
        listener.onUnifiedNativeAdLoaded(full)
        assertTrue(bare.internal.destroyed)
        for (id in textAssets + R.id.ad_app_icon) {
            assertEquals(View.VISIBLE, visibility(activity, id))
        }
        assertTrue(full.videoController.callbacks is NativeVideoCallbacks)
        controller.destroy()
        assertTrue(full.internal.destroyed)
    }

    @Test
    fun interstitialShownOnlyAfterIntervalAndReloadedOnRestartWhenUsed() {
        val controller = build(1)
        val activity = controller.get()
        // A zero lastAdTime makes the interval since the last ad long, so the first tap shows the
        // interstitial. It also changes lastAdTime, and the stub show() then reports the ad as no
        // longer loaded.
        App.lastAdTime = 0.0
        row(activity, 0).performClick()
        val shownAt = App.lastAdTime
        assertNotEquals(0.0, shownAt)
        assertFalse(activity.interstitialAd.isLoaded())

        // The shown ad gets replaced by a newly loaded one on restart. A second tap right away
        // leaves lastAdTime unchanged because the interval has not passed. A restart with the ad
        // unused keeps the same instance.
        controller.pause().stop().restart().start().resume()
        val reloaded = activity.interstitialAd
        assertTrue(reloaded.isLoaded())
        row(activity, 1).performClick()
        assertEquals(shownAt, App.lastAdTime, 0.0)
        controller.pause().stop().restart().start().resume()
        assertSame(reloaded, activity.interstitialAd)
    }
}
