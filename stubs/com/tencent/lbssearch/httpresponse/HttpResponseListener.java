// Stand-in for the Tencent search SDK's HttpResponseListener (com.tencent.lbssearch.httpresponse):
// the callback of a TencentSearch request, called on the main thread.
package com.tencent.lbssearch.httpresponse;

/** Receives a search answer (onSuccess) or its failure (onFailure). */
public interface HttpResponseListener<T extends BaseObject> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
