// Stand-in for the Google Mobile Ads SDK's public classes: no network, only the members the app calls.
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle

import com.google.android.gms.internal.ads.AdLoaderService
import com.google.android.gms.internal.ads.InternalRequestBuilder

open class AdListener {
    open fun onAdLoaded() {}
}

class AdLoader(val context: Context, val service: AdLoaderService)

class AdRequest(builder: AdRequest.Builder) {
    class Builder {
        val internal = InternalRequestBuilder()
        fun addNetworkExtrasBundle(adapter: Class<*>, extras: Bundle): Builder {
            internal.networkExtras.putBundle(adapter.name, extras)
            return this
        }
    }
}

class InterstitialAd(context: Context) {
    private var adUnitId: String? = null
    private var loaded = false
    fun setAdUnitId(id: String) { adUnitId = id }
    /**
     * The ad counts as loaded at once whenever a unit id is set, whereas the real SDK loads over
     * the network and reports loaded only later, if at all.
     */
    fun loadAd(request: AdRequest) { loaded = adUnitId != null }
    fun isLoaded() = loaded
    fun show() { loaded = false }
}

class RequestConfiguration(val a: Int = -1, val b: Int = -1)

class VideoController {
    val lock = Any()
    var video: Any? = null
    var callbacks: VideoLifecycleCallbacks? = null
    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks) { synchronized(lock) { this.callbacks = callbacks } }

    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}

class VideoOptions(builder: VideoOptions.Builder, options: Any?) {
    class Builder
}
