// Stand-in for the gaya SDK's BizContainer: a holder of a biz's BizContext.
package com.tencent.gaya.framework;

/** Receives the BizContext of the biz it is registered with. */
public interface BizContainer {
    BizContext getBizContext();

    void onContextRegistered(BizContext context);
}
