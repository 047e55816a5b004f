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
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import e.b.b.a.a.d_2
import e.b.b.a.a.e_2
import e.b.b.a.a.l
import e.b.b.a.a.s
import e.b.b.a.a.u.k
import e.b.b.a.c.o.n
import e.b.b.a.c.q.c_2
import e.b.b.a.d.b
import e.b.b.a.f.a.cm
import e.b.b.a.f.a.db
import e.b.b.a.f.a.ip2
import e.b.b.a.f.a.jb
import e.b.b.a.f.a.jn2
import e.b.b.a.f.a.lp2
import e.b.b.a.f.a.m0
import e.b.b.a.f.a.m5
import e.b.b.a.f.a.op2
import e.b.b.a.f.a.pp2
import e.b.b.a.f.a.qp2
import e.b.b.a.f.a.r
import e.b.b.a.f.a.rp2
import e.b.b.a.f.a.tl2
import e.b.b.a.f.a.um2
import e.b.b.a.f.a.v5
import e.b.b.a.f.a.y2
import e.b.b.a.f.a.ym2
import e.b.b.a.f.a.zl2
import e.b.g.n1

class MainActivity : AppCompatActivity() , View.OnClickListener{

    /**
     * Chooses which list onCreate builds. It comes from the "br" extra and defaults to 0, and is
     * passed on to LessonDetail. Any value other than 1 to 4 leaves the list empty.
     */
    var brType = 0
    lateinit var lessons : MutableList<Lesson>
    lateinit var adapter : LessonAdapter
    /**
     * This is the minimum gap between interstitials in milliseconds: 50000 ms is 50 s. It is
     * compared against App.lastAdTime, which is stored as a Double.
     */
    val adIntervalMillis  = 50000

    lateinit var interstitialAd : l

