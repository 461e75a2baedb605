// Stand-in for Tencent's JCE (TAF) serialization runtime (com.qq.taf.jce; no registry serves it):
// the text dumps of the generated display and displaySimple methods.
package com.qq.taf.jce;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Appends fields to a StringBuilder: display writes "name: value" lines indented by tabs (nested
 * structs in braces, containers as "size, [" ... "]"), displaySimple writes values on one line
 * separated by '|'.
 */
public final class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private void ps(String fieldName) {
        for (int i = 0; i < level; i++) sb.append('\t');
        if (fieldName != null) sb.append(fieldName).append(": ");
    }

    /** Any field value: primitives (boxed), String, arrays, collections, maps and structs. */
    public JceDisplayer display(Object o, String fieldName) {
        ps(fieldName);
        if (o == null) {
            sb.append("null\n");
        } else if (o instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) o).display(sb, level + 1);
            ps(null);
            sb.append("}\n");
        } else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            sb.append(m.size()).append(", {\n");
            JceDisplayer entry = new JceDisplayer(sb, level + 1), inner = new JceDisplayer(sb, level + 2);
            for (Map.Entry<?, ?> e : m.entrySet()) {
                entry.ps(null);
                sb.append("(\n");
                inner.display(e.getKey(), null);
                inner.display(e.getValue(), null);
                entry.ps(null);
                sb.append(")\n");
            }
            ps(null);
            sb.append("}\n");
        } else if (o instanceof Collection || o.getClass().isArray()) {
            Object[] items = o instanceof Collection ? ((Collection<?>) o).toArray() : toArray(o);
            sb.append(items.length).append(", [\n");
            JceDisplayer item = new JceDisplayer(sb, level + 1);
            for (Object i : items) item.display(i, null);
            ps(null);
            sb.append("]\n");
        } else {
            sb.append(o).append('\n');
        }
        return this;
    }

    /** Any field value on one line; a '|' follows when bSep is set. */
    public JceDisplayer displaySimple(Object o, boolean bSep) {
        if (o instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) o).displaySimple(sb, level + 1);
            sb.append('}');
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                displaySimple(e.getKey(), true);
                displaySimple(e.getValue(), false);
            }
            sb.append('}');
        } else if (o instanceof Collection || (o != null && o.getClass().isArray())) {
            Object[] items = o instanceof Collection ? ((Collection<?>) o).toArray() : toArray(o);
            sb.append('[');
            for (int i = 0; i < items.length; i++) displaySimple(items[i], i < items.length - 1);
            sb.append(']');
        } else {
            sb.append(o == null ? "" : o);
        }
        if (bSep) sb.append('|');
        return this;
    }

    private static Object[] toArray(Object array) {
        Object[] out = new Object[Array.getLength(array)];
        for (int i = 0; i < out.length; i++) out[i] = Array.get(array, i);
        return out;
    }
}
