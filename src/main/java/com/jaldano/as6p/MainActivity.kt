/*
 * Builds a list screen of lesson entries picked by an integer "br" extra and surrounds it with
 * ads. onCreate starts the Mobile Ads setup, requests one native ad, loads an interstitial and
 * then fills the RecyclerView. Tapping an entry opens LessonDetail with the lesson, its index and
 * the same br value, and may then show the interstitial if enough time has passed since
 * App.lastAdTime. The @JvmStatic populateNativeAd binds a UnifiedNativeAdView and keeps the ad in
 * currentNativeAd, which is destroyed when a newer ad arrives and again in onDestroy.
 * loadInterstitial must run in onCreate before onClick or onRestart reads interstitialAd.
 */
package com.jaldano.as6p

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.lessons.common.Lesson
import app.lessons.common.LessonAdapter
import app.lessons.common.NativeAdListener
import app.lessons.common.NativeAdLoadedListener
import app.lessons.common.NativeVideoCallbacks

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.AdListenerWrapper
import com.google.android.gms.internal.ads.AdLoaderBuilder
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory
import com.google.android.gms.internal.ads.AdsLog
import com.google.android.gms.internal.ads.ClientSingletons
import com.google.android.gms.internal.ads.ConfigurationParcel
import com.google.android.gms.internal.ads.db
import com.google.android.gms.internal.ads.Flags
import com.google.android.gms.internal.ads.InitializationCompleteTask
import com.google.android.gms.internal.ads.InitializationStatusImpl
import com.google.android.gms.internal.ads.InternalRequest
import com.google.android.gms.internal.ads.InternalRequestBuilder
import com.google.android.gms.internal.ads.jb
import com.google.android.gms.internal.ads.LoadedListenerWrapper
import com.google.android.gms.internal.ads.MobileAdsSettingManager
import com.google.android.gms.internal.ads.NativeAdOptionsParcel
import com.google.android.gms.internal.ads.NativeMediaContent
import com.google.android.gms.internal.ads.NotifyListenerTask
import com.google.android.gms.internal.ads.RequestParcels
import com.google.android.gms.internal.ads.UiThread
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl

/**
 * Acts as its own click listener. It is handed to LessonAdapter in onCreate, and onClick reads the
 * clicked view's tag as a position in lessons.
 */
class MainActivity : AppCompatActivity() , View.OnClickListener{

    /**
     * Selects which lesson set onCreate builds (1 to 4). It is read from the launching intent's
     * "br" extra, defaults to 0, and is passed unchanged to LessonDetail.
     */
    var brType = 0
    /**
     * Filled once in onCreate. Positions in this list are the indexes that onClick receives
     * through view tags.
     */
    lateinit var lessons : MutableList<Lesson>
    lateinit var adapter : LessonAdapter
    /**
     * Minimum gap in milliseconds between interstitial displays, added to App.lastAdTime in
     * onClick.
     */
    val adIntervalMillis  = 50000

