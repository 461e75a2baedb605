// Stand-in for the UpdateAppUtils library (package update): the app-update dialog.
// UpdateAppUtils.getInstance() is a builder: apkUrl / updateTitle / updateContent / updateConfig /
// uiConfig / setOnInitUiListener / setCancelBtnClickListener, then update() shows the dialog on the
// activity in front. With uiType "CUSTOM" the dialog inflates customLayoutId, fills the views named
// tv_update_title / tv_update_content with the title and content, calls the init-UI listener with
// the view, and wires the views named btn_update_sure and btn_update_cancel (looked up by name, so
// this code does not depend on the app's R class). Cancel calls the cancel listener and then, unless
// the listener consumed the click or the update is forced, dismisses the dialog. Update hands the
// APK URL to the system DownloadManager (or, when that fails, to an ACTION_VIEW intent).
package update

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import listener.OnBtnClickListener
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig
import java.io.File
import java.lang.ref.WeakReference

object UpdateAppUtils {

    private const val TAG = "UpdateAppUtils"
    private const val UI_TYPE_CUSTOM = "CUSTOM"

    private var apkUrl: String = ""
    private var title: String = ""
    private var content: String = ""
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()
    private var onInitUiListener: OnInitUiListener? = null
    private var onCancelBtnClickListener: OnBtnClickListener? = null

    init {
        // Start following activities as early as this class is touched.
        ActivityTracker.ensureRegistered()
    }

    @JvmStatic
    fun getInstance(): UpdateAppUtils = this

    fun apkUrl(apkUrl: String): UpdateAppUtils = apply { this.apkUrl = apkUrl }

    fun updateTitle(title: String): UpdateAppUtils = apply { this.title = title }

    fun updateContent(content: String): UpdateAppUtils = apply { this.content = content }

    fun updateConfig(config: UpdateConfig): UpdateAppUtils = apply { this.updateConfig = config }

    fun uiConfig(config: UiConfig): UpdateAppUtils = apply { this.uiConfig = config }

    fun setOnInitUiListener(listener: OnInitUiListener?): UpdateAppUtils = apply { this.onInitUiListener = listener }

    fun setCancelBtnClickListener(listener: OnBtnClickListener?): UpdateAppUtils = apply { this.onCancelBtnClickListener = listener }

    /**
     * Shows the update dialog on the activity in front. The builder is reset afterwards, so the
     * next update starts from the defaults and no listener is kept. When no activity is in front
     * yet, the dialog is shown as soon as one resumes.
     */
    fun update() {
        val request = UpdateRequest(apkUrl, title, content, updateConfig, uiConfig, onInitUiListener, onCancelBtnClickListener)
        reset()
        runOnMain {
            val activity = ActivityTracker.current()
            if (activity != null) {
                request.show(activity)
            } else {
                Log.w(TAG, "no activity in front: the update dialog waits for the next one")
                ActivityTracker.runWhenResumed { request.show(it) }
            }
        }
    }

    private fun reset() {
        apkUrl = ""
        title = ""
        content = ""
        updateConfig = UpdateConfig()
        uiConfig = UiConfig()
        onInitUiListener = null
        onCancelBtnClickListener = null
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }

    /** One update() call: what to show and what to do on the buttons. */
    private class UpdateRequest(
        val apkUrl: String,
        val title: String,
        val content: String,
        val updateConfig: UpdateConfig,
        val uiConfig: UiConfig,
        val onInitUiListener: OnInitUiListener?,
        val onCancelBtnClickListener: OnBtnClickListener?
    ) {

        fun show(activity: Activity) {
            if (activity.isFinishing) {
                Log.w(TAG, "activity ${activity.javaClass.name} is finishing: update dialog not shown")
                return
            }
            val layoutId = uiConfig.customLayoutId
            if (uiConfig.uiType == UI_TYPE_CUSTOM && layoutId != null && layoutId != 0) {
                showCustom(activity, layoutId)
            } else {
                showPlain(activity)
            }
        }

        private fun showCustom(activity: Activity, layoutId: Int) {
            val view = LayoutInflater.from(activity).inflate(layoutId, null)
            val dialog = Dialog(activity)
            dialog.setContentView(view)
            dialog.setCancelable(!updateConfig.force)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            (findByName(view, "tv_update_title") as? TextView)?.text = title
            (findByName(view, "tv_update_content") as? TextView)?.text = content
            onInitUiListener?.onInitUpdateUi(view, updateConfig, uiConfig)

            val sure = findByName(view, "btn_update_sure")
            sure?.setOnClickListener {
                startDownload(activity)
                if (updateConfig.force) {
                    // A forced update keeps the dialog; the button cannot start a second download.
                    it.isEnabled = false
                } else {
                    dialog.dismiss()
                }
            }
            findByName(view, "btn_update_cancel")?.setOnClickListener { onCancel(dialog) }
            if (sure == null) {
                Log.w(TAG, "the custom update layout has no view named btn_update_sure")
            }
            dialog.show()
        }

        private fun showPlain(activity: Activity) {
            val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!updateConfig.force)
                .setPositiveButton("立即更新", null)
            if (!updateConfig.force) {
                builder.setNegativeButton("暂不更新", null)
            }
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { button ->
                    startDownload(activity)
                    if (updateConfig.force) button.isEnabled = false else dialog.dismiss()
                }
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { onCancel(dialog) }
            }
            dialog.show()
            onInitUiListener?.onInitUpdateUi(dialog.window?.decorView, updateConfig, uiConfig)
        }

        private fun onCancel(dialog: Dialog) {
            val consumed = onCancelBtnClickListener?.onClick() ?: false
            if (!consumed && !updateConfig.force) {
                dialog.dismiss()
            }
        }

        private fun findByName(root: View, name: String): View? {
            val context = root.context
            val id = context.resources.getIdentifier(name, "id", context.packageName)
            return if (id == 0) null else root.findViewById(id)
        }

        private fun startDownload(context: Context) {
            if (apkUrl.isBlank()) {
                Log.w(TAG, "no apk url: nothing to download")
                return
            }
            val uri = Uri.parse(apkUrl)
            try {
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val fileName = uri.lastPathSegment?.takeIf { it.isNotBlank() } ?: "update.apk"
                val request = DownloadManager.Request(uri)
                    .setTitle(title.ifBlank { fileName })
                    .setDescription(content)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (dir != null) {
                    val target = File(dir, fileName)
                    if (updateConfig.overwrite && target.exists() && !target.delete()) {
                        Log.w(TAG, "could not delete the old download $target")
                    }
                    request.setDestinationUri(Uri.fromFile(target))
                }
                val id = manager.enqueue(request)
                Log.i(TAG, "download $id started for $apkUrl")
                if (updateConfig.showDownloadingToast) {
                    Toast.makeText(context, "正在下载新版本…", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.w(TAG, "DownloadManager unavailable ($e); opening the url instead")
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e2: Exception) {
                    Log.e(TAG, "cannot open $apkUrl", e2)
                }
            }
        }
    }

    /**
     * Follows the app's activities through Application.ActivityLifecycleCallbacks, registered on the
     * process's Application the first time this class is used. An activity that resumed before that
     * is found through the framework's activity records, where the platform allows it.
     */
    private object ActivityTracker : Application.ActivityLifecycleCallbacks {

        private var application: Application? = null
        private val activities = ArrayList<WeakReference<Activity>>()
        private val waiting = ArrayList<(Activity) -> Unit>()

        fun ensureRegistered() {
            if (application != null) return
            val app = currentApplication() ?: return
            app.registerActivityLifecycleCallbacks(this)
            application = app
        }

        /** The activity in front: the last one resumed that is not finishing. */
        fun current(): Activity? {
            ensureRegistered()
            activities.removeAll { it.get() == null }
            for (i in activities.indices.reversed()) {
                val a = activities[i].get()
                if (a != null && !a.isFinishing && !a.isDestroyed) return a
            }
            return resumedFromFramework()
        }

        fun runWhenResumed(action: (Activity) -> Unit) {
            ensureRegistered()
            waiting.add(action)
        }

        override fun onActivityResumed(activity: Activity) {
            activities.removeAll { it.get() == null || it.get() === activity }
            activities.add(WeakReference(activity))
            if (waiting.isNotEmpty()) {
                val actions = ArrayList(waiting)
                waiting.clear()
                actions.forEach { it(activity) }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        } catch (e: Exception) {
            Log.w(TAG, "cannot reach the Application: $e")
            null
        }

        /** A resumed (else any live) activity from ActivityThread's records, or null. */
        private fun resumedFromFramework(): Activity? = try {
            val threadClass = Class.forName("android.app.ActivityThread")
            val thread = threadClass.getMethod("currentActivityThread").invoke(null)
            val field = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }
            val records = (field.get(thread) as? Map<*, *>)?.values ?: emptyList<Any?>()
            var anyLive: Activity? = null
            var resumed: Activity? = null
            for (record in records) {
                if (record == null) continue
                val recordClass = record.javaClass
                val activity = recordClass.getDeclaredField("activity").apply { isAccessible = true }.get(record) as? Activity
                if (activity == null || activity.isFinishing) continue
                val paused = recordClass.getDeclaredField("paused").apply { isAccessible = true }.getBoolean(record)
                if (!paused) resumed = activity
                anyLive = activity
            }
            resumed ?: anyLive
        } catch (e: Exception) {
            Log.w(TAG, "cannot read the framework's activity records: $e")
            null
        }
    }
}
