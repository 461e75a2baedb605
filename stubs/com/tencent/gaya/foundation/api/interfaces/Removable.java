// Stand-in for the Tencent nav SDK foundation's Removable (com.tencent.gaya.foundation.api.interfaces):
// something that can take itself away, e.g. a map overlay.
package com.tencent.gaya.foundation.api.interfaces;

/** An element that can be removed from whatever holds it. */
public interface Removable {
    void remove();
}
