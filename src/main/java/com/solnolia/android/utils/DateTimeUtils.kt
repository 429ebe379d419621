/*
 * Makes a new SimpleDateFormat on each call, so no formatter instance is shared between threads.
 */
package com.solnolia.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    /**
     * The date in the device's time zone, e.g. "2026-12-16 14:05:09".
     */
    fun getStringFromDateLocal(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
}
