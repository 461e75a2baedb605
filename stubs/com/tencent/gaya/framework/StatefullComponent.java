// Stand-in for the gaya SDK's StatefullComponent: a component that keeps state across its biz's life.
package com.tencent.gaya.framework;

/** A component with state of its own, bound to one SDKContext. */
public abstract class StatefullComponent extends StatelessComponent {
}
