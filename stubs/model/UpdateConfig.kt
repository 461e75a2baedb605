// Stand-in for the UpdateAppUtils library (package model): how an app update behaves.
// force: the dialog cannot be dismissed and stays open while the update downloads;
// overwrite: a previously downloaded file of the same name is replaced;
// showDownloadingToast: a toast tells the user the download started;
// needCheckMd5: ask for an MD5 check of the download (no MD5 is supplied to this stand-in, so the
// flag is recorded but nothing is checked).
package model

data class UpdateConfig(
    val force: Boolean = false,
    val overwrite: Boolean = false,
    val showDownloadingToast: Boolean = true,
    val needCheckMd5: Boolean = false
)
