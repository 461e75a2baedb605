/*
 * Backs the auto-rule form, keeping one AutoRuleInfo in ruleInfo that every input edits. Location
 * events, seek bars, radio groups, the date picker, the clear button and the name watcher each
 * change the current object in place and then assign it back to the LiveData so observers are
 * notified. init starts an empty rule or loads one by ruleId, so ruleId has to be set before init
 * runs. save checks the rule with checkError, sets its status, sends addOrUpdate, and on success
 * posts a RuleAddUpdate event and finishes.
 */
package com.nordenex.hitchride.ui.hitchride.order.auto.create

import android.text.Editable
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.api.AutoRuleApi
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.event.RuleAddUpdate
import com.nordenex.hitchride.event.RuleEvent
import com.nordenex.hitchride.model.resp.AutoRuleInfo
import com.nordenex.hitchride.ui.hitchride.search.LocationPoiSearchActivity
import com.nordenex.hitchride.ui.picker.date.DepartureDatePickerDialogFragment
import com.galvolor.base.extension.formatDateToString
import com.galvolor.base.listener.SimpleTextWatcher
import com.galvolor.base.util.ToastUtil
import com.galvolor.base.vm.BaseStatusViewModel
import java.util.Calendar
import java.util.Date

class CreateRuleVM(lifecycle: LifecycleOwner) :
    BaseStatusViewModel(lifecycle),
    SeekBar.OnSeekBarChangeListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * 0 marks a new rule: init starts an empty AutoRuleInfo and save reports the result as a
     * creation. Any other value loads that rule's detail.
     */
    var ruleId = 0
    override fun getViewModelId() = BR.viewModel

    val ruleInfo: MutableLiveData<AutoRuleInfo> = MutableLiveData(AutoRuleInfo())

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // isStart chooses which end of the route gets the address and coordinates. Nothing changes
        // while ruleInfo holds null.
        OrderEvent.getStartOrEndLocationChangedEvent().observe(owner) {
            val info = ruleInfo.value
            if (info != null) {
                if (it.isStart) {
                    info.startAddress = it.locationPoint.address
                    info.startLat = it.locationPoint.lat
                    info.startLon = it.locationPoint.lng
                } else {
                    info.endAddress = it.locationPoint.address
                    info.endLat = it.locationPoint.lat
                    info.endLon = it.locationPoint.lng
                }
                // Assigning the same changed instance back is what makes LiveData notify
                // observers, because changing its fields alone does not.
                ruleInfo.value = info
            }
        }
    }

    override fun init() {
        super.init()
        // ruleId must already hold the activity's extra here, or an existing rule is treated as
        // new.
        if (ruleId == 0) {
            ruleInfo.value = AutoRuleInfo()
        } else {
            getRuleDetail()
        }
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            // The boolean selects the start point (true) or the end point (false).
            R.id.llStartPoint -> {
                LocationPoiSearchActivity.start(getContext(), true)
            }

            R.id.llEndPoint -> {
                LocationPoiSearchActivity.start(getContext(), false)
            }

            R.id.tv_start_time -> {
                showStartTimePicker()
            }

            // Clearing uses setRuleName, the same path as typed text.
            R.id.iv_clear_rule -> {
                setRuleName("")
            }

            R.id.btn_save_only -> {
                save(false)
            }

            R.id.btn_save_then_open -> {
                save(true)
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * The radius is written only when a drag ends, not on each progress step. It is kept at 1 or
     * more, so a thumb left at 0 stores 1.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?:return
        val progress = seekBar.progress
        val info = ruleInfo.value
        if (info != null) {
            when (seekBar.id) {
                R.id.start_seek_bar -> {
                    info.startRadius = progress.coerceAtLeast(1)
                }

                R.id.end_seek_bar -> {
                    info.endRadius = progress.coerceAtLeast(1)
                }
            }
            ruleInfo.value = info
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Checks in any other radio group are ignored.
        when (group?.id) {
            R.id.rg_people_count -> {
                onPeopleCountChanged(checkedId)
            }

            R.id.rg_order -> {
                onOrderTypeChanged(checkedId)
            }
        }
    }

    private fun getRuleDetail() {
        showLoadingStatus()
        // Shows the loading state until the detail arrives. On success the server object replaces
        // ruleInfo as a whole; on failure the error state is shown.
        launchRequest (
            request = { createApi<AutoRuleApi>().getDetail(ruleId) },
            success = {
                ruleInfo.value = it
                showContentStatus()
            },
            failure = { showError() }
        )
    }

    private fun onPeopleCountChanged(checkedId: Int) {
        val info = ruleInfo.value
        if (info != null) {
            // An unknown id leaves personNum unchanged, but the value is still assigned back.
            when (checkedId) {
                R.id.rb_one -> {
                    info.personNum = 1
                }
                R.id.rb_two -> {
                    info.personNum = 2
                }
                R.id.rb_three -> {
                    info.personNum = 3
                }
                R.id.rb_four -> {
                    info.personNum = 4
                }
            }
            ruleInfo.value = info
        }
    }

    private fun onOrderTypeChanged(checkedId: Int) {
        val info = ruleInfo.value
        if (info != null) {
            // The mapping is anything to 2, car pooling to 1 and exclusive to 0.
            when (checkedId) {
                R.id.rb_order_anything -> {
                    info.rideCategory = 2
                }
                R.id.rb_order_car_pooling -> {
                    info.rideCategory = 1
                }
                R.id.rb_order_exclusive -> {
                    info.rideCategory = 0
                }
            }
            ruleInfo.value = info
        }
    }

    private fun showStartTimePicker() {
        // Nothing happens when no fragment manager is available.
        getFragmentManager()?.let { fragmentManager ->
            val calendar = Calendar.getInstance()
            // The picker gets the current time moved ten days ahead as its second argument.
            calendar.add(Calendar.DAY_OF_MONTH, 10)
            val picker = DepartureDatePickerDialogFragment.getInstance(null, calendar.time)
            picker.setOnDateChooseListener(object : DepartureDatePickerDialogFragment.OnDateChooseListener {
                override fun onDateChoose(date: Date) {
                    val dateStr = date.formatDateToString("yyyy-MM-dd HH:mm:ss")
                    val info = ruleInfo.value
                    if (info != null) {
                        // One chosen date fills both earliestTime and latestTime as a "yyyy-MM-dd
                        // HH:mm:ss" string.
                        info.earliestTime = dateStr
                        info.latestTime = dateStr
                        ruleInfo.value = info
                    }
                }

            })
            picker.show(fragmentManager, TAG_START_TIME)
        }
    }

    private fun save(thenOpen: Boolean) {
        val info = ruleInfo.value
        if (info != null) {
            // checkError returns a message for invalid input; the message is shown and no request
            // is sent.
            val error = info.checkError()
            if (error != null) {
                showToast(error)
            } else {
                // Status 1 means save and open, and 2 means save only.
                info.status = if (thenOpen) 1 else 2
                launchRequest(
                    request = { createApi<AutoRuleApi>().addOrUpdate(info) },
                    success = {
                        val isCreate = ruleId == 0
                        RuleEvent.postRuleAddUpdateEvent(RuleAddUpdate(isCreate, info))
                        finish()
                    },
                    failure = { ToastUtil.show(it.message) }
                )
            }
        }
    }

    private fun setRuleName(ruleName: String) {
        val info = ruleInfo.value
        if (info != null) {
            info.name = ruleName
            ruleInfo.value = info
        }
    }

    /**
     * Every text change is copied into ruleInfo.name, with null text stored as an empty string.
     */
    val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            setRuleName(s?.toString() ?: "")
        }
    }

    companion object {
        private const val TAG_START_TIME = "TAG_START_TIME"
    }
}
