package com.jaldano.as6p

import com.google.android.gms.ads.formats.UnifiedNativeAd

/** The native ad on screen, destroyed by the next populateNativeAd or by onDestroy. */
var currentNativeAd: UnifiedNativeAd? = null
