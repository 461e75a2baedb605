package com.obnevio.general_framework.ui.fragment.authentication.activity

import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.baidu.lib_face_platform.utils.IntentUtils

/**
 * The face-liveness capture screen: the face SDK's liveness screen, whose result goes back to the
 * caller: a captured face as its Base64 text (NO_WRAP) in IntentUtils and RESULT_OK, anything else
 * RESULT_CANCELED.
 */
class FaceLivenessExpActivity : FaceLivenessActivity() {

    override fun onLivenessCompletion(status: FaceStatusNewEnum, message: String?, base64ImageCropMap: HashMap<String, ImageInfo>,
                                      base64ImageSrcMap: HashMap<String, ImageInfo>, currentLivenessCount: Int) {
        if (status == FaceStatusNewEnum.OK) {
            IntentUtils.getInstance().bitmap = base64ImageCropMap.values.first().base64
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
