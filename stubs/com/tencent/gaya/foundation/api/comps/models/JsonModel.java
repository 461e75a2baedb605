// Stand-in for the gaya SDK's JsonModel: base of models whose @Json fields map to JSON.
package com.tencent.gaya.foundation.api.comps.models;

/** A model read from and written to JSON through its @Json fields. */
public abstract class JsonModel implements com.tencent.gaya.framework.tools.JsonUtils.JsonEncoder {
}
