/*
 * Shows a timeline page inside a WebView, but only after checking connectivity. onCreate sets the
 * layout and calls checkNetwork, which asks the ConnectivityManager for the active network. If one
 * exists and is connected, loadTimeline loads the fixed page with JavaScript enabled and zoom off.
 * Otherwise a dialog explains the problem, and its Ok button closes the screen.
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

public class TwitterActivity extends AppCompatActivity {


    // method to show no network connection alertDialog box
    private void showNoNetworkDialog() {
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Problemas con el acceso a la red");
        builder.setMessage("En este momento su terminal no dispone de acceso a internet.\nRevise su configuración de red.");
        builder.setPositiveButton ("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.dismiss();	// Close dialog
                // Acts as Back after the dialog closes, so with no network the user returns to the
                // previous screen instead of seeing an empty WebView.
                onBackPressed();
            }
        });

        AlertDialog alert=builder.create();
        alert.show();
    }



    public void loadTimeline() {

        WebView twitterWebView = (WebView) findViewById(R.id.twitterWebView);
        twitterWebView.loadUrl("http://www.sample-app.example/twitter_timeline.html");
        WebSettings webSettings = twitterWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
    }


    public void checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        // A missing service and a missing active network both leave netInfo null, which the test
        // below treats as offline.
        if (cm != null) netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
            System.out.println("network info: " + netInfo);
            System.out.println("perfect hay conexion a red");
            loadTimeline();
        }
        else {
            System.out.println("network info: " + netInfo);
            System.out.println("no tenemos red, lanzamos alerta");
            showNoNetworkDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter);

        // The network check runs once per creation. If connectivity returns later, the page is not
        // loaded until the activity is created again.
        checkNetwork();
    }
}
