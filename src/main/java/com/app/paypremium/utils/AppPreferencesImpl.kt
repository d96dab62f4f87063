/*
 * Stores and reads back a single purchase-time value under one key in a private SharedPreferences
 * file, which is opened lazily on first use. Writing picks the editor call from the runtime type
 * of the value. Reading picks the getter from the Class the caller asks for, and a missing key
 * yields that getter's default. getValueOrNull wraps the read so that any exception becomes null.
 */
package com.app.paypremium.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import preferences.PreferencesStore

class AppPreferencesImpl(context: Context) : PreferencesStore {

    private val lazyPrefs = context.run {
        lazy { getSharedPreferences("APP_SHARED_PREFERENCES_NAME_PREMIUM", Context.MODE_PRIVATE) }
    }

    private val dataEntries = ConcurrentHashMap<Long, Any?>()

    override fun setPurchaseTime(value: Long?) {
        val editor = getPrefs().edit()
        // Because the parameter is Long?, a non-null value takes the Long branch, while null
        // reaches the else branch and is stored as Gson's JSON text for null.
        when (val data: Any? = value) {
            is String -> editor.putString("TIME_BILLING_PURCHASED", data)
            is Boolean -> editor.putBoolean("TIME_BILLING_PURCHASED", data)
            is Float -> editor.putFloat("TIME_BILLING_PURCHASED", data)
            is Int -> editor.putInt("TIME_BILLING_PURCHASED", data)
            is Long -> editor.putLong("TIME_BILLING_PURCHASED", data)
            else -> editor.putString("TIME_BILLING_PURCHASED", Gson().toJson(data))
        }
        // apply updates the in-memory map at once and writes to disk asynchronously.
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> Class<T>.getValueOrNull(): T? {
        // Catches mismatches such as asking for a type other than the one stored, which make the
        // getter throw.
        return kotlin.runCatching { readValue() }.getOrNull()
    }

    fun getPrefs(): SharedPreferences {
        return lazyPrefs.value
    }

    fun <T : Any?> Class<T>.readValue(): T {
        @Suppress("UNCHECKED_CAST")
        return when (this) {
            String::class.java -> getPrefs().getString("TIME_BILLING_PURCHASED", "")
            // Only primitive classes match these branches; for example java.lang.Long goes to the
            // Gson branch, where getString on a stored long throws, so getValueOrNull returns
            // null.
            Boolean::class.java.kotlin.javaPrimitiveType -> getPrefs().getBoolean("TIME_BILLING_PURCHASED", false)
            Float::class.java.kotlin.javaPrimitiveType -> getPrefs().getFloat("TIME_BILLING_PURCHASED", 0f)
            Int::class.java.kotlin.javaPrimitiveType -> getPrefs().getInt("TIME_BILLING_PURCHASED", 0)
            Long::class.java.kotlin.javaPrimitiveType -> getPrefs().getLong("TIME_BILLING_PURCHASED", 0)
            else -> Gson().fromJson(getPrefs().getString("TIME_BILLING_PURCHASED", ""), this)
        } as T
    }
}
