/*
 * Returns a folder path under the app's external pictures directory, ending in a slash, and
 * creates the folder.
 */
package com.obnevio.lib_base.util

import android.content.Context
import android.os.Environment

import java.io.File

object FileUtils {

    fun getFilePath(context: Context?,folderName: String): String {
        val filePath = "${context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path}/$folderName/"
        // mkdirs also returns false when the folder already exists; the result is ignored.
        File(filePath).mkdirs()
        return filePath
    }

}
