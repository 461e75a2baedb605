package com.obnevio.general_framework.ui.fragment.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.CountDownTimer
import androidx.fragment.app.Fragment

private const val COUNT_DOWN_SECONDS = 5

/**
 * Reminder shown before an order step: the title (remindTitle when the title is empty), then the
 * message and the reminder text. With countDown the confirm button stays disabled for
 * COUNT_DOWN_SECONDS, counting down on its label, so the driver reads the reminder first.
 * callback gets true for confirm and false for cancel.
 */
fun Fragment.showCountDownRemindDialog(
    title: String, message: String, remindTitle: String, remindMessage: String,
    sureText: String, countDown: Boolean, callback: (Boolean) -> Unit
) {
    val dialog = AlertDialog.Builder(requireContext())
        .setTitle(if (title.isEmpty()) remindTitle else title)
        .setMessage(listOf(message, remindMessage).filter { it.isNotEmpty() }.joinToString("\n\n"))
        .setCancelable(false)
        .setPositiveButton(sureText) { _, _ -> callback(true) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> callback(false) }
        .show()
    if (!countDown) return
    val sure = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    sure.isEnabled = false
    object : CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            sure.text = "$sureText(${(millisUntilFinished + 999) / 1000}s)"
        }

        override fun onFinish() {
            sure.text = sureText
            sure.isEnabled = true
        }
    }.start()
}
