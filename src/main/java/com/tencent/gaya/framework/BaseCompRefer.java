/*
 * Keeps a process-wide registry that maps each component interface to the implementation classes
 * registered for it, each tagged with an integer kind. Kind 0 acts as the default. Subclasses fill
 * the registry through addRefers, and getComponentImplClass resolves a kind to a class, falling
 * back to the kind-0 entry.
 */
package com.tencent.gaya.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseCompRefer implements ComponentRefer {

    static final class ComponentImplEntry {
        Class<? extends Component> implClass;
        int implKind = 0;

        public ComponentImplEntry(int implKind, Class<? extends Component> implClass) {
            this.implKind = implKind;
            this.implClass = implClass;
        }
    }

    /**
     * Static, so all subclasses share it; addRefers keeps each list to at most one entry per kind.
     */
    static final Map<Class<? extends Component>, List<ComponentImplEntry>> sCompImpls = new HashMap<>();

    /**
     * An exact kind match wins, then the kind-0 entry, then null; a non-interface always gives
     * null. With entries (0,A) and (3,B), kind 3 yields B and kind 5 yields A.
     */
    public static <C extends Component> Class<C> getComponentImplClass(int implKind, Class<C> comp) {
        if (!comp.isInterface()) return null;

        Class<C> implClass = null;
        List<ComponentImplEntry> entries = sCompImpls.get(comp);
        if (null != entries) {
            ComponentImplEntry defaultEntry = null;
            for (ComponentImplEntry entry : entries) {
                if (entry.implKind == 0) {
                    defaultEntry = entry;
                }
                if (entry.implKind == implKind) {
                    implClass = (Class<C>) entry.implClass;
                    break;
                }
            }

            if (null == implClass) {
                if (null != defaultEntry) implClass = (Class<C>) defaultEntry.implClass;
            }
        }

        return implClass;
    }

    public static Set<Class<? extends Component>> getComponents() {
        // Returns the map's live key view, so later registrations show up in it.
        return sCompImpls.keySet();
    }

    protected final void addRefers(Class<? extends Component> implKey, int kind/*种类*/, Class<? extends Component> implClass) {
        List<ComponentImplEntry> entries = sCompImpls.get(implKey);
        if (null == entries) {
            entries = new ArrayList<>();
            sCompImpls.put(implKey, entries);
        }

        // The first class registered for a kind stays; a later addRefers with the same kind is
        // ignored and does not replace it.
        boolean contains = false;
        for (ComponentImplEntry entry : entries) {
            if (entry.implKind == kind) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            entries.add(new ComponentImplEntry(kind, implClass));
        }
    }
}
