// Stand-in for the gaya SDK's BizContext: the SDKContext a biz hands its containers and components.
package com.tencent.gaya.framework;

/** The context of one initialized biz. */
public interface BizContext extends SDKContext {
}
