// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): the outcome of one runtime
// permission request (or of several combined): the permission name, whether it is granted, and
// whether the app should show a rationale before asking again (false after "don't ask again").
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Permission)) {
            return false;
        }
        Permission p = (Permission) o;
        return granted == p.granted
                && shouldShowRequestPermissionRationale == p.shouldShowRequestPermissionRationale
                && (name == null ? p.name == null : name.equals(p.name));
    }

    @Override
    public int hashCode() {
        int h = name == null ? 0 : name.hashCode();
        h = 31 * h + (granted ? 1 : 0);
        return 31 * h + (shouldShowRequestPermissionRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
