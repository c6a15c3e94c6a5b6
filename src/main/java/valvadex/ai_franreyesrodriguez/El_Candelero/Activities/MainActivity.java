package valvadex.ai_franreyesrodriguez.El_Candelero.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

public class MainActivity extends AppCompatActivity {

    public static final String logTag = MainActivity.class.getSimpleName();
    private TextView hermandadesText;
    private TextView twitterText;
    private TextView elTiempoText;
    private TextView infoText;
    private TextView copyVersionText;
    /**
     * Opened in onCreate, and every preference helper below dereferences it, so none of them may
     * run earlier.
     */
    private SharedPreferences preferences;
    /**
     * Cached copies filled by loadState. They are not refreshed when disableRating writes, but
     * maybeShowRating is only called right after loadState re-reads them, so the stale value is
     * never used.
     */
    private int numLaunches;
    private Boolean ratingDisabled;
    /**
     * Prompt period: with 5, the dialog can appear on launches 5, 10, 15 and so on. It must not be
     * 0, since maybeShowRating takes the count modulo it.
     */
    private int ratingInterval = 5; // mostramos alerta de ayuda al rate cada x lanzamientos


    // load preferences variables values
    private void loadState() {
        numLaunches = getNumLaunches();
        ratingDisabled = isRatingDisabled();
    }


    // disable requests rate
    // descartamos incluso el mostrar el alertdialog por segunda vez
    private void disableRating() {
        // Writes the opt-out flag asynchronously with apply(). isRatingDisabled reads the same
        // key, so both spellings must match.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("noValorarMasKey", true);
        editor.apply();
    }


    private int getNumLaunches() {
        // Defaults to 1 when the key has never been written, and 1 % 5 is not 0, so no prompt
        // appears in that case.
        return preferences.getInt("numLaunchesKey",1);
    }

    private boolean isRatingDisabled() {
        return preferences.getBoolean("noValorarMasKey",false);
    }


    // determinamos si mostrar el alertDialog
    private void maybeShowRating() {
        // Shows the prompt only when the count is an exact multiple of ratingInterval and the user
        // has not opted out. For example, count 10 gives 10 % 5 == 0 and the dialog appears, while
        // count 7 gives 2 and the method returns.
        if (numLaunches % ratingInterval != 0 || ratingDisabled) {
            return;
        }

        showRatingDialog();
    }


    // mostramos lalertDialog en aquellas condiciones que lo necesitan
    private void showRatingDialog() {
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Valora El Candelero");
        builder.setMessage("Si te gusta \"El Candelero\"..."+"\n\u00BFTe importaría tomar un momento para valorarla?" +"\n\nTu opinión es muy importante.\nGracias.");
        // Ok opens the store listing and then sets the opt-out flag, so after choosing it once the
        // prompt never returns.
        builder.setPositiveButton ("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                disableRating();
                dialog.dismiss();    // Close dialog
            }
        });

        // Más tarde only closes the dialog and stores nothing, so the prompt comes back at the
        // next multiple of ratingInterval.
        builder.setNegativeButton ("Más tarde", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.dismiss();
            }
        });

        // No mostrar más stores the opt-out flag without opening the store.
        builder.setNeutralButton("No mostrar más", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                disableRating();
                dialog.dismiss();
            }
        });

        AlertDialog alert=builder.create();
        alert.show();
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // inicializamos casilla preferences
        preferences=getSharedPreferences("datosQueGuardamos", Context.MODE_PRIVATE);

        // Must follow the preferences assignment above and come before maybeShowRating, which
        // reads the fields this fills.
        loadState();
        maybeShowRating();

        hermandadesText = (TextView) findViewById(R.id.textViewHermandades);
        twitterText= (TextView) findViewById(R.id.textViewTwitter);
        elTiempoText = (TextView) findViewById(R.id.textViewElTiempo);
        infoText = (TextView) findViewById(R.id.textViewInfo);
        copyVersionText=(TextView) findViewById(R.id.textViewCopyVersion);

        // controladores para las etiquetas de opcion de la app
        // para arrancar su actividad correspondiente
        hermandadesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton Hermandades" );
                Intent intent = new Intent(MainActivity.this, HermandadesActivity.class);
                startActivity(intent);
            }
        });

        elTiempoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton El Tiempo" );
                Intent intent = new Intent(MainActivity.this, ElTiempoActivity.class);
                startActivity(intent);
            }
        });

        twitterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton Twitter" );
                Intent intent = new Intent(MainActivity.this, TwitterActivity.class);
                startActivity(intent);
            }
        });
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton info" );
                Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });

        // cogemos el versionName de la app
        // y lo mostramos tras el texto de copyright
        PackageInfo pInfo  = null;
        try {
            // Looks up this app's own package with no flags, only to read versionName. If the
            // lookup throws, the catch leaves the footer text unchanged.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            System.out.println(version);
            copyVersionText.setText(getResources().getString(R.string.copy)+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
