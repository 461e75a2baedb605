/*
 * Declares WeekItemAdapter as an empty class with no members or supertype.
 */
package com.obnevio.general_framework.ui.fragment.reward.adapter

class WeekItemAdapter
