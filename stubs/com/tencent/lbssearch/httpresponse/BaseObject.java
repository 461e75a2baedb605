// Stand-in for the Tencent search SDK's BaseObject (com.tencent.lbssearch.httpresponse): the common
// head of every search answer.
package com.tencent.lbssearch.httpresponse;

/** Status (0 = OK) and message of a search answer. */
public class BaseObject {
    public int status;
    public String message;

    public boolean isStatusOk() {
        return status == 0;
    }
}
