// Stand-in for the Google Mobile Ads SDK's internal classes, named by use: no network; answers come on the main looper.
package com.google.android.gms.internal.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.dynamic.ObjectWrapper

class AdListenerWrapper(val listener: AdListener)

class AdLoaderBuilderFactory(clientApi: ClientApi, context: Context, adUnitId: String, adapterCreator: jb) {
    fun create(context: Context, flag: Boolean): Any = AdLoaderBuilder()
}

class AdLoaderBuilder {
    var loadedListener: LoadedListenerWrapper? = null
    var adListener: AdListenerWrapper? = null
        private set
    fun addNativeAdLoadedListener(listener: LoadedListenerWrapper) { loadedListener = listener }
    fun setNativeAdOptions(nativeOptions: NativeAdOptionsParcel) {}
    fun setAdListener(listener: AdListenerWrapper) { adListener = listener }
    fun build() = buildError?.let { throw it } ?: AdLoaderService(this)

    companion object {
        // Set by a test to have build fail with a remote error.
        var buildError: RemoteException? = null
    }
}

class AdLoaderService(private val builder: AdLoaderBuilder) {
    /**
     * Every request succeeds with the same fixed ad, followed by onAdLoaded. A real load can fail
     * and report this through the AdListener's failure callback, which the stub never calls.
     */
    fun loadAd(request: InternalRequest) {
        UiThread.handler.post {
            val ad = InternalNativeAd("Test Ad: Google native ad", "An ad from the stand-in loader", "Install", "Free", 4.5, "Google Play", null, ColorDrawable(Color.LTGRAY))
            builder.loadedListener?.listener?.onUnifiedNativeAdLoaded(UnifiedNativeAdImpl(ad, NativeAdImage(ColorDrawable(Color.rgb(255, 152, 0)))))
            builder.adListener?.listener?.onAdLoaded()
        }
    }
}

object AdsLog {
    fun warn(message: String, e: Throwable) = Log.w("Ads", message, e)
    fun info(message: String) = Log.i("Ads", message)
    fun error(message: String, e: Throwable) = Log.e("Ads", message, e)
}

class ClientApi

class ClientSingletons {
    val clientApi = ClientApi()
    val flagValues = FlagValues()

    companion object {
        val instance = ClientSingletons()
    }
}

class ConfigurationParcel(configuration: RequestConfiguration)

class Flag<T>(val value: T)

class FlagValues {
    fun <T> get(flag: Flag<T>) = flag.value
}

object Flags {
    val initializationEnabled = Flag(true)
    fun initialize(context: Context) {}
}

class InitializationCompleteTask(private val manager: MobileAdsSettingManager, context: Context) : Runnable {
    override fun run() = synchronized(manager.lock) {
        manager.isInitializing = false
        manager.isInitialized = true
        manager.listeners.forEach { it.onInitializationComplete(manager.currentInitializationStatus()) }
        manager.listeners.clear()
    }
}

class InitializationStatusImpl(manager: MobileAdsSettingManager) : InitializationStatus

class InternalNativeAd(
    val headline: String?, val body: String?, val callToAction: String?, val price: String?,
    val stars: Double?, val store: String?, val advertiser: String?, val media: Any?, val video: Any? = null
) {
    var destroyed = false
    fun destroy() { destroyed = true }
}

class InternalRequest(builder: InternalRequestBuilder)

class InternalRequestBuilder {
    val networkExtras = Bundle()
    val testDevices = HashSet<String>()
    var o = -1
}

class jb

class LoadedListenerWrapper(val listener: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener)

class MobileAdsClient {
    fun J1(appId: String?) {}
    fun o3(adapterCreator: jb) {}
    fun U0() {}
    fun b8(appId: String?, callback: ObjectWrapper) {
        UiThread.handler.post(callback.wrapped as Runnable)
    }
    fun setRequestConfiguration(configuration: ConfigurationParcel) {}
}

class MobileAdsSettingManager {
    val listeners = ArrayList<OnInitializationCompleteListener>()
    val lock = Any()
    lateinit var client: MobileAdsClient
    var isInitializing = false
    var isInitialized = false
    val requestConfiguration = RequestConfiguration()
    var initializationStatus: InitializationStatusImpl? = null
    fun currentInitializationStatus(): InitializationStatus = initializationStatus ?: InitializationStatusImpl(this)
    fun a(appId: String?) = appId
    fun getVersionString() = "19.3.0"
    fun createClient(context: Context) { client = MobileAdsClient() }

    companion object {
        private val instance = MobileAdsSettingManager()
        fun getInstance() = instance
    }
}

class NativeAdImage(val drawable: Drawable)

class NativeAdOptionsParcel(options: NativeAdOptions)

class NativeMediaContent(val media: Any?)

class NotifyListenerTask(private val manager: MobileAdsSettingManager, private val listener: OnInitializationCompleteListener) : Runnable {
    override fun run() = listener.onInitializationComplete(manager.currentInitializationStatus())
}

object RequestParcels {
    fun create(context: Context, request: InternalRequest) = request
}

object UiThread {
    val handler get() = Handler(Looper.getMainLooper())
}

class UnifiedNativeAdImpl(val internal: InternalNativeAd, val icon: NativeAdImage?) : UnifiedNativeAd() {
    override val advertiser get() = internal.advertiser
    override val body get() = internal.body
    override val callToAction get() = internal.callToAction
    override val price get() = internal.price
    override val starRating get() = internal.stars
    override val store get() = internal.store
    override val videoController = VideoController().also { it.video = internal.video }
}
