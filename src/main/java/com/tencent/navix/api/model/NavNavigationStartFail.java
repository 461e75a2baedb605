package com.tencent.navix.api.model;

/**
 * Why a navigation did not start: a code and its message.
 */
public class NavNavigationStartFail {

    private final int code;
    private final String message;

    public NavNavigationStartFail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NavNavigationStartFail{" + code + ", " + message + "}";
    }
}
