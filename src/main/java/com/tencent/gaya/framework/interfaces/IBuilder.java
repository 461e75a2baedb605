package com.tencent.gaya.framework.interfaces;

/**
 * A builder of an SDK component's object.
 */
public interface IBuilder<T> {

    T build();
}
