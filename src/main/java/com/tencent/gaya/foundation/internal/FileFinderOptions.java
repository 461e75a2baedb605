/*
 * Builds file-finder settings as a key-value map that FileFinderComponent reads back through the
 * same attribute keys. Each setter adds its value under its key and returns this for chaining.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.KVMap;

public final class FileFinderOptions implements FileFinder.Options{

    private final KVMap.KeyValues values = new KVMap.KeyValues();

    /**
     * Seeds the defaults: indexing on, public disk, no log dump; later setter calls add values for
     * the same keys.
     */
    public FileFinderOptions() {
        autoIndex(true);
        usePrivateDisk(false);
        logDump(false);
    }

    @Override
    public FileFinder.Options autoIndex(boolean auto) {
        values.addValue(FileFinder.Options.Attribute.AUTO_INDEX_FILES, boolean.class, auto);
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }

    @Override
    public FileFinder.Options directoryName(String name) {
        values.addValue(FileFinder.Options.Attribute.DIR_NAME, String.class, name);
        return this;
    }

    @Override
    public FileFinder.Options logDump(boolean log) {
        values.addValue(FileFinder.Options.Attribute.LOG_DUMP, boolean.class, log);
        return this;
    }

    @Override
    public FileFinder.Options overflow(FileFinder.FileDescOverflowPolicy overflowPolicy) {
        values.addValue(FileFinder.Options.Attribute.OVERFLOW_POLICY, FileFinder.FileDescOverflowPolicy.class, overflowPolicy);
        return this;
    }

    @Override
    public FileFinder.Options usePrivateDisk(boolean usePrivateDisk) {
        values.addValue(FileFinder.Options.Attribute.USE_PRIVATE_DISK, boolean.class, usePrivateDisk);
        return this;
    }

}
