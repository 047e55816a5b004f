/*
 * Supplies an OnInitializationCompleteListener that ignores the reported status; MainActivity
 * passes it to the ads setup.
 */
package com.jaldano.as6p

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object NoOpInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // no-op
    }
}
