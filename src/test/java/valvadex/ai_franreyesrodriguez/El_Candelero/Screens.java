package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.DetallesHermandadActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the app's screens opened as the app itself opens them. */
final class Screens {

    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("datosQueGuardamos", Context.MODE_PRIVATE);
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The latest dialog if it is showing, else null. */
    static AlertDialog shownDialog() {
        AlertDialog dialog = latestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The drawable resource an image view shows. */
    static int resourceOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Presses a dialog's button; the dialog runs its listener from the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background work ends. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** A brotherhood's screen, opened with its "ID" as the list opens it. */
    static DetallesHermandadActivity openBrotherhood(int id) {
        Intent intent = new Intent(app(), DetallesHermandadActivity.class).putExtra("ID", id);
        return Robolectric.buildActivity(DetallesHermandadActivity.class, intent).setup().get();
    }

    /** Selects a tab as the user does and returns the page's fragment. */
    static <T extends Fragment> T showTab(DetallesHermandadActivity activity, int position, Class<T> type) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
