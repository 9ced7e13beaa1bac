// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): the push client and its
// client id, one stable id per installation kept in SharedPreferences.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push client: makes sure this installation has its client id.
     */
    public void initialize(Context context) {
        getClientid(context);
    }

    /**
     * Made locally in this stub; in Getui the push server assigns this id.
     */
    public synchronized String getClientid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("getui.push", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientId).commit();
        }
        return clientId;
    }
}
