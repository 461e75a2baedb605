/*
 * Holds one route segment as a JCE struct and converts it to and from the tagged binary form.
 * readFrom and writeTo both walk the nine fields in tag order 0 to 8, so a tag change in one must
 * be mirrored in the other. writeTo leaves out null strings and a null road-name list, and
 * readFrom reads every tag as optional, so either gap survives a round trip. The static road-name
 * list is filled once at class load and serves only as the element template for tag 7. display,
 * displaySimple and equals all cover the same nine fields.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCRouteSegmentItem extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and filled by the static block with one empty
     * JCRouteSegmentRoadName; readFrom hands it to the reader for tag 7 as the template for the
     * list's element type, so changing its contents changes how tag 7 is decoded everywhere.
     */
    public static ArrayList<JCRouteSegmentRoadName> cache_roadnames_;
    public int from_ = 0;
    public int to_ = 0;
    public int distance_ = 0;
    /**
     * The three strings start as "" rather than null, so a fresh instance still writes tags 3 to
     * 5; only an explicit null drops them from the output.
     */
    public String road_name_ = "";
    public String action_ = "";
    public String direction_ = "";
    public int num_traffic_light_ = 0;
    /**
     * Null by default, so a fresh instance writes no tag 7 at all.
     */
    public ArrayList<JCRouteSegmentRoadName> roadnames_ = null;
    public int adcode_ = 0;

    public JCRouteSegmentItem() {
    }

    /**
     * Stores every argument as given, keeping the caller's list by reference and checking nothing;
     * null strings or a null list are simply skipped later by writeTo.
     */
    public JCRouteSegmentItem(int from, int to, int distance, String roadName, String action, String direction, int numTrafficLight, ArrayList<JCRouteSegmentRoadName> roadNames, int adcode) {
        this.from_ = from;
        this.to_ = to;
        this.distance_ = distance;
        this.road_name_ = roadName;
        this.action_ = action;
        this.direction_ = direction;
        this.num_traffic_light_ = numTrafficLight;
        this.roadnames_ = roadNames;
        this.adcode_ = adcode;
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the caller gets
     * null instead of an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The boolean asks for a separator after the value, so every field passes true except the
        // last one, adcode_.
        jceDisplayer.displaySimple(this.from_, true);
        jceDisplayer.displaySimple(this.to_, true);
        jceDisplayer.displaySimple(this.distance_, true);
        jceDisplayer.displaySimple(this.road_name_, true);
        jceDisplayer.displaySimple(this.action_, true);
        jceDisplayer.displaySimple(this.direction_, true);
        jceDisplayer.displaySimple(this.num_traffic_light_, true);
        jceDisplayer.displaySimple(this.roadnames_, true);
        jceDisplayer.displaySimple(this.adcode_, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.from_, "from_");
        jceDisplayer.display(this.to_, "to_");
        jceDisplayer.display(this.distance_, "distance_");
        jceDisplayer.display(this.road_name_, "road_name_");
        jceDisplayer.display(this.action_, "action_");
        jceDisplayer.display(this.direction_, "direction_");
        jceDisplayer.display(this.num_traffic_light_, "num_traffic_light_");
        jceDisplayer.display(this.roadnames_, "roadnames_");
        jceDisplayer.display(this.adcode_, "adcode_");
    }

    @Override
    public boolean equals(Object obj) {
        // Only null is rejected up front; the nine fields are then compared in tag order through
        // JceUtil.equals, and the chain stops at the first mismatch.
        if (obj == null) {
            return false;
        }
        JCRouteSegmentItem other = (JCRouteSegmentItem) obj;
        return JceUtil.equals(this.from_, other.from_) && JceUtil.equals(this.to_, other.to_) && JceUtil.equals(this.distance_, other.distance_) && JceUtil.equals(this.road_name_, other.road_name_) && JceUtil.equals(this.action_, other.action_) && JceUtil.equals(this.direction_, other.direction_) && JceUtil.equals(this.num_traffic_light_, other.num_traffic_light_) && JceUtil.equals(this.roadnames_, other.roadnames_) && JceUtil.equals(this.adcode_, other.adcode_);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call; because the value is constant, objects
        // that are equal still share a hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback for a missing tag, so on
        // a fresh instance a stream without tag 8 leaves adcode_ at 0.
        this.from_ = jceInputStream.read(this.from_, 0, false);
        this.to_ = jceInputStream.read(this.to_, 1, false);
        this.distance_ = jceInputStream.read(this.distance_, 2, false);
        this.road_name_ = jceInputStream.readString(3, false);
        this.action_ = jceInputStream.readString(4, false);
        this.direction_ = jceInputStream.readString(5, false);
        this.num_traffic_light_ = jceInputStream.read(this.num_traffic_light_, 6, false);
        // Decodes tag 7 using the shared template list and casts the result to the raw ArrayList
        // type.
        this.roadnames_ = (ArrayList) jceInputStream.read(cache_roadnames_, 7, false);
        this.adcode_ = jceInputStream.read(this.adcode_, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0, 1, 2, 6 and 8 are ints and are written every time; the reference fields in
        // between are written only when non-null.
        jceOutputStream.write(this.from_, 0);
        jceOutputStream.write(this.to_, 1);
        jceOutputStream.write(this.distance_, 2);
        // Reads each reference into a local before the null check and writes that same local, so a
        // null road_name_ simply leaves tag 3 out, for example producing tags 0, 1, 2, 4, 5, 6, 7,
        // 8.
        String roadName = this.road_name_;
        if (roadName != null) {
            jceOutputStream.write(roadName, 3);
        }
        String action = this.action_;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        String direction = this.direction_;
        if (direction != null) {
            jceOutputStream.write(direction, 5);
        }
        jceOutputStream.write(this.num_traffic_light_, 6);
        ArrayList<JCRouteSegmentRoadName> roadNames = this.roadnames_;
        if (roadNames != null) {
            jceOutputStream.write(roadNames, 7);
        }
        jceOutputStream.write(this.adcode_, 8);
    }

    public int getFrom_() {
        return this.from_;
    }

    public void setFrom_(int from) {
        this.from_ = from;
    }

    public int getTo_() {
        return this.to_;
    }

    public void setTo_(int to) {
        this.to_ = to;
    }

    public int getDistance_() {
        return this.distance_;
    }

    public void setDistance_(int distance) {
        this.distance_ = distance;
    }

    public String getRoad_name_() {
        return this.road_name_;
    }

    public void setRoad_name_(String roadName) {
        this.road_name_ = roadName;
    }

    public String getAction_() {
        return this.action_;
    }

    public void setAction_(String action) {
        this.action_ = action;
    }

    public String getDirection_() {
        return this.direction_;
    }

    public void setDirection_(String direction) {
        this.direction_ = direction;
    }

    public int getNum_traffic_light_() {
        return this.num_traffic_light_;
    }

    public void setNum_traffic_light_(int numTrafficLight) {
        this.num_traffic_light_ = numTrafficLight;
    }

    public ArrayList<JCRouteSegmentRoadName> getRoadnames_() {
        return this.roadnames_;
    }

    public void setRoadnames_(ArrayList<JCRouteSegmentRoadName> roadNames) {
        this.roadnames_ = roadNames;
    }

    public int getAdcode_() {
        return this.adcode_;
    }

    public void setAdcode_(int adcode) {
        this.adcode_ = adcode;
    }

    static {
        // Runs once when the class loads, before any readFrom can use cache_roadnames_, and puts
        // in the single sample element the list decoder relies on.
        ArrayList<JCRouteSegmentRoadName> roadNames = new ArrayList<>();
        cache_roadnames_ = roadNames;
        roadNames.add(new JCRouteSegmentRoadName());
    }

    @Override
    public String className() {
        // Returns the struct name qualified by its JCE module, while fullClassName returns the
        // Java class name.
        return "navcore.JCRouteSegmentItem";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRouteSegmentItem";
    }
}
