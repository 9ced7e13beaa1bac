// Stand-in for the Getui push SDK (com.igexin.sdk.message, not served by any registry): what every push
// message carries (app id, task and message ids, package, client id).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTBaseMessage implements Serializable {

    protected String appid;
    protected String taskId;
    protected String messageId;
    protected String pkgName;
    protected String clientId;

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
