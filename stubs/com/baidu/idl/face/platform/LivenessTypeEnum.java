// Stand-in for Baidu's face SDK (com.baidu.idl.face.platform; a vendor download, no registry serves
// it): the liveness actions a user may be asked to perform.
package com.baidu.idl.face.platform;

/** Liveness actions: blink, open the mouth, turn the head right. */
public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight
}
