/* Stand-in for the push library: a notification's payload and its custom data. */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
