// Stand-in for the Tencent navigation SDK's NavigatorConfig (com.tencent.navix.api): the settings
// handed to NavigatorZygote.init(): whether the user agreed to the SDK's privacy policy, and the
// device model and id the SDK reports. Built with NavigatorConfig.builder()...build(); immutable.
package com.tencent.navix.api;

public final class NavigatorConfig {

    private final boolean userAgreedPrivacy;
    private final String deviceModel;
    private final String deviceId;

    private NavigatorConfig(Builder b) {
        this.userAgreedPrivacy = b.userAgreedPrivacy;
        this.deviceModel = b.deviceModel;
        this.deviceId = b.deviceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Whether the user agreed to the SDK's privacy policy; navigators need it. */
    public boolean isUserAgreedPrivacy() {
        return userAgreedPrivacy;
    }

    /** The device id the SDK reports (used by its location provider). */
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return "NavigatorConfig{userAgreedPrivacy=" + userAgreedPrivacy
                + ", deviceModel='" + deviceModel + "', deviceId='" + deviceId + "'}";
    }

    public static final class Builder {
        private boolean userAgreedPrivacy;
        private String deviceModel = "";
        private String deviceId = "";

        private Builder() {
        }

        public Builder setUserAgreedPrivacy(boolean agreed) {
            this.userAgreedPrivacy = agreed;
            return this;
        }

        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel == null ? "" : deviceModel;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId == null ? "" : deviceId;
            return this;
        }

        public NavigatorConfig build() {
            return new NavigatorConfig(this);
        }
    }
}
