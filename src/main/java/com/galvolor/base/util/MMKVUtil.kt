package com.galvolor.base.util

import android.content.Context
import android.content.SharedPreferences
import com.galvolor.base.InitManger
import com.google.gson.Gson

/**
 * The library's key-value store. Named after MMKV, which it replaces: it keeps the same calls but
 * stores in a private SharedPreferences file, objects as JSON.
 */
object MMKVUtil {
    private const val FILE_NAME = "galvolor_base_kv"
    private val gson = Gson()

    private val prefs: SharedPreferences
        get() = InitManger.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** the object stored under [key], or [default] when there is none or it no longer parses */
    @JvmStatic
    fun <T> getData(key: String, cls: Class<T>, default: T? = null): T? {
        val json = prefs.getString(key, null) ?: return default
        return runCatching { gson.fromJson(json, cls) }.getOrNull() ?: default
    }

    /** stores [value] as JSON; null removes the key */
    @JvmStatic
    fun putData(key: String, value: Any?) {
        if (value == null) prefs.edit().remove(key).apply() else putString(key, gson.toJson(value))
    }

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()
}
