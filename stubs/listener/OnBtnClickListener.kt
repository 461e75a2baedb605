// Stand-in for the UpdateAppUtils library (package listener): a click on one of the update
// dialog's buttons. Return true to consume the click; false lets the dialog's default handling run.
package listener

interface OnBtnClickListener {
    fun onClick(): Boolean
}
