// Stand-in for the Getui push SDK (com.igexin.sdk.message, not served by any registry): a notification
// message with its title and content.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTBaseMessage {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
