// Stand-in for the Getui push SDK (com.igexin.sdk.message, not served by any registry): the result of a
// command sent to the push service.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTBaseMessage {
}
