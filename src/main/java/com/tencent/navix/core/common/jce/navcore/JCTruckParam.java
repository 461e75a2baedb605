/*
 * Carries sixteen truck attributes (six floats, eight ints and two booleans) as a JCE struct.
 * writeTo puts each one on the stream under a fixed tag from 0 to 15, and readFrom pulls them back
 * under the same tags, so together the two methods define the wire layout. display, displaySimple
 * and equals walk the same fields in the same order, and clone copies the whole object. The
 * enum-like attributes are stored as plain ints taken from each enum constant's value(), so
 * nothing checks that a value read from the stream or passed to a setter matches a known constant.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCTruckParam extends JceStruct implements Cloneable {
    public static int cache_emission_standard_;
    public static int cache_energy_type_;
    public static int cache_func_type_;
    public static int cache_pass_type;
    public static int cache_plate_color_;
    public static int cache_trail_type_;
    public static int cache_truck_type_;
    /**
     * The six float fields default to 0.0f and, being primitives, are always written by writeTo,
     * so an unset value reaches the stream as 0.0 rather than being left out.
     */
    public float height_ = 0.0f;
    public float width_ = 0.0f;
    public float weight_ = 0.0f;
    public float load_ = 0.0f;
    public float axload_ = 0.0f;
    public int axcnt_ = 0;
    /**
     * These fields keep the int returned by an enum constant's value(); the defaults come from
     * those constants, but the setters, the constructor and readFrom can later store any int,
     * known or not.
     */
    public int trail_type_ = TruckTrailerType.TruckTrailerTypeFlatbed.value();
    public float length_ = 0.0f;
    public int plate_color_ = TruckPlateColor.TruckPlateColorBlue.value();
    public int truck_type_ = TruckType.TruckTypeMini.value();
    public int energy_type_ = TruckEnergyType.TruckEnergyTypeDiesel.value();
    public int func_type_ = TruckFunctionType.TruckFunctionTypeNormal.value();
    public int emission_standard_ = TruckEmissionStandard.TruckEmissionStandardVI.value();
    public int pass_type = TruckPassType.TruckPassTypeHave.value();
    /**
     * Both flags default to false and are always written, under tags 14 and 15.
     */
    public boolean will_ignore_weight_ = false;
    public boolean need_experience_route_ = false;

    public JCTruckParam() {
    }

    /**
     * Parameters follow the tag order 0 through 15 used by writeTo, so positional arguments line
     * up with the wire layout; every value is stored as given with no checks and replaces the
     * declared default.
     */
    public JCTruckParam(float height_, float width_, float weight_, float load_, float axload_, int axcnt_, int trail_type_, float length_, int plate_color_, int truck_type_, int energy_type_, int func_type_, int emission_standard_, int pass_type, boolean will_ignore_weight_, boolean need_experience_route_) {
        this.height_ = height_;
        this.width_ = width_;
        this.weight_ = weight_;
        this.load_ = load_;
        this.axload_ = axload_;
        this.axcnt_ = axcnt_;
        this.trail_type_ = trail_type_;
        this.length_ = length_;
        this.plate_color_ = plate_color_;
        this.truck_type_ = truck_type_;
        this.energy_type_ = energy_type_;
        this.func_type_ = func_type_;
        this.emission_standard_ = emission_standard_;
        this.pass_type = pass_type;
        this.will_ignore_weight_ = will_ignore_weight_;
        this.need_experience_route_ = need_experience_route_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0–15 are the wire contract shared with readFrom and with whatever peer decodes this
        // struct: renumbering a tag here without doing the same in readFrom makes values land in
        // the wrong field on read. Every field is primitive, so all sixteen are written with no
        // null checks.
        jceOutputStream.write(this.height_, 0);
        jceOutputStream.write(this.width_, 1);
        jceOutputStream.write(this.weight_, 2);
        jceOutputStream.write(this.load_, 3);
        jceOutputStream.write(this.axload_, 4);
        jceOutputStream.write(this.axcnt_, 5);
        jceOutputStream.write(this.trail_type_, 6);
        jceOutputStream.write(this.length_, 7);
        jceOutputStream.write(this.plate_color_, 8);
        jceOutputStream.write(this.truck_type_, 9);
        jceOutputStream.write(this.energy_type_, 10);
        jceOutputStream.write(this.func_type_, 11);
        jceOutputStream.write(this.emission_standard_, 12);
        jceOutputStream.write(this.pass_type, 13);
        jceOutputStream.write(this.will_ignore_weight_, 14);
        jceOutputStream.write(this.need_experience_route_, 15);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional and passes the field's current value as the fallback, so a stream
        // missing, say, tag 7 leaves length_ at whatever it held before the call (0.0f on a fresh
        // object); a reused instance therefore keeps old values for absent tags.
        this.height_ = jceInputStream.read(this.height_, 0, false);
        this.width_ = jceInputStream.read(this.width_, 1, false);
        this.weight_ = jceInputStream.read(this.weight_, 2, false);
        this.load_ = jceInputStream.read(this.load_, 3, false);
        this.axload_ = jceInputStream.read(this.axload_, 4, false);
        this.axcnt_ = jceInputStream.read(this.axcnt_, 5, false);
        this.trail_type_ = jceInputStream.read(this.trail_type_, 6, false);
        this.length_ = jceInputStream.read(this.length_, 7, false);
        this.plate_color_ = jceInputStream.read(this.plate_color_, 8, false);
        this.truck_type_ = jceInputStream.read(this.truck_type_, 9, false);
        this.energy_type_ = jceInputStream.read(this.energy_type_, 10, false);
        this.func_type_ = jceInputStream.read(this.func_type_, 11, false);
        this.emission_standard_ = jceInputStream.read(this.emission_standard_, 12, false);
        this.pass_type = jceInputStream.read(this.pass_type, 13, false);
        this.will_ignore_weight_ = jceInputStream.read(this.will_ignore_weight_, 14, false);
        this.need_experience_route_ = jceInputStream.read(this.need_experience_route_, 15, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends each field to sb at the given level, labelled with its field name and in tag
        // order; the labels are literals, so renaming a field does not update them.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.height_, "height_");
        jceDisplayer.display(this.width_, "width_");
        jceDisplayer.display(this.weight_, "weight_");
        jceDisplayer.display(this.load_, "load_");
        jceDisplayer.display(this.axload_, "axload_");
        jceDisplayer.display(this.axcnt_, "axcnt_");
        jceDisplayer.display(this.trail_type_, "trail_type_");
        jceDisplayer.display(this.length_, "length_");
        jceDisplayer.display(this.plate_color_, "plate_color_");
        jceDisplayer.display(this.truck_type_, "truck_type_");
        jceDisplayer.display(this.energy_type_, "energy_type_");
        jceDisplayer.display(this.func_type_, "func_type_");
        jceDisplayer.display(this.emission_standard_, "emission_standard_");
        jceDisplayer.display(this.pass_type, "pass_type");
        jceDisplayer.display(this.will_ignore_weight_, "will_ignore_weight_");
        jceDisplayer.display(this.need_experience_route_, "need_experience_route_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Every call but the last passes true; need_experience_route_ passes false, so a field
        // appended after it must take false and this call must switch to true.
        jceDisplayer.displaySimple(this.height_, true);
        jceDisplayer.displaySimple(this.width_, true);
        jceDisplayer.displaySimple(this.weight_, true);
        jceDisplayer.displaySimple(this.load_, true);
        jceDisplayer.displaySimple(this.axload_, true);
        jceDisplayer.displaySimple(this.axcnt_, true);
        jceDisplayer.displaySimple(this.trail_type_, true);
        jceDisplayer.displaySimple(this.length_, true);
        jceDisplayer.displaySimple(this.plate_color_, true);
        jceDisplayer.displaySimple(this.truck_type_, true);
        jceDisplayer.displaySimple(this.energy_type_, true);
        jceDisplayer.displaySimple(this.func_type_, true);
        jceDisplayer.displaySimple(this.emission_standard_, true);
        jceDisplayer.displaySimple(this.pass_type, true);
        jceDisplayer.displaySimple(this.will_ignore_weight_, true);
        jceDisplayer.displaySimple(this.need_experience_route_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // A null argument returns false before the cast; otherwise all sixteen fields are compared
        // through JceUtil.equals, and the && chain stops at the first mismatch.
        if (obj == null) {
            return false;
        }
        JCTruckParam other = (JCTruckParam) obj;
        return JceUtil.equals(this.height_, other.height_) && JceUtil.equals(this.width_, other.width_) && JceUtil.equals(this.weight_, other.weight_) && JceUtil.equals(this.load_, other.load_) && JceUtil.equals(this.axload_, other.axload_) && JceUtil.equals(this.axcnt_, other.axcnt_) && JceUtil.equals(this.trail_type_, other.trail_type_) && JceUtil.equals(this.length_, other.length_) && JceUtil.equals(this.plate_color_, other.plate_color_) && JceUtil.equals(this.truck_type_, other.truck_type_) && JceUtil.equals(this.energy_type_, other.energy_type_) && JceUtil.equals(this.func_type_, other.func_type_) && JceUtil.equals(this.emission_standard_, other.emission_standard_) && JceUtil.equals(this.pass_type, other.pass_type) && JceUtil.equals(this.will_ignore_weight_, other.will_ignore_weight_) && JceUtil.equals(this.need_experience_route_, other.need_experience_route_);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public Object clone() {
        try {
            // Delegates to the superclass clone; all fields are primitives, so there is no nested
            // object that a copy could share. A CloneNotSupportedException is turned into a null
            // return, which callers must check for.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The accessors read and write the public fields directly with no range or enum checks:
     * setAxcnt_(-1) stores -1, and writeTo then sends -1 under tag 5.
     */
    public float getHeight_() {
        return this.height_;
    }

    public void setHeight_(float height_) {
        this.height_ = height_;
    }

    public float getWidth_() {
        return this.width_;
    }

    public void setWidth_(float width_) {
        this.width_ = width_;
    }

    public float getWeight_() {
        return this.weight_;
    }

    public void setWeight_(float weight_) {
        this.weight_ = weight_;
    }

    public float getLoad_() {
        return this.load_;
    }

    public void setLoad_(float load_) {
        this.load_ = load_;
    }

    public float getAxload_() {
        return this.axload_;
    }

    public void setAxload_(float axload_) {
        this.axload_ = axload_;
    }

    public int getAxcnt_() {
        return this.axcnt_;
    }

    public void setAxcnt_(int axcnt_) {
        this.axcnt_ = axcnt_;
    }

    public int getTrail_type_() {
        return this.trail_type_;
    }

    public void setTrail_type_(int trail_type_) {
        this.trail_type_ = trail_type_;
    }

    public float getLength_() {
        return this.length_;
    }

    public void setLength_(float length_) {
        this.length_ = length_;
    }

    public int getPlate_color_() {
        return this.plate_color_;
    }

    public void setPlate_color_(int plate_color_) {
        this.plate_color_ = plate_color_;
    }

    public int getTruck_type_() {
        return this.truck_type_;
    }

    public void setTruck_type_(int truck_type_) {
        this.truck_type_ = truck_type_;
    }

    public int getEnergy_type_() {
        return this.energy_type_;
    }

    public void setEnergy_type_(int energy_type_) {
        this.energy_type_ = energy_type_;
    }

    public int getFunc_type_() {
        return this.func_type_;
    }

    public void setFunc_type_(int func_type_) {
        this.func_type_ = func_type_;
    }

    public int getEmission_standard_() {
        return this.emission_standard_;
    }

    public void setEmission_standard_(int emission_standard_) {
        this.emission_standard_ = emission_standard_;
    }

    public int getPass_type() {
        return this.pass_type;
    }

    public void setPass_type(int pass_type) {
        this.pass_type = pass_type;
    }

    public boolean getWill_ignore_weight_() {
        return this.will_ignore_weight_;
    }

    public void setWill_ignore_weight_(boolean will_ignore_weight_) {
        this.will_ignore_weight_ = will_ignore_weight_;
    }

    public boolean getNeed_experience_route_() {
        return this.need_experience_route_;
    }

    public void setNeed_experience_route_(boolean need_experience_route_) {
        this.need_experience_route_ = need_experience_route_;
    }

    /**
     * The package-qualified name is held as a literal, so it must be edited by hand if the class
     * moves; className below returns the shorter navcore-prefixed form.
     */
    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCTruckParam";
    }

    @Override
    public String className() {
        return "navcore.JCTruckParam";
    }
}
