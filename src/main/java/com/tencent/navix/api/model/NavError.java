package com.tencent.navix.api.model;

/**
 * An error of a navigation request: the engine's code and its message.
 */
public class NavError {

    /** The error codes the SDK itself raises; codes from the engine map to UNKNOWN. */
    public enum Code implements NavEnum {
        UNKNOWN(-1), NO_ERROR(0), NETWORK_ERROR(1001), ENGINE_ERROR(2001), AUTHENTICATION_ERROR(4001);

        private final int value;

        Code(int value) {
            this.value = value;
        }

        @Override
        public int asValue() {
            return value;
        }
    }

    private final int code;
    private final String message;

    public NavError(int code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
    }

    public Code getErrorCode() {
        Code c = NavEnum.asEnum(Code.values(), code);
        return c == null ? Code.UNKNOWN : c;
    }

    /** The raw code, also for codes that getErrorCode() reports as UNKNOWN. */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NavError{" + code + ", " + message + "}";
    }
}
