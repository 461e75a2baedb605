// Stand-in for the RQD crash SDK's ANRReport (com.tencent.feedback.anr; no registry serves it).
// ANR reporting is an outside service: nothing is watched or uploaded here.
package com.tencent.feedback.anr;

import android.content.Context;

/** ANR monitoring entry point. */
public final class ANRReport {

    private ANRReport() { }

    public static void startANRMonitor(Context context) { }
}
