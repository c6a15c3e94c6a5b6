/*
 * Tests three screens with Robolectric: two that show a web page, and an info screen of credits
 * with link buttons. checkWebScreen runs a web screen twice in one test, first with the default
 * network and then with the active network cleared, so both the loaded page and the offline dialog
 * are checked. The info test reads each credit label and clicks each link button, comparing
 * against the URL of the next started intent. Dialogs, the application and started intents are
 * read through helpers statically imported from Screens.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.ElTiempoActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.InfoActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.TwitterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_franreyesrodriguez.El_Candelero.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class WebScreensAndInfoTest {

    /** With a network the page loads with JavaScript on and zoom off; without, "Ok" leaves. */
    private static void checkWebScreen(Class<? extends Activity> type, int webViewId, String url) {
        // setup() takes the activity through create, start and resume, so the page load and the
        // WebView settings are in place before they are read.
        WebView web = Robolectric.buildActivity(type).setup().get().findViewById(webViewId);
        assertNull(latestDialog());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(web.getSettings().supportZoom());

        // The network is cleared only after the online checks, so the activity built next sees no
        // connection while the first one was created with it.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(type).setup().get();
        // Offline, no URL may reach the view, and the activity must stay open until the dialog's
        // positive button is pressed.
        assertNull(shadowOf((WebView) offline.findViewById(webViewId)).getLastLoadedUrl());
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(offline.isFinishing());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void elTiempoShowsTheForecastOnlyWithANetwork() {
        checkWebScreen(ElTiempoActivity.class, R.id.elTiempoWebView,
                "https://www.aemet.es/es/eltiempo/prediccion/municipios/guadix-id18089");
    }

    @Test
    public void twitterShowsTheTimelineOnlyWithANetwork() {
        checkWebScreen(TwitterActivity.class, R.id.twitterWebView,
                "http://www.sample-app.example/twitter_timeline.html");
    }

    @Test
    public void infoShowsTheCreditsAndOpensEachLink() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // labels and texts are paired by index, so both arrays need the same order and length; the
        // texts hold line breaks and quotes exactly as the views show them.
        int[] labels = {R.id.label1_DevelopedBy, R.id.label2_DeveloperName, R.id.label3_PhotoBy,
                R.id.label4_PhotographersNames, R.id.label5_ThanksTo, R.id.label6_ThanksNames,
                R.id.label7_Collaboration, R.id.label8_CollaborationNames};
        String[] texts = {"Desarrollado por", "Autor Ejemplo", "Fotografías",
                "Fotógrafo Ejemplo Uno\nFotógrafo Ejemplo Dos \"Apodo\"", "Agradecimientos",
                "Hermandades y Cofradías\nColaborador Ejemplo\n\"Seudónimo\"", "Con la colaboración de",
                "Federación de Hermandades y Cofradías de\nSemana Santa\nde Guadix"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(texts[i], ((TextView) info.findViewById(labels[i])).getText().toString());
        }
        int[] buttons = {R.id.faceBtn, R.id.twitterBtn, R.id.instagramBtn, R.id.youtubeBtn, R.id.webBtn};
        String[] urls = {"https://www.facebook.com/SampleAppPage/", "https://twitter.com/SampleAppPage",
                "https://www.instagram.com/sampleapppage/", "https://www.youtube.com/channel/CHANNEL_ID/playlists",
                "http://www.sample-app.example"};
        // Each click must start an activity whose data is the urls entry at the same index, so
        // buttons and urls share one order.
        for (int i = 0; i < buttons.length; i++) {
            info.findViewById(buttons[i]).performClick();
            assertEquals(urls[i], nextStarted().getDataString());
        }
    }
}
