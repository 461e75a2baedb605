/*
 * Callback pair through which KPPresenter reports each request's result as text.
 */
package com.quasavik.kplibrary.service;

public interface KPSDKListener {
    void onSuccess(String msg);

    void onFailure(String msg);
}
