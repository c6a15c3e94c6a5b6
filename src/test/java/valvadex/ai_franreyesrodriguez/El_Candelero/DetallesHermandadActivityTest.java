/*
 * Robolectric tests of the brotherhood detail screen. Each test opens the screen with an "ID"
 * extra through openBrotherhood and reaches the four pager tabs through showTab. The detail,
 * history and schedule tests check which texts and views a given ID shows or hides. They then use
 * waitFor to let the header image finish decoding off the main thread before checking the icon
 * resource. The notice tests drive the schedule tab's dialog through the preferences file that
 * prefs opens, and the last test calls each fragment's static decodeSampledBitmap through the
 * local Decoder interface.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.DetallesHermandadActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.historia.BrotherhoodDetailFragment;
import valvadex.ai_franreyesrodriguez.El_Candelero.historia.HistoriaFragment;
import valvadex.ai_franreyesrodriguez.El_Candelero.historia.ScheduleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_franreyesrodriguez.El_Candelero.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class DetallesHermandadActivityTest {

    /**
     * Casts to TextView, so the id must name a text view; a missing id throws a
     * NullPointerException rather than failing an assert.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as hidden.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void screenShowsTheNameAndFourTabsThatFollowThePager() {
        DetallesHermandadActivity screen = openBrotherhood(10);
        // ID 10 is titled "Lágrimas", and with the default network no warning dialog appears.
        assertEquals("Lágrimas", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertNull(latestDialog());
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        String[] names = {"Detalles", "Hermandad", "Horarios", "Mapa"};
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText());
        }
        // Checks the link both ways: selecting a tab moves the pager, and moving the pager selects
        // the tab. idle lets the queued UI updates run before each check.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void withoutNetworkTheWarningShowsAndTheTabsStillLoad() {
        // Clearing the active network makes the screen show its warning on open; the tabs must
        // still fill in after the warning is dismissed.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DetallesHermandadActivity screen = openBrotherhood(4);
        AlertDialog warning = latestDialog();
        assertTrue(warning.isShowing());
        // press clicks and then idles, so the dialog's listener has already run when isShowing is
        // checked.
        press(warning, DialogInterface.BUTTON_POSITIVE);
        assertFalse(warning.isShowing());
        assertEquals("Estrella", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        View details = showTab(screen, 0, BrotherhoodDetailFragment.class).getView();
        assertTrue(text(details, R.id.nombreCompleto_Hdad_HistoriaTextView).contains("Estrella"));
    }

    @Test
    public void detailsTabShowsTheTextsAndOnlyTheLinksThatExist() throws Exception {
        // ID 3 has estrenos, a web link and a Twitter link but no Instagram, while ID 5 has no
        // estrenos, web or Twitter but does have a Facebook button, so both sides of each
        // visibility rule are covered.
        BrotherhoodDetailFragment obediencia = showTab(openBrotherhood(3), 0, BrotherhoodDetailFragment.class);
        View view = obediencia.getView();
        assertTrue(text(view, R.id.nombreCompleto_Hdad_HistoriaTextView).contains("Jesús de la Obediencia"));
        assertTrue(text(view, R.id.sedeCanonicaContenidoTextview).length() > 0);
        assertTrue(text(view, R.id.habitoContenidoTextview).length() > 0);
        assertTrue(text(view, R.id.pasosContenidoTextview).length() > 0);
        assertTrue(text(view, R.id.musicaContenidoTextview).startsWith("Capilla Musical \"Jesús de la Obediencia"));
        assertTrue(shown(view, R.id.estrenosLinearLayout));
        assertTrue(text(view, R.id.estrenosContenidoTextview).startsWith("Después de su paso por la madrugada"));
        assertFalse(shown(view, R.id.instagramBtn));
        // Each link button must start an ACTION_VIEW intent whose data is the address. nextStarted
        // consumes the intent it returns, so each click is read right after it is made.
        view.findViewById(R.id.webBtn).performClick();
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.obediencia.org", web.getDataString());
        view.findViewById(R.id.twitterBtn).performClick();
        assertEquals("https://twitter.com/HdadObediencia", nextStarted().getDataString());
        // The header bitmap decodes in the background, so waitFor keeps idling the main looper
        // until the image holds a BitmapDrawable; the icon is then checked by the resource id its
        // drawable was created from.
        waitFor(() -> obediencia.headerImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.icn03, resourceOf(obediencia.iconImage));

        View misericordia = showTab(openBrotherhood(5), 0, BrotherhoodDetailFragment.class).getView();
        assertFalse(shown(misericordia, R.id.estrenosLinearLayout));
        assertTrue(shown(misericordia, R.id.musicaLinearLayout));
        assertFalse(shown(misericordia, R.id.twitterBtn));
        assertFalse(shown(misericordia, R.id.webBtn));
        assertTrue(shown(misericordia, R.id.faceBtn));
    }

    @Test
    public void brotherhoodTabShowsItsHistory() throws Exception {
        // Tab 1 holds the history page: for ID 2 the test checks the full name, the founding year
        // and the opening words of the titulares and history texts.
        HistoriaFragment historia = showTab(openBrotherhood(2), 1, HistoriaFragment.class);
        View view = historia.getView();
        assertEquals("Hermandad del Santísimo Cristo Rey en su Entrada Triunfal en Jerusalén",
                text(view, R.id.nombreCompleto_Hdad_HistoriaTextView));
        assertEquals("1966", text(view, R.id.fundacionContenidoTextview));
        assertTrue(text(view, R.id.titularesContenidoTextview).startsWith("El Señor de la Entrada Triunfal"));
        assertTrue(text(view, R.id.historiaContenidoTextview).startsWith("La “Primitiva Cofradía de niños"));
        waitFor(() -> historia.headerImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.icn02, resourceOf(historia.iconImage));
    }

    @Test
    public void headersDecodeAfterTheScreenIsGone() {
        // overrideExecutor makes AsyncTask hand each job to this list instead of running it, so
        // the decodes stay pending while the activity goes through pause, stop and destroy.
        List<Runnable> decodes = new ArrayList<Runnable>();
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        ActivityController<DetallesHermandadActivity> screen = Robolectric.buildActivity(DetallesHermandadActivity.class,
                new Intent(app(), DetallesHermandadActivity.class).putExtra("ID", 2)).setup();
        showTab(screen.get(), 2, ScheduleFragment.class);
        screen.pause().stop().destroy();
        // Three decodes are expected to be queued by the time tab 2 is shown. Running them after
        // destroy and then idling must not throw, which is all this test checks.
        assertEquals(3, decodes.size());
        for (Runnable decode : decodes) {
            decode.run();
        }
        idle();
    }

    @Test
    public void scheduleTabShowsTheTimesWithEachBrotherhoodsChanges() throws Exception {
        // ID 11 has two intermediate stops and no official-route entry, so the carrera row and its
        // clock are hidden. ID 14 is the opposite case: its intermediate-1 rows are hidden and its
        // carrera entry is shown with its time.
        ScheduleFragment silencio = showTab(openBrotherhood(11), 2, ScheduleFragment.class);
        View view = silencio.getView();
        assertEquals("00:00", text(view, R.id.salidaCruzHoraTextView));
        assertEquals("Santiago:", text(view, R.id.intermedio1EtiquetaTextView));
        assertEquals("00:25", text(view, R.id.intermedio1HoraTextView));
        assertEquals("San Torcuato:", text(view, R.id.intermedio2EtiquetaTextview));
        assertEquals("2:00", text(view, R.id.entradaCruzHoraTextView));
        assertTrue(text(view, R.id.contenidoItinerarioTextView).startsWith("Iglesia de Santiago"));
        assertFalse(shown(view, R.id.entradaCarreraEtiquetaTextview));
        assertFalse(shown(view, R.id.entradaCarreraHoraTextView));
        assertFalse(shown(view, R.id.relojCarreraBtn));
        assertTrue(shown(view, R.id.intermedio1EtiquetaTextView));
        waitFor(() -> silencio.headerImage.getDrawable() instanceof BitmapDrawable);
        // The schedule fragment's icon field is brotherhoodIcon, not iconImage as in the other two
        // fragments.
        assertEquals(R.drawable.icn11, resourceOf(silencio.brotherhoodIcon));

        View dolores = showTab(openBrotherhood(14), 2, ScheduleFragment.class).getView();
        for (int id : new int[] {R.id.intermedio1EtiquetaTextView, R.id.intermedio1HoraTextView,
                R.id.intermedio1BISEtiquetaTextView, R.id.intermedio1BISHoraTextView}) {
            assertFalse(shown(dolores, id));
        }
        assertTrue(shown(dolores, R.id.entradaCarreraEtiquetaTextview));
        assertEquals("12:30", text(dolores, R.id.entradaCarreraHoraTextView));
    }

    @Test
    public void scheduleClockAndLabelRules() {
        // The clock buttons and the carrera label depend on the brotherhood. ID 3 relabels the
        // carrera row and shows only the first intermediate clock. ID 17 shows the 1-bis and
        // carrera clocks with the plain label. ID 10 hides the 2-bis row but keeps intermediate 2.
        View obediencia = showTab(openBrotherhood(3), 2, ScheduleFragment.class).getView();
        assertEquals("Mira de Amescua:", text(obediencia, R.id.entradaCarreraEtiquetaTextview));
        assertTrue(shown(obediencia, R.id.relojInt1Btn));
        assertFalse(shown(obediencia, R.id.relojCarreraBtn));
        assertFalse(shown(obediencia, R.id.relojIn1BisBtn));

        View soledad = showTab(openBrotherhood(17), 2, ScheduleFragment.class).getView();
        assertTrue(shown(soledad, R.id.relojIn1BisBtn));
        assertTrue(shown(soledad, R.id.relojCarreraBtn));
        assertFalse(shown(soledad, R.id.relojInt1Btn));
        assertEquals("Carrera:", text(soledad, R.id.entradaCarreraEtiquetaTextview));

        View lagrimas = showTab(openBrotherhood(10), 2, ScheduleFragment.class).getView();
        assertFalse(shown(lagrimas, R.id.intermedio2BISEtiquetaTextview));
        assertFalse(shown(lagrimas, R.id.intermedio2BISHoraTextView));
        assertTrue(shown(lagrimas, R.id.intermedio2EtiquetaTextview));
    }

    /** Opens the schedule tab and returns the notice if it shows. */
    private static AlertDialog noticeWhenOpened() {
        // Resetting first stops a dialog left by an earlier call from being returned, so
        // shownDialog gives null unless this opening showed a new one.
        org.robolectric.shadows.ShadowAlertDialog.reset();
        showTab(openBrotherhood(1), 2, ScheduleFragment.class);
        return shownDialog();
    }

    @Test
    public void scheduleNoticeOnFirstLaunchUntilSwitchedOff() {
        // The positive button silences the notice only through noVerMasEstaVezKey and leaves
        // noVerNuncaMasKey unset. The neutral button sets noVerNuncaMasKey, after which no notice
        // shows.
        press(noticeWhenOpened(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("noVerMasEstaVezKey", false));
        assertFalse(prefs().contains("noVerNuncaMasKey"));
        assertNull(noticeWhenOpened());

        prefs().edit().putBoolean("noVerMasEstaVezKey", false).commit();
        press(noticeWhenOpened(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs().getBoolean("noVerNuncaMasKey", false));
        assertNull(noticeWhenOpened());
    }

    @Test
    public void scheduleNoticeOnEveryThirdLaunch() {
        // With the launch count set directly, 2 gives no notice and 3 gives one. At 6 the notice
        // stays off because noVerMasEstaVezKey is already true.
        prefs().edit().putInt("numLaunchesKey", 2).commit();
        assertNull(noticeWhenOpened());
        prefs().edit().putInt("numLaunchesKey", 3).commit();
        assertTrue(noticeWhenOpened() != null);
        prefs().edit().putInt("numLaunchesKey", 6).putBoolean("noVerMasEstaVezKey", true).commit();
        assertNull(noticeWhenOpened());
    }

    @Test
    public void headersAreDecodedAtTheLargestPowerOfTwoThatCoversTheRequest() {
        // Expected results for the 64 x 35 image: a 16x8 request decodes at sample 4, giving 16x8.
        // A 30x16 request decodes at sample 2, giving 32 wide, because halving again would give
        // 16, below 30. A 100x100 request decodes at 1, the full image. A 40x10 request also
        // decodes at 1, because one halving gives 32, below 40. All three fragments must give the
        // same results.
        Resources res = app().getResources();
        int image = R.drawable.hermandad01;   // 64 x 35
        for (Decoder decoder : new Decoder[] {HistoriaFragment::decodeSampledBitmap,
                BrotherhoodDetailFragment::decodeSampledBitmap, ScheduleFragment::decodeSampledBitmap}) {
            Bitmap quarter = decoder.decode(res, image, 16, 8);
            assertEquals(16, quarter.getWidth());
            assertEquals(8, quarter.getHeight());
            Bitmap half = decoder.decode(res, image, 30, 16);
            assertEquals(32, half.getWidth());
            Bitmap whole = decoder.decode(res, image, 100, 100);
            assertEquals(64, whole.getWidth());
            assertEquals(35, whole.getHeight());
            assertEquals(64, decoder.decode(res, image, 40, 10).getWidth());
        }
    }

    /**
     * Matches the shape of each fragment's static decodeSampledBitmap, so the three can be passed
     * as method references and checked in one loop.
     */
    private interface Decoder {
        Bitmap decode(Resources res, int resId, int reqWidth, int reqHeight);
    }
}