    /**
     * Replaced by a new instance on every loadInterstitial call. onClick and onRestart read it, so
     * reading it before onCreate has called loadInterstitial throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interstitialAd : InterstitialAd

    /**
     * Views without a tag are ignored. Otherwise the tag must be an Int within the range of
     * lessons: any other type throws ClassCastException, and an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    override fun onClick(view: View?) {
        if (view!= null && view.tag != null){
            val index = view.tag as Int
            val lesson = lessons[index]
            val intent = Intent(this, LessonDetail::class.java)
            // Example: with App.lastAdTime at 100000 and the clock at 160000, 100000 + 50000 =
            // 150000 < 160000, so the ad may show; at a clock of 140000 it may not. The time is
            // taken before startActivity, so the launch of the detail screen doesn't count toward
            // the interval.
            val hasTimeElapsed = App.lastAdTime + adIntervalMillis < System.currentTimeMillis()
            // Each chained putExtra returns the same Intent, so all three extras land on it.
            // Lesson must be Serializable or Parcelable for the first overload to apply.
            intent.putExtra("lesson", lesson)
                .putExtra("noteIndex" , index)
                .putExtra("br" , brType)
            // The detail screen always starts first. The interstitial follows only if the interval
            // has passed and interstitialAd.isLoaded() returns true.
            startActivity(intent)
            if (hasTimeElapsed) {
                if (interstitialAd.isLoaded()) {
                    // The timer resets only when the ad is shown, so a false isLoaded() lets the next
                    // click try again.
                    App.lastAdTime = System.currentTimeMillis().toDouble()
                    interstitialAd.show()
                   }
            }
        }
    }



    /**
     * Runs in a fixed order: ads setup, native ad request, interstitial load, then the lesson list
     * and its RecyclerView. The adapter is created only after the list is filled for the current
     * brType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Mobile Ads SDK initialization
        val initListener = NoOpInitListener
        // Shared singleton whose lock, flags, listener list and client carry the setup state
        // between runs of this block.
        val settingManager = MobileAdsSettingManager.getInstance()
        // Three paths, all taken under settingManager.lock. If isInitializing is already set, the
        // listener is queued. If isInitialized is set, it is called at once. Otherwise this call
        // performs setup. isInitializing is set before the try, so a RemoteException mid-setup
        // still leaves later calls only queuing.
        synchronized(settingManager.lock) {
            if (settingManager.isInitializing) {
                MobileAdsSettingManager.getInstance().listeners.add(initListener)
            } else if (settingManager.isInitialized) {
                initListener.onInitializationComplete(settingManager.currentInitializationStatus())
            } else {
                settingManager.isInitializing = true
                MobileAdsSettingManager.getInstance().listeners.add(initListener)
                try {
                    // db.instance is created on first use and reused afterwards.
                    if (db.instance == null) {
                        db.instance = db()
                    }
                    db.instance.a(this, null)
                    // Must run before the client calls below, which all go through
                    // settingManager.client.
                    settingManager.createClient(this)
                    settingManager.client.J1(settingManager.a(null))
                    settingManager.client.o3(jb())
                    settingManager.client.U0()
                    settingManager.client.b8(null, ObjectWrapper(InitializationCompleteTask(settingManager, this)))
                    // -1 in both fields means no configuration was set, so setRequestConfiguration
                    // is called only when either field differs.
                    if (settingManager.requestConfiguration.a != -1 || settingManager.requestConfiguration.b != -1) {
                        try {
                            settingManager.client.setRequestConfiguration(ConfigurationParcel(settingManager.requestConfiguration))
                        } catch (e: RemoteException) {
                            AdsLog.warn("Unable to set request configuration parcel.", e)
                        }
                    }
                    // Flags must be initialized before the flag value is read on the next line.
                    Flags.initialize(this)
                    // When the initialization flag is off and the version string doesn't end in
                    // "0", setup is treated as finished at once. A status is built from
                    // settingManager, and the listener is notified through a task posted to the UI
                    // thread handler, so the callback runs later rather than while the lock is
                    // held.
                    if (!ClientSingletons.instance.flagValues.get(Flags.initializationEnabled) && !settingManager.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.initializationStatus = InitializationStatusImpl(settingManager)
                        UiThread.handler.post(NotifyListenerTask(settingManager, initListener))
                    }
                } catch (e: RemoteException) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        val container  = findViewById<FrameLayout>(R.id.ad_frame)
        // The native ad container starts hidden.
        container.visibility = View.GONE

        // Native ad loader
        Preconditions.checkNotNull(this, "context cannot be null")
        // Throws ClassCastException if create returns anything other than AdLoaderBuilder.
        val builder = AdLoaderBuilderFactory(ClientSingletons.instance.clientApi, this, App.nativeAdId, jb()).create(this, false) as AdLoaderBuilder
        val nativeAdLoadedListener = NativeAdLoadedListener(this)
        try {
            builder.addNativeAdLoadedListener(LoadedListenerWrapper(nativeAdLoadedListener))
        } catch (e: RemoteException) {
            AdsLog.error("Failed to add google native ad listener", e)
        }
        // Built from a fresh VideoOptions.Builder with no setters called, so the native ad options
        // carry that builder's unchanged video settings.
        val videoOptions = VideoOptions(VideoOptions.Builder(), null)
        val nativeAdOptionsBuilder = NativeAdOptions.Builder()
        nativeAdOptionsBuilder.videoOptions = videoOptions
        val nativeAdOptions = nativeAdOptionsBuilder.build()
        try {
            builder.setNativeAdOptions(NativeAdOptionsParcel(nativeAdOptions))
        } catch (e: RemoteException) {
            AdsLog.error("Failed to specify native ad options", e)
        }
        val adListener = NativeAdListener()
        try {
            builder.setAdListener(AdListenerWrapper(adListener))
        } catch (e: RemoteException) {
            AdsLog.error("Failed to set AdListener.", e)
        }
        // adLoader is null when build throws.
        val adLoader: AdLoader? = try {
            // build() is called after the listener and options steps, so the loader carries
            // whichever of them succeeded.
            AdLoader(this, builder.build())
        } catch (e: RemoteException) {
            AdsLog.warn("Failed to build AdLoader.", e)
            null
        }

        // Native ad request
        val extras = Bundle()
        // Same content-rating extra as loadInterstitial uses. It reaches the AdMob adapter through
        // network extras keyed by AdMobAdapter's class name.
        extras.putString("max_ad_content_rating", "G")
        val requestBuilder = InternalRequestBuilder()
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
        requestBuilder.networkExtras.putBundle(AdMobAdapter::class.java.name, extras)
        // At this point extras holds only the rating string, so getBoolean returns false and the
        // test device stays registered.
        if (extras.getBoolean("_emulatorLiveAds")) {
            requestBuilder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        // Same value that loadInterstitial sets on its request's internal builder.
        requestBuilder.o = 1
        val adRequest = InternalRequest(requestBuilder)
        try {
            // If adLoader is null or its service is null, the ?. calls skip the request and no
            // native ad is loaded.
            adLoader?.service?.loadAd(RequestParcels.create(adLoader.context, adRequest))
        } catch (e: RemoteException) {
            AdsLog.warn("Failed to load ad.", e)
        }

        // Runs before the list exists, so interstitialAd is assigned before any click can reach
        // onClick.
        loadInterstitial()

        // Any value other than 1 to 4 matches no branch below and leaves lessons empty.
        brType = intent.getIntExtra("br", 0)
        lessons = ArrayList()
        // The list is filled only when the running package name equals this string. Under any
        // other package name the screen shows an empty list.
        if ( packageName == "com.jaldano.as6p"){

        // Each branch sets the header TextView, reads it back into t and appends t to every title.
        // The branches use consecutive, non-overlapping ranges of App.lessonLinks: 0–7, 8–17,
        // 18–27 and 28–37.
        when(brType){
            1 ->{
                findViewById<TextView>(R.id.textView).text = " دروس النشاط العلمي"
                val t =  findViewById<TextView>(R.id.textView).text.toString()
                lessons.add(Lesson("%التربة -" + t ,App.lessonLinks[0] ))
                lessons.add(Lesson("%الكهرباء -" + t ,App.lessonLinks[1] ))
                lessons.add(Lesson("%الدارة الكهربائية -" + t ,App.lessonLinks[2] ))
                lessons.add(Lesson("%الضغط الغازي -" + t ,App.lessonLinks[3] ))
                lessons.add(Lesson("%دوران الأرض حول الشمس وتعاقب الفصول -" + t ,App.lessonLinks[4] ))
                lessons.add(Lesson("%دوران الأرض -" + t ,App.lessonLinks[5] ))
                lessons.add(Lesson("%عوامل حث التربة -" + t ,App.lessonLinks[6] ))
                lessons.add(Lesson("%مصادر الطاقة -" + t ,App.lessonLinks[7] ))

            }
            2 ->{
                findViewById<TextView>(R.id.textView).text = "فروض الدورة الأولى"
                val t =  findViewById<TextView>(R.id.textView).text.toString()
                // In branches 2 and 3, two entries start with "#" and use "$" in place of a link.
                // Each of them is followed by five "%" entries with real links.
                lessons.add(Lesson("#فروض المرحلة 1-" + t ,"$"))
                lessons.add(Lesson("%الفرض 1 نموذج 1 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[8] ))
                lessons.add(Lesson("%الفرض 1 نموذج 2 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[9] ))
                lessons.add(Lesson("%الفرض 1 نموذج 3 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[10] ))
                lessons.add(Lesson("%الفرض 1 نموذج 4 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[11] ))
                lessons.add(Lesson("%الفرض 1 نموذج 5 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[12] ))
                lessons.add(Lesson("#فروض المرحلة 2-" + t ,"$" ))
                lessons.add(Lesson("%الفرض 2 نموذج 1 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[13] ))
                lessons.add(Lesson("%الفرض 2 نموذج 2 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[14] ))
                lessons.add(Lesson("%الفرض 2 نموذج 3 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[15] ))
                lessons.add(Lesson("%الفرض 2 نموذج 4 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[16] ))
                lessons.add(Lesson("%الفرض 2 نموذج 5 - النشاط العلمي سادس إبتدائي الدورة الأولى -" + t ,App.lessonLinks[17] ))


            }
            3 ->{
                findViewById<TextView>(R.id.textView).text = " فروض الدورة الثانية"
                val t =  findViewById<TextView>(R.id.textView).text.toString()
                lessons.add(Lesson("#فروض المرحلة 1-" + t ,"$"))
                lessons.add(Lesson("%الفرض 1 نموذج 1 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[18] ))
                lessons.add(Lesson("%الفرض 1 نموذج 2 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[19] ))
                lessons.add(Lesson("%الفرض 1 نموذج 3 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[20] ))
                lessons.add(Lesson("%الفرض 1 نموذج 4 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[21] ))
                lessons.add(Lesson("%الفرض 1 نموذج 5 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[22] ))
                lessons.add(Lesson("#فروض المرحلة 2-" + t ,"$"))
                lessons.add(Lesson("%الفرض 2 نموذج 1 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[23] ))
                lessons.add(Lesson("%الفرض 2 نموذج 2 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[24] ))
                lessons.add(Lesson("%الفرض 2 نموذج 3 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[25] ))
                lessons.add(Lesson("%الفرض 2 نموذج 4 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[26] ))
                lessons.add(Lesson("%الفرض 2 نموذج 5 - النشاط العلمي سادس إبتدائي الدورة الثانية -" + t ,App.lessonLinks[27] ))

            }
            4 ->{
                findViewById<TextView>(R.id.textView).text = "امتحانات محلية"
                val t =  findViewById<TextView>(R.id.textView).text.toString()
                // This branch reads indexes 28 to 37, so App.lessonLinks must hold at least 38
                // entries when br is 4.
                lessons.add(Lesson("%م. م. الإمام البخاري مديرية الصويرة 2017 -" + t ,App.lessonLinks[28] ))
                lessons.add(Lesson("%م. م. المسجد مديرية مولاي رشيد سيدي عثمان 2012 -" + t ,App.lessonLinks[29] ))
                lessons.add(Lesson("%م. م. سيدي يحيى الغرب مديرية القنيطرة 2011 -" + t ,App.lessonLinks[30] ))
                lessons.add(Lesson("%م. م. قلعة بني روثن مديرية وزان 2011 -" + t ,App.lessonLinks[31] ))
                lessons.add(Lesson("%م. م. قلعة بني روثن مديرية وزان 2012 -" + t ,App.lessonLinks[32] ))
                lessons.add(Lesson("%م. م. قلعة بني روثن مديرية وزان 2013 -" + t ,App.lessonLinks[33] ))
                lessons.add(Lesson("%م. م. قلعة بني روثن مديرية وزان 2014 -" + t ,App.lessonLinks[34] ))
                lessons.add(Lesson("%م. م. قلعة بني روثن مديرية وزان 2015 -" + t ,App.lessonLinks[35] ))
                lessons.add(Lesson("%م. م. قلعة بني روثن مديرية وزان 2016 -" + t ,App.lessonLinks[36] ))
                lessons.add(Lesson("%م. م. قلعة بني روثن مديرية وزان 2017 -" + t ,App.lessonLinks[37] ))

            }
        }
        }
        // The adapter gets this same list instance and this activity as click listener, so list
        // positions match the indexes onClick looks up.
        adapter = LessonAdapter(lessons,this)
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            // The this@MainActivity qualifier is needed because, inside apply, a bare adapter
            // refers to the RecyclerView's own property.
            adapter = this@MainActivity.adapter
        }
        // Routes the back view's click through the back-press dispatcher, the same path the system
        // back action takes.
        findViewById<TextView>(R.id.back2).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    companion object {

        /**
         * Fills adView from nativeAd after destroying the previously held ad. Each optional asset
         * view is shown when its value is present and hidden when it is null. setNativeAd is
         * called only after every view is bound, and video callbacks are attached last, only when
         * the ad holds video.
         */
        @JvmStatic
        fun populateNativeAd(context:MainActivity, nativeAd:UnifiedNativeAd, adView: UnifiedNativeAdView )  {
            val oldunifiedNativeAd = currentNativeAd
            if (oldunifiedNativeAd != null) {
                // The held ad is cast to UnifiedNativeAdImpl, so a different implementation throws
                // ClassCastException, which this catch does not handle.
                try {
                    (oldunifiedNativeAd as UnifiedNativeAdImpl).internal.destroy()
                } catch (e: RemoteException) {
                    AdsLog.warn("", e)
                }
            }

            // Stored before the views are bound, so the next call or onDestroy still destroys this
            // ad even if the binding below throws.
            currentNativeAd = nativeAd

            // Every asset view must be registered on adView before setNativeAd. Each id must exist
            // in adView's layout, or the later casts and visibility writes hit null.
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            val ad = nativeAd as UnifiedNativeAdImpl
            // A RemoteException while reading the headline leaves the headline view empty instead
            // of stopping the fill.
            val headline: String? = try {
                ad.internal.headline
            } catch (e: RemoteException) {
                AdsLog.warn("", e)
                null
            }
           (adView.headlineView as TextView).text = headline
            // Null when the ad has no media.
            val mediaContent = try {
                if (ad.internal.media != null) NativeMediaContent(ad.internal.media) else null
            } catch (e: RemoteException) {
                AdsLog.warn("", e)
                null
            }
            adView.mediaView.setMediaContent(mediaContent)

            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                adView.callToActionView.visibility = View.INVISIBLE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }

