// Stand-in for the Getui push SDK (com.igexin.sdk.message, not served by any registry): a pass-through
// (transmission) message and its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTBaseMessage {

    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
