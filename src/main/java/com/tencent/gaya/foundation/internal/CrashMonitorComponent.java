/*
 * SDK component for SDKCrashMonitor that picks one crash-monitor backend when created and forwards
 * interface calls to it. onCreated refreshes MonitorFlags from the context, checks the class
 * loader for the two CrashReport classes, and builds BuglyCrashMonitor, BuglyQQMonitor or
 * NoopCrashMonitor. Every other method is a pass-through guarded by a null check, so calls made
 * before onCreated, or after construction of the backend threw, are dropped.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.monitor.bugly.BuglyQQMonitor;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import java.util.List;

@SDKCompRefer(
        interfaceCls = SDKCrashMonitor.class,
        optionsClasses = CrashMonitorOptions.class
)
public class CrashMonitorComponent extends StatelessComponent implements SDKCrashMonitor {

    /**
     * The chosen backend; null until onCreated assigns it.
     */
    private CrashMonitorBase delegate;

    @Override
    public void onCreated(SDKContext sdkContext) {
        // 先更新开关，再选择上报实现
        MonitorFlags.update(sdkContext);


        // The second class is checked only if the first is missing. Passing false to Class.forName
        // loads the class without running its static initializers.
        Class<?> buglyCls = null;
        Class<?> bugly2Cls = null;

        try {
            buglyCls = Class.forName("com.tencent.feedback.eup.CrashReport", false,
                    getClass().getClassLoader());
        } catch (Exception e) {
            // ignored.
        }

        if (buglyCls == null) {
            try {
                bugly2Cls = Class.forName("com.tencent.bugly.crashreport.CrashReport",
                        false, getClass().getClassLoader());
            } catch (Exception e) {
                // ignored.
            }
        }

        try {
            // Selection order: BuglyCrashMonitor when useBugly is set and the feedback class
            // loaded; otherwise BuglyQQMonitor when useBuglyQQ is set and the other class loaded;
            // otherwise NoopCrashMonitor. bugly2Cls is checked only when buglyCls is null. So with
            // both classes present, useBugly false and useBuglyQQ true, the result is
            // NoopCrashMonitor.
            delegate = MonitorFlags.useBugly && buglyCls != null ?
                    new BuglyCrashMonitor() :
                    MonitorFlags.useBuglyQQ && bugly2Cls != null ?
                            new BuglyQQMonitor() :
                            new NoopCrashMonitor();
            // Exceptions from construction or from onCreated are printed and swallowed. If
            // construction throws, delegate stays null.
            delegate.onCreated(sdkContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This and each forwarding method below act only when delegate has been set.
     */
    @Override
    public void addFilterRules(List<String> list) {
        if (delegate != null) {
            delegate.addFilterRules(list);
        }
    }

    @Override
    public void enterUserScene(String s) {
        if (delegate != null) {
            delegate.enterUserScene(s);
        }
    }

    @Override
    public void exitUserScene(String s) {
        if (delegate != null) {
            delegate.exitUserScene(s);
        }
    }

    @Override
    public void log(String s, String s1) {
        if (delegate != null) {
            delegate.log(s, s1);
        }
    }

    @Override
    public void onBizContextChange(SDKContext sdkContext) {
        if (delegate != null) {
            delegate.onBizContextChange(sdkContext);
        }
    }

    @Override
    public void putExtraData(String key, String value) {
        if (delegate != null) {
            delegate.putExtraData(key, value);
        }
    }

    @Override
    public void registerCrashHandler(CrashHandler crashHandler) {
        if (delegate != null) {
            delegate.registerCrashHandler(crashHandler);
        }
    }

    @Override
    public void reportCaughtException(Thread thread, Throwable throwable, String s, byte[] bytes,
            boolean b) {
        if (delegate != null) {
            delegate.reportCaughtException(thread, throwable, s, bytes, b);
        }
    }

    @Override
    public void reportCrash(CrashInfo crashInfo) {
        if (delegate != null) {
            delegate.reportCrash(crashInfo);
        }
    }

    @Override
    public void setDeviceId(String s) {
        if (delegate != null) {
            delegate.setDeviceId(s);
        }
    }

    @Override
    public void setDeviceModel(String s) {
        if (delegate != null) {
            delegate.setDeviceModel(s);
        }
    }

    @Override
    public void setProductKey(String s, String s1) {
        if (delegate != null) {
            delegate.setProductKey(s, s1);
        }
    }

    @Override
    public void setProductUserId(String s, String s1) {
        if (delegate != null) {
            delegate.setProductUserId(s, s1);
        }
    }

    @Override
    public void setProductVersion(String s, String s1) {
        if (delegate != null) {
            delegate.setProductVersion(s, s1);
        }
    }

    @Override
    public void unregisterCrashHandler(CrashHandler crashHandler) {
        if (delegate != null) {
            delegate.unregisterCrashHandler(crashHandler);
        }
    }

    @Override
    public void updateUserSceneTag(int i) {
        if (delegate != null) {
            delegate.updateUserSceneTag(i);
        }
    }

}
