/*
 * Shows the detail screen for one brotherhood chosen by number: the integer "ID" extra from the
 * launching intent picks the toolbar title from a fixed name list, and four tabs are wired to a
 * pager whose pages come from ProcessionPagerAdapter. Tabs and pager are kept in step in both
 * directions, so a swipe or a tap moves the other. After the screen is built, a single
 * connectivity check shows a warning dialog when there is no active connection, because the map
 * page needs the network. The screen stays open either way.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;
import valvadex.ai_franreyesrodriguez.El_Candelero.adapter.ProcessionPagerAdapter;

public class DetallesHermandadActivity extends AppCompatActivity {

    /**
     * Set from the "ID" extra in readIntentExtras and stays 0 when the intent carries no extras;
     * onCreate reads it once to choose the title.
     */
    private int hermandadId;

    /**
     * Names are indexed by id minus one, so id 1 is "Pasión y Rosario" and id 10 is "Lágrimas".
     * This order differs from the day-ordered list in HermandadesActivity, whose switch must
     * produce ids that match these positions.
     */
    private String titles[] = {
                "Pasión y Rosario",
                "Borriquilla",
                "Obediencia",
                "Estrella",
                "Misericordia",
                "Flagelación",
                "Esperanza",
                "Favores",
                "Nazareno",
                "Lágrimas",
                "Silencio",
                "Luz y Amargura",
                "San Juan",
                "Dolores",
                "Descendimiento",
                "Sepulcro",
                "Soledad",
                "Dulce Nombre",
                "Resucitado"
            };

    /**
     * The dialog only informs: Ok just dismisses it, and the detail tabs stay usable without
     * network.
     */
    private void showNetworkAlert() {
        //Agregamos el cuadro de diálogo por si no hay red
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setTitle("Problemas con el acceso a la red");
        dialog.setMessage("En este momento su terminal no dispone de acceso a internet.\nDebido a ello, los mapas no podrán cargarse correctamente.\nRevise su configuración de red.");
        dialog.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Creamos el cuadro y lo mostramos
        AlertDialog alert1 = dialog.create();
        alert1.show();
    }

    public void readIntentExtras() {
        //Obtenemos el id
        Bundle extras = getIntent().getExtras();
        // Without extras the id keeps its default value.
        if (extras != null) {
            hermandadId = extras.getInt("ID");
        }
    }

    public void checkNetworkConnection() {
        //Comprobacion de red
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is unavailable, this stays null and the code takes the no-network branch
        // below.
        NetworkInfo activeNetwork = null;

        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }

        if (activeNetwork != null && activeNetwork.isConnected()) {
            System.out.println("network info: " + activeNetwork);
            System.out.println("perfect hay conexion a red");
        } else {
            System.out.println("network info: " + activeNetwork);
            System.out.println("no tenemos red, lanzamos alerta");
            showNetworkAlert();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalles_hermandad);
        getWindowManager().getDefaultDisplay();

        // Must run before the title lookup, which depends on hermandadId.
        readIntentExtras();

        //Seteamos el titulo
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Valid ids are 1 to 19, the length of the array; for example, id 10 reads titles[9],
        // "Lágrimas".
        toolbar.setTitle(titles[hermandadId-1]);

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        //Tabs
        tabLayout.addTab(tabLayout.newTab().setText("Detalles"));
        tabLayout.addTab(tabLayout.newTab().setText("Hermandad"));
        tabLayout.addTab(tabLayout.newTab().setText("Horarios"));
        tabLayout.addTab(tabLayout.newTab().setText("Mapa"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter receives the tab count, which is 4 after the addTab calls, so the tabs must
        // be added before this line for pages and tabs to match.
        final ProcessionPagerAdapter adapter = new ProcessionPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab; the tab listener below handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                viewPager.setCurrentItem(pos);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs last, so the alert appears over the fully built screen.
        checkNetworkConnection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