            // A missing icon uses GONE, so the icon gives up its layout space. The other assets
            // use INVISIBLE and keep theirs.
            if (ad.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(ad.icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                adView.priceView.visibility = View.INVISIBLE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }

            if (nativeAd.starRating == null) {
                adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
           adView.setNativeAd(nativeAd)

            // Get the video controller for the ad.
            val vc = nativeAd.videoController

            // Register video callbacks only when the ad has video content.
            var hasVideo = false
            // vc.video is read under vc.lock. The callback is registered after the lock is
            // released.
            synchronized(vc.lock) {
                if (vc.video != null) {
                    hasVideo = true
                }
            }
            if (hasVideo) {
                vc.setVideoLifecycleCallbacks(NativeVideoCallbacks())
            }
        }
    }


    /**
     * Creates a fresh InterstitialAd on each call, replacing the previous reference, and requests
     * an ad for App.interstitialAdId with the same G rating extra as the native request.
     */
    fun loadInterstitial(){
        interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(App.interstitialAdId)
        val extras = Bundle().apply { putString("max_ad_content_rating", "G") }
        val requestBuilder = AdRequest.Builder()
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        requestBuilder.internal.o = 1
        interstitialAd.loadAd(AdRequest(requestBuilder))
    }
    /**
     * Reloads only when isLoaded() is false, so a loaded ad that was never shown is kept for the
     * next click. Runs before super.onRestart.
     */
    override fun onRestart() {
        // Check if the interstitial is closed and load a new one
        if (!interstitialAd.isLoaded()) {
            loadInterstitial()
        }
        super.onRestart()
    }

    /**
     * Releases the native ad last passed to populateNativeAd before the activity is torn down,
     * with the same cast and logging as populateNativeAd.
     */
    override fun onDestroy() {
        val oldNativeAd = currentNativeAd
        if (oldNativeAd != null) {
            try {
                (oldNativeAd as UnifiedNativeAdImpl).internal.destroy()
            } catch (e: RemoteException) {
                AdsLog.warn("", e)
            }
        }
        super.onDestroy()
    }
}
