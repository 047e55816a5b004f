// Stand-in for the Google Mobile Ads SDK's internal classes under their shrunk names: no network; the client and the loader answer on the main looper.
package e.b.b.a.f.a

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

import e.b.b.a.a.c
import e.b.b.a.a.p
import e.b.b.a.a.q
import e.b.b.a.a.u.k
import e.b.b.a.a.x.b
import e.b.b.a.a.x.c_2
import e.b.b.a.d.b as ObjectWrapper

class c0<T>(val a: T)

object cm {
    val b get() = Handler(Looper.getMainLooper())
}

class d_2(val a: Any?)

class go2 {
    fun J1(version: String?) {}
    fun o3(adapterCreator: jb) {}
    fun U0() {}
    fun b8(appId: String?, callback: ObjectWrapper) {
        cm.b.post(callback.a as Runnable)
    }
    fun f6(configuration: r) {}
}

class in2(private val builder: jn2) {
    fun Q1(request: ip2) {
        cm.b.post {
            val ad = l5("Test Ad: Google native ad", "An ad from the stand-in loader", "Install", "Free", 4.5, "Google Play", null, ColorDrawable(Color.LTGRAY))
            builder.loadedListener?.listener?.a(m5(ad, l3(ColorDrawable(Color.rgb(255, 152, 0)))))
            builder.adListener?.listener?.e()
        }
    }
}

class ip2(val builder: lp2)

class jb

class jn2 {
    var loadedListener: v5? = null
    var options: y2? = null
    var adListener: tl2? = null
    fun Q7(listener: v5) { loadedListener = listener }
    fun r2(nativeOptions: y2) { options = nativeOptions }
    fun o7(listener: tl2) { adListener = listener }
    fun b2() = buildError?.let { throw it } ?: in2(this)

    companion object {
        // Set by a test to have b2 fail with a remote error.
        var buildError: RemoteException? = null
    }
}

class k0 {
    fun <T> a(flag: c0<T>) = flag.a
}

class l3(val b_3: Drawable)

class l5(
    val headline: String?, val body: String?, val callToAction: String?, val price: String?,
    val stars: Double?, val store: String?, val advertiser: String?, val media: Any?, val video: Any? = null
) {
    var destroyed = false
    fun destroy() { destroyed = true }
    fun e() = headline
    fun m0() = media
}

class lp2 {
    val b = Bundle()
    val d = HashSet<String>()
    var o = -1
}

object m0 {
    val a3 = c0(true)
    fun a(context: Context) {}
}

class m5(val a: l5, val c: l3?) : k() {
    private val videoController = q().also { it.b = a.video }
    override fun a() = a.advertiser
    override fun b() = a.body
    override fun c() = a.callToAction
    override fun d() = a.price
    override fun e() = a.stars
    override fun f() = a.store
    override fun g() = videoController
}

class mm2

class op2(private val manager: pp2, context: Context) : Runnable {
    override fun run() = synchronized(manager.b) {
        manager.d = false
        manager.e_4 = true
        manager.a_4.forEach { it.a(manager.a()) }
        manager.a_4.clear()
    }
}

class pp2 {
    val a_4 = ArrayList<c_2>()
    val b = Any()
    lateinit var c: go2
    var d = false
    var e_4 = false
    val g = p()
    var h: qp2? = null
    fun a(): b = h ?: qp2(this)
    fun a(appId: String?) = appId
    fun b() = "19.3.0"
    fun d(context: Context) { c = go2() }

    companion object {
        private val instance = pp2()
        fun e() = instance
    }
}

class qp2(val manager: pp2) : b

class r(val configuration: p)

class rp2(private val manager: pp2, private val listener: c_2) : Runnable {
    override fun run() = listener.a(manager.a())
}

class tl2(val listener: c)

class um2(clientApi: mm2, context: Context, adUnitId: String, adapterCreator: jb) {
    fun b(context: Context, flag: Boolean): Any = jn2()
}

class v5(val listener: k.a)

class y2(val options: e.b.b.a.a.u.d_2)

class ym2 {
    val b = mm2()
    val f = k0()

    companion object {
        val j = ym2()
    }
}

object zl2 {
    fun a(context: Context, request: ip2) = request
}
