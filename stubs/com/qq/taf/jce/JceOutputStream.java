// Stand-in for Tencent's JCE (TAF) serialization runtime (com.qq.taf.jce; no registry serves it):
// the writer. Each field is a head, (tag << 4 | type) in one byte, or 0xF0 | type and then the tag
// in a second byte for tags of 15 and over, followed by its value (big-endian): integers in the
// fewest bytes that hold them (ZERO_TAG for 0, BYTE, SHORT, INT, LONG), FLOAT, DOUBLE, strings
// (UTF-8) with a 1-byte (STRING1) or 4-byte (STRING4) length, LIST (a size, then the elements
// under tag 0), MAP (a size, then each key under tag 0 and value under tag 1), SIMPLE_LIST for
// byte[] (a BYTE head, a size, the bytes), and structs between STRUCT_BEGIN and STRUCT_END.
package com.qq.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/** Writes values under tags into a growing buffer. */
public class JceOutputStream {

    private ByteBuffer bs;

    public JceOutputStream() { this(128); }

    public JceOutputStream(int capacity) { bs = ByteBuffer.allocate(capacity); }

    /** The bytes written so far. */
    public byte[] toByteArray() {
        byte[] out = new byte[bs.position()];
        System.arraycopy(bs.array(), 0, out, 0, out.length);
        return out;
    }

    private void reserve(int len) {
        if (bs.remaining() < len) {
            ByteBuffer bigger = ByteBuffer.allocate((bs.capacity() + len) * 2);
            bigger.put(bs.array(), 0, bs.position());
            bs = bigger;
        }
    }

    public void writeHead(byte type, int tag) {
        reserve(2);
        if (tag < 15) {
            bs.put((byte) (tag << 4 | type));
        } else if (tag < 256) {
            bs.put((byte) (0xF0 | type));
            bs.put((byte) tag);
        } else {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    public void write(boolean b, int tag) { write((byte) (b ? 1 : 0), tag); }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            reserve(1);
            bs.put(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            reserve(2);
            bs.putShort(n);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            reserve(4);
            bs.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            reserve(8);
            bs.putLong(n);
        }
    }

    public void write(float n, int tag) {
        writeHead(JceStruct.FLOAT, tag);
        reserve(4);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        reserve(8);
        bs.putDouble(n);
    }

    public void write(String s, int tag) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (b.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            reserve(4 + b.length);
            bs.putInt(b.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            reserve(1 + b.length);
            bs.put((byte) b.length);
        }
        bs.put(b);
    }

    public void write(byte[] l, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.BYTE, 0);
        write(l.length, 0);
        reserve(l.length);
        bs.put(l);
    }

    public <K, V> void write(Map<K, V> m, int tag) {
        writeHead(JceStruct.MAP, tag);
        write(m == null ? 0 : m.size(), 0);
        if (m == null) return;
        for (Map.Entry<K, V> e : m.entrySet()) {
            write((Object) e.getKey(), 0);
            write((Object) e.getValue(), 1);
        }
    }

    public <T> void write(Collection<T> l, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(l == null ? 0 : l.size(), 0);
        if (l != null) for (T e : l) write((Object) e, 0);
    }

    public <T> void write(T[] l, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(l.length, 0);
        for (T e : l) write((Object) e, 0);
    }

    public void write(boolean[] l, int tag) { writeList(l, tag); }

    public void write(short[] l, int tag) { writeList(l, tag); }

    public void write(int[] l, int tag) { writeList(l, tag); }

    public void write(long[] l, int tag) { writeList(l, tag); }

    public void write(float[] l, int tag) { writeList(l, tag); }

    public void write(double[] l, int tag) { writeList(l, tag); }

    /** A primitive array (not byte[]) as a LIST. */
    private void writeList(Object array, int tag) {
        int n = java.lang.reflect.Array.getLength(array);
        writeHead(JceStruct.LIST, tag);
        write(n, 0);
        for (int i = 0; i < n; i++) write(java.lang.reflect.Array.get(array, i), 0);
    }

    public void write(JceStruct o, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        o.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    /** Writes a value of any of the types above, boxed primitives included. */
    public void write(Object o, int tag) {
        if (o instanceof Byte) write(((Byte) o).byteValue(), tag);
        else if (o instanceof Boolean) write(((Boolean) o).booleanValue(), tag);
        else if (o instanceof Short) write(((Short) o).shortValue(), tag);
        else if (o instanceof Integer) write(((Integer) o).intValue(), tag);
        else if (o instanceof Long) write(((Long) o).longValue(), tag);
        else if (o instanceof Float) write(((Float) o).floatValue(), tag);
        else if (o instanceof Double) write(((Double) o).doubleValue(), tag);
        else if (o instanceof String) write((String) o, tag);
        else if (o instanceof Map) write((Map<?, ?>) o, tag);
        else if (o instanceof Collection) write((Collection<?>) o, tag);
        else if (o instanceof JceStruct) write((JceStruct) o, tag);
        else if (o instanceof byte[]) write((byte[]) o, tag);
        else if (o instanceof Object[]) write((Object[]) o, tag);
        else if (o != null && o.getClass().isArray()) writeList(o, tag);
        else throw new JceEncodeException("write object error: unsupported type " + (o == null ? null : o.getClass()));
    }
}
