/*
 * Starts whichever activity the app's own package registers for a MAIN/LAUNCHER intent. It then
 * waits on real time for that activity to start another one. Finally it builds the next screen
 * with the same intent and prints the visible text of its content view, walking the view tree.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on its host, Robolectric, as a phone's launcher would: the manifest's
 * MAIN/LAUNCHER activity, then the screen the splash hands over to, whose text it prints.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving the intent picks the manifest's launcher entry, so the run follows whatever
        // activity the manifest names rather than a fixed class.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Iniciada: " + splash.getClass().getSimpleName());

        Intent next = null;
        // Polls every 100 ms for up to 10 s of wall-clock time. getNextStartedActivity consumes
        // what it returns, so the first non-null intent is the one kept.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("La pantalla de inicio no pasó a otra actividad");
        }
        // Building from the started intent gives the next screen the extras the splash put in it.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Pantalla: " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content));
    }

    /**
     * A depth-first walk that prints each VISIBLE TextView, indented by two spaces. Hidden
     * TextViews are skipped, but ViewGroups are entered whatever their visibility, so visible text
     * inside a hidden group is still printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
