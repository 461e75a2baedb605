/*
 * Pairs a RecommendJourneyResp item with the item_recommend_journey layout, bound through the
 * BR.viewModel variable.
 */
package com.nordenex.hitchride.ui.hitchride

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.resp.RecommendJourneyResp
import com.galvolor.base.adapter.ItemBinding

class ItemRecommendJourneyBinding(val item: RecommendJourneyResp) : ItemBinding(BR.viewModel, R.layout.item_recommend_journey)
