// Stand-in for Baidu's face SDK ImageInfo (com.baidu.idl.face.platform.model; a vendor download, no
// registry serves it): one captured image.
package com.baidu.idl.face.platform.model;

/** A captured image as Base64 text (NO_WRAP). */
public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) { this.base64 = base64; }

    public String getBase64() { return base64; }
}
