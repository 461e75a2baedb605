package com.obnevio.general_framework.util

import android.content.Context
import java.io.File
import java.math.BigDecimal

/** The app's cache (internal and external cache folders): its size for the settings row, and clearing it. */
object DataCleanManagerUtils {

    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /** the cache size as text, e.g. "0K", "12.5KB", "3.25MB" */
    fun getTotalCacheSize(context: Context): String = formatSize(cacheDirs(context).sumOf { sizeOf(it) })

    /** deletes what the cache folders hold; true when all of it went */
    fun clearAllCache(context: Context): Boolean =
        cacheDirs(context).map { dir -> dir.listFiles()?.all { it.deleteRecursively() } ?: true }.all { it }

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        if (kb < 1) return "0K"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = kb
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit]
    }
}
