/*
 * Stores app settings as key-value pairs in Jetpack DataStore and exposes them through blocking
 * getters and setters. The store carries over values from the SharedPreferences that
 * SharedPreferencesUtil returns. The first read loads one snapshot of the store and caches it in a
 * field, and later reads are served from that snapshot. Each write runs a blocking edit and swaps
 * the cache for the edited result, so reads after a write see the new value.
 */
package com.velmerel.student.util

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object PreferencesDataStoreUtil {

    private const val PREF_DATA_STORE_FILENAME = "pref_data_store"

    /**
     * If building the migration throws, the error goes to EventsUtil and the store opens with no
     * migration.
     */
    private val Context.dataStore by preferencesDataStore(
        name = PREF_DATA_STORE_FILENAME,
        produceMigrations = {
            try {
                listOf(SharedPreferencesMigration({ SharedPreferencesUtil.preferences(it) }))
            } catch (e: Exception) {
                EventsUtil.logCrashlyticsError(e)
                listOf()
            }
        }
    )

    /**
     * Cached snapshot of the whole store, null until the first read or write.
     */
    private var preferences: Preferences? = null

    private fun preferences(context: Context): Preferences? {
        if (preferences == null) {
            // first() collects just the current value of the data flow, blocking the caller until
            // the store has loaded.
            preferences = runBlocking { context.dataStore.data.first() }
        }
        return preferences
    }

    /**
     * Returns null when the key is absent.
     */
    fun getString(context: Context, key: String) = preferences(context)?.get(stringPreferencesKey(key))

    /**
     * Copying into a new mutable set lets callers change the result without touching the cached
     * snapshot.
     */
    fun getStringSet(context: Context, key: String) = preferences(context)?.get(stringSetPreferencesKey(key))?.toMutableSet()

    fun putString(context: Context, key: String, value: String) {
        val stringKey = stringPreferencesKey(key)
        // edit returns the Preferences after the change, which becomes the new cache.
        preferences = runBlocking {
            context.dataStore.edit {
                it[stringKey] = value
            }
        }
    }

    fun putStringSet(context: Context, key: String, value: Set<String>) {
        val stringSetKey = stringSetPreferencesKey(key)
        preferences = runBlocking {
            context.dataStore.edit {
                it[stringSetKey] = value
            }
        }
    }

    /**
     * An absent key reads as false, as getInt reads it as 0 and getLong as 0L.
     */
    fun getBoolean(context: Context, key: String) = preferences(context)?.get(booleanPreferencesKey(key)) ?: false

    fun putBoolean(context: Context, key: String, value: Boolean) {
        val booleanKey = booleanPreferencesKey(key)
        preferences = runBlocking {
            context.dataStore.edit {
                it[booleanKey] = value
            }
        }
    }

    /**
     * Same as putBoolean, which already blocks until the edit is written.
     */
    fun putBooleanImmediate(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    fun getInt(context: Context, key: String) = preferences(context)?.get(intPreferencesKey(key)) ?: 0

    fun putInt(context: Context, key: String, value: Int) {
        val intKey = intPreferencesKey(key)
        preferences = runBlocking {
            context.dataStore.edit {
                it[intKey] = value
            }
        }
    }

    fun putIntImmediate(context: Context, key: String, value: Int) = putInt(context, key, value)

    fun getLong(context: Context, key: String) = preferences(context)?.get(longPreferencesKey(key)) ?: 0L

    fun putLong(context: Context, key: String, value: Long) {
        val longKey = longPreferencesKey(key)
        preferences = runBlocking {
            context.dataStore.edit {
                it[longKey] = value
            }
        }
    }

    fun putLongImmediate(context: Context, key: String, value: Long) = putLong(context, key, value)

    fun removeKey(context: Context, key: String) {
        val removeKey = stringPreferencesKey(key)
        preferences = runBlocking {
            context.dataStore.edit {
                it.remove(removeKey)
            }
        }
    }

    /**
     * Blocks until the removal completes, as removeKey already does.
     */
    fun removeKeyImmediate(context: Context, key: String) = removeKey(context, key)
}
