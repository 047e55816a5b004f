package com.jaldano.as6p

import e.b.b.a.a.x.b
import e.b.b.a.a.x.c_2

/**
 * A single shared instance. It ignores the status, so onCreate does not react to it.
 */
object NoOpInitListener : c_2 {
    override fun a(initializationStatus: b) {
        // no-op
    }
}
