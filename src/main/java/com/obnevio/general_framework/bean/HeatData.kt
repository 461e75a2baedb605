/*
 * Wraps a non-null list of Area entries as its only field.
 */
package com.obnevio.general_framework.bean

data class HeatData(
    var area: List<Area>
)
