/*
 * Carries one position fix as a Jce struct with thirteen tagged fields, numbered 0 through 12, and
 * converts it to and from the Jce binary form. writeTo and readFrom walk the fields in the same
 * tag order. Every read is optional, so a field whose tag is missing keeps the value it held
 * before readFrom. The coordinate is a nested JCLatLon that may be null, and a null one is left
 * out of the encoding. The field initializers and the no-argument constructor both set the same
 * defaults.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCLocation extends JceStruct implements Cloneable {
    /**
     * Shared static template passed to readFrom so the stream decodes tag 0 as a JCLatLon; no
     * shown method writes to it.
     */
    public static JCLatLon cache_latLng_ = new JCLatLon();
    public static int cache_provider_ = 0;
    public static int cache_fusionType = 0;
    public JCLatLon latLng_ = null;
    public float speed_ = 0.0f;
    public float accuracy_ = 0.0f;
    /**
     * Starts at -1 rather than 0, as does phone_dir_. Both the initializer and the no-argument
     * constructor set this, so a change to the default must be made in both places.
     */
    public float course_ = -1.0f;
    public float phone_dir_ = -1.0f;
    public float altitude_ = 0.0f;
    public long timestamp_ = 0;
    public int indoor_ = 0;
    /**
     * Kept as the enum's int value rather than the enum, so tag 8 carries a plain int; fusionType
     * is handled the same way under tag 12.
     */
    public int provider_ = LocationProviderType.GPS.value();
    public int motion_ = 0;
    public int motion_confidence_ = 0;
    public boolean is_simulated_ = false;
    public int fusionType = LocationFusionType.LocationFusionType_Unknown.value();

    /**
     * Object.clone is shallow, so the copy shares the same JCLatLon in latLng_, and changing the
     * coordinate through one object changes it for both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes one labeled entry per field, in the same order as the tags.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.latLng_, "latLng_");
        jceDisplayer.display(this.speed_, "speed_");
        jceDisplayer.display(this.accuracy_, "accuracy_");
        jceDisplayer.display(this.course_, "course_");
        jceDisplayer.display(this.phone_dir_, "phone_dir_");
        jceDisplayer.display(this.altitude_, "altitude_");
        jceDisplayer.display(this.timestamp_, "timestamp_");
        jceDisplayer.display(this.indoor_, "indoor_");
        jceDisplayer.display(this.provider_, "provider_");
        jceDisplayer.display(this.motion_, "motion_");
        jceDisplayer.display(this.motion_confidence_, "motion_confidence_");
        jceDisplayer.display(this.is_simulated_, "is_simulated_");
        jceDisplayer.display(this.fusionType, "fusionType");
    }

    /**
     * Values are written unlabeled in tag order; the flag is true for every field except
     * fusionType, which ends the output.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.latLng_, true);
        jceDisplayer.displaySimple(this.speed_, true);
        jceDisplayer.displaySimple(this.accuracy_, true);
        jceDisplayer.displaySimple(this.course_, true);
        jceDisplayer.displaySimple(this.phone_dir_, true);
        jceDisplayer.displaySimple(this.altitude_, true);
        jceDisplayer.displaySimple(this.timestamp_, true);
        jceDisplayer.displaySimple(this.indoor_, true);
        jceDisplayer.displaySimple(this.provider_, true);
        jceDisplayer.displaySimple(this.motion_, true);
        jceDisplayer.displaySimple(this.motion_confidence_, true);
        jceDisplayer.displaySimple(this.is_simulated_, true);
        jceDisplayer.displaySimple(this.fusionType, false);
    }

    /**
     * All thirteen fields must match through JceUtil.equals; the nested coordinate is compared the
     * same way as the primitives.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCLocation other = (JCLocation) obj;
        return JceUtil.equals(this.latLng_, other.latLng_) && JceUtil.equals(this.speed_, other.speed_) && JceUtil.equals(this.accuracy_, other.accuracy_) && JceUtil.equals(this.course_, other.course_) && JceUtil.equals(this.phone_dir_, other.phone_dir_) && JceUtil.equals(this.altitude_, other.altitude_) && JceUtil.equals(this.timestamp_, other.timestamp_) && JceUtil.equals(this.indoor_, other.indoor_) && JceUtil.equals(this.provider_, other.provider_) && JceUtil.equals(this.motion_, other.motion_) && JceUtil.equals(this.motion_confidence_, other.motion_confidence_) && JceUtil.equals(this.is_simulated_, other.is_simulated_) && JceUtil.equals(this.fusionType, other.fusionType);
    }

    public float getAccuracy_() {
        return this.accuracy_;
    }

    public float getAltitude_() {
        return this.altitude_;
    }

    public float getCourse_() {
        return this.course_;
    }

    public int getFusionType() {
        return this.fusionType;
    }

    public int getIndoor_() {
        return this.indoor_;
    }

    public boolean getIs_simulated_() {
        return this.is_simulated_;
    }

    public JCLatLon getLatLng_() {
        return this.latLng_;
    }

    public int getMotion_() {
        return this.motion_;
    }

    public int getMotion_confidence_() {
        return this.motion_confidence_;
    }

    public float getPhone_dir_() {
        return this.phone_dir_;
    }

    public int getProvider_() {
        return this.provider_;
    }

    public float getSpeed_() {
        return this.speed_;
    }

    public long getTimestamp_() {
        return this.timestamp_;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The static cache_latLng_ tells the stream which struct type to decode, and the result is
        // cast back to JCLatLon.
        this.latLng_ = (JCLatLon) jceInputStream.read(cache_latLng_, 0, false);
        // Each call passes the current field value as the default for a missing tag. A freshly
        // built instance that receives no tag 3 therefore keeps -1 for course_.
        this.speed_ = jceInputStream.read(this.speed_, 1, false);
        this.accuracy_ = jceInputStream.read(this.accuracy_, 2, false);
        this.course_ = jceInputStream.read(this.course_, 3, false);
        this.phone_dir_ = jceInputStream.read(this.phone_dir_, 4, false);
        this.altitude_ = jceInputStream.read(this.altitude_, 5, false);
        this.timestamp_ = jceInputStream.read(this.timestamp_, 6, false);
        this.indoor_ = jceInputStream.read(this.indoor_, 7, false);
        this.provider_ = jceInputStream.read(this.provider_, 8, false);
        this.motion_ = jceInputStream.read(this.motion_, 9, false);
        this.motion_confidence_ = jceInputStream.read(this.motion_confidence_, 10, false);
        this.is_simulated_ = jceInputStream.read(this.is_simulated_, 11, false);
        this.fusionType = jceInputStream.read(this.fusionType, 12, false);
    }

    public void setAccuracy_(float accuracy) {
        this.accuracy_ = accuracy;
    }

    public void setAltitude_(float altitude) {
        this.altitude_ = altitude;
    }

    public void setCourse_(float course) {
        this.course_ = course;
    }

    public void setFusionType(int fusionType) {
        this.fusionType = fusionType;
    }

    public void setIndoor_(int indoor) {
        this.indoor_ = indoor;
    }

    public void setIs_simulated_(boolean isSimulated) {
        this.is_simulated_ = isSimulated;
    }

    public void setLatLng_(JCLatLon latLng) {
        this.latLng_ = latLng;
    }

    public void setMotion_(int motion) {
        this.motion_ = motion;
    }

    public void setMotion_confidence_(int motionConfidence) {
        this.motion_confidence_ = motionConfidence;
    }

    public void setPhone_dir_(float phoneDir) {
        this.phone_dir_ = phoneDir;
    }

    public void setProvider_(int provider) {
        this.provider_ = provider;
    }

    public void setSpeed_(float speed) {
        this.speed_ = speed;
    }

    public void setTimestamp_(long timestamp) {
        this.timestamp_ = timestamp;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null coordinate is skipped, so tag 0 is left out of the output; readFrom reads tag 0
        // as optional, so the data still decodes.
        JCLatLon latLng = this.latLng_;
        if (latLng != null) {
            jceOutputStream.write(latLng, 0);
        }
        // The primitive fields are always written, even when they hold their defaults, and must
        // keep the tags 1 to 12 used in readFrom.
        jceOutputStream.write(this.speed_, 1);
        jceOutputStream.write(this.accuracy_, 2);
        jceOutputStream.write(this.course_, 3);
        jceOutputStream.write(this.phone_dir_, 4);
        jceOutputStream.write(this.altitude_, 5);
        jceOutputStream.write(this.timestamp_, 6);
        jceOutputStream.write(this.indoor_, 7);
        jceOutputStream.write(this.provider_, 8);
        jceOutputStream.write(this.motion_, 9);
        jceOutputStream.write(this.motion_confidence_, 10);
        jceOutputStream.write(this.is_simulated_, 11);
        jceOutputStream.write(this.fusionType, 12);
    }

    public String className() {
        return "navcore.JCLocation";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCLocation";
    }

    /**
     * Repeats the field initializers exactly, so these lines and the declarations above must stay
     * in step.
     */
    public JCLocation(){
        this.latLng_ = null;
        this.speed_ = 0.0f;
        this.accuracy_ = 0.0f;
        this.course_ = -1.0f;
        this.phone_dir_ = -1.0f;
        this.altitude_ = 0.0f;
        this.timestamp_ = 0;
        this.indoor_ = 0;
        this.provider_ = LocationProviderType.GPS.value();
        this.motion_ = 0;
        this.motion_confidence_ = 0;
        this.is_simulated_ = false;
        this.fusionType = LocationFusionType.LocationFusionType_Unknown.value();
    }

    /**
     * Copies each argument as given, with no checks. latLng is kept by reference, not copied.
     * provider and fusionType are raw ints, so any int value is stored.
     */
    public JCLocation(JCLatLon latLng, float speed, float accuracy, float course, float phoneDir, float altitude, long timestamp, int indoor, int provider, int motion, int motionConfidence, boolean isSimulated, int fusionType) {
        this.latLng_ = latLng;
        this.speed_ = speed;
        this.accuracy_ = accuracy;
        this.course_ = course;
        this.phone_dir_ = phoneDir;
        this.altitude_ = altitude;
        this.timestamp_ = timestamp;
        this.indoor_ = indoor;
        this.provider_ = provider;
        this.motion_ = motion;
        this.motion_confidence_ = motionConfidence;
        this.is_simulated_ = isSimulated;
        this.fusionType = fusionType;
    }
}
