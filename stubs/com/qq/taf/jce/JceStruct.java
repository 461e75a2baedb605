// Stand-in for Tencent's JCE (TAF) serialization runtime (com.qq.taf.jce; no registry serves it):
// the base class of the generated JCE structs, written and read field by field as tagged values
// (see JceOutputStream).
package com.qq.taf.jce;

import java.io.Serializable;

/** A JCE struct: its fields are written to and read from a stream under their tags. */
public abstract class JceStruct implements Serializable {

    /** Wire types of a field head. */
    public static final byte BYTE = 0, SHORT = 1, INT = 2, LONG = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6,
            STRING4 = 7, MAP = 8, LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO_TAG = 12, SIMPLE_LIST = 13;

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /** Appends the fields, one "name: value" per line, indented by level tabs. */
    public void display(StringBuilder sb, int level) { }

    /** Appends the field values on one line, separated by '|'. */
    public void displaySimple(StringBuilder sb, int level) { }

    /** The struct's JCE name ("module.Struct"). */
    public String className() { return getClass().getSimpleName(); }

    /** The struct written on its own (its fields, with no struct head). */
    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
