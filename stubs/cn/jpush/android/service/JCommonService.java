// Stand-in for the JPush SDK (cn.jpush.android.service): the service class apps extend so the push
// SDK can run in their process. With no push server reachable it does no work: it cannot be bound
// and stops itself when started.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
