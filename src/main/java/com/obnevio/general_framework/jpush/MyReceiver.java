/*
 * Handles JPush broadcasts by their action string. It logs registration ids and connection
 * changes. For custom messages and notifications it stores the title and alert text through SpUtil
 * and forwards them as a JpushReceiverEvent over LiveEventBus or EventBus. When a notification is
 * opened and the stored "count" is not 1, it starts SplashActivity and posts a code chosen by the
 * title to the "jpush_order" channel. All branches run inside one try block whose catch discards
 * any exception.
 */
package com.obnevio.general_framework.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnevio.general_framework.event.JpushReceiverEvent;
import com.obnevio.general_framework.ui.activity.SplashActivity;
import com.obnevio.general_framework.util.SpUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {


        // The catch swallows every exception without logging, so a failure in any branch silently
        // ends handling of that broadcast.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before any branch and iterates bundle.keySet(), so a broadcast with
            // no extras throws here and the catch drops it.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
                if (bundle != null) {
                    String jpush_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");//消息标题
                    String jpush_content = bundle.getString("cn.jpush.android.ALERT");//消息内容
                    // Both values are saved before the count check, so the latest title and
                    // content persist even when no event is posted.
                    SpUtil.INSTANCE.saveValue("jpush_title", jpush_title);
                    SpUtil.INSTANCE.saveValue("jpush_content", jpush_content);
                    // The event is posted to the "orderStatus" channel only when the stored count
                    // equals 1; with the default 0 or any other value, only the saved values
                    // remain.
                    if (SpUtil.INSTANCE.getInt("count", 0) == 1) {
                        LiveEventBus.get("orderStatus").post(new JpushReceiverEvent(jpush_title, jpush_content));
                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                if (bundle != null) {
                    String jpush_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");//消息标题
                    String jpush_content = bundle.getString("cn.jpush.android.ALERT");//消息内容
                    SpUtil.INSTANCE.saveValue("jpush_title", jpush_title);
                    SpUtil.INSTANCE.saveValue("jpush_content", jpush_content);
                    // Unlike the custom-message branch, this posts on EventBus's default bus and
                    // does so whatever the count is.
                    EventBus.getDefault().post(new JpushReceiverEvent(jpush_title, jpush_content));
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.w("MyReceiver", "[MyReceiver] 用户点击打开了通知\"");
                String jpush_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");//消息标题
                // With a count of exactly 1 the branch only logs; no activity is started and
                // nothing is posted.
                if (SpUtil.INSTANCE.getInt("count", 0) == 1) {
                    Log.d(TAG, "[MyReceiver] 页面数量为" + (SpUtil.INSTANCE.getInt("count", 0)));
                } else {
                    Log.d(TAG, "[MyReceiver] 启动欢迎页面");
                    Intent splashActivityIntent = new Intent(context, SplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a receiver context that
                    // is not an Activity, and CLEAR_TOP removes any activities above an existing
                    // SplashActivity in its task.
                    splashActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(splashActivityIntent);
                    // The three exact titles map to "1", "2" and "3" in that order. Any other
                    // title posts nothing, and a null title throws here, which the outer catch
                    // swallows.
                    if (jpush_title.equals("预约单取消")) {
                        LiveEventBus.get("jpush_order").post("1");
                    } else if (jpush_title.equals("预约单已超时")) {
                        LiveEventBus.get("jpush_order").post("2");
                    } else if (jpush_title.equals("预约单即将开始")) {
                        LiveEventBus.get("jpush_order").post("3");
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed "key:..., value:..." entry per extra. The notification id
        // and connection keys are read with typed getters, the EXTRA JSON is expanded into one
        // entry per inner key, and every other key uses the generic get. An empty bundle yields an
        // empty string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA string is logged and skipped without adding an entry.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For example, an EXTRA of {"a":"1","b":"2"} appends
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and a matching "[b - 2]" entry,
                    // in the order JSONObject yields the keys. A parse failure is logged, adds
                    // nothing for this key, and the loop continues with the other keys.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
