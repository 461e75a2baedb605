/*
 * Groups an integer status, a name and a list of detail strings that stays mutable despite val.
 */
package com.obnevio.general_framework.bean

import java.util.ArrayList

data class DatectingBean(val mStatus:Int,val mDetails:ArrayList<String>,val mName:String)
