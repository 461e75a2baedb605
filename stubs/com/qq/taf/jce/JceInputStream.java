// Stand-in for Tencent's JCE (TAF) serialization runtime (com.qq.taf.jce; no registry serves it):
// the reader of what JceOutputStream writes. Fields are looked up by tag, in rising tag order,
// skipping the ones before; a field that is absent gives the default passed in (or null), or a
// JceDecodeException when it is required. Containers and structs are read after the template
// passed in: a list's or map's first element gives the element types, and a struct is read into a
// new instance of the template's class.
package com.qq.taf.jce;

import java.lang.reflect.Array;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads tagged values from bytes. */
public class JceInputStream {

    /** A field head: wire type and tag. */
    public static class HeadData {
        public byte type;
        public int tag;
    }

    private final ByteBuffer bs;

    public JceInputStream(byte[] bytes) { bs = ByteBuffer.wrap(bytes); }

    /** Reads a head from the buffer; returns its length in bytes. */
    public static int readHead(HeadData hd, ByteBuffer bb) {
        byte b = bb.get();
        hd.type = (byte) (b & 0x0F);
        hd.tag = (b & 0xF0) >> 4;
        if (hd.tag == 15) {
            hd.tag = bb.get() & 0xFF;
            return 2;
        }
        return 1;
    }

    public void readHead(HeadData hd) { readHead(hd, bs); }

    /**
     * Moves to the field with the tag and returns true, leaving its head unread; returns false at
     * the end of the struct or the bytes, or at a later tag.
     */
    public boolean skipToTag(int tag) {
        try {
            HeadData hd = new HeadData();
            while (bs.hasRemaining()) {
                int len = readHead(hd, bs.duplicate());
                if (hd.type == JceStruct.STRUCT_END || tag < hd.tag) return false;
                if (tag == hd.tag) return true;
                bs.position(bs.position() + len);
                skipField(hd.type);
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            // truncated bytes: the field is absent
        }
        return false;
    }

    /** Skips to just after the STRUCT_END of the struct being read. */
    public void skipToStructEnd() {
        HeadData hd = new HeadData();
        do {
            readHead(hd);
            skipField(hd.type);
        } while (hd.type != JceStruct.STRUCT_END);
    }

    private void skipField() {
        HeadData hd = new HeadData();
        readHead(hd);
        skipField(hd.type);
    }

    private void skip(int len) { bs.position(bs.position() + len); }

    private void skipField(byte type) {
        switch (type) {
            case JceStruct.BYTE: skip(1); break;
            case JceStruct.SHORT: skip(2); break;
            case JceStruct.INT: case JceStruct.FLOAT: skip(4); break;
            case JceStruct.LONG: case JceStruct.DOUBLE: skip(8); break;
            case JceStruct.STRING1: skip(bs.get() & 0xFF); break;
            case JceStruct.STRING4: skip(bs.getInt()); break;
            case JceStruct.MAP: case JceStruct.LIST: {
                int n = read(0, 0, true) * (type == JceStruct.MAP ? 2 : 1);
                for (int i = 0; i < n; i++) skipField();
                break;
            }
            case JceStruct.SIMPLE_LIST: {
                skipField();
                skip(read(0, 0, true));
                break;
            }
            case JceStruct.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceStruct.STRUCT_END: case JceStruct.ZERO_TAG: break;
            default: throw new JceDecodeException("invalid type " + type);
        }
    }

    /** Reads the head of the field with the tag; null when it is absent and not required. */
    private HeadData field(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            HeadData hd = new HeadData();
            readHead(hd);
            return hd;
        }
        if (isRequire) throw new JceDecodeException("required field " + tag + " does not exist");
        return null;
    }

    private static JceDecodeException mismatch(HeadData hd) {
        return new JceDecodeException("type mismatch at tag " + hd.tag + ": " + hd.type);
    }

    /** An integer of any width; def when absent. */
    private long readInteger(long def, int tag, boolean isRequire, byte widest) {
        HeadData hd = field(tag, isRequire);
        if (hd == null) return def;
        if (hd.type > widest && hd.type != JceStruct.ZERO_TAG) throw mismatch(hd);
        switch (hd.type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.BYTE: return bs.get();
            case JceStruct.SHORT: return bs.getShort();
            case JceStruct.INT: return bs.getInt();
            case JceStruct.LONG: return bs.getLong();
            default: throw mismatch(hd);
        }
    }

