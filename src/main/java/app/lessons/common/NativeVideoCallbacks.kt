package app.lessons.common

import android.util.Log

import com.google.android.gms.ads.VideoController

/**
 * Video lifecycle callbacks for a native ad with video: logs the end of playback.
 */
class NativeVideoCallbacks : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        Log.d("NativeAd", "Video playback ended")
    }
}
