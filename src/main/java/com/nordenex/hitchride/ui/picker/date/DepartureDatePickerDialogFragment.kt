package com.nordenex.hitchride.ui.picker.date

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentDepartureDatePickerBinding
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.vm.BaseViewModel
import java.util.Calendar
import java.util.Date

/**
 * 出发时间选择：day, hour and minute wheels from [EXTRA_DEFAULT_DATE] (or now) to [EXTRA_END_DATE];
 * confirm reports the chosen moment to the [OnDateChooseListener].
 */
class DepartureDatePickerDialogFragment : BaseDialogFragment<DialogFragmentDepartureDatePickerBinding, BaseViewModel>() {

    interface OnDateChooseListener {
        fun onDateChoose(date: Date)
    }

    private var onDateChooseListener: OnDateChooseListener? = null
    private var first: DepartureDateFirst? = null
    private var second: DepartureDateSecond? = null
    private var third: DepartureDateThird? = null

    fun setOnDateChooseListener(listener: OnDateChooseListener) {
        onDateChooseListener = listener
    }

    override fun getLayoutId() = R.layout.dialog_fragment_departure_date_picker

    override fun createViewModel() = object : BaseViewModel(this) {
        override fun onSingleClick(v: View?) {
            if (v?.id == R.id.tvSure) chosenDate()?.let { onDateChooseListener?.onDateChoose(it) }
            dismissFragment()
        }
    }

    override fun setDialogStyle() {
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initData() {
        val start = arguments?.getLong(EXTRA_DEFAULT_DATE, 0L)?.takeIf { it > 0 }?.let { Date(it) } ?: Date()
        val end = Date(arguments?.getLong(EXTRA_END_DATE) ?: 0L)
        binding.tvTitle.setText(R.string.departure_time)
        binding.linkageWheelLayout.setOnLinkageSelectedListener(OnLinkageSelectedListener { f, s, t ->
            first = f as? DepartureDateFirst
            second = s as? DepartureDateSecond
            third = t as? DepartureDateThird
        })
        binding.linkageWheelLayout.setData(DepartureDateProvider(start, end))
    }

    /** The selected day, hour and minute; null while a wheel is empty. */
    private fun chosenDate(): Date? {
        val day = first ?: return null
        val hour = second ?: return null
        val minute = third ?: return null
        return Calendar.getInstance().apply {
            clear()
            set(day.year, day.month, day.day, hour.hour, minute.minute)
        }.time
    }

    companion object {
        private const val EXTRA_DEFAULT_DATE = "EXTRA_DEFAULT_DATE"
        private const val EXTRA_END_DATE = "EXTRA_END_DATE"

        fun getInstance(defaultDate: Date?, endDate: Date) = DepartureDatePickerDialogFragment().apply {
            arguments = Bundle().apply {
                defaultDate?.let { putLong(EXTRA_DEFAULT_DATE, it.time) }
                putLong(EXTRA_END_DATE, endDate.time)
            }
        }
    }
}