    public boolean read(boolean b, int tag, boolean isRequire) { return readInteger(b ? 1 : 0, tag, isRequire, JceStruct.BYTE) != 0; }

    public byte read(byte c, int tag, boolean isRequire) { return (byte) readInteger(c, tag, isRequire, JceStruct.BYTE); }

    public short read(short n, int tag, boolean isRequire) { return (short) readInteger(n, tag, isRequire, JceStruct.SHORT); }

    public int read(int n, int tag, boolean isRequire) { return (int) readInteger(n, tag, isRequire, JceStruct.INT); }

    public long read(long n, int tag, boolean isRequire) { return readInteger(n, tag, isRequire, JceStruct.LONG); }

    public float read(float n, int tag, boolean isRequire) { return (float) read((double) n, tag, isRequire); }

    public double read(double n, int tag, boolean isRequire) {
        HeadData hd = field(tag, isRequire);
        if (hd == null) return n;
        switch (hd.type) {
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.FLOAT: return bs.getFloat();
            case JceStruct.DOUBLE: return bs.getDouble();
            default: throw mismatch(hd);
        }
    }

    public String read(String s, int tag, boolean isRequire) {
        HeadData hd = field(tag, isRequire);
        if (hd == null) return s;
        int len;
        if (hd.type == JceStruct.STRING1) len = bs.get() & 0xFF;
        else if (hd.type == JceStruct.STRING4) len = bs.getInt();
        else throw mismatch(hd);
        if (len < 0 || len > bs.remaining()) throw new JceDecodeException("string too long: " + len);
        String out = new String(bs.array(), bs.arrayOffset() + bs.position(), len, StandardCharsets.UTF_8);
        skip(len);
        return out;
    }

    public String readString(int tag, boolean isRequire) { return read((String) null, tag, isRequire); }

    /** A byte[] (SIMPLE_LIST, or a LIST of bytes); l when absent. */
    public byte[] read(byte[] l, int tag, boolean isRequire) {
        HeadData hd = field(tag, isRequire);
        if (hd == null) return l;
        if (hd.type == JceStruct.LIST) return (byte[]) readListBody(hd, (byte) 0, byte.class);
        if (hd.type != JceStruct.SIMPLE_LIST) throw mismatch(hd);
        HeadData inner = new HeadData();
        readHead(inner);
        if (inner.type != JceStruct.BYTE) throw mismatch(inner);
        int n = read(0, 0, true);
        if (n < 0 || n > bs.remaining()) throw new JceDecodeException("size too large: " + n);
        byte[] out = new byte[n];
        bs.get(out);
        return out;
    }

    public boolean[] read(boolean[] l, int tag, boolean isRequire) { return (boolean[]) readArray(l, false, boolean.class, tag, isRequire); }

    public short[] read(short[] l, int tag, boolean isRequire) { return (short[]) readArray(l, (short) 0, short.class, tag, isRequire); }

    public int[] read(int[] l, int tag, boolean isRequire) { return (int[]) readArray(l, 0, int.class, tag, isRequire); }

    public long[] read(long[] l, int tag, boolean isRequire) { return (long[]) readArray(l, 0L, long.class, tag, isRequire); }

    public float[] read(float[] l, int tag, boolean isRequire) { return (float[]) readArray(l, 0f, float.class, tag, isRequire); }

    public double[] read(double[] l, int tag, boolean isRequire) { return (double[]) readArray(l, 0d, double.class, tag, isRequire); }

    /** An object array read after its first element; l when absent, or when it has no element to go by. */
    @SuppressWarnings("unchecked")
    public <T> T[] read(T[] l, int tag, boolean isRequire) {
        if (l == null || l.length == 0) {
            if (skipToTag(tag)) skipField();
            return l;
        }
        return (T[]) readArray(l, l[0], l.getClass().getComponentType(), tag, isRequire);
    }

    private Object readArray(Object def, Object template, Class<?> component, int tag, boolean isRequire) {
        HeadData hd = field(tag, isRequire);
        if (hd == null) return def;
        if (hd.type != JceStruct.LIST) throw mismatch(hd);
        return readListBody(hd, template, component);
    }

