/*
 * Builds the day-by-day list of brotherhoods and opens the detail screen for the one tapped. The
 * list mixes day headings with brotherhood rows in a fixed order, and RowAdapter draws them with
 * the hdad_row_item layout. A click handler turns the tapped position into a brotherhood id
 * through a hard-coded switch and passes it as the "ID" extra to DetallesHermandadActivity;
 * heading positions map to 100 and do nothing. Because the switch works on positions, the order of
 * the add calls and the cases must change together.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import valvadex.ai_franreyesrodriguez.El_Candelero.HermandadRow;
import valvadex.ai_franreyesrodriguez.El_Candelero.R;
import valvadex.ai_franreyesrodriguez.El_Candelero.adapter.RowAdapter;

import java.util.ArrayList;

public class HermandadesActivity extends AppCompatActivity {

    /**
     * Last tapped list position, set and used only inside the click handler.
     */
    private int selectedRow;
    /**
     * Id sent to the detail screen: 1 to 19 for a brotherhood, or 100 for a day heading.
     */
    private int hermandadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hermandades);

        ListView listView = (ListView) findViewById(R.id.listView);

        final ArrayList<HermandadRow> arrayList = new ArrayList<HermandadRow>();
        // Rows with a true last argument and zero icons are day headings. They sit at positions 0,
        // 2, 6, 8, 10, 13, 16, 18 and 25, and the switch sends each of those positions to its
        // default case.
        arrayList.add(new HermandadRow("SÁBADO DE PASIÓN", 0, 0, true));
        arrayList.add(new HermandadRow("Pasión y Rosario", R.drawable.icn01, R.drawable.icnnazareno01, false));

        arrayList.add(new HermandadRow("DOMINGO DE RAMOS", 0, 0, true));
        arrayList.add(new HermandadRow("Borriquilla", R.drawable.icn02, R.drawable.icnnazareno02, false));
        arrayList.add(new HermandadRow("Obediencia", R.drawable.icn03, R.drawable.icnnazareno03, false));
        arrayList.add(new HermandadRow("Estrella", R.drawable.icn04, R.drawable.icnnazareno04, false));

        arrayList.add(new HermandadRow("LUNES SANTO", 0, 0, true));
        arrayList.add(new HermandadRow("Misericordia", R.drawable.icn05, R.drawable.icnnazareno05, false));

        arrayList.add(new HermandadRow("MARTES SANTO", 0, 0, true));
        arrayList.add(new HermandadRow("Flagelación", R.drawable.icn06, R.drawable.icnnazareno06, false));

        arrayList.add(new HermandadRow("MIÉRCOLES SANTO", 0, 0, true));
        arrayList.add(new HermandadRow("Esperanza", R.drawable.icn07, R.drawable.icnnazareno07, false));
        arrayList.add(new HermandadRow("Favores", R.drawable.icn08, R.drawable.icnnazareno08, false));

        arrayList.add(new HermandadRow("JUEVES SANTO", 0, 0, true));
        // Lágrimas comes before Nazareno in this list, but its id is 10 and Nazareno's is 9,
        // following the title order of the detail screen rather than the order here.
        arrayList.add(new HermandadRow("Lágrimas", R.drawable.icn10, R.drawable.icnnazareno11, false));     
        arrayList.add(new HermandadRow("Nazareno", R.drawable.icn09, R.drawable.icnnazareno09, false));

        arrayList.add(new HermandadRow("MADRUGADA", 0, 0, true));
        arrayList.add(new HermandadRow("Silencio", R.drawable.icn11, R.drawable.icnnazareno10, false));

        arrayList.add(new HermandadRow("VIERNES SANTO", 0, 0, true));
        arrayList.add(new HermandadRow("Luz y Amargura", R.drawable.icn11, R.drawable.icnnazareno10, false));
        arrayList.add(new HermandadRow("Dolores", R.drawable.icn05, R.drawable.icnnazareno14, false));
        arrayList.add(new HermandadRow("San Juan", R.drawable.icono12, R.drawable.icnnazareno13, false));
        arrayList.add(new HermandadRow("Descendimiento", R.drawable.icn13, R.drawable.icnnazareno15, false));
        arrayList.add(new HermandadRow("Sepulcro", R.drawable.icn14, R.drawable.icnnazareno16, false));
        arrayList.add(new HermandadRow("Soledad", R.drawable.icn15, R.drawable.icnnazareno17, false));

        arrayList.add(new HermandadRow("DOMINGO DE RESURRECCIÓN", 0, 0, true));
        arrayList.add(new HermandadRow("Dulce Nombre", R.drawable.icn08, 0, false));
        arrayList.add(new HermandadRow("Resucitado", R.drawable.icn16, R.drawable.icnnazareno18, false));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedRow = position;

                // Filas de cabecera (días) quedan con id 100
                switch (selectedRow) {
                    case 1:
                        hermandadId = 1;
                        break;
                    case 3:
                        hermandadId = 2;
                        break;
                    case 4:
                        hermandadId = 3;
                        break;
                    case 5:
                        hermandadId = 4;
                        break;
                    case 7:
                        hermandadId = 5;
                        break;
                    case 9:
                        hermandadId = 6;
                        break;
                    case 11:
                        hermandadId = 7;
                        break;
                    case 12:
                        hermandadId = 8;
                        break;
                    case 14:
                        hermandadId = 10;
                        break;
                    case 15:
                        hermandadId = 9;
                        break;
                    case 17:
                        hermandadId = 11;
                        break;
                    case 19:
                        hermandadId = 12;
                        break;
                    case 20:
                        hermandadId = 14;
                        break;
                    case 21:
                        hermandadId = 13;
                        break;
                    case 22:
                        hermandadId = 15;
                        break;
                    case 23:
                        hermandadId = 16;
                        break;
                    case 24:
                        hermandadId = 17;
                        break;
                    case 26:
                        hermandadId = 18;
                        break;
                    case 27:
                        hermandadId = 19;
                        break;
                    // Every position without a case, including all headings, ends up here.
                    default:
                        hermandadId = 100;
                        break;
                }

                // 100 marks a heading, so only brotherhood rows start the detail screen.
                if(hermandadId != 100) {

                    System.out.println(
                            "Has pulsado la fila: "
                                    + selectedRow
                                    + "\nCorresponde a: "
                                    + arrayList.get(position).title
                                    + ".\nSu id de Hermandad es: "
                                    + hermandadId
                    );

                    //Instanciamos el Intent
                    Intent intent = new Intent(HermandadesActivity.this, DetallesHermandadActivity.class);
                    // The key must match the "ID" that DetallesHermandadActivity reads with
                    // getInt.
                    intent.putExtra("ID", hermandadId);

                    //Lanzamos la actividad
                    startActivity(intent);
                } else {
                    System.out.println(
                            "Pulsado día. No hago nada."
                    );
                }
            }
        });


        // The adapter gets the same list that the click handler indexes, so row positions and
        // switch cases refer to one order.
        RowAdapter rowAdapter = new RowAdapter(
                HermandadesActivity.this,
                R.layout.hdad_row_item,
                arrayList
        );

        listView.setAdapter(rowAdapter);
    }
}
