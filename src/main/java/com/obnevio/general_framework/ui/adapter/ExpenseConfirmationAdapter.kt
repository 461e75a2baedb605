/*
 * Lists editable expense rows (highway, bridge, parking and other fees), each with a fee field and
 * a cap hint. convert picks the label from item.type and calls setEditValue, which fills the field
 * from item.inputFee and attaches a TextWatcher. That watcher limits the input to two decimals and
 * writes the entered amount back into the same item as cents, clamped to item.feeCap. Callers
 * therefore read the edited fees from the adapter's own items after the user types.
 */
package com.obnevio.general_framework.ui.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.general_framework.bean.ExpenseConfirmationBean
import com.obnevio.general_framework.interfaces.ItemExpenseConfirmationListener
import com.obnevio.general_framework.util.Tools
import com.ydzx.driver.R

/**
 * 费用确认 Adapter
 */
class ExpenseConfirmationAdapter :
    BaseQuickAdapter<ExpenseConfirmationBean, BaseViewHolder>(R.layout.item_expense_confirmation) {

    private var mExpenseConfirmation: ItemExpenseConfirmationListener? = null

    fun setExpenseConfirmationListener(listener: ItemExpenseConfirmationListener) {
        mExpenseConfirmation = listener
    }

    override fun convert(helper: BaseViewHolder, item: ExpenseConfirmationBean) {
        // The EditText gets a TextWatcher bound to this item in setEditValue, so the holder is
        // kept out of recycling and never rebound to a different row.
        helper.setIsRecyclable(false)
        // Types 0 to 3 only change the label; any other type gets an empty label and no field
        // setup or watcher.
        val fee = when (item.type) {
            0 -> {
                val et_eca_fee = helper.getView<EditText>(R.id.et_eca_fee) // 费用金额
                val tv_eca_tip = helper.getView<TextView>(R.id.tv_eca_tip) // 超出上限提示
                setEditValue(et_eca_fee, item, helper, tv_eca_tip)
                "高速费"
            }

            1 -> {
                val et_eca_fee = helper.getView<EditText>(R.id.et_eca_fee) // 费用金额
                val tv_eca_tip = helper.getView<TextView>(R.id.tv_eca_tip) // 超出上限提示
                setEditValue(et_eca_fee, item, helper, tv_eca_tip)
                "过桥费"
            }

            2 -> {
                val et_eca_fee = helper.getView<EditText>(R.id.et_eca_fee) // 费用金额
                val tv_eca_tip = helper.getView<TextView>(R.id.tv_eca_tip) // 超出上限提示
                setEditValue(et_eca_fee, item, helper, tv_eca_tip)
                "停车费"
            }

            3 -> {
                val et_eca_fee = helper.getView<EditText>(R.id.et_eca_fee) // 费用金额
                val tv_eca_tip = helper.getView<TextView>(R.id.tv_eca_tip) // 超出上限提示
                setEditValue(et_eca_fee, item, helper, tv_eca_tip)
                "其它费用"
            }

            else -> ""
        }
        helper.setText(R.id.tv_eca_fee1, fee)
    }

    private fun setEditValue(
        et_eca_fee: EditText?,
        item: ExpenseConfirmationBean,
        helper: BaseViewHolder,
        tv_eca_tip: TextView?,
    ) {
        // Fees are stored in cents: 1250 becomes 12.5 and is formatted with the "0.00" pattern,
        // and the cursor moves to the end. Zero or a negative value shows an empty field.
        if (item.inputFee > 0) {
            et_eca_fee?.setText("${Tools.getDecimalF(item.inputFee.div(100.0f), "0.00")}")
            et_eca_fee?.setSelection(et_eca_fee
                .text
                .toString()
                .trim()
                .length)
        } else {
            et_eca_fee?.setText("")
        }
        // The hint shows the cap converted from cents, for example feeCap 5000 gives "高速费上限为"
        // followed by 50 formatted with "0.00".
        val tip = when (item.type) {
            0 -> {
                "高速费上限为${
                    Tools.getDecimalF(item.feeCap.div(100.0f), "0.00")
                }元"
            }

            1 -> {
                "过桥费上限为${
                    Tools.getDecimalF(item.feeCap.div(100.0f), "0.00")
                }元"
            }

            2 -> {
                "停车费上限为${
                    Tools.getDecimalF(item.feeCap.div(100.0f), "0.00")
                }元"
            }

            3 -> {
                "其它费用上限为${
                    Tools.getDecimalF(item.feeCap.div(100.0f), "0.00")
                }元"
            }

            else -> ""
        }
        et_eca_fee?.setHint(tip)
        et_eca_fee?.inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        et_eca_fee?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Each setText below calls this watcher again with the rewritten text.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().contains(".")) {
                    // This keeps at most two digits after the dot: "3.456" becomes "3.45".
                    if (p0!!.length - 1 - p0.toString().indexOf(".") > 2) {
                        val s = p0.toString()
                            .subSequence(0, p0.toString().indexOf(".") + 3)
                        et_eca_fee.setText(s)
                        et_eca_fee.setSelection(s.length)
                    }
                }
                // substring(0) is the whole trimmed string, so this matches text that is exactly
                // ".", which is turned into "0.".
                if (p0.toString().trim()
                        .substring(0) == ".") {
                    val s = "0$p0"
                    et_eca_fee.setText(s)
                    et_eca_fee.setSelection(2)
                }
                // A leading zero followed by anything other than a dot is cut back to the zero:
                // "05" becomes "0".
                if (p0.toString().startsWith("0")) {
                    if (p0.toString().trim().length > 1) {
                        if (p0.toString().substring(1, 2) != ".") {
                            et_eca_fee.setText(p0!!.subSequence(0, 1))
                            et_eca_fee.setSelection(1)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val s0 = s.toString()
                    .replace(" ", "")
                val s1 = s0.trim()
                val s2 = s.toString().trim().substring(0)
                if (s2 != ".") {
                    // Converts yuan to cents: "12.5" gives 1250, and an empty field counts as 0.
                    val fee = Math.round((if (s1 == "") 0.0 else s1.toDouble()).times(100))
                    // Example with feeCap 5000: typing "60" gives 6000 cents, so the field is
                    // rewritten to the cap in yuan and inputFee is stored as 5000.
                    if (fee > item.feeCap) {
                        tv_eca_tip?.visibility = View.VISIBLE
                        et_eca_fee.setText(Tools.getDecimalF(item.feeCap.div(100.0f), "0.00"))
                        et_eca_fee.setSelection(et_eca_fee
                            .text
                            .toString()
                            .trim()
                            .length)
                        item.inputFee = item.feeCap
                    } else {
                        tv_eca_tip?.visibility = View.INVISIBLE
                        // Rounding to cents keeps values like "0.29" from storing 28 because of
                        // floating-point error.
                        item.inputFee = fee.toInt()
                        et_eca_fee.setSelection(et_eca_fee
                            .text
                            .toString()
                            .trim()
                            .length)
                    }
                }
            }
        })
    }

}
