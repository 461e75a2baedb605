// Stand-in for the gaya SDK's StatelessComponent: base of components that keep their SDKContext.
package com.tencent.gaya.framework;

/** A component bound to one SDKContext from onCreated on. */
public abstract class StatelessComponent implements Component {
    protected SDKContext mSDKContext;

    public void onCreated(SDKContext context) { mSDKContext = context; }

    public void onBizContextChange(SDKContext context) { mSDKContext = context; }

    public void onDestroyed() { }
}
