// Stand-in for Play services' ad logger under its shrunk name; writes to android.util.Log.
package e.b.b.a.c.q

import android.util.Log

object c_2 {
    fun p3(message: String, e: Throwable) = Log.w("Ads", message, e)
    fun I3(message: String) = Log.i("Ads", message)
    fun v3(message: String, e: Throwable) = Log.e("Ads", message, e)
}
