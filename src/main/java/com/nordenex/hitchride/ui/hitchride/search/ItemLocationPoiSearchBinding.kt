/*
 * Wraps one location suggestion as a list row. It highlights the keyword in the title, measures
 * the distance from the given current position once at construction, and exposes a formatted
 * distance and an address visibility flag for the layout.
 */
package com.nordenex.hitchride.ui.hitchride.search

import android.text.SpannableString
import android.text.TextUtils
import android.view.View

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.galvolor.base.adapter.ItemBinding
import com.galvolor.base.extension.keywordClickable

class ItemLocationPoiSearchBinding(
    private val keyword: String,
    private val curLatLng: LatLng,
    val item: SuggestionResultObject.SuggestionData
) : ItemBinding(BR.viewModel, R.layout.item_location_poi_search) {

    val titleSpannable = SpannableString(item.title).keywordClickable(keyword)

    /**
     * The distance is computed only once, so later location changes do not update an existing row.
     * distanceFormat treats the value as metres.
     */
    val distance = TencentLocationUtils.distanceBetween(
        curLatLng.latitude,
        curLatLng.longitude,
        item.latLng.latitude,
        item.latLng.longitude
    )

    /**
     * For example, 850.7 gives "850m" because toInt truncates, and 1234.5 gives "1.23km". The
     * default locale may print a comma as the decimal separator.
     */
    val distanceFormat: String
        get() {
            return if (distance < 1000) {
                "${distance.toInt()}m"
            } else {
                "${
                    String.format("%.2f", distance / 1000)
                }km"
            }
        }

    /**
     * A null or empty address hides the address view.
     */
    val isHideAddress: Int
        get() {
            return if (TextUtils.isEmpty(item.address)) View.GONE else View.VISIBLE
        }

}
