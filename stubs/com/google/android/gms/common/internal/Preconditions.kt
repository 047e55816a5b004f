// Stand-in for Play services' precondition checks.
package com.google.android.gms.common.internal

object Preconditions {
    fun <T> checkNotNull(reference: T?, message: Any): T = reference ?: throw NullPointerException(message.toString())
}
