// Stand-in for Baidu's face SDK (com.baidu.idl.face.platform.listener; a vendor download, no
// registry serves it).
package com.baidu.idl.face.platform.listener;

/** Result of FaceSDKManager.initialize. */
public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
