/*
 * Shows the schedule of one brotherhood's procession: a header image, an icon, the departure,
 * intermediate, official-route and return times with their place labels, and the full street
 * itinerary. onCreate opens the shared preferences, turns the 1-based intent extra "ID" into the
 * 0-based index that picks the same position in every per-brotherhood table, and loads the launch
 * count and the two notice flags into fields. onCreateView then binds the views, sizes the header
 * and icon from the screen width, starts a background decode of the header bitmap, fills the texts
 * with per-row exceptions, and may open a notice dialog whose buttons write flags back to
 * preferences. onDestroyView clears both images.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.historia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

/**
 * All per-brotherhood data lives in parallel arrays of 19 entries, and the single field index
 * selects the entry used from each of them, so the arrays must stay in the same order and the same
 * length.
 */
public class ScheduleFragment extends Fragment {

    //referencia al objeto valor de las preferencias
    private SharedPreferences preferences;

    //variables globales
    private int numLaunches;
    /**
     * Copies of the preference flags taken in loadPreferences; maybeShowNotice reads these copies,
     * not the stored values, so a button press in the dialog does not change them for this
     * instance.
     */
    private Boolean noVerMasEstaVez;
    private Boolean noVerNuncaMas;
    private int screenWidth;
    private int screenHeight;
    /**
     * Derived in onCreateView from the screen width; bannerHeight is also read by the background
     * decode as the requested bitmap height.
     */
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Icon height and width are both 20% of the screen width, so the icon is square.
     */
    private int iconHeight;
    private int iconWidth;

    //Horarios
    private TextView salidaCruzHora;
    private TextView intermedio1Etiqueta;
    private TextView intermedio1Hora;
    private TextView intermedio1BISEtiqueta;
    private TextView intermedio1BISHora;
    private TextView entradaCarreraEtiqueta;
    private TextView entradaCarreraHora;
    private TextView intermedio2Etiqueta;
    private TextView intermedio2Hora;
    private TextView intermedio2BISEtiqueta;
    private TextView intermedio2BISHora;
    private TextView entradaCruzEtiqueta;
    private TextView entradaCruzHora;
    private TextView contenidoItinerario;

    /**
     * Public view references are assigned in onCreateView and are only valid between onCreateView
     * and onDestroyView.
     */
    public ImageView headerImage;

    public ImageView brotherhoodIcon;

    /**
     * Drawable ids chosen by readIntentIndex from headerResIds and iconResIds at the current
     * index; they must be set before onCreateView starts the decode task.
     */
    public int imageResId;
    public int iconResId;

    /**
     * Clock buttons that mark official times; adjustLabelVisibility shows or hides them per
     * brotherhood.
     */
    public Button clockInt1Button;
    public Button clockInt1BisButton;
    public Button clockCarreraButton;



    /**
     * Zero-based position into every per-brotherhood array; stays 0 when the activity intent has
     * no extras, which selects the first brotherhood.
     */
    private int index;

    //con contructor por defecto
    public ScheduleFragment() {
    }

