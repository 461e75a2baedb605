/*
 * Wraps a list of string-based coordinate pairs in one field.
 */
package com.obnevio.general_framework.bean

import java.util.ArrayList

data class MapUpdataBean(val data:ArrayList<MapLatLng>) {
}
