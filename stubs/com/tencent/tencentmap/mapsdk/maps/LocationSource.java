// Stand-in for the Tencent Map SDK's LocationSource (com.tencent.tencentmap.mapsdk.maps): the app's
// feed of fixes for the map's my-location dot.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

/** Started by the map (activate) while its my-location layer runs, stopped with deactivate. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Receives each new fix for the my-location dot. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
