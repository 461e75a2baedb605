// Stand-in for Baidu's face SDK FaceSDKManager (com.baidu.idl.face.platform; a vendor download with
// native libraries, no registry serves it). The face engine is an outside service here: initialize
// only records the licence names and reports success, so the app's flow can run.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

/** Holds the face SDK's configuration. */
public final class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() { return INSTANCE; }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) callback.initSuccess();
    }

    public FaceConfig getFaceConfig() { return faceConfig; }

    public void setFaceConfig(FaceConfig faceConfig) { this.faceConfig = faceConfig; }

    /** The stand-in holds no engine, so there is nothing to free. */
    public void release() { }
}
