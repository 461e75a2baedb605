/*
 * Keeps the app in the foreground. When the service is created, it builds an ongoing notification
 * and passes it to startForeground, so the system treats the service as foreground work. On
 * Android O and newer, it first registers a channel keyed by the package name. Tapping the
 * notification opens MainActivity.
 */
package com.obnevio.general_framework.mqtt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import com.ydzx.driver.R

import com.jeremyliao.liveeventbus.utils.AppUtils
import com.obnevio.general_framework.ui.activity.MainActivity

class NotificationService : Service() {

    companion object {
        val NOTIFICATION_SERVICE_ID = 0x11
        val TAG = "MyWorkService"
    }

    private var notificationManager: NotificationManager? = null
    /**
     * Per-instance flag, so each new service instance registers the channel again on its first
     * initNotification call.
     */
    private var isCreateChannel = false
    private val NOTIFICATION_CHANNEL_NAME = "BackgroundLocation"

    override fun onBind(intent: Intent?): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        initNotification()
    }

    /**
     * On O and newer, picks a builder tied to the channel; older versions get a channel-less
     * builder. It then sets the icon, tap intent, a title from app_name, the text and a timestamp
     * before building.
     */
    fun initNotification() {
        var builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = AppUtils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            val channelId = AppUtils.getApp().packageName
            if (!isCreateChannel) {
                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                notificationChannel.enableLights(true) //是否开启指示灯
                notificationChannel.lightColor = Color.BLUE //指示灯颜色
                notificationChannel.setShowBadge(true) //是否在久按桌面图标时显示此渠道的通知
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(AppUtils.getApp(), channelId)
        } else {
            builder = Notification.Builder(AppUtils.getApp())
        }

        val mainActivity = Intent(this, MainActivity::class.java)
        // NEW_TASK is needed because a service is not an activity context. CLEAR_TOP reuses an
        // existing MainActivity and drops the activities above it.
        mainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent: PendingIntent
        // From Android S a PendingIntent must declare mutability, so IMMUTABLE is used there.
        // Older versions get ONE_SHOT, which lets the intent fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this,  0, mainActivity, PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, mainActivity, PendingIntent.FLAG_ONE_SHOT)
        }

        // 构建通知内容
        builder.setSmallIcon(com.ydzx.driver.R.mipmap.ic_launcher) // 设置小图标
            .setContentIntent(pendingIntent)
        builder
            .setContentTitle(resources.getString(R.string.app_name) + "正在运行中") // 设置标题
            .setContentText("点击进入") // 设置内容
            .setWhen(System.currentTimeMillis()) // 设置时间
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build() // 构建通知对象
        } else {
            notification = builder.getNotification() // 获取该构建器的构建的通知对象
        }
        // Promotes the service to foreground with notification id 2. The same id is needed to
        // update or cancel this notification.
        startForeground(2, notification)
    }

    override fun onDestroy() {
        stopSelf()
        super.onDestroy()
    }
}
