package com.tencent.gaya.framework;

/**
 * A component of the SDK (network, jobs, logging, files...): its interface is what callers ask a
 * business context for, its implementation is registered through a ComponentRefer.
 */
public interface Component {
}
