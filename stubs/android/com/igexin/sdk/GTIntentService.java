// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): the service that receives
// push events; an Intent carrying a message in EXTRA_MESSAGE (or a client id in EXTRA_CLIENT_ID) is handed to
// the matching callback, as the SDK delivers them.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /**
     * Extra holding a GTTransmitMessage, GTNotificationMessage or GTCmdMessage (Serializable).
     */
    public static final String EXTRA_MESSAGE = "com.igexin.sdk.message";
    /**
     * Extra holding a new client id (String).
     */
    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.clientid";
    /**
     * Intent action marking a GTNotificationMessage as clicked rather than arrived.
     */
    public static final String ACTION_NOTIFICATION_CLICKED = "com.igexin.sdk.action.NOTIFICATION_CLICKED";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onHandleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected void onHandleIntent(Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) message);
        } else if (message instanceof GTNotificationMessage) {
            if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
                onNotificationMessageClicked(this, (GTNotificationMessage) message);
            } else {
                onNotificationMessageArrived(this, (GTNotificationMessage) message);
            }
        } else if (message instanceof GTCmdMessage) {
            onReceiveCommandResult(this, (GTCmdMessage) message);
        }
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientId != null) {
            onReceiveClientId(this, clientId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
