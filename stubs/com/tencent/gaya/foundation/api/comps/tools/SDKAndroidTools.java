// Stand-in for the gaya SDK's SDKAndroidTools: version comparison.
package com.tencent.gaya.foundation.api.comps.tools;

/** Android-side helpers of the SDK. */
public final class SDKAndroidTools {
    private SDKAndroidTools() { }

    /** Dotted version comparison. */
    public static final class ApiLevelUtil {
        private ApiLevelUtil() { }

        /** True when version is lower than target, comparing at most the first parts numbers. */
        public static boolean compareLowThanTarget(String version, String target, int parts) {
            String[] a = version == null ? new String[0] : version.split("\\.");
            String[] b = target == null ? new String[0] : target.split("\\.");
            for (int i = 0; i < parts; i++) {
                int x = i < a.length ? num(a[i]) : 0, y = i < b.length ? num(b[i]) : 0;
                if (x != y) return x < y;
            }
            return false;
        }

        private static int num(String s) {
            try {
                return Integer.parseInt(s.replaceAll("\\D.*", ""));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
