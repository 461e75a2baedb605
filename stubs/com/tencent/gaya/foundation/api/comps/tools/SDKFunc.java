// Stand-in for the gaya SDK's SDKFunc component API: app metadata and ids.
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.framework.Component;

/** Helpers a biz offers its components. */
public interface SDKFunc extends Component {
    /** The app manifest's meta-data value for the key, or null. */
    String readMetaData(String key);

    /** A new random id. */
    String uuid();
}
