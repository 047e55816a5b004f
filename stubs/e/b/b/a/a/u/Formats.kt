// Stand-in for the Google Mobile Ads SDK's native ad formats under their shrunk names.
package e.b.b.a.a.u

import e.b.b.a.a.q
import e.b.b.a.a.s

abstract class k {
    abstract fun a(): String?
    abstract fun b(): String?
    abstract fun c(): String?
    abstract fun d(): String?
    abstract fun e(): Double?
    abstract fun f(): String?
    abstract fun g(): q

    interface a {
        fun a(ad: k)
    }
}

class d_2(val e: s?) {
    class a {
        var e: s? = null
        fun a() = d_2(e)
    }
}
