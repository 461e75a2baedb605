/*
 * Holds one coordinate pair as strings rather than numbers, marked Serializable.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class MapLatLng(var latitude:String, var longitude:String) : Serializable {
}
