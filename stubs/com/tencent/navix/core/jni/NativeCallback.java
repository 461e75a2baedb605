// Stand-in for the navigation SDK's NativeCallback (com.tencent.navix.core.jni): the callbacks the
// native navigation engine makes, with the engine's structs. Implemented by the JNI adapters.
package com.tencent.navix.core.jni;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.core.common.jce.navcore.JCError;
import com.tencent.navix.core.common.jce.navcore.JCNavRouteLocation;
import com.tencent.navix.core.common.jce.navcore.JCNavTTSInfo;
import com.tencent.navix.core.common.jce.navcore.JCStartNavigationFailError;
import com.tencent.navix.core.common.observers.JniObserver;

public interface NativeCallback extends JniObserver {

    void onDidStartNavigation();

    void onDidStartNavigationFail(JCStartNavigationFailError error);

    void onDidStopNavigation();

    /** JCDriveNavDataInfo for driving, JCNonMotorNavDataInfo for walking and riding. */
    void onNavDataInfoUpdate(JceStruct info);

    void onNavLocationInfoUpdate(JCNavRouteLocation location);

    void onStartRerouting(int reason);

    /** JCDriverRoutePlan or JCNonMotorRoutePlan. */
    void onRerouteDidSucceed(int reason, JceStruct plan);

    void onRerouteDidFail(int reason, JCError error);

    void onMainRouteDidChange(String routeId, int switchType);

    void onWillArriveDestination();

    void onPlayTts(JCNavTTSInfo tts);
}
