package com.solnolia.android.di

/**
 * Names both the DataStore file and the migrated SharedPreferences file. Changing it leaves
 * existing stored values unread.
 */
internal const val USER_PREFERENCES = "user_prefs"