    /**
     * A view's tag must be an Int index into lessons, or the cast throws ClassCastException. Views
     * with a null tag are ignored.
     */
    override fun onClick(view: View?) {
        if (view!= null && view.tag != null){
            val index = view.tag as Int
            val lesson = lessons[index]
            val intent = Intent(this, LessonDetail::class.java)
            // Evaluated before the detail screen starts. With lastAdTime = 1000, an ad becomes
            // eligible once the clock passes 51000.
            val hasTimeElapsed = App.lastAdTime + adIntervalMillis < System.currentTimeMillis()
            intent.putExtra("lesson", lesson)
                .putExtra("noteIndex" , index)
                .putExtra("br" , brType)
            // The detail screen always starts first. The interstitial follows only if the interval
            // has passed and interstitialAd.a() returns true.
            startActivity(intent)
            if (hasTimeElapsed) {
                if (interstitialAd.a()) {
                    // The timer resets only when the ad is shown, so a false a() lets the next
                    // click try again.
                    App.lastAdTime = System.currentTimeMillis().toDouble()
                    interstitialAd.e()
                   }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Mobile Ads SDK initialization
        val initListener = NoOpInitListener
        val settingManager = pp2.e()
        // Three paths, all taken under the lock on settingManager.b. If d is already set, the
        // listener is queued. If e_4 is set, it is called at once. Otherwise this call performs
        // setup. d is set before the try, so a RemoteException mid-setup still leaves later calls
        // only queuing.
        synchronized(settingManager.b) {
            if (settingManager.d) {
                pp2.e().a_4.add(initListener)
            } else if (settingManager.e_4) {
                initListener.a(settingManager.a())
            } else {
                settingManager.d = true
                pp2.e().a_4.add(initListener)
                try {
                    // db.b is created on first use and reused afterwards.
                    if (db.b == null) {
                        db.b = db()
                    }
                    db.b.a(this, null)
                    settingManager.d(this)
                    settingManager.c.J1(settingManager.a(null))
                    settingManager.c.o3(jb())
                    settingManager.c.U0()
                    settingManager.c.b8(null, b(op2(settingManager, this)))
                    // -1 in both fields means no configuration was set, so f6 is called only when
                    // either field differs.
                    if (settingManager.g.a != -1 || settingManager.g.b != -1) {
                        try {
                            settingManager.c.f6(r(settingManager.g))
                        } catch (e: RemoteException) {
                            c_2.p3("Unable to set request configuration parcel.", e)
                        }
                    }
                    m0.a(this)
                    if (!ym2.j.f.a(m0.a3) && !settingManager.b().endsWith("0")) {
                        c_2.I3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.h = qp2(settingManager)
                        cm.b.post(rp2(settingManager, initListener))
                    }
                } catch (e: RemoteException) {
                    c_2.v3("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        val container  = findViewById<FrameLayout>(R.id.ad_frame)
        // The frame starts hidden.
        container.visibility = View.GONE

        // Native ad loader
        n.i(this, "context cannot be null")
        // Throws ClassCastException if b returns anything other than jn2.
        val builder = um2(ym2.j.b, this, App.nativAdId, jb()).b(this, false) as jn2
        val nativeAdLoadedListener = NativeAdLoadedListener(this)
        // Each builder step has its own catch, so one RemoteException is logged and the remaining
        // steps still run.
        try {
            builder.Q7(v5(nativeAdLoadedListener))
        } catch (e: RemoteException) {
            c_2.v3("Failed to add google native ad listener", e)
        }
        val videoOptions = s(s.a(), null)
        val nativeAdOptionsBuilder = e.b.b.a.a.u.d_2.a()
        nativeAdOptionsBuilder.e = videoOptions
        val nativeAdOptions = nativeAdOptionsBuilder.a()
        try {
            builder.r2(y2(nativeAdOptions))
        } catch (e: RemoteException) {
            c_2.v3("Failed to specify native ad options", e)
        }
        val adListener = NativeAdListener()
        try {
            builder.o7(tl2(adListener))
        } catch (e: RemoteException) {
            c_2.v3("Failed to set AdListener.", e)
        }
        // adLoader is null when b2 throws.
        val adLoader: d_2? = try {
            d_2(this, builder.b2())
        } catch (e: RemoteException) {
            c_2.p3("Failed to build AdLoader.", e)
            null
        }

        // Native ad request
        val extras = Bundle()
        // The same "G" rating is sent with the interstitial request in loadInterstitial.
        extras.putString("max_ad_content_rating", "G")
        val requestBuilder = lp2()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        requestBuilder.b.putBundle(AdMobAdapter::class.java.name, extras)
        if (extras.getBoolean("_emulatorLiveAds")) {
            requestBuilder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        // loadInterstitial sets the same field to 1.
        requestBuilder.o = 1
        val adRequest = ip2(requestBuilder)
        try {
            adLoader?.b?.Q1(zl2.a(adLoader.a, adRequest))
        } catch (e: RemoteException) {
            c_2.p3("Failed to load ad.", e)
        }

        // Must run before any click or restart, because onClick and onRestart read the lateinit
        // interstitialAd.
        loadInterstitial()

        brType = intent.getIntExtra("br", 0)
        // Rebuilt from empty on every onCreate.
        lessons = ArrayList()
        // Under any other package name no rows are added and the list shows nothing.
        if ( packageName == "com.jaldano.as6p"){

        // Each branch sets the heading, then reads it back as t and appends it to every title.
        // Link indexes are 0–7, 8–17, 18–27 and 28–37, so App.lessonLinks needs at least 38
        // entries or a branch throws IndexOutOfBoundsException. Rows starting with "#" carry "$"
        // instead of a link.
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
        adapter = LessonAdapter(lessons,this)
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = this@MainActivity.adapter
        }
        findViewById<TextView>(R.id.back2).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    companion object {

        @JvmStatic
        fun populateNativeAd(context:MainActivity, nativeAd:k, adView: UnifiedNativeAdView )  {
            val oldunifiedNativeAd = n1.a_4
            if (oldunifiedNativeAd != null) {
                try {
                    (oldunifiedNativeAd as m5).a.destroy()
                } catch (e: RemoteException) {
                    c_2.p3("", e)
                }
            }

            n1.a_4 = nativeAd

            // All asset views are bound before setNativeAd below. The ids must exist in the ad
            // layout, or the casts further down fail.
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            val ad = nativeAd as m5
            // A RemoteException yields a null headline, which shows as empty text.
            val headline: String? = try {
                ad.a.e()
            } catch (e: RemoteException) {
                c_2.p3("", e)
                null
            }
           (adView.headlineView as TextView).text = headline
            // Null when m0() returns null or throws.
            val mediaContent = try {
                if (ad.a.m0() != null) e.b.b.a.f.a.d_2(ad.a.m0()) else null
            } catch (e: RemoteException) {
                c_2.p3("", e)
                null
            }
            adView.mediaView.setMediaContent(mediaContent)

            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.b() == null) {
                // Missing text assets use INVISIBLE so the layout keeps its space. The icon alone
                // uses GONE.
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.b()
            }

            if (nativeAd.c() == null) {
                adView.callToActionView.visibility = View.INVISIBLE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.c()
            }

            if (ad.c == null) {
                // GONE frees the icon's space, unlike the other missing assets.
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(ad.c.b_3)
                adView.iconView.visibility = View.VISIBLE
            }

            if (nativeAd.d() == null) {
                adView.priceView.visibility = View.INVISIBLE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.d()
            }

            if (nativeAd.f() == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.f()
            }

            if (nativeAd.e() == null) {
                adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.e()!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }

            if (nativeAd.a() == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.a()
                adView.advertiserView.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
           adView.setNativeAd(nativeAd)

            // Get the video controller for the ad.
            val vc = nativeAd.g()

            // Register video callbacks only when the ad has video content.
            var hasVideo = false
            // vc.b is read under the vc.a lock. The callback is registered after the lock is
            // released.
            synchronized(vc.a) {
                if (vc.b != null) {
                    hasVideo = true
                }
            }
            if (hasVideo) {
                vc.a(NativeVideoCallbacks())
            }
        }
    }


    /**
     * Creates a new instance each time and drops the previous one. The ad unit is set before the
     * request is made.
     */
    fun loadInterstitial(){
        interstitialAd = l(this)
        interstitialAd.c(App.interstitialAdId)
        val extras = Bundle().apply { putString("max_ad_content_rating", "G") }
        val requestBuilder = e_2.a()
        requestBuilder.a(AdMobAdapter::class.java, extras)
        requestBuilder.a.o = 1
        interstitialAd.b(e_2(requestBuilder))
    }
    override fun onRestart() {
        // Check if the interstitial is closed and load a new one
        if (!interstitialAd.a()) {
            loadInterstitial()
        }
        super.onRestart()
    }

    override fun onDestroy() {
        // Releases the native ad from populateNativeAd before the activity is torn down. Failures
        // are only logged.
        val oldNativeAd = n1.a_4
        if (oldNativeAd != null) {
            try {
                (oldNativeAd as m5).a.destroy()
            } catch (e: RemoteException) {
                c_2.p3("", e)
            }
        }
        super.onDestroy()
    }
}
