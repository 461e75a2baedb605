// Stand-in for the quality thresholds of Baidu's face sample module (lib_face_platform; a vendor
// download, no registry serves it).
package com.baidu.lib_face_platform.model;

import org.json.JSONObject;

/** Image quality thresholds for face capture; the defaults are the normal grade. */
public class QualityConfig {
    public float blur = 0.5f, minIllum = 40, maxIllum = 220;
    public float leftEyeOcclusion = 0.8f, rightEyeOcclusion = 0.8f, noseOcclusion = 0.8f, mouseOcclusion = 0.8f;
    public float leftContourOcclusion = 0.8f, rightContourOcclusion = 0.8f, chinOcclusion = 0.8f;
    public int pitch = 20, yaw = 18, roll = 20;

    /** Takes the values present in the JSON object (keys named as the fields). */
    public void parse(JSONObject o) {
        blur = (float) o.optDouble("blur", blur);
        minIllum = (float) o.optDouble("minIllum", minIllum);
        maxIllum = (float) o.optDouble("maxIllum", maxIllum);
        leftEyeOcclusion = (float) o.optDouble("leftEyeOcclusion", leftEyeOcclusion);
        rightEyeOcclusion = (float) o.optDouble("rightEyeOcclusion", rightEyeOcclusion);
        noseOcclusion = (float) o.optDouble("noseOcclusion", noseOcclusion);
        mouseOcclusion = (float) o.optDouble("mouseOcclusion", mouseOcclusion);
        leftContourOcclusion = (float) o.optDouble("leftContourOcclusion", leftContourOcclusion);
        rightContourOcclusion = (float) o.optDouble("rightContourOcclusion", rightContourOcclusion);
        chinOcclusion = (float) o.optDouble("chinOcclusion", chinOcclusion);
        pitch = o.optInt("pitch", pitch);
        yaw = o.optInt("yaw", yaw);
        roll = o.optInt("roll", roll);
    }
}
