package com.obnevio.general_framework.ui.fragment.authentication.activity

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import com.baidu.lib_face_platform.utils.IntentUtils
import java.io.File

/**
 * The face-liveness capture screen. The Baidu SDK's camera and liveness engine can't run here, so
 * this plain stand-in takes the picture the run supplies (imageFile, else liveness.jpg in the app's
 * Pictures folder) as the captured face and returns it as the SDK does: the image's Base64 text
 * (NO_WRAP) in IntentUtils and RESULT_OK; with no picture it returns RESULT_CANCELED.
 */
class FaceLivenessExpActivity : Activity() {

    companion object {
        /** the picture handed back as the captured face; null means liveness.jpg in Pictures */
        var imageFile: File? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = imageFile ?: File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "liveness.jpg")
        if (file.isFile) {
            IntentUtils.getInstance().bitmap = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
