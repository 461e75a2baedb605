package com.tencent.navix.ui.internal;

import com.tencent.navix.api.model.NavDayNightStatus;

/**
 * A panel view that restyles itself for day and night.
 */
public interface DayNightObserver {

    void onDayNightStatusChange(NavDayNightStatus status);
}
