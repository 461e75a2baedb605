package com.tencent.gaya.foundation.api.interfaces;

/**
 * Something that can take itself away from whatever holds it (a map overlay, a registration).
 */
public interface Removable {

    void remove();
}
