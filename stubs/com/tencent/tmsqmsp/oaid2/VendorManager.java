// Stand-in for the MSA OAID vendor SDK's VendorManager (com.tencent.tmsqmsp.oaid2; no registry
// serves it). The phone vendors' advertising-id services are outside services that this build has
// none of: every request is answered "not supported".
package com.tencent.tmsqmsp.oaid2;

import android.content.Context;

/** Asks the phone vendor's id service for the device's ids. */
public class VendorManager {

    public void getVendorInfo(Context context, IVendorCallback callback) {
        if (callback != null) callback.onResult(false, "", "");
    }
}
