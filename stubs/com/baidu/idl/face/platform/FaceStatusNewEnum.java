// Stand-in for Baidu's face SDK (com.baidu.idl.face.platform; a vendor download, no registry serves
// it): how a liveness capture ended.
package com.baidu.idl.face.platform;

/** OK: the actions passed and the face was captured; DetectRemindCodeTimeout: no face in time. */
public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
