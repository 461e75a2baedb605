package com.galvolor.base.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Starts [cls] with [extras] put into the intent (strings, numbers, booleans, Parcelable,
 * Serializable, Bundle; null values are skipped). A non-activity context starts a new task.
 */
fun Context.startSimpleActivity(cls: Class<out Activity>, extras: Map<String, Any?>? = null) {
    val intent = Intent(this, cls)
    extras?.forEach { (key, value) -> intent.putAnyExtra(key, value) }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@JvmName("startSimpleActivityFrom")
fun startSimpleActivity(context: Context, cls: Class<out Activity>, extras: Map<String, Any?>? = null) =
    context.startSimpleActivity(cls, extras)

fun Intent.putAnyExtra(key: String, value: Any?): Intent = when (value) {
    null -> this
    is String -> putExtra(key, value)
    is Int -> putExtra(key, value)
    is Long -> putExtra(key, value)
    is Boolean -> putExtra(key, value)
    is Double -> putExtra(key, value)
    is Float -> putExtra(key, value)
    is CharSequence -> putExtra(key, value)
    is Bundle -> putExtra(key, value)
    is Parcelable -> putExtra(key, value)
    is Serializable -> putExtra(key, value)
    else -> throw IllegalArgumentException("unsupported extra $key: ${value.javaClass.name}")
}
