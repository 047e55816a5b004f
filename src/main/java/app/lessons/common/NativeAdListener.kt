package app.lessons.common

import android.util.Log

import com.google.android.gms.ads.AdListener

/**
 * The native ad loader's ad listener: logs that an ad arrived.
 */
class NativeAdListener : AdListener() {
    override fun onAdLoaded() {
        Log.d("NativeAd", "Native ad loaded")
    }
}
