package com.obnevio.general_framework.util

import android.os.Build

/** true from Android 10 (Q) on, where background location is its own permission */
fun checkedAndroid_Q(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/** the ids joined with commas, e.g. [1, 2, 3] -> "1,2,3" */
fun listToString(list: List<Int>): String = list.joinToString(",")
