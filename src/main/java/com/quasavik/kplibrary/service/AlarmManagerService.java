/*
 * Keeps restarting itself. Each start schedules an exact wake-up alarm one second ahead, and that
 * alarm starts this same service again, so once started it repeats roughly every second until the
 * alarm is cancelled. Each start also runs a short background thread that only writes a log line.
 */
package com.quasavik.kplibrary.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

public class AlarmManagerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no binder; the service works only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("定时任务","222222");
            }
        }).start();
        AlarmManager alarmManager= (AlarmManager) getSystemService(ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP takes a time since boot: one second from now.
        long triggerElapsedMillis=SystemClock.elapsedRealtime()+1000;
        Intent intent1=new Intent(this,AlarmManagerService.class);
        // Request code 100029 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
        // start. The cancel below therefore drops any alarm still pending before the new one is
        // set, so at most one stays scheduled.
        PendingIntent pi= PendingIntent.getService(this,100029,intent1,PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pi);
        //android6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setExactAndAllowWhileIdle lets the alarm fire even while the device is idle in Doze.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerElapsedMillis, pi);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerElapsedMillis, pi);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerElapsedMillis, pi);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
