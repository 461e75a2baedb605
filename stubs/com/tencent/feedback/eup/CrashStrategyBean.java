// Stand-in for the RQD crash SDK (com.tencent.feedback.eup; no registry serves it). Crash reports
// go nowhere here.
package com.tencent.feedback.eup;

/** Crash reporting options; the stand-in traces no ANRs, so these are accepted and unused. */
public class CrashStrategyBean {

    public void setEnableCatchAnrTrace(boolean enable) { }

    public void setEnableRecordAnrMainStack(boolean enable) { }
}
