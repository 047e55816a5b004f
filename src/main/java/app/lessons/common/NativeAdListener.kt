package app.lessons.common

import android.util.Log

import e.b.b.a.a.c

/**
 * The native ad loader's ad listener: logs that an ad arrived.
 */
class NativeAdListener : c() {
    override fun e() {
        Log.d("NativeAd", "Native ad loaded")
    }
}
