// Stand-in for the MSA OAID vendor SDK (com.tencent.tmsqmsp.oaid2; no registry serves it).
package com.tencent.tmsqmsp.oaid2;

/** Result of VendorManager.getVendorInfo: whether the device supports it, and the VAID and OAID. */
public interface IVendorCallback {
    void onResult(boolean isSupport, String vaid, String oaid);
}
