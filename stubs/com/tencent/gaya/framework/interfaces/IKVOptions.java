// Stand-in for the gaya SDK's IKVOptions: options backed by a KeyValues map.
package com.tencent.gaya.framework.interfaces;

import com.tencent.gaya.framework.tools.KVMap;

/** Options whose settings are held in a KeyValues map. */
public interface IKVOptions {
    KVMap.KeyValues data();
}
