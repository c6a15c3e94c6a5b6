/* Stand-in for the push library: what reaches the handler when a notification is opened. */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
