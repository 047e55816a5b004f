// Stand-in for AppCompat's activity under its shrunk name: a plain Activity whose f.a() performs the back press.
package d.b.k

import android.app.Activity

open class h_2 : Activity() {
    val f = g(this)
}

class g(private val activity: Activity) {
    fun a() = activity.onBackPressed()
}
