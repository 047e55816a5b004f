package com.jaldano.as6p

/**
 * App-wide values. The ad unit ids are AdMob's published test units, and the lesson links are
 * placeholders: one per lesson row, in the index order MainActivity uses.
 */
object App {
    var lastAdTime = 0.0
    const val nativeAdId = "ca-app-pub-3940256099942544/2247696110"
    const val interstitialAdId = "ca-app-pub-3940256099942544/1033173712"
    val lessonLinks = List(38) { "https://example.com/as6p/lesson-$it" }
}
