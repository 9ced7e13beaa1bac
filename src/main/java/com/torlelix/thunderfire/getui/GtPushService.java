/*
 * Runs the push SDK's PushService unchanged under a class of this app's own.
 */
package com.torlelix.thunderfire.getui;

import com.igexin.sdk.PushService;

public class GtPushService extends PushService {
}
