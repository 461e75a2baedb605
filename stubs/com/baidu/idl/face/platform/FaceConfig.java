// Stand-in for Baidu's face SDK FaceConfig (com.baidu.idl.face.platform; a vendor download, no
// registry serves it): the thresholds and options of face capture and liveness detection.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/** Face capture settings, read by the liveness screen. */
public class FaceConfig {
    public float blurnessValue, brightnessValue, brightnessMaxValue;
    public float occlusionLeftEyeValue, occlusionRightEyeValue, occlusionNoseValue, occlusionMouthValue;
    public float occlusionLeftContourValue, occlusionRightContourValue, occlusionChinValue;
    public int headPitchValue, headYawValue, headRollValue;
    public int minFaceSize;
    public float notFaceValue, eyeClosedValue;
    public int cacheImageNum;
    public List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    public boolean livenessRandom, sound;
    public float scale;
    public int cropHeight, cropWidth;
    public float enlargeRatio;
    public int secType;
    public long timeDetectModule;
    public float faceFarRatio, faceClosedRatio;
}
