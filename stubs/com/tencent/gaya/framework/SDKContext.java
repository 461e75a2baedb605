// Stand-in for the gaya SDK's SDKContext: what a component sees of its biz (Android context, options, siblings).
package com.tencent.gaya.framework;

import android.content.Context;

/** A component's view of its biz: Android context, biz id, options and sibling components. */
public interface SDKContext {
    Context getContext();

    int getBizId();

    BizOptions getOptions();

    <C extends Component> C getComponent(Class<C> comp);
}