    private Object readListBody(HeadData hd, Object template, Class<?> component) {
        int n = read(0, 0, true);
        if (n < 0 || n > bs.remaining()) throw new JceDecodeException("size too large: " + n);
        Object out = Array.newInstance(component, n);
        for (int i = 0; i < n; i++) Array.set(out, i, read(template, 0, true));
        return out;
    }

    /** A list read after its first element (an empty list when it has none); null when absent. */
    public <T> ArrayList<T> readArray(List<T> l, int tag, boolean isRequire) {
        if (l == null || l.isEmpty()) {
            if (skipToTag(tag)) skipField();
            return new ArrayList<>();
        }
        HeadData hd = field(tag, isRequire);
        if (hd == null) return null;
        if (hd.type != JceStruct.LIST) throw mismatch(hd);
        int n = read(0, 0, true);
        if (n < 0 || n > bs.remaining()) throw new JceDecodeException("size too large: " + n);
        ArrayList<T> out = new ArrayList<>(n);
        for (int i = 0; i < n; i++) out.add(read(l.get(0), 0, true));
        return out;
    }

    /** A map read after its first entry (an empty map when it has none); null when absent. */
    public <K, V> HashMap<K, V> readMap(Map<K, V> m, int tag, boolean isRequire) {
        if (m == null || m.isEmpty()) {
            if (skipToTag(tag)) skipField();
            return new HashMap<>();
        }
        Map.Entry<K, V> first = m.entrySet().iterator().next();
        HeadData hd = field(tag, isRequire);
        if (hd == null) return null;
        if (hd.type != JceStruct.MAP) throw mismatch(hd);
        int n = read(0, 0, true);
        if (n < 0 || n > bs.remaining()) throw new JceDecodeException("size too large: " + n);
        HashMap<K, V> out = new HashMap<>();
        for (int i = 0; i < n; i++) out.put(read(first.getKey(), 0, true), read(first.getValue(), 1, true));
        return out;
    }

    /** A struct, into a new instance of the template's class; null when absent. */
    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        HeadData hd = field(tag, isRequire);
        if (hd == null) return null;
        if (hd.type != JceStruct.STRUCT_BEGIN) throw mismatch(hd);
        JceStruct ref;
        try {
            ref = o.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + o.getClass().getName() + ": " + e);
        }
        ref.readFrom(this);
        skipToStructEnd();
        return ref;
    }

    /** A value of the template's type (boxed primitives, String, containers, structs, arrays). */
    @SuppressWarnings("unchecked")
    public <T> T read(T o, int tag, boolean isRequire) {
        Object r;
        if (o instanceof Byte) r = read((byte) (Byte) o, tag, isRequire);
        else if (o instanceof Boolean) r = read((boolean) (Boolean) o, tag, isRequire);
        else if (o instanceof Short) r = read((short) (Short) o, tag, isRequire);
        else if (o instanceof Integer) r = read((int) (Integer) o, tag, isRequire);
        else if (o instanceof Long) r = read((long) (Long) o, tag, isRequire);
        else if (o instanceof Float) r = read((float) (Float) o, tag, isRequire);
        else if (o instanceof Double) r = read((double) (Double) o, tag, isRequire);
        else if (o instanceof String) r = readString(tag, isRequire);
        else if (o instanceof Map) r = readMap((Map<Object, Object>) o, tag, isRequire);
        else if (o instanceof List) r = readArray((List<Object>) o, tag, isRequire);
        else if (o instanceof JceStruct) r = read((JceStruct) o, tag, isRequire);
        else if (o instanceof byte[]) r = read((byte[]) null, tag, isRequire);
        else if (o instanceof boolean[]) r = read((boolean[]) null, tag, isRequire);
        else if (o instanceof short[]) r = read((short[]) null, tag, isRequire);
        else if (o instanceof int[]) r = read((int[]) null, tag, isRequire);
        else if (o instanceof long[]) r = read((long[]) null, tag, isRequire);
        else if (o instanceof float[]) r = read((float[]) null, tag, isRequire);
        else if (o instanceof double[]) r = read((double[]) null, tag, isRequire);
        else if (o instanceof Object[]) r = read((Object[]) o, tag, isRequire);
        else throw new JceDecodeException("read object error: unsupported type " + (o == null ? null : o.getClass()));
        return (T) r;
    }
}
