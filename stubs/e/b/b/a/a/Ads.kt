// Stand-in for the Google Mobile Ads SDK's public classes under their shrunk names: no network, only the members the app calls.
package e.b.b.a.a

import android.content.Context
import android.os.Bundle

import e.b.b.a.f.a.in2
import e.b.b.a.f.a.ip2
import e.b.b.a.f.a.lp2

open class c {
    open fun e() {}
}

class d_2(val a: Context, val b: in2)

class e_2(builder: e_2.a) {
    val request = ip2(builder.a)

    class a {
        val a = lp2()
        fun a(adapter: Class<*>, extras: Bundle): a {
            a.b.putBundle(adapter.name, extras)
            return this
        }
    }
}

class l(context: Context) {
    private var adUnitId: String? = null
    private var loaded = false
    fun c(id: String) { adUnitId = id }
    fun b(request: e_2) { loaded = adUnitId != null }
    fun a() = loaded
    fun e() { loaded = false }
}

class p(val a: Int = -1, val b: Int = -1)

class q {
    val a = Any()
    var b: Any? = null
    var c: t? = null
    fun a(callbacks: t) { synchronized(a) { c = callbacks } }
}

abstract class t {
    open fun a() {}
}

class s(builder: s.a, options: Any?) {
    class a
}
