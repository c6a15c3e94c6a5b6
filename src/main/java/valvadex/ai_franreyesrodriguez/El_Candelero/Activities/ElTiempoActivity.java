/*
 * Shows a weather forecast web page inside a WebView, but only after confirming an active network
 * connection. The check runs once from onCreate: when connected, loadWeatherPage fetches a fixed
 * forecast page; otherwise a dialog explains the problem, and its Ok button leaves the screen by
 * going back. Nothing retries if the connection returns later.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

public class ElTiempoActivity extends AppCompatActivity {

    private void showNetworkAlert() {
        //Agregamos el cuadro de dialogo por si no hay red
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setTitle("Problemas con el acceso a la red");
        dialog.setMessage("En este momento su terminal no dispone de acceso a internet.\nRevise su configuración de red.");
        dialog.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Going back after dismissing closes this screen, since without network
                        // the WebView would stay empty.
                        onBackPressed();
                    }
                });

        // Creamos el cuadro y lo mostramos
        AlertDialog alert1 = dialog.create();
        alert1.show();
    }

    /**
     * Needs setContentView to have run first, because it looks up the WebView from the layout; it
     * turns on JavaScript and turns off zoom in the view's settings.
     */
    public void loadWeatherPage() {
        WebView webView = (WebView) findViewById(R.id.elTiempoWebView);
        webView.loadUrl("https://www.aemet.es/es/eltiempo/prediccion/municipios/guadix-id18089");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
    }

    public void checkNetworkConnection() {
        //Comprobacion de red
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;

        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }

        // A null ConnectivityManager leaves activeNetwork null, which counts as offline, so the
        // alert is shown instead of loading the page.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            System.out.println("network info: " + activeNetwork);
            System.out.println("perfect hay conexion a red");
            loadWeatherPage();
        } else {
            System.out.println("network info: " + activeNetwork);
            System.out.println("no tenemos red, lanzamos alerta");
            showNetworkAlert();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_el_tiempo);

        checkNetworkConnection();
    }
}
