package com.tencent.navix.api.model;

/**
 * A change of GPS quality (weak or back to normal, briefly or for long) with its tip text.
 */
public class NavGpsStatusInfo {

    /** The kinds of change; the values are the engine's. */
    public enum ChangeStatus implements NavEnum {
        ShortTermGPSWeak(0), ShortTermGPSNormal(1), LongTermGPSWeak(2), LongTermGPSNormal(3);

        private final int value;

        ChangeStatus(int value) {
            this.value = value;
        }

        @Override
        public int asValue() {
            return value;
        }
    }

    private final ChangeStatus changeStatus;
    private final String tips;

    public NavGpsStatusInfo(ChangeStatus changeStatus, String tips) {
        this.changeStatus = changeStatus;
        this.tips = tips;
    }

    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }

    public String getTips() {
        return tips;
    }
}
