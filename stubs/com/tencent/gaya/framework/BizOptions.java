// Stand-in for the gaya SDK's BizOptions: the merged key-value options of one biz.
package com.tencent.gaya.framework;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

/** The options of one biz, as one key-value map. */
public class BizOptions extends KVMap.KeyValues implements IKVOptions {
    /** Keys of biz-wide settings. */
    public interface Attribute {
        String DEBUG = "biz.debug";
        String MIN_SDK_VERSION = "biz.min_sdk_version";
    }

    private final int bizId;

    public BizOptions(int bizId) { this.bizId = bizId; }

    public int getBizId() { return bizId; }

    public boolean isDebug() { return getBoolValue(Attribute.DEBUG); }

    @Override
    public KVMap.KeyValues data() { return this; }

    public BizOptions append(KVMap.KeyValues values) { copyFrom(values); return this; }
}
