// Stand-in for the gaya SDK's SDKDelegate: a biz's options and the containers registered with it.
package com.tencent.gaya.framework;

/** A built biz: its options, and the containers that get its BizContext. */
public interface SDKDelegate {
    BizOptions getBizOptions();

    void registerBiz(BizContainer container);
}
