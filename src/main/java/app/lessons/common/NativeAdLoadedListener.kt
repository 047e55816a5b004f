package app.lessons.common

import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.jaldano.as6p.MainActivity
import com.jaldano.as6p.R

/**
 * Receives the loaded native ad: inflates the ad layout, lets MainActivity.populateNativeAd bind
 * it, then puts it in ad_frame in place of any earlier one and shows the frame.
 */
class NativeAdLoadedListener(val activity: MainActivity) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        MainActivity.populateNativeAd(activity, ad, adView)
        val frame = activity.findViewById<FrameLayout>(R.id.ad_frame)
        frame.removeAllViews()
        frame.addView(adView)
        frame.visibility = View.VISIBLE
    }
}
