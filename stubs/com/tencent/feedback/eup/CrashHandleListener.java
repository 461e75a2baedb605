// Stand-in for the RQD crash SDK (com.tencent.feedback.eup; no registry serves it). Crash reports
// go nowhere here.
package com.tencent.feedback.eup;

/** Crash callbacks given to CrashReport.initCrashReport; the stand-in reports no crashes. */
public interface CrashHandleListener {
}
