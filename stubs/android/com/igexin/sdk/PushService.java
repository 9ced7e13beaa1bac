// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): the push connection service
// that apps subclass and declare; with no push server to hold a connection to, starting it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