    /**
     * Names in the same order as the other tables, so position i here names the brotherhood whose
     * times, images and itinerary sit at position i elsewhere.
     */
    private String[] brotherhoodNames = new String[]{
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
     * Header drawable for each brotherhood, read only through imageResId and decoded at a reduced
     * size by ImageDecodeTask.
     */
    private int[] headerResIds = {
            R.drawable.horarios01,
            R.drawable.horarios02,
            R.drawable.horarios03,
            R.drawable.horarios04,
            R.drawable.horarios05,
            R.drawable.horarios06,
            R.drawable.horarios07,
            R.drawable.horarios08,
            R.drawable.horarios09,
            R.drawable.horarios10,
            R.drawable.horarios11,
            R.drawable.horarios12,
            R.drawable.horarios13,
            R.drawable.horarios14,
            R.drawable.horarios15,
            R.drawable.horarios16,
            R.drawable.horarios17,
            R.drawable.horarios18,
            R.drawable.horarios19

    };

    /**
     * Icon drawable for each brotherhood; some positions share an icon, for example positions 10
     * and 11 both use icn11 and positions 4 and 13 both use icn05.
     */
    private int[] iconResIds = {
            R.drawable.icn01,
            R.drawable.icn02,
            R.drawable.icn03,
            R.drawable.icn04,
            R.drawable.icn05,
            R.drawable.icn06,
            R.drawable.icn07,
            R.drawable.icn08,
            R.drawable.icn09,
            R.drawable.icn10,
            R.drawable.icn11,
            R.drawable.icn11,
            R.drawable.icono12,
            R.drawable.icn05,
            R.drawable.icn13,
            R.drawable.icn14,
            R.drawable.icn15,
            R.drawable.icn08,
            R.drawable.icn16

    };

    // crea un array bidimensional de String para guardar el itinerario
    public String[][] scheduleTable = {

            //        0      1       2        3      4      5      6      7      8      9       10    11    12    13
             {"Salida:", "19:00", "Cañada de los Perales:", "19:40", "Carrera de las cruces:", "20:20", "Carrera:", "21:00", "Cruz de Piedra:", "21:50", "Cañada de los Perales:", "22:30", "entrada", "23:15"}, // 0 Pasión
             {"Salida:", "11:30", "Cruz de Piedra:", "12:15", "Ancha:", "13:00", "Carrera:", "13:45", "Barradas:", "14:30", "San Miguel:", "14:55", "entrada", "15:15"}, // 1 Borriquilla
             {"Salida:", "20:30", "Entrada Carrera Oficial:", "20:35", "Pedro Antonio de Alarcón:", "20:55", "Mira de Amescua:", "21:15", "Cuesta del Cristo de la Luz:", "21:35", "Concepción:", "21:55", "entrada", "22:10"}, // 2 Obediencia
             {"Salida:", "18:00", "Virgen de la Estrella:", "19:00", "Plaza Pedro de Mendoza:", "20:00", "Carrera:", "21:00", "Monseñor Ponce y Pozo:", "21:55", "Joaquín Tena Sicilia:", "22:30", "entrada", "23:05"}, // 3 Estrella
             {"Salida:", "23:00", "Carrera de las Cruces:", "23:50", "Plaza Osario:", "00:40", "Carrera:", "1:25", "Concepción:", "1:50", "int2Bis:", "00:2B", "entrada", "2:00"}, // 4 Misericordia
             {"Salida:", "20:45", "Plaza Virgen de las Angustias:", "21:30", "Concepción:", "22:30", "Carrera:", "22:45", "Puerta Alta:", "23:55", "Obispo Rincón:", "00:15", "entrada", "1:20"}, // 5 Flagelación
             {"Salida:", "21:00", "Entrada Carrera Oficial:", "21:05", "Barradas:", "21:40", "Placeta de Santiago:", "22:15", "Ancha:", "22:50", "Paseo de la Catedral:", "23:25", "entrada", "23:50"}, // 6 Esperanza
             {"Salida:", "22:45", "San Miguel:", "23:25", "Puerta Alta:", "00:05", "Carrera:", "00:45", "Puerta Alta:", "1:50", "San Miguel:", "2:05", "entrada", "2:15"}, // 7 Favores
             {"Salida:", "20:45", "Tena Sicilia:", "21:45", "Plaza de los Naranjos:", "22:25", "Carrera:", "23:10", "Concepción:", "23:55", "Amezcua:", "00:20", "entrada", "00:50"}, // 8 Nazareno
             {"Salida:", "19:00", "Placeta de los Cuchilleros:", "19:50", "Avda. Medina Olmos:", "20:20", "Carrera:", "21:00", "Barradas:", "22:05", "int2BisNO:", "-:-", "entrada", "22:25"}, // 9 Lágrimas
             {"Salida:", "00:00", "Santiago:", "00:25", "Tena Sicilia:", "00:50", "Carrera:", "-:-", "San Torcuato:", "1:15", "Ancha:", "1:40", "entrada", "2:00"}, // 10 Silencio
             {"Salida:", "10:40", "Barradas:", "11:05", "Concepción:", "11:25", "Carrera:", "11:45", "Avda. Medina Olmos:", "12:30", "Tena Sicilia:", "13:15", "entrada", "13:55"}, // 11 Luz y Amargura
             {"Salida:", "11:35", "Barradas:", "12:00", "Concepción:", "12:25", "Carrera:", "12:55", "Avda. Medina Olmos:", "13:30", "Tena Sicilia:", "14:05", "entrada", "14:45"}, // 12 San Juan
             {"Salida:", "11:55", "int1 No:", "-:-", "int1Bis NO:", "-:-", "Carrera:", "12:30", "Avda. Medina Olmos:", "13:20", "Ancha:", "14:10", "entrada", "14:55"}, // 13 Dolores
             {"Salida:", "18:40", "Cañada de los Perales:", "19:25", "Cuesta del Cristo de la Luz:", "20:10", "Carrera:", "20:55", "Puerta Alta:", "22:00", "Cañada de los Perales:", "22:40", "entrada", "23:15"}, // 14 Descendimiento
             {"Salida:", "19:45", "Plaza Pedro de Mendoza:", "20:20", "Encuentro de Titulares:", "21:00", "Carrera:", "21:45", "Barradas:", "22:30", "Plaza Osario:", "23:00", "entrada", "23:30"}, // 15 Sepulcro
             {"Salida:", "19:45", "Cruz de Piedra:", "20:30", "Encuentro de Titulares:", "21:00", "Carrera:", "21:55", "Barradas:", "23:10", "San Miguel:", "23:25", "entrada", "00:00"}, // 16 Soledad
             {"Salida:", "13:00", "San Miguel:", "13:20", "Cuesta de las Angustias:", "13:40", "Correo Viejo:", "14:00", "Almorejo:", "14:20", "San Miguel:", "14:40", "entrada", "15:00"}, // 17 Dulce Nombre
             {"Salida:", "17:00", "Venus de Paulenca:", "17:40", "San Miguel:", "18:24", "Carrera:", "19:05", "San Miguel:", "19:55", "Venus de Paulenca:", "20:43", "entrada", "21:00"}, // 18 Resucitado
    };

    /**
     * Full route text for each brotherhood, shown unchanged in contenidoItinerario; an entry may
     * hold line breaks and an extra note after the route.
     */
    private String[] itineraryDescriptions = {
            "Iglesia de Ntra. Sra. de Gracia, Plaza del Padre Poveda, Ermita Nueva, Cañada de los Perales, Carrera de las Cruces, Rambla Pina, Plaza Rambla Pina, San Diego, Plaza Virgen de las Angustias, Gloria, Osario, Plaza Pedro de Mendoza, Cruz de Piedra, Alfareros, Carrera de las Cruces, Cañada de los Perales, Ermita Nueva, Plaza Padre Poveda, a su Templo.",
            "Iglesia de Santo Domingo, Plaza de Ntra. Sra. de la Soledad Coronada, Real de Santo Domingo, San Miguel, Cruz de Piedra, Puerta Alta, Cuesta del Cristo de la Luz, Plaza de Santiago, Ancha, Pedro A. de la Alarcón, Monseñor Ponce y Pozo, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa María del Buen Aire, Concepción, Barradas, Puerta Alta, Cruz de Piedra, San Miguel, Real de Santo Domingo, a su Templo.",
            "S.A.I. Catedral, Plaza de la Catedral (Carrera Oficial), Monseñor Ponce y Pozo, Pedro Antonio de Alarcón, Ancha, Tárrago y Mateos, Mira de Amescua, Santiago, Plaza de Santiago, Cuesta del Cristo de la Luz, Barradas, Concepción, Santa María del Buen Aire, Plaza de la Catedral, a su Templo, la S.A.I. Catedral.",
            "Iglesia de Ntra. Sra. del Rosario de Fátima (Capilla de la Hdad.), Virgen de Fátima, Camino de los Forasteros, Virgen de la Estrella, San Marcos, Osario, Plaza Pedro de Mendoza, Cruz de Piedra, Puerta Alta, Barradas, Concepción, Santa María del Buen Aire, Plaza de la catedral (Carrera Oficial), S.A.I. Catedral, Monseñor Ponce y Pozo, Pedro Antonio de Alarcón, Ancha, Tárrago y Mateos, Doctor Tena Sicilia, Avda. Obispo Medina Olmos, Juan de Austria, a su Capilla.",
            "Iglesia de Ntra. Sra. de Gracia, Plaza de San Pedro Poveda, Ermita nueva, Cañada de los Perales, Carrera de las Cruces, San Marcos, Plaza Osario, Plaza Pedro de Mendoza, Cruz de piedra, Puerta Alta, Cuesta del Cristo de la Luz, Ancha, Magistral Domínguez, Plaza de la Constitución, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa María del Buen Aire, Concepción, a su Templo.",
            "Iglesia de Santa Ana, Plaza de Santa Ana, Santa Ana, Pachecos, Arrecife, Solana de Santa Ana, Chorro Gordo, Obispo Rincón, Plaza de la Virgen, Gloria, Plaza Osario, Plaza Pedro de Mendoza, Cruz de Piedra, Puerta Alta, Barradas, Concepción, Santa María del Buen Aire, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa María del Buen Aire, Concepción, Barradas, Puerta Alta, Plaza de Pedro de Mendoza, Osario, Gloria, Plaza de la Virgen, Obispo Rincón, Chorro Gordo, Arrecife, Santa Ana, a su Templo.",
            "S.A.I. Catedral, Plaza de la Catedral (Carrera Oficial), Santa María del Buen Aire, Concepción, Barradas, Puerta Alta, Cuesta del Cristo de la Luz, Plaza de Santiago, Santiago, Transversal a Calle Ancha, Ancha, Pedro Antonio de Alarcón, Monseñor Ponce y Pozo, Paseo de la Catedral, Arco de Palacio, Santa María del Buen Aire, Plaza de la Catedral, a su Templo.",
            "Iglesia de Santo Domingo, Plaza de Ntra. Sra. de la Soledad Coronada, Real de Santo Domingo, San Miguel, Cruz de Piedra, Puerta Alta, Barradas, Concepción, Santa María del Buen Aire, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa María del Buen Aire, Concepción, Barradas, Puerta Alta, Plaza Pedro de Mendoza, Cruz de Piedra, San Miguel, Real de Santo Domingo, a su Templo.",
            "Iglesia de Santiago, Plaza de Santiago, Santiago (imposición de las llaves), Mira de Amescua, Plaza de los Cuchilleros, Doctor Tena Sicilia, Avda. Obispo Medina Olmos, Plaza de los Naranjos, San Torcuato, Pedro Antonio de Alarcón, Monseñor Ponce y Pozo, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Concepción, Barradas, Ibáñez, Amezcua, Puerta Alta, Cuesta del Cristo de la Luz, Plaza de Santiago, a su Templo.",
            "Iglesia de Santiago, Plaza de Santiago, Ancha, Tárrago y Mateos, Doctor Tena Sicilia, Avda. Obispo Medina Olmos, Plaza de las Américas, Acceso Izquierdo del Paseo, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa María del Buen Aire, Concepción, Barradas, Cuesta del Cristo de la Luz, Plaza de Santiago, a su Templo.",
            "Iglesia de Santiago, Plaza de Santiago, Santiago, Mira de Amescua, Doctor Tena Sicilia, Avda. Obispo Medina Olmos, Arco de San Torcuato, Pedro Antonio de Alarcón, Ancha, Plaza de Santiago, a su Templo. \n\nLa \"Procesión del Silencio\" no realiza paso por la Carrera Oficial.",
            "Iglesia de Santiago, Plaza de Santiago, Cuesta del Cristo de la Luz, Puerta Alta, Barradas, Concepción, Santa María del Buen Aire, Plaza de la Catedral (Carrera Oficial), Acceso Izquierdo del Paseo, Plaza de las Américas, Obispo Medina Olmos, Doctor Tena Sicilia, Tarrago y Mateos, Ancha, Plaza de Santiago, a su Templo.",
            "Iglesia de Santiago, Plaza de Santiago, Cuesta del Cristo de la Luz, Puerta Alta, Barradas, Concepción, Santa María del Buen Aire, Plaza de la Catedral (Carrera Oficial), Acceso Izquierdo del Paseo, Plaza de las Américas, Avda. Obispo Medina Olmos, Doctor Tena Sicilia, Tarrago y Mateos, Ancha, Plaza de Santiago, a su Templo.",
            "Iglesia de la Concepción, Concepción, Santa María del Buen Aire, Plaza de la Catedral (Carrera Oficial), Acceso Izquierdo del Paseo, Plaza de las Américas, Avda. Obispo Medina Olmos, Doctor Tena Sicilia, Tarrago y Mateos, Ancha, Plaza de Santiago, Cuesta del Cristo de la Luz, Puerta Alta, Barradas, Concepción, a su Templo.",
            "Iglesia de Ntra. Sra. de Gracia, Plaza de San Pedro Poveda, Ermita Nueva, Cañada de los Perales, Carrera de las Cruces, Alfareros, Cruz de Piedra, Puerta Alta, Cuesta del Cristo de la Luz, Plaza de Santiago, Ancha, Pedro A. de la Alarcón, Monseñor Ponce y Pozo, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa. María del Buen Aire, Concepción, Barradas, Puerta Alta, Cruz de Piedra, Alfareros, Carrera de las Cruces, Cañada de los Perales, Ermita Nueva, Plaza de San Pedro Poveda, a su Templo.",
            "Iglesia de Ntra. Sra. de las Angustias, Plaza de la Virgen, Gloria, Osario, Cruz de Piedra, Puerta Alta, Cuesta del Cristo de la Luz, Plaza de Santiago (encuentro con Ntra. Sra. de la Soledad), Ancha, Pedro A. de la Alarcón, Monseñor Ponce y Pozo, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa. María del Buen Aire, Concepción, Barradas, Puerta Alta, Cruz de Piedra, Osario, Gloria, a su Templo.",
            "Iglesia de Santo Domingo, Plaza de Ntra. Sra. de la Soledad Coronada, Real de Santo Domingo, San Miguel, Cruz de Piedra, Puerta Alta, Cuesta del Cristo de la Luz, Plaza de Santiago (Encuentro con el Santo Sepulcro), Ancha, Pedro A. de la Alarcón, Monseñor Ponce y Pozo, Plaza de la Catedral (Carrera Oficial), S.A.I. Catedral, Santa María del Buen Aire, Concepción, Barradas, Puerta Alta, Cruz de Piedra, San Miguel, Real de Santo Domingo, a su Templo.",
            "Iglesia de Santo Domingo, Plaza de Ntra. Sra. de la Soledad Coronada, Real de Santo Domingo, San Miguel, Cuesta de las Angustias, Plaza del Conde Luque, Correo Viejo, Alarcón, Almorejo, San Miguel, Real de Santo Domingo, a su Templo.",
            "Capilla de los Hermanos Fossores, Cementerio, Rotonda Hnos. Fossores de la Misericordia, Venus de Paulenca, Real de la Magdalena, Real de Santo Domingo, San Miguel, Cuesta de las Angustias, Mendoza, Santa María del Buen Aire, Arco de Palacio, Paseo de la Catedral, Plaza de la Catedral (Carrera Oficial), Santa María del Buen Aire, Mendoza, Cuesta de las Angustias, San Miguel, Real de Santo Domingo, Real de la Magdalena, Venus de Paulenca, Rotonda Hnos. Fossores de la Misericordia, a su Templo."};

    // calcula el factor de escalado (potencia de 2) para decodificar la imagen con menos memoria
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth,int reqHeight) {
        //obtiene las dimensiones reales (alto y ancho en pixeles)
        final int height = options.outHeight;
        // outHeight and outWidth are only filled because decodeSampledBitmap first decodes with
        // inJustDecodeBounds set; without that pass both would be 0 and the factor would stay 1.
        final int width = options.outWidth;
        //establece el valor del factor de escalado
        int inSampleSize = 1;
        // calcula el largest inSampleSize value que es una potencia de 2 y mantiene ambas dimensiones
        if (height > reqHeight || width > reqWidth) {
            //calcula la relación de dimensiones
            final int halfHeight = height / 2;
            // Halving first means the loop only doubles the factor while the result would still be
            // at least the requested size, so the decoded bitmap is never smaller than requested
            // in either dimension.
            final int halfWidth = width / 2;
            //calcula el factor de escalado
            // muestreo del inSampleSize valor por un factor de 2
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                // Example: a 4000x2400 image with a request of 1080x583 gives halves 2000x1200;
                // factor 1 passes (1200>=583, 2000>=1080) and becomes 2, then 2000/2=1000 is below
                // 1080, so the loop stops and 2 is returned, which decodes to 2000x1200.
                inSampleSize *= 2;}
        }
        //devuelve el factor de escalado
        return inSampleSize;}

    /**
     * Two-pass decode: the first pass reads only the image size, the second decodes pixels with a
     * power-of-two sample factor from calculateSampleSize, so large drawables are not loaded at
     * full size.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        //primero decodifica los límites (sin tamaño) para ver cuáles son las dimensiones
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory fills the out dimensions and returns no
        // bitmap, so the result of the next call is ignored on purpose.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        //calcula el factor de escalado
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        //decodifica el mapa de bits con el tamaño escalado
        options.inJustDecodeBounds = false;
        // inJustDecodeBounds must be reset before this call or no pixels would be decoded;
        // BitmapFactory returns null when it cannot decode the resource, which onPostExecute
        // checks.
        return BitmapFactory.decodeResource(res, resId, options);}

    private int getLaunchCount() {//devuelve el valor del contador de arranque de las preferencias compartidas
        // Defaults to 1 when the key has never been stored, so a first run counts as launch 1 and
        // maybeShowNotice shows the notice.
        return preferences.getInt("numLaunchesKey", 1);
    }

    private boolean isDialogSuppressedOnce() {
        // Both suppression flags default to false, so the notice can appear until a dialog button
        // stores true.
        return preferences.getBoolean("noVerMasEstaVezKey", false);
    }

    private boolean isDialogSuppressedForever() {
        return preferences.getBoolean("noVerNuncaMasKey", false);
    }

    /**
     * Stores the flag under "noVerMasEstaVezKey" in the same preferences file that
     * isDialogSuppressedOnce reads, so it applies to later reads of that key, not to the field
     * copy already loaded.
     */
    private void suppressDialogOnce() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("noVerMasEstaVezKey", true);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the click handler does not wait on storage.
        editor.apply();
    }

    /**
     * Stores true under "noVerNuncaMasKey"; nothing in this class sets it back to false.
     */
    private void suppressDialogForever() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("noVerNuncaMasKey", true);
        editor.apply();
    }

    /**
     * Must run after preferences is assigned in onCreate, since each getter reads that field; the
     * three results feed maybeShowNotice.
     */
    private void loadPreferences() {
        numLaunches = getLaunchCount();
        noVerMasEstaVez = isDialogSuppressedOnce();
        noVerNuncaMas = isDialogSuppressedForever();
    }

    /**
     * Builds and shows a dialog with two buttons: the positive one stores the once-flag, the
     * neutral one stores the permanent flag, and both close the dialog.
     */
    private void showScheduleNotice() {
        // getContext must be non-null here, which holds when called from onCreateView through
        // maybeShowNotice while the fragment is attached.
        AlertDialog.Builder BadHour = new AlertDialog.Builder(getContext());
        BadHour.setIcon(R.mipmap.ic_launcher);
        BadHour.setTitle("Aviso sobre Horarios");
        BadHour.setMessage("Los horarios corresponden a la Cruz de Guía.\nLos marcados con el icono del reloj, corresponden a los horarios oficiales.\nLos restantes son horarios de paso aproximado.");
        BadHour.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int which) {
                        suppressDialogOnce(); // suprime el mensaje durante esta sesión
                        dialog1.dismiss();
                    }
                }
        );
        // The neutral button uses cancel instead of dismiss; both close the dialog, and cancel
        // also fires a cancel listener, of which none is set.
        BadHour.setNeutralButton("No mostrar más", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int id) {
                        suppressDialogForever(); // suprime el mensaje para siempre
                        dialog1.cancel();
                    }
                }
        );
        // create builds the dialog from the builder settings above, and show displays it.
        AlertDialog alert11 = BadHour.create();
        alert11.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_fragment03_horarios, container, false);

