// Stand-in for the Google Mobile Ads SDK's native ad formats and views.
package com.google.android.gms.ads.formats

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.internal.ads.NativeMediaContent

abstract class UnifiedNativeAd {
    abstract val advertiser: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val price: String?
    abstract val starRating: Double?
    abstract val store: String?
    abstract val videoController: VideoController

    interface OnUnifiedNativeAdLoadedListener {
        fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd)
    }
}

class NativeAdOptions(val videoOptions: VideoOptions?) {
    class Builder {
        var videoOptions: VideoOptions? = null
        fun build() = NativeAdOptions(videoOptions)
    }
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setMediaContent(content: NativeMediaContent?) {
        background = content?.media as? Drawable
    }
}

class UnifiedNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var mediaView: MediaView
    lateinit var headlineView: View
    lateinit var bodyView: View
    lateinit var callToActionView: View
    lateinit var iconView: View
    lateinit var priceView: View
    lateinit var starRatingView: View
    lateinit var storeView: View
    lateinit var advertiserView: View

    /**
     * This does nothing, whereas the real view registers the ad with itself to track its
     * impressions and clicks.
     */
    fun setNativeAd(ad: UnifiedNativeAd) {}
}
