// Stand-in for the Tencent Map SDK's IOverlay (com.tencent.tencentmap.mapsdk.maps.model): anything
// added to the map (marker, line, overlay), removable through the nav SDK's Removable.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.gaya.foundation.api.interfaces.Removable;

import java.util.Collection;

/** An element on the map; remove() takes it off the map that holds it. */
public interface IOverlay extends Removable {
    String getId();

    /** Shared base: an overlay kept in its map's overlay collection until removed. */
    abstract class Base implements IOverlay {
        private static int nextId;
        private final String id;
        private Collection<? super IOverlay> owner;

        protected Base(String prefix, Collection<? super IOverlay> owner) {
            synchronized (Base.class) {
                this.id = prefix + (nextId++);
            }
            this.owner = owner;
            owner.add(this);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public void remove() {
            if (owner != null) {
                owner.remove(this);
                owner = null;
            }
        }

        /** Whether remove() has been called. */
        public boolean isRemoved() {
            return owner == null;
        }
    }
}
