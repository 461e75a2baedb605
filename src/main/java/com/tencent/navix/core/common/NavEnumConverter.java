package com.tencent.navix.core.common;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.core.common.jce.navcore.NavDayNightMode;
import com.tencent.navix.core.common.jce.navcore.NavTtsMode;

/**
 * Maps API enums onto the engine's values.
 */
public final class NavEnumConverter {

    private NavEnumConverter() {
    }

    public static int toJNIDayNightMode(NavDayNightStatus status) {
        return status == NavDayNightStatus.NIGHT ? NavDayNightMode.Night.value() : NavDayNightMode.Day.value();
    }

    public static int toJNITtsMode(NavTTSMode mode) {
        if (mode == NavTTSMode.MODE_TTS_BRIEF) {
            return NavTtsMode.Brief.value();
        }
        return mode == NavTTSMode.MODE_TTS_SILENT ? NavTtsMode.Silent.value() : NavTtsMode.Default.value();
    }
}
