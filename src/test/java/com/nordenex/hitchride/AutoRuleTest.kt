package com.nordenex.hitchride

import android.view.View
import com.nordenex.hitchride.HitchTestSupport.app
import com.nordenex.hitchride.HitchTestSupport.click
import com.nordenex.hitchride.HitchTestSupport.dialog
import com.nordenex.hitchride.HitchTestSupport.openStarted
import com.nordenex.hitchride.HitchTestSupport.waitFor
import com.nordenex.hitchride.event.LocationPointChangedEvent
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleListActivity
import com.nordenex.hitchride.ui.hitchride.order.auto.AutoRuleTipDialogFragment
import com.nordenex.hitchride.ui.hitchride.order.auto.create.CreateRuleActivity
import com.nordenex.hitchride.ui.picker.date.DepartureDatePickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** an auto-accept rule created, listed, switched off and deleted on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AutoRuleTest {

    @Before
    fun setUp() = HitchTestSupport.signIn()

    @Test
    fun createsListsTogglesAndDeletesARule() {
        AutoRuleListActivity.start(app)
        val list = openStarted(AutoRuleListActivity::class.java)
        val adapter = list.viewModel.adapter
        click(list.findViewById(R.id.btn_add_rule))
        val create = openStarted(CreateRuleActivity::class.java)

        click(create.findViewById(R.id.btn_save_only)) // nothing chosen yet: refused, stays open
        OrderEvent.postStartOrEndLocationChangedEvent(LocationPointChangedEvent(true, LocationPoint("39.99", "116.48", "望京")))
        OrderEvent.postStartOrEndLocationChangedEvent(LocationPointChangedEvent(false, LocationPoint("40.05", "116.61", "机场")))
        click(create.findViewById(R.id.tv_start_time))
        click(dialog<DepartureDatePickerDialogFragment>(create).requireView().findViewById(R.id.tvSure))
        click(create.findViewById(R.id.btn_save_then_open))
        waitFor("the create screen to close") { create.isFinishing.takeIf { it } }

        val row = waitFor("the new rule listed") { adapter.data.firstOrNull() }
        assertEquals("望京", row.item.startAddress)
        assertEquals(1, row.item.status)
        row.onCheckChangeListener.onCheckedChanged(null, false)
        waitFor("the rule switched off") { row.item.status.takeIf { it == 0 } }

        list.viewModel.onItemChildClick(row, View(app).apply { id = R.id.tv_delete }, 0)
        click(dialog<AutoRuleTipDialogFragment>(list).requireView().findViewById(R.id.btn_confirm))
        waitFor("the row removed") { adapter.data.isEmpty().takeIf { it } }
    }
}
