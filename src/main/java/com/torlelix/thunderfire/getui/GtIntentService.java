/*
 * Handles callbacks from the push SDK's intent service, and only pass-through data messages lead
 * to any effect. A data message's payload is read as a warning id. It is saved under the key
 * "warnId" in the default MMKV store and then opens the /warn/WarnInfo route with the same id as
 * an extra. The other callbacks keep nothing: most are empty, the notification-arrived handler
 * only reads fields into locals, and the click handler only calls toString.
 */
package com.torlelix.thunderfire.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tencent.mmkv.MMKV;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class GtIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // The payload bytes are decoded with the platform default charset; a null payload makes
        // this constructor throw before anything is saved or opened.
        String data = new String(payload);
        MMKV.defaultMMKV().encode("warnId", data);
        // Open the warning detail page for the received id
        Postcard postcard = ARouter.getInstance().build("/warn/WarnInfo");
        postcard.withString("warnId", data);
        postcard.navigation();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        String content = msg.getContent();
        String title = msg.getTitle();
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        msg.toString();
    }
}
