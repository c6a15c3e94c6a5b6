/*
 * Robolectric tests of the splash and the main menu, both driven through the preferences file that
 * prefs opens. The splash tests check that building SplashActivity raises the launch count and
 * sizes its images from the screen width. They also check that, after a real-time delay, it starts
 * MainActivity and finishes, just once even across a recreate. The menu tests check each entry's
 * target screen, the version footer, and a rating dialog shown on every fifth launch until a
 * button switches it off.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.ElTiempoActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.HermandadesActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.InfoActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.MainActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.SplashActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.TwitterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_franreyesrodriguez.El_Candelero.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void splashCountsTheLaunchSizesTheImagesAndHandsOverToTheMenu() throws Exception {
        // Starting from 4 launches with the per-launch notice flag set, one splash start must
        // leave the count at 5 and the flag cleared.
        prefs().edit().putInt("numLaunchesKey", 4).putBoolean("noVerMasEstaVezKey", true).commit();
        SplashActivity small = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(5, prefs().getInt("numLaunchesKey", 0));
        assertFalse(prefs().getBoolean("noVerMasEstaVezKey", true));

        DisplayMetrics metrics = new DisplayMetrics();
        small.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Heights follow the screen width. On a 480 px wide screen the cover is 857 px high (480 /
        // 0.56) and the letters 111 px (480 / 4.29), both cut to int. The default screen must be
        // shorter than the cover plus 150 px, so it gets the opaque letters.
        assertEquals((int) (metrics.widthPixels / 0.56), small.portadaImage.getLayoutParams().height);
        assertEquals((int) (metrics.widthPixels / 4.29), small.launchLetrasImage.getLayoutParams().height);
        assertTrue((int) (metrics.widthPixels / 0.56) + 150 > metrics.heightPixels);
        assertEquals(R.drawable.launch_letras_el_candelero, resourceOf(small.launchLetrasImage));

        // A screen taller than the cover plus 150 px gets the letters on a transparent ground.
        RuntimeEnvironment.setQualifiers("w320dp-h800dp");
        SplashActivity tall = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(R.drawable.launch_letras_el_candelero_trans, resourceOf(tall.launchLetrasImage));

        // Nothing starts at once. The loop then waits up to 10 s of wall-clock time for one
        // MainActivity start from each splash, after which both splashes must be finishing.
        assertNull(nextStarted());
        long deadline = System.currentTimeMillis() + 10000;
        for (int handovers = 0; handovers < 2; ) {
            Intent next = nextStarted();
            if (next == null) {
                assertTrue("no handover", System.currentTimeMillis() < deadline);
                Thread.sleep(50);
                continue;
            }
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            handovers++;
        }
        assertTrue(small.isFinishing());
        assertTrue(tall.isFinishing());
    }

    @Test
    public void splashRecreatedDuringTheDelayHandsOverOnce() throws Exception {
        // recreate replaces the splash during its delay. waitFor idles until a start is queued,
        // and after that start is taken, a further 1.5 s must bring no second one.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Thread.sleep(1500);
        assertNull(nextStarted());
    }

    @Test
    public void menuEntriesStartTheirScreensAndTheFooterShowsTheVersion() throws Exception {
        // Clicks each entry in turn; it must start the screen at the same index in the second
        // array.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.textViewHermandades, R.id.textViewElTiempo, R.id.textViewTwitter, R.id.textViewInfo};
        Class<?>[] screens = {HermandadesActivity.class, ElTiempoActivity.class, TwitterActivity.class, InfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // The footer is the copy string followed directly by the package's versionName. No rating
        // dialog appears at the default launch count.
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertEquals("1.0", version);
        assertEquals(main.getString(R.string.copy) + version,
                ((android.widget.TextView) main.findViewById(R.id.textViewCopyVersion)).getText().toString());
        assertNull(latestDialog());
    }

    private static AlertDialog ratingDialogAt(int launches) {
        // Resets dialog tracking and sets the launch count before building MainActivity, so the
        // result is the dialog that launch showed, or null.
        ShadowAlertDialog.reset();
        prefs().edit().putInt("numLaunchesKey", launches).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        return shownDialog();
    }

    @Test
    public void ratingPromptOnEveryFifthLaunchUntilSwitchedOff() {
        // 6 launches gives no prompt, while 5, 10 and 15 each give one. Negative just closes it,
        // storing no key and starting nothing. Positive opens the store page and sets
        // noValorarMasKey, which keeps the prompt off at 10. Neutral sets the key without opening
        // the store.
        assertNull(ratingDialogAt(6));

        press(ratingDialogAt(10), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs().contains("noValorarMasKey"));
        assertNull(nextStarted());

        press(ratingDialogAt(5), DialogInterface.BUTTON_POSITIVE);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sampleapp", store.getDataString());
        assertTrue(prefs().getBoolean("noValorarMasKey", false));
        assertNull(ratingDialogAt(10));

        prefs().edit().putBoolean("noValorarMasKey", false).commit();
        press(ratingDialogAt(15), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs().getBoolean("noValorarMasKey", false));
        assertNull(nextStarted());
    }
}
