// Stand-in for the navigation SDK's DriveNavigatorJNIAdapter (com.tencent.navix.core.jni): the
// drive navigator's adapter of the engine's callbacks (drive data, drive plans, route switches).
package com.tencent.navix.core.jni;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.observer.NavigatorDriveObserver;
import com.tencent.navix.core.NavObserverHub;
import com.tencent.navix.core.ObserverHub;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfo;
import com.tencent.navix.core.common.jce.navcore.JCDriverRoutePlan;

import java.util.function.Consumer;

public class DriveNavigatorJNIAdapter extends NavigatorJNIAdapter {

    public DriveNavigatorJNIAdapter(NavObserverHub hub) {
        super(hub);
    }

    private void dispatchDrive(Consumer<NavigatorDriveObserver> event) {
        hub.getPublicObservers().dispatch(NavigatorDriveObserver.class, event);
        ObserverHub.getInstance().notifyObservers(NavigatorDriveObserver.class, event);
    }

    @Override
    protected void dispatchNavDataInfo(JceStruct info) {
        if (info instanceof JCDriveNavDataInfo) {
            NavDriveDataInfo data = NavDataConverter.toDriveNavDataInfo((JCDriveNavDataInfo) info);
            dispatchDrive(o -> o.onNavDataInfoUpdate(data));
            dispatchDrive(o -> o.onUpdateRouteTraffic(data.getRouteDataList()));
        }
    }

    @Override
    protected Object toRoutePlan(JceStruct plan) {
        return plan instanceof JCDriverRoutePlan ? NavDataConverter.toDriveRoutePlan((JCDriverRoutePlan) plan) : null;
    }

    @Override
    protected void dispatchMainRouteChange(String routeId, int switchType) {
        dispatchDrive(o -> o.onMainRouteDidChange(routeId, switchType));
    }
}
