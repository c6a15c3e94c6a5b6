/* Stand-in for the push library: how a notification was opened, and the button pressed if any. */
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType { Opened, ActionTaken }

    public ActionType type;
    public String actionID;
}
