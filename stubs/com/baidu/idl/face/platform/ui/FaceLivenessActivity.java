// Stand-in for Baidu's face SDK liveness screen (com.baidu.idl.face.platform.ui; a vendor download
// with native libraries, no registry serves it). The camera and the liveness engine are a device:
// the face the camera would capture is the picture liveness.jpg in the app's Pictures folder, which
// the run supplies. Each action of the SDK's FaceConfig counts as passed on it, and the capture ends
// in onLivenessCompletion as the SDK's does.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * Captures the face when created: OK with one image per configured action (the picture's Base64,
 * NO_WRAP; face crop and source alike, there being no face detector to crop it), or
 * DetectRemindCodeTimeout when there is no picture.
 */
public class FaceLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, ImageInfo> crop = new HashMap<>(), src = new HashMap<>();
        File picture = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "liveness.jpg");
        try {
            String base64 = Base64.encodeToString(Files.readAllBytes(picture.toPath()), Base64.NO_WRAP);
            for (LivenessTypeEnum action : FaceSDKManager.getInstance().getFaceConfig().livenessTypeList) {
                crop.put(action.name(), new ImageInfo(base64));
                src.put(action.name(), new ImageInfo(base64));
            }
            onLivenessCompletion(FaceStatusNewEnum.OK, "", crop, src, crop.size());
        } catch (IOException e) {
            onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "no face in time: " + e, crop, src, 0);
        }
    }

    /** The end of the capture; the images are keyed by action. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
    }
}
