/*
 * Starts the OneSignal push service when the app process starts, before any activity, and sends
 * every opened notification to the Twitter screen. Notifications that arrive while the app is in
 * the foreground are still shown as notifications, and the device is unsubscribed when
 * notifications are turned off. The handler only logs optional payload data and button ids before
 * it launches the activity.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.TwitterActivity;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ApplicationClass extends Application{

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(new NotificationOpenedListener())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    private class NotificationOpenedListener implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;

            JSONObject data = result.notification.payload.additionalData;

            // If the notification payload that was received has extra custom key/value pairs, access them here.
            // This field will be null if they weren't set.
            if (data != null) {
                // With null as the fallback, optString returns null when the key is absent, so
                // nothing is logged in that case.
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }

            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
            }

            // Opening a notification always shows the Twitter feed
            Intent i = new Intent(getApplicationContext(), TwitterActivity.class);
            // NEW_TASK is required because this starts from the application context rather than
            // from an activity. REORDER_TO_FRONT brings a Twitter screen that is already running
            // to the front instead of stacking another one.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
        }
    }
}
