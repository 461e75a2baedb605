/*
 * Holds five values for an enlarged map view as a Jce struct under tags 0 through 4 and converts
 * them to and from the Jce binary form. The values are a showing flag, a distance, a display text,
 * a pattern URL string and a tips flag. writeTo and readFrom walk the tags in the same order, and
 * every read is optional. The two strings start empty, but the five-argument constructor and the
 * setters accept null, and writeTo then leaves that tag out.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavEnlargedMapInfo extends JceStruct implements Cloneable {
    public boolean isShowing_ = false;
    public int distance_to_map_ = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 2. Only
     * an explicit null drops the tag, and the same applies to pattern_url_ and tag 3.
     */
    public String display_text_ = "";
    public String pattern_url_ = "";
    public boolean is_tips_map_ = false;

    /**
     * Leaves all field defaults in place, including the two empty strings.
     */
    public JCNavEnlargedMapInfo() {
    }

    /**
     * Object.clone is shallow, so the copy shares the two String references, which cannot be
     * changed in place.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.isShowing_, "isShowing_");
        jceDisplayer.display(this.distance_to_map_, "distance_to_map_");
        jceDisplayer.display(this.display_text_, "display_text_");
        jceDisplayer.display(this.pattern_url_, "pattern_url_");
        jceDisplayer.display(this.is_tips_map_, "is_tips_map_");
    }

    /**
     * The flag is true for each value except is_tips_map_, the last one written.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.isShowing_, true);
        jceDisplayer.displaySimple(this.distance_to_map_, true);
        jceDisplayer.displaySimple(this.display_text_, true);
        jceDisplayer.displaySimple(this.pattern_url_, true);
        jceDisplayer.displaySimple(this.is_tips_map_, false);
    }

    /**
     * All five fields must match through JceUtil.equals, and the two strings are compared by
     * content through that call.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCNavEnlargedMapInfo other = (JCNavEnlargedMapInfo) obj;
        return JceUtil.equals(this.isShowing_, other.isShowing_) && JceUtil.equals(this.distance_to_map_, other.distance_to_map_) && JceUtil.equals(this.display_text_, other.display_text_) && JceUtil.equals(this.pattern_url_, other.pattern_url_) && JceUtil.equals(this.is_tips_map_, other.is_tips_map_);
    }

    public String getDisplay_text_() {
        return this.display_text_;
    }

    public int getDistance_to_map_() {
        return this.distance_to_map_;
    }

    public boolean getIsShowing_() {
        return this.isShowing_;
    }

    public boolean getIs_tips_map_() {
        return this.is_tips_map_;
    }

    public String getPattern_url_() {
        return this.pattern_url_;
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
        // The boolean and int reads pass the current value as the default used when the tag is
        // missing.
        this.isShowing_ = jceInputStream.read(this.isShowing_, 0, false);
        this.distance_to_map_ = jceInputStream.read(this.distance_to_map_, 1, false);
        // Strings are read with readString, which takes no default value, unlike the reads around
        // it.
        this.display_text_ = jceInputStream.readString(2, false);
        this.pattern_url_ = jceInputStream.readString(3, false);
        this.is_tips_map_ = jceInputStream.read(this.is_tips_map_, 4, false);
    }

    public void setDisplay_text_(String displayText) {
        this.display_text_ = displayText;
    }

    public void setDistance_to_map_(int distanceToMap) {
        this.distance_to_map_ = distanceToMap;
    }

    public void setIsShowing_(boolean isShowing) {
        this.isShowing_ = isShowing;
    }

    public void setIs_tips_map_(boolean isTipsMap) {
        this.is_tips_map_ = isTipsMap;
    }

    public void setPattern_url_(String patternUrl) {
        this.pattern_url_ = patternUrl;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.isShowing_, 0);
        jceOutputStream.write(this.distance_to_map_, 1);
        // A null display text is skipped, so tag 2 is left out of the output; tag 2 is read as
        // optional.
        String displayText = this.display_text_;
        if (displayText != null) {
            jceOutputStream.write(displayText, 2);
        }
        String patternUrl = this.pattern_url_;
        if (patternUrl != null) {
            jceOutputStream.write(patternUrl, 3);
        }
        // The tips flag always goes out under tag 4, which must match readFrom.
        jceOutputStream.write(this.is_tips_map_, 4);
    }

    public String className() {
        return "navcore.JCNavEnlargedMapInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavEnlargedMapInfo";
    }

    /**
     * Stores each argument as given with no checks, so either string can be null here and then be
     * omitted by writeTo.
     */
    public JCNavEnlargedMapInfo(boolean isShowing, int distanceToMap, String displayText, String patternUrl, boolean isTipsMap) {
        this.isShowing_ = isShowing;
        this.distance_to_map_ = distanceToMap;
        this.display_text_ = displayText;
        this.pattern_url_ = patternUrl;
        this.is_tips_map_ = isTipsMap;
    }
}
