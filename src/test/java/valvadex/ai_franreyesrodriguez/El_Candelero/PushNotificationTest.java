/*
 * Checks that opening a OneSignal notification, handled by the app's ApplicationClass, brings the
 * Twitter screen to the front. It does so both with a JSON payload and action id and with both
 * arguments null.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.content.Intent;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.TwitterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valvadex.ai_franreyesrodriguez.El_Candelero.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static void assertTwitterBroughtToFront() {
        Intent started = nextStarted();
        assertEquals(TwitterActivity.class.getName(), started.getComponent().getClassName());
        // Exact equality means the intent carries these two flags and nothing else.
        // REORDER_TO_FRONT brings an existing Twitter screen forward instead of stacking a new
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
    }

    @Test
    public void openingANotificationShowsTheTwitterFeed() throws Exception {
        assertTrue(app() instanceof ApplicationClass);
        OneSignal.handleNotificationOpen(new JSONObject("{\"customkey\":\"x\"}"), "boton1");
        assertTwitterBroughtToFront();
        // A null payload and a null action id must still lead to the same screen.
        OneSignal.handleNotificationOpen(null, null);
        assertTwitterBroughtToFront();
    }
}
