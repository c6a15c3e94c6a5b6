/*
 * Shows the credits screen. onCreate inflates the layout, binds eight labels and five buttons,
 * fills the labels from a fixed string array, and gives each button a listener that opens a fixed
 * web address. Each link is opened by handing the system an ACTION_VIEW intent with the parsed
 * address, so the browser or an app registered for that address shows it, and this activity stays
 * beneath it. No state is kept beyond the view references, which are only valid after
 * setContentView.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

public class InfoActivity extends AppCompatActivity {

    public  static final String logTag = MainActivity.class.getSimpleName();

    /**
     * Assigned once in onCreate and used only there to set their text. The labels come in
     * heading/name pairs that match the order of texts.
     */
    private TextView developedByLabel ;
    private TextView developerNameLabel;
    private TextView photoByLabel ;
    private TextView photographersNamesLabel ;
    private TextView thanksToLabel ;
    private TextView thanksNamesLabel ;
    private TextView collaborationLabel ;
    private TextView collaborationNamesLabel ;

    /**
     * Each button is wired to one external link in onCreate, and none of them changes anything in
     * this activity.
     */
    private Button faceBtn;
    private Button twitterBtn;
    private Button instagramBtn;
    private Button youtubeBtn;
    private Button webBtn;

    /**
     * Eight texts read by position in onCreate. Even indexes (0, 2, 4, 6) are headings, and the
     * odd index after each holds the names under it, so inserting or reordering an entry shifts
     * every label after it. Line breaks inside an entry split the names onto separate lines of the
     * same label.
     */
    private String[] texts = new String[] {
            "Desarrollado por",
            "Autor Ejemplo",
            "Fotografías",
            "Fotógrafo Ejemplo Uno\nFotógrafo Ejemplo Dos \"Apodo\"",
            "Agradecimientos",
            "Hermandades y Cofradías\nColaborador Ejemplo\n\"Seudónimo\"",
            "Con la colaboración de",
            "Federación de Hermandades y Cofradías de\nSemana Santa\nde Guadix"
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and the
        // setText and setOnClickListener calls on those fields throw.
        setContentView(R.layout.activity_info);

        developedByLabel = (TextView) findViewById(R.id.label1_DevelopedBy);
        developerNameLabel = (TextView) findViewById(R.id.label2_DeveloperName);
        photoByLabel = (TextView) findViewById(R.id.label3_PhotoBy);
        photographersNamesLabel = (TextView) findViewById(R.id.label4_PhotographersNames);
        thanksToLabel = (TextView) findViewById(R.id.label5_ThanksTo);
        thanksNamesLabel = (TextView) findViewById(R.id.label6_ThanksNames);
        collaborationLabel = (TextView) findViewById(R.id.label7_Collaboration);
        collaborationNamesLabel = (TextView) findViewById(R.id.label8_CollaborationNames);

        faceBtn = (Button) findViewById(R.id.faceBtn);
        twitterBtn = (Button) findViewById(R.id.twitterBtn) ;
        instagramBtn = (Button) findViewById(R.id.instagramBtn) ;
        youtubeBtn = (Button) findViewById(R.id.youtubeBtn);
        webBtn = (Button) findViewById(R.id.webBtn);

        // Fixed index-to-label mapping. For example, texts[3] holds two photographer names
        // separated by a newline, so photographersNamesLabel shows them on two lines.
        developedByLabel.setText( texts[0] );
        developerNameLabel.setText( texts[1] );
        photoByLabel.setText( texts[2] );
        photographersNamesLabel.setText( texts[3] );
        thanksToLabel.setText( texts[4] );
        thanksNamesLabel.setText( texts[5] );
        collaborationLabel.setText( texts[6] );
        collaborationNamesLabel.setText( texts[7] );

        // The five listeners share one pattern: log the click, parse the address into a Uri, and
        // start an ACTION_VIEW intent. Only the log text and the address differ, so a new link can
        // copy this block.
        faceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton facebook" );
                Uri uri = Uri.parse("https://www.facebook.com/SampleAppPage/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        twitterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton twitter" );
                Uri uri = Uri.parse("https://twitter.com/SampleAppPage");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        instagramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton instagram" );
                Uri uri = Uri.parse("https://www.instagram.com/sampleapppage/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        youtubeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton youtube" );
                Uri uri = Uri.parse("https://www.youtube.com/channel/CHANNEL_ID/playlists");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        webBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "click en boton web" );
                Uri uri = Uri.parse("http://www.sample-app.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

}
