package com.tencent.gaya.foundation.internal;

import java.io.Serializable;

/**
 * FileChangeType represents a type of file change, with a prebuilt
 * set of values NONE, CREATE and DELETE.
 */
public final class FileChangeType implements Serializable {
    public static final int NONE_ORDINAL = 0;
    public static final int CREATE_ORDINAL = 1;
    public static final int DELETE_ORDINAL = 2;

    /**
     * Filled by the constructors as each constant is built, indexed by ordinal; it holds exactly
     * three slots.
     */
    private static FileChangeType[] registry = new FileChangeType[3];

    /** no change */
    public static final FileChangeType NONE =
            new FileChangeType(NONE_ORDINAL,0, "NONE");

    /**
     * A file was created.
     */
    public static final FileChangeType CREATE =
            new FileChangeType(CREATE_ORDINAL,1, "CREATE");

    /**
     * A file was deleted.
     */
    public static final FileChangeType DELETE =
            new FileChangeType(DELETE_ORDINAL,2, "DELETE");

    /** code for changetype */
    public int  code;

    /** A label name for the changetype */
    private String label = new String();

    private FileChangeType(int ord, int t, String str) {
        this.label = str;
        this.code = t;
        FileChangeType.registry[ord] = this;
    }

    private int getCode() {
        return code;
    }

    private static FileChangeType fromCode(int code) {
        // Linear search over the three constants; an unknown code gives null, or an AssertionError
        // when assertions are on.
        for(int i=0;i < registry.length; i++) {
            if(registry[i].code == code) {
                return registry[i];
            }
        }

        assert(false);
        return null;
    }

    private static FileChangeType fromLabel(String label) {
        for(int i=0;i < registry.length; i++) {
            // Matches by label, which is what toString returns.
            if(registry[i].toString().equals(label)) {
                return registry[i];
            }
        }
        assert(false);
        return null;
    }

    @Override
    public final String toString() {
        return label;
    }
}
