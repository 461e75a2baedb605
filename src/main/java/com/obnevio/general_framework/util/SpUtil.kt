package com.obnevio.general_framework.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store (login token, driver and tenant ids, one-time flags), kept in one
 * SharedPreferences file. App.onCreate calls init before any screen reads it.
 */
object SpUtil {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences("driver_sp", Context.MODE_PRIVATE)
    }

    /** stores by the value's type; null removes the key */
    fun saveValue(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
