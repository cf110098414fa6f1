package com.velmerel.student.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own SharedPreferences file, kept apart from the default preferences file that the ads
 * consent SDK writes; PreferencesDataStoreUtil migrates it into its DataStore.
 */
object SharedPreferencesUtil {

    /**
     * Renaming this file name orphans values already stored under it, including those the
     * DataStore migration reads.
     */
    private const val SHARED_PREFERENCES_FILENAME = "shared_preferences"

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
}
