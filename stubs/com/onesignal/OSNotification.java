/* Stand-in for the push library: an opened notification. */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