//fragment03_horarios
        headerImage = (ImageView) view.findViewById(R.id.imageViewCabeceraHorarios);
        // Every findViewById below must find its id in fragment_fragment03_horarios, or the later
        // setText, setVisibility or layout-param calls would throw a NullPointerException.
        brotherhoodIcon = (ImageView) view.findViewById(R.id.icnHdadHorarios);

//fragment03_horarios
        salidaCruzHora = (TextView) view.findViewById(R.id.salidaCruzHoraTextView);
        intermedio1Etiqueta = (TextView) view.findViewById(R.id.intermedio1EtiquetaTextView);
        intermedio1Hora = (TextView) view.findViewById(R.id.intermedio1HoraTextView);
        intermedio1BISEtiqueta = (TextView) view.findViewById(R.id.intermedio1BISEtiquetaTextView);
        intermedio1BISHora = (TextView) view.findViewById(R.id.intermedio1BISHoraTextView);
        entradaCarreraEtiqueta = (TextView) view.findViewById(R.id.entradaCarreraEtiquetaTextview);
        entradaCarreraHora = (TextView) view.findViewById(R.id.entradaCarreraHoraTextView);
        intermedio2Etiqueta = (TextView) view.findViewById(R.id.intermedio2EtiquetaTextview);
        intermedio2Hora = (TextView) view.findViewById(R.id.intermedio2HoraTextView);
        intermedio2BISEtiqueta = (TextView) view.findViewById(R.id.intermedio2BISEtiquetaTextview);
        intermedio2BISHora = (TextView) view.findViewById(R.id.intermedio2BISHoraTextView);
        entradaCruzEtiqueta = (TextView) view.findViewById(R.id.entradaCruzEtiquetaTextView);
        entradaCruzHora = (TextView) view.findViewById(R.id.entradaCruzHoraTextView);
        contenidoItinerario = (TextView) view.findViewById(R.id.contenidoItinerarioTextView);

        // These buttons are only shown or hidden by adjustLabelVisibility; no click handlers are
        // attached in this class.
        clockInt1Button = (Button) view.findViewById(R.id.relojInt1Btn);
        clockInt1BisButton= (Button) view.findViewById(R.id.relojIn1BisBtn);
        clockCarreraButton= (Button) view.findViewById(R.id.relojCarreraBtn);

        DisplayMetrics dm = new DisplayMetrics();
        // Reads the display size in pixels through the hosting activity, which must be attached at
        // this point.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // medidas de la cabecera para que se ajuste a la resolución de pantalla
        // de manera que la imagen siempre cubra todo el ancho de la cabecera
        bannerWidth = screenWidth;
        //establece las medidas de la cabecera y del icono
        bannerHeight = headerImage.getLayoutParams().height = (int) ( screenWidth / 1.85);
        // Header height is the screen width divided by 1.85, and the icon takes 20% of the width;
        // example: width 1080 gives a 583 px banner and a 216x216 px icon.
        iconHeight = brotherhoodIcon.getLayoutParams().height = (int) (screenWidth * 0.2);
        iconWidth = brotherhoodIcon.getLayoutParams().width = (int) (screenWidth * 0.2);
        // colocar el icono sobre el banner y el texto
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) brotherhoodIcon.getLayoutParams();
        // Places the icon's top half its height above the banner height: with the 1080 px example,
        // 583 - 108 = 475 px, so the icon's middle sits at the 583 px mark, the banner's height.
        p.topMargin = bannerHeight - iconHeight / 2;
        // setLayoutParams makes the view apply the changed margin in its next layout.
        brotherhoodIcon.setLayoutParams(p);

        //ejecuta la extracción de la imagen
        // Decoding runs off the main thread. imageResId and bannerHeight must already be set at
        // this point, because the task reads them when it runs.
        new ImageDecodeTask().execute();

        // mostrar los datos del itinerario
        populateItinerary();
        // manejar y mostrar el aviso
       maybeShowNotice();


        // return view
        return view;
    }

    //decodificar mapa de bit
    private class ImageDecodeTask extends AsyncTask<Drawable, Void, Bitmap> {
        // Taken when the task is built, while the fragment is attached; the worker may run later.
        private final Resources resources = getResources();

        //decodificar mapa de bit con datos desde los recursos
        protected Bitmap doInBackground(Drawable... params) {
            // Runs on a worker thread and reads the fields imageResId, screenWidth and
            // bannerHeight, so the decoded bitmap is at least the banner's on-screen size; the
            // drawable params are not read.
            return decodeSampledBitmap(resources, imageResId, screenWidth, bannerHeight);
        }

        /**
         * Runs on the main thread after decoding, so it can touch the views; it assumes they still
         * exist, as clearImages in onDestroyView works on the same ImageViews.
         */
        protected void onPostExecute(Bitmap bitmap) {
            //si hay un mapa de bit decodificado válido, asignar los datos al mapa de bit de la vista
            if (bitmap != null) {
               // A null bitmap means decoding failed, and the header then keeps whatever image the
               // layout gave it.
               headerImage.setImageBitmap(bitmap);
            }
            //asigna el icono en la vista directamente
            brotherhoodIcon.setImageResource(iconResId);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        // super.onCreate must run first as the Fragment lifecycle requires.
        super.onCreate(state);
        // obtiene las preferencias compartidas
        preferences = getActivity().getSharedPreferences("datosQueGuardamos", Context.MODE_PRIVATE);
        // These three lines only print the stored preference values to standard output and change
        // no state.
        System.out.println("numero de arranques = " + getLaunchCount());
        System.out.println("no ver mas en este arranque =  " +  isDialogSuppressedOnce());
        System.out.println("no ver nunca mas =  " +  isDialogSuppressedForever());
        // readIntentIndex must run here, before onCreateView, because populateItinerary and the
        // decode task read index, imageResId and iconResId.
        readIntentIndex();
        // Loads the fields that maybeShowNotice checks later in onCreateView.
        loadPreferences();
    }

    // rellenar el itinerario
    public void populateItinerary() {

        // Per-brotherhood visibility and the label of the official-route entry are set first, then
        // the table values below fill the other labels and all times.
        adjustLabelVisibility();
        // Each row of scheduleTable has 14 columns in label and time pairs, even columns holding
        // labels and odd columns times; example for index 1: column 1 gives "11:30" and column 2
        // "Cruz de Piedra:".
        salidaCruzHora.setText(scheduleTable[index][1]);
        intermedio1Etiqueta.setText(scheduleTable[index][2]);
        intermedio1Hora.setText(scheduleTable[index][3]);
        intermedio1BISEtiqueta.setText(scheduleTable[index][4]);
        intermedio1BISHora.setText(scheduleTable[index][5]);
        // Only the time of pair 6-7 is shown; the entradaCarreraEtiqueta label is not filled from
        // the table, so its text is whatever the layout holds unless adjustLabelVisibility sets
        // it.
        entradaCarreraHora.setText(scheduleTable[index][7]);
        intermedio2Etiqueta.setText(scheduleTable[index][8]);
        intermedio2Hora.setText(scheduleTable[index][9]);
        intermedio2BISEtiqueta.setText(scheduleTable[index][10]);
        intermedio2BISHora.setText(scheduleTable[index][11]);
        // Column 13 is the return time; the label columns 0, 6 and 12 are not displayed by this
        // method.
        entradaCruzHora.setText(scheduleTable[index][13]);
        // Uses the same index as the schedule row, so both tables must keep the same order.
        contenidoItinerario.setText(itineraryDescriptions[index]);
    }

    /**
     * Applies per-brotherhood exceptions keyed by the 0-based index: hides rows whose table cells
     * hold "-:-" placeholders, renames the official-route label, and shows or hides clock buttons;
     * indices without a case leave the layout unchanged.
     */
    public void adjustLabelVisibility() {
        switch (index) {
            // Row 10 has "-:-" as its official-route time, so the label, time and clock for that
            // step are all hidden.
            case 10: // Silencio
                // oculta la etiqueta de la entrada a Carrera
                entradaCarreraEtiqueta.setVisibility(View.GONE);
                entradaCarreraHora.setVisibility(View.GONE);
                clockCarreraButton.setVisibility(View.GONE);
                break;
            case 17: // Dulce Nombre
                entradaCarreraEtiqueta.setText("Correo Viejo:");
                break;
            // Obediencia and Esperanza (case 6) both move the clock from the official-route step
            // to the first intermediate step.
            case 2:   //Obediencia
                entradaCarreraEtiqueta.setText("Mira de Amescua:");
                clockInt1Button.setVisibility(View.VISIBLE);
                clockCarreraButton.setVisibility(View.GONE);
                break;
            // No break here, so Soledad falls through to Sepulcro and both show the clock next to
            // the second intermediate pair.
            case 16: //Soledad
            case 15: //Sepulcro
                clockInt1BisButton.setVisibility(View.VISIBLE);
                break;
            case 0: //Pasion
                entradaCarreraEtiqueta.setText("Plaza V. de las Angustias:");
                intermedio2Etiqueta.setText("Cañada de los Perales:");
                break;
            case 6: //Esperanza
                entradaCarreraEtiqueta.setText("Placeta de Santiago");
                clockInt1Button.setVisibility(View.VISIBLE);
                clockCarreraButton.setVisibility(View.GONE);
                break;
            // Row 13 holds "-:-" in columns 3 and 5, so both first intermediate pairs are hidden.
            case 13: //Dolores
                intermedio1Etiqueta.setVisibility(View.GONE);
                intermedio1Hora.setVisibility(View.GONE);
                intermedio1BISEtiqueta.setVisibility(View.GONE);
                intermedio1BISHora.setVisibility(View.GONE);
                break;
            // Lágrimas and Misericordia (case 4) get the same treatment: the second extra
            // intermediate pair, columns 10 and 11, is hidden.
            case 9: //Lágrimas
                intermedio2BISEtiqueta.setVisibility(View.GONE);
                intermedio2BISHora.setVisibility(View.GONE);
                break;
            case 4: //Misericordia
                intermedio2BISEtiqueta.setVisibility(View.GONE);
                intermedio2BISHora.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }




    //método llamado cuando el fragmento se elimina o intercambia de lugar
    public void clearImages(){
            // Passing resource id 0 leaves each ImageView with no drawable, so it stops holding
            // the decoded header bitmap and the icon.
            headerImage.setImageResource(0);
            brotherhoodIcon.setImageResource(0);
            // Prints to standard output only.
            System.out.println("ejecutada limpieza del fragment 3 horarios");
    }


    /**
     * Decides from the field copies loaded in onCreate whether to open the notice; it must run
     * after loadPreferences.
     */
    public void maybeShowNotice() {

        // muestra el mensaje en el primer arranque y cada dialogInterval arranques
        if (numLaunches != 1) {
            // sólo se muestra si numLaunches es múltiplo de dialogInterval
            int dialogInterval = 3;
            // Example with an interval of 3: launch 1 shows the notice, launches 2, 4 and 5 return
            // here, launches 3 and 6 go on to the suppression check.
            boolean entero = (numLaunches % dialogInterval == 0);
            if (!entero) {
                return;
            }
        }
        // no se muestra si se ha suprimido el mensaje
        if (noVerMasEstaVez ||  noVerNuncaMas ) {
            return;
        }

        // muestra el mensaje  de horarios malos y lo suprime con un clic
        showScheduleNotice();
    }

    /**
     * Reads the extra "ID", which is 1-based, and turns it into the 0-based index; it must be
     * between 1 and 19, since any other value makes the array reads below throw
     * ArrayIndexOutOfBoundsException.
     */
    public void readIntentIndex() {
        //obtienee el índice de la intent
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the bundle exists but has no "ID" key, which gives index -1
            // after the decrement.
            index = extras.getInt("ID");
            index--;
        }

        //obtiene el id del recurso gráfico de la imagen desde el array
        imageResId = headerResIds[index];
        // Resolves both drawable ids here so the decode task and onPostExecute only need the
        // fields.
        iconResId = iconResIds[index];
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs before clearImages, and the view fields still point to the same
        // ImageViews, so clearing them works.
        super.onDestroyView();
        System.out.println("se lanza onDestroyView en fragment 3");
        // Drops the image references when the fragment's view is torn down, for example when the
        // fragment is replaced.
        clearImages();
    }
}
