// Stand-in for the RQD crash SDK (com.tencent.feedback.upload; no registry serves it). Crash
// reports go nowhere here.
package com.tencent.feedback.upload;

/** Upload callbacks given to CrashReport.initCrashReport; the stand-in uploads nothing. */
public interface UploadHandleListener {
}
