package valvadex.ai_franreyesrodriguez.El_Candelero.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

/**
 * Launch screen. It counts the start, sizes both images from the screen width, then opens
 * MainActivity after splashDelaySeconds.
 */
public class SplashActivity extends AppCompatActivity {


    private int splashDelaySeconds = 3;
    private SharedPreferences preferences;

    private int screenWidth;
    private int screenHeight;
    private int portadaWidth;
    private int letrasWidth;
    private int portadaHeight;
    private int letrasHeight;
    public ImageView portadaImage;
    public ImageView launchLetrasImage;

    private int getNumLaunches() {
        return preferences.getInt("numLaunchesKey",1);
    }

    private boolean isRatingDisabled() {
        return preferences.getBoolean("noValorarMasKey",false);
    }

    /**
     * Adds one on every onCreate, including recreation, and resets "noVerMasEstaVezKey" to false.
     * The key names are shared with MainActivity.
     */
    private void incrementLaunches() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("numLaunchesKey", getNumLaunches() + 1);
        editor.putBoolean("noVerMasEstaVezKey", false);
        editor.apply();
    }

    private boolean launchHandled = false;
    private Thread launchThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // inicializamos casilla preferences
        preferences=getSharedPreferences("datosQueGuardamos", Context.MODE_PRIVATE);

        // incrementamos el numero de veces iniciada la app
        incrementLaunches();

        System.out.println("numero de arranques = " + getNumLaunches());
        System.out.println("no ver mas alert valorar =  " + isRatingDisabled());
        System.out.println("no ver mas horariosEstearranque =  " + isRatingDisabled());


        // rescribimos anchura y altura del logo pantallaSplash
        portadaImage = (ImageView) findViewById(R.id.portadaImageView);
        launchLetrasImage = (ImageView) findViewById(R.id.launch_letras_image_view);


        // averiguamos ancho y alto de pantalla del terminal usuario
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        System.out.println("anchoPantalla: " + screenWidth + "altoPantalla: " + screenHeight);


        portadaWidth = screenWidth;
        ViewGroup.LayoutParams portadaParams = portadaImage.getLayoutParams();
        // Height is width / 0.56, truncated. For example, 1080 px wide gives 1928 px tall.
        portadaParams.height = (int)(screenWidth / 0.56);
        // Feeds the small-screen test below. On 1080x1920, 1928 + 150 > 1920, so the opaque
        // letters image is used.
        portadaHeight = portadaParams.height;

        letrasWidth = screenWidth;
        ViewGroup.LayoutParams letrasParams = launchLetrasImage.getLayoutParams();
        // Height is width / 4.29, truncated. For example, 1080 px gives 251 px.
        letrasParams.height = (int)(screenWidth / 4.29);
        letrasHeight = letrasParams.height;


        // en caso de que sea una pantalla relativamente pequeña le quitamos el fondo transparente al escudo Candelero
        if (portadaHeight + 150 > screenHeight) { launchLetrasImage.setImageResource(R.drawable.launch_letras_el_candelero); }
        else { launchLetrasImage.setImageResource(R.drawable.launch_letras_el_candelero_trans); }


        // this will run the task and pause for seconds stated in splashDelaySeconds variable
        launchThread = new Thread() {
            // Runs off the UI thread. The delay is in ms, so 3 s becomes 3000. Any exception,
            // interruption included, is caught silently, and MainActivity is then not opened.
            public void run() {
                try {
                    sleep(splashDelaySeconds *1000);

                    // Present main screen activity
                    Intent intent=new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    // finish() removes the splash, so Back from MainActivity does not return to
                    // it.
                    finish();
                } catch(Exception ex) {
                }
            }
        };
        launchThread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Al recrearse (p. ej. al girar) la nueva instancia lanza su propio hilo; este se corta
        if (isChangingConfigurations()) { launchThread.interrupt(); }
    }

}
