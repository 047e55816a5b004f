package app.lessons.common

import android.util.Log

import e.b.b.a.a.t

/**
 * Video lifecycle callbacks for a native ad with video: logs the end of playback.
 */
class NativeVideoCallbacks : t() {
    override fun a() {
        Log.d("NativeAd", "Video playback ended")
    }
}
