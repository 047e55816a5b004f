/*
 * Runs the real main screen from the command line. System properties br, tap and back choose the
 * list, the rows to tap and whether to press back2. It prints the heading, each row as header or
 * lesson, and the ad frame state, and draws the window to a PNG. Each tap that opens LessonDetail
 * is followed by building that screen and printing its title and loaded URL.
 */
package com.jaldano.as6p

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The app's start under Robolectric: `mvn -B test -Dtest=Start -Dbr=N -Dtap=I,J -Dback=true`.
 * Prints what the main screen shows, taps the given rows, and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        // br defaults to 0. A value that is not an integer makes toInt throw, which fails the run.
        val br = System.getProperty("br", "0").toInt()
        val launch = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("br", br)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // Same scroll, idle and lookup as the test helper; the !! fails the run on a row index
        // beyond the list.
        fun row(index: Int): View {
            recycler.scrollToPosition(index)
            looper.idle()
            return recycler.findViewHolderForAdapterPosition(index)!!.itemView
        }

        println("heading: " + activity.findViewById<TextView>(R.id.textView).text)
        val count = recycler.adapter!!.itemCount
        println("rows: $count")
        for (i in 0 until count) {
            val view = row(i) as TextView
            // Only headers have a null tag, because the adapter tags lessons with their index.
            println("  row $i " + (if (view.tag == null) "header" else "lesson") + ": " + view.text)
        }
        val frame = activity.findViewById<View>(R.id.ad_frame)
        println("ad frame: " + (if (frame.visibility == View.VISIBLE) "visible" else "hidden") +
            ", headline: " + activity.findViewById<TextView>(R.id.ad_headline)?.text)
        // Scrolls back to the top so the screenshot shows the first rows. NATIVE graphics mode is
        // what makes draw() produce real pixels.
        recycler.scrollToPosition(0)
        looper.idle()
        val decor = activity.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png")

        // "3, 5" gives taps 3 and 5. Blank entries from an empty or trailing-comma value are
        // dropped, and a non-integer entry throws.
        for (tap in System.getProperty("tap", "").split(",").filter { it.isNotBlank() }.map { it.trim().toInt() }) {
            // If lastAdTime changes during the tap, an interstitial was shown.
            val adTime = App.lastAdTime
            row(tap).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            // A header row has no click listener, so no activity is started.
            if (opened == null) {
                println("tap row $tap: nothing opened")
                continue
            }
            println("tap row $tap: opened ${opened.component!!.shortClassName} noteIndex=${opened.getIntExtra("noteIndex", -1)}" +
                " br=${opened.getIntExtra("br", -1)}; interstitial " + (if (App.lastAdTime != adTime) "shown" else "not shown"))
            val detail = Robolectric.buildActivity(LessonDetail::class.java, opened).setup().get()
            println("  LessonDetail shows: " + detail.findViewById<TextView>(R.id.lessonTitle).text +
                " | WebView loaded: " + shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }

        // back2 is tapped only when the property is exactly "true".
        if (System.getProperty("back") == "true") {
            activity.findViewById<View>(R.id.back2).performClick()
            println("back2 tapped: screen " + (if (activity.isFinishing) "finished" else "still open"))
        }
    }
}
