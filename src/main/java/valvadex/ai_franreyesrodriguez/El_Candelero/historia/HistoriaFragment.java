/*
 * Shows the history page of one brotherhood, chosen by a 1-based "ID" extra on the hosting
 * activity's intent. Parallel tables hold, for each position, a header picture, an icon, a full
 * title, a founding year, a text about the venerated images and a history text, and a single index
 * reads all of them. onCreate calls loadSelection first, so the index and the two drawable IDs are
 * ready before onCreateView sizes the header and icon from the screen width, fills the text views
 * and starts BitmapTask. The task decodes a downsampled header through decodeSampledBitmap and
 * calculateSampleSize on a worker thread, then sets the header and the icon on the UI thread.
 * onDestroyView clears both images.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.historia;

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
import android.widget.ImageView;
import android.widget.TextView;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

/**
 * The selection comes from the activity intent, not from fragment arguments. The view fields and
 * size fields are filled in onCreateView and read again later by the inner BitmapTask, so those
 * fields are state shared between the UI thread and the worker.
 */
public class HistoriaFragment extends Fragment {

    /**
     * Drawable ID of the selected header picture. loadSelection sets it from brotherhoodImages,
     * and BitmapTask.decodeBitmap reads it on the worker thread, which is why it must be set
     * before the task starts.
     */
    public int headerResId;
    /**
     * Drawable ID of the selected icon. loadSelection sets it from iconImages, and
     * BitmapTask.showBitmap applies it on the UI thread once the header decode has finished.
     */
    public int iconResId;

    private String[] brotherhoodNames=new String[]{"Pasión y Rosario", "Borriquilla", "Obediencia", "Estrella",
            "Misericordia", "Flagelación", "Esperanza", "Favores", "Nazareno", "Lágrimas", "Silencio", "Luz y Amargura",
            "San Juan", "Dolores", "Descendimiento", "Sepulcro", "Soledad", "Dulce Nombre", "Resucitado"};

    /**
     * Header pictures by position. Position i in this table must describe the same brotherhood as
     * position i in every other table, because one index reads them all. Each of these tables
     * holds 19 entries, so the valid positions are 0 through 18; adding a brotherhood means adding
     * an entry at the same position in every table.
     */
    private int[] brotherhoodImages=new int[]{R.drawable.hermandad01, R.drawable.hermandad02, R.drawable.hermandad03,
            R.drawable.hermandad04, R.drawable.hermandad05, R.drawable.hermandad06, R.drawable.hermandad07,
            R.drawable.hermandad08, R.drawable.hermandad09, R.drawable.hermandad10, R.drawable.hermandad11,
            R.drawable.hermandad12, R.drawable.hermandad13, R.drawable.hermandad14, R.drawable.hermandad15,
            R.drawable.hermandad16, R.drawable.hermandad17, R.drawable.hermandad18, R.drawable.hermandad19};

    /**
     * Icons by position. Several positions reuse one drawable: 10 and 11 share icn11, 4 and 13
     * share icn05, and 7 and 17 share icn08. An icon alone therefore does not identify a position.
     */
    private int[] iconImages=new int[]{R.drawable.icn01, R.drawable.icn02, R.drawable.icn03, R.drawable.icn04,
            R.drawable.icn05, R.drawable.icn06, R.drawable.icn07, R.drawable.icn08, R.drawable.icn09, R.drawable.icn10,
            R.drawable.icn11, R.drawable.icn11, R.drawable.icono12, R.drawable.icn05, R.drawable.icn13, R.drawable.icn14,
            R.drawable.icn15, R.drawable.icn08, R.drawable.icn16};

    /**
     * Full titles shown in nameView. Some positions hold identical text, for example 7 and 17, and
     * 4 and 13. An entry may contain an embedded line break, which TextView shows as a second
     * line.
     */
    private String[] brotherhoodFullNames=new String[]{"Hermandad del Stmo. Sacramento y Cofradía de Nazarenos de Ntro. Padre Jesús de Pasión ante Caifás y Ntra. Sra. del Rosario en sus Misterios Dolorosos",
            "Hermandad del Santísimo Cristo Rey en su Entrada Triunfal en Jerusalén",
            "Hermandad del Stmo. Sacramento y Cofradía de Penitencia de Ntro. Padre Jesús de la Obediencia y María Stma. del Mayor Amor",
            "Hermandad y Cofradía de Nazarenos de Ntro. Padre Jesús de la Salud en su Prendimiento, María Stma. de la Estrella y la Divina Pastora de las Almas",
            "Cofradía del Stmo. Cristo de la Misericordia y la Stma. Virgen de los Dolores",
            "Muy antigua Hermandad y Cofradía de Penitencia del Stmo. Cristo de la Flagelación y María Santísima del Refugio",
            "Cofradía de Nuestra Señora la Stma. Virgen de la Esperanza",
            "Primitiva Hermandad de la Santa Cruz y Divino Crucifixo, y Cofradía de Penitencia del Santo Vía-Crucis, en las advocaciones del Stmo. Cristo de los Favores, La Stma. Virgen de la Humildad, Ntro. Padre Jesús en su Sentencia y Dulce Nombre de Jesús",
            "Hermandad de Ntro. Padre Jesús Nazareno \"El Llavero\" y Ntra. Sra. de la Consolación, Madre de la Iglesia",
            "Muy Ilustre y Fervorosa Hermandad de Ntro. Padre Jesús del Soberano Poder (Ecce Homo) y María Stma. de las Lágrimas",
            "Hermandad del Stmo. Cristo de la Luz y María Stma. de la Amargura.\n\"Procesión del Silencio\"",
            "Hermandad del Stmo. Cristo de la Luz y María Stma. de la Amargura",
            "Hermandad de San Juan Evangelista",
            "Cofradía del Stmo. Cristo de la Misericordia y la Stma. Virgen de los Dolores",
            "Hermandad del descendimiento de Ntro. Señor, María Stma. de las Penas y San Pedro Poveda",
            "Hermandad Sacramental del Santo Sepulcro",
            "Muy Antigua Hermandad de Nuestra Señora de la Soledad Coronada",
            "Primitiva Hermandad de la Santa Cruz y Divino Crucifixo, y Cofradía de Penitencia del Santo Vía-Crucis, en las advocaciones del Stmo. Cristo de los Favores, La Stma. Virgen de la Humildad, Ntro. Padre Jesús en su Sentencia y Dulce Nombre de Jesús",
            "Hermandad de Cristo Resucitado y Ntra. Sra. de la Victoria"};

    /**
     * Founding years are kept as strings because they go straight into setText and are never
     * compared or computed with.
     */
    private String[] foundationYears=new String[]{"2007", "1966", "1987", "1996", "1771", "1780", "1809", "1500", "1625", "1955", "1714",
            "1714", "1693", "1771", "1958", "1675", "1585", "1500", "1990"};

    /**
     * Texts about the venerated images, shown in titularesView. Paragraphs are separated by
     * embedded blank lines inside each string, so one TextView shows several paragraphs without
     * extra markup.
     */
    private String[] titularesTexts=new String[]{"Jesús de Pasión, es obra de José A. Cabello Montilla y fue realizada el año 2009. Ntra. Sra. del Rosario, es una obra de 2008 realizada también por José A. Cabello Montilla.",
            "El Señor de la Entrada Triunfal en Jerusalén, es de factura contemporánea, obra de Manuel Martín Nieto del año 2014 y desfila sobre paso tallado en madera de cedro sobredorado de Manuel Montañés con diseño de José Manuel Bonilla Cornejo.",
            "Ntro. Padre Jesús de la Obediencia, es una obra del escultor sevillano José Manuel Bonilla Cornejo, quien la ejecutó en madera de cedro y pino en 1989. Iconográficamente, representa el momento en el que Jesús, en actitud caminante, abraza la cruz meditativo y obediente. La cabeza, girada hacia la derecha, es un cúmulo de tensiones, mezclándose el dolor con la dulzura misericordiosa que expresa su mirada. El estilo es neobarroco con reminiscencias clásicas. \n\nMaría Stma. del Mayor Amor, es una dolorosa de vestir, obra también de José Manuel Bonilla Cornejo, de serena mirada y dulce expresividad realizada en 1999.",
            "El Señor de la Salud es obra del imaginero sevillano Ventura Gómez. El grupo escultórico del prendimiento, es obra del jiennense José Miguel Tirao. Representa el momento en el que Jesús recibe el beso de Judas y es prendido.\n\nMaría Stma. de la Estrella es obra también de Ventura Gómez. Es una dolorosa de vestir de rostro fino con la cabeza ligeramente inclinada hacia la derecha y boca entreabierta.",
            "El Cristo de la Misericordia es una talla barroca anónima del siglo XVII. \n\nLa Virgen de los Dolores es una dolorosa, cuyo rostro y manos pertenecieron al antiguo grupo escultórico de Ntra. Sra. de las Angustias, de Torcuato Ruiz del Peral, destruída en la guerra civil.",
            "El Cristo atado a la columna, o de la Flagelación, representa el momento en el que Jesús es azotado. Se trata de una talla anónima de finales del S. XVI o comienzos del XVII de la escuela granadina. Tras estudios realizados por la Hermandad, se puede atribuir a Diego de Vega, discípulo de Pablo de Rojas. Acompañan al Cristo, en el Misterio de la Flagelación, un sayón y un romano de factura contemporánea. \n\nMaría Stma. del Refugio, es una dolorosa realizada en el año 2005 por Francisco Romero Zafra. \n\nLa Hermandad celebró el pasado año, el 25 aniversario de la llegada de su titular mariana con una serie de actos que culminó con la salida extraordinaria de María Stma. del Refugio.",
            "Ntra. Sra. de la Esperanza, es una imagen de vestir de autor desconocido. Pertenece a la escuela granadina contemporánea y posee facciones delicadas y semblante angustiado.",
            "El Cristo de los Favores, es un crucificado de tamaño natural, obra de Francisco Pinto Berraquero y data de los años sesenta de la pasada centuria.\n\nLa Stma. Virgen de la Humildad, del S. XVII, es obra del exfilianero, Torquato Ruiz del Peral, quien tallara también a su coetánea, Ntra. Sra. de las Angustias de Sta. María de la Alhambra de Granada, con la que comparte rasgos faciales. \n\nEl Cristo de La Sentencia es obra del escultor de Morón de la Frontera, Manuel Martín Nieto. Data del año 2012 y vino a sustituir al antiguo grupo escultórico realizado en los talleres “El Arte Cristiano” de la localidad gerundense de Olot. \n\nLa talla del Dulce Nombre de Jesús es adquirida por la hermandad en 2006.",
            "Nuestro Padre Jesús Nazareno \"El Llavero\", es obra del escultor valenciano José Díez y data de 1951.\nFue restaurado en 2017 por Mariano Sánchez del Pino.\n\nNtra Sra. de la Consolación, Madre de la Iglesia, fué realizada en 2004 por el accitano Angel Torcuato Asenjo Fenoy.",
            "María Santísima de las Lágrimas, es obra del sevillano Antonio Castillo Lastrucci, realizada en el año 1952. \n\nNuestro Padre Jesús del Soberano Poder (Ecce Homo), salió de la gubia del también sevillano, José Manuel Miñarro en 2009. La talla se realizó teniendo en cuenta los estudios sindónicos realizados por el autor.",
            "El Cristo de la Luz, es una obra del granadino Del Moral Herranz realizada en 1942. El autor utilizó para la hechura del Cristo, los restos de la antigua imagen destruida en la gerra civil. \n\nMaría Stma. de la Amargura, es una obra contemporánea del escultor cordobés Francisco Romero Zafra, realizada en el año 2002.",
            "El Cristo de la Luz, es una obra del granadino Del Moral Herranz realizada en 1942. El autor utilizó para la hechura del Cristo, los restos de la antigua imagen destruida en la gerra civil. \n\nMaría Stma. de la Amargura, es una obra contemporánea del escultor cordobés Francisco Romero Zafra, realizada en el año 2002.",
            "La imagen de San Juan Evangelista, es de autor anónimo y data del siglo XVII. Se presenta sobre un calvario de flor, con capa de terciopelo rojo y túnica blanca. En su mano izquierda, porta una palma natural.",
            "El Cristo de la Misericordia es una talla barroca anónima del siglo XVII. \n\nLa Virgen de los Dolores es una dolorosa, cuyo rostro y manos pertenecieron al antiguo grupo escultórico de Ntra. Sra. de las Angustias, de Torcuato Ruiz del Peral, destruída en la guerra civil.",
            "El Cristo del Descendimiento, es una talla en madera de cedro policromada al óleo realizada, al igual que el resto del Misterio, por Elías Rodríguez Picón en 2005. \n\nMaría Stma. de la Penas, está situada a la izquierda del pie de la Cruz. La imagen muestra a una madre inundada de Penas y lágrimas, que observa desolada el momento. \n\nEl resto del misterio, cuya finalización se produce en 2008, se compone de San Juan Evangelista, los Santos Varones, José de Arimatea y Nicodemo y las tres Marías, María Magdalena, María Salomé y María Cleofás.",
            "La actual imagen del Cristo Yacente, es de tamaño menor al natural y procede de los restos de un crucificado del siglo XVII.\nRecientemente ha sido sometido a un tratamiento de conservación.",
            "La talla de la Virgen de la Soledad, fue realizada en 1950 por Amadeo Ruiz Olmos, teniendo como peculiaridad el tener las manos entrelazadas. Fue restaurada por José Manuel Bonilla Cornejo en 1989, quien la dotó de nuevo candelero.",
            "El Cristo de los Favores, es un crucificado de tamaño natural, obra de Francisco Pinto Berraquero y data de los años sesenta de la pasada centuria.\n\nLa Stma. Virgen de la Humildad, del S. XVII, es obra del exfilianero, Torquato Ruiz del Peral, quien tallara también a su coetánea, Ntra. Sra. de las Angustias de Sta. María de la Alhambra de Granada, con la que comparte rasgos faciales. \n\nEl Cristo de La Sentencia es obra del escultor de Morón de la Frontera, Manuel Martín Nieto. Data del año 2012 y vino a sustituir al antiguo grupo escultórico realizado en los talleres “El Arte Cristiano” de la localidad gerundense de Olot. \n\nLa talla del Dulce Nombre de Jesús es adquirida por la hermandad en 2006.",
            "Cristo Resucitado, es obra de Ventura Gómez Rodríguez y fue realizado en el año 2015. \n\nNtra. Sra. de la Victoria, es una obra de 2006 realizada por el escultor cordobés Luis Sergio Torres Romero."
    };

    /**
     * History texts shown in historyView, again one per position and aligned with the picture and
     * icon tables.
     */
    private String[] historyTexts=new String[]{"Este año, con motivo del X aniversario de la bendición del Señor de Pasión, el titular de la Hermandad será el encargado de presidir el Via Crucis oficial de la Semana Santa Accitana.\nSu titular mariana, Ntra. Sra. del Rosario en sus Misterios Dolorosos, fue bendecida el 27 de julio de 2008 y Ntro. Padre Jesús de Pasión, al año siguiente, el 10 de octubre de 2009.\nLa Hermandad de Pasión y Rosario, realizó su primera Estación de Penitencia al templo de la Patrona de la ciudad, Ntra. Sra. de las Angustias, el 19 de marzo de 2016, poco tiempo después de la aprobación de sus Reglas como Hermandad de Penitencia por la autoridad eclesiástica. \n\nDías antes de su primera salida procesional, en el Sábado de Pasión de 2016, la Hermandad pasa a ser miembro de pleno derecho de la Federación de Hermandades y Cofradías de Semana Santa de Guadix.",
            "La “Primitiva Cofradía de niños de la Sagrada entrada de Jesús en Jerusalén” tiene su origen en el año 1954, organizada por la Federación de Cofradías de Semana Santa. \n\nYa en 1966 es erigida Canónicamente en la iglesia del convento de Santo Domingo, conocida comúnmente como \"iglesia de San Miguel nuevo\", gracias al ímpetu de un grupo de vecinos del barrio. \n\nEn el año 1989, incorpora a su cortejo una sección de niños ataviados a la usanza hebrea.",
            "La Hermandad de la Obediencia es fundada el 13 de mayo de 1987 por cofrades accitanos y granadinos en la Parroquia del Sagrario de la S.A.I. Catedral, donde comienza a dar sus primeros pasos. \n\nEl 6 de enero de 1989 se realiza la bendición del Señor de la Obediencia y poco tiempo después se produce el traslado de sede Canónica hasta la iglesia de San Torcuato del Hospital Real de la Caridad. Hecho que revitaliza la actividad de un templo que, hasta entonces, permanecía prácticamente cerrado. \n\nEn los primeros años, la Hermandad instaura el “Pregón del Costalero de la Ciudad de Guadix”, cita que se ha convertido en uno de los actos más relevantes de la Cuaresma accitana. \n\nEl Domingo de Ramos de 1993 realiza su primera Estación de Penitencia. Lo haría desde la S.A.I. Catedral ante la imposibilidad de realizarla desde el templo de San Torcuato. Y así sería hasta que en 1995 realizara su primera salida desde su sede Canónica, tras la ejecución de una capilla anexa a la fachada principal. \n\nEn 1999 se bendice María Stma. del Mayor Amor. En 2008, la Hermandad cambia de día de salida, dejando la tarde del Domingo de Ramos para pasar a la nómina de la Madrugada del Viernes Santo. \n\nEn Junio de 2010 se aprueba la conversión en Hermandad Sacramental y en la Estación de Penitencia del año siguiente se estrena el guión Sacramental que da fe de esa condición.\n\nRecientemente la corporación ha aprobado la transformación del paso de Cristo en paso de misterio, en el que se representarán tres escenas: el encuentro de Jesus con su Madre, el encuentro con la santa mujer Verónica y el encuentro con las mujeres de Jerusalén.",
            "La Hermandad de \"la Estrella\", como comunmente es conocida, realiza su primera salida procesional el 4 de mayo de 1996, convirtiéndose posteriormente en asociación parroquial con sede en la Parroquia de Fátima. \n\nEl 25 de marzo de 2000, se bendice la titular mariana. Un año más tarde, en la cuaresma de 2001, se bendice el Señor de la Salud. Ese mismo año, realizan su primera Estación de Penitencia a la S.A.I. Catedral de Guadix, en la tarde del Domingo de Ramos.",
            "La primitiva “Hermandad de Esclavitud de María Stma. de los Dolores”, hunde sus raíces en el siglo XVII, si bien, está documentada desde 1771. \n\nTras la guerra civil, en el año 1950, se produce su refundación realizando su primera Estación de Penitencia al año siguiente. Esta iniciativa es promovida por D. Tomás Ibarra Lucena, hermano de honor perpetuo, quien a la postre, sería uno de los más importantes impulsores y revitalizadores de la Semana Santa accitana de posguerra. \n\nEsta Hermandad realiza dos Estaciones de Penitencia. El Lunes Santo, desde el corazón del barrio de cuevas de la Virgen de Gracia, procesiona su titular cristífero, el crucificado de la Misericordia, y el Viernes Santo, desde su sede Canónica, la iglesia de la Concepción, lo hace su titular mariana, la Virgen de los Dolores. \n\nEl Lunes Santo, los nazarenos que acompañan al Cristo de la Misericordia, portan faroles de mano.",
            "Sus primeras reglas datan de 1780 en la iglesia de San Francisco, si bien, se cree que su origen ronda el año de 1700. \n\nEn 1906 la Hermandad redacta nuevos estatutos en los que se refleja el cambio de su, hasta entonces Sede Canónica, la iglesia de San Francisco, por la iglesia Parroquial de Santa Ana, en la que reside actualmente. \n\nDurante la guerra civil, la imagen del Cristo atado a la Columna, permanece oculta junto a las de mayor veneración de la Parroquia. Terminada esta, se produce la reorganización de la Hermandad, ligándose al gremio de carpinteros. \n\nEn los noventa, incorpora como titular mariana a la Virgen del Refugio, si bien anteriormente procesionó tanto a la Vera-Cruz como al grupo escultórico de la Oración en el Huerto.",
            "El documento más antiguo que conserva la Hermandad, data del año 1809, aunque es probable que su origen se remonte al S. XVII, al igual que la gran mayoría de Hermandades y Cofradías de la ciudad de Guadix. \n\nSu primera Sede Canónica fue la iglesia de San Francisco, dato reseñado en su decreto de aprobación de 1809. \n\nEn 1951, tras la guerra civil, se refunda estableciendo su Sede Canónica en la Parroquia del Sagrario de la S.A.I. Catedral, auspiciada por los funcionarios de banca, hacienda, registro y cajas de ahorro. Un año después se presenta la talla de la imagen titular y realiza su primera Estación de Penitencia. \n\nEn 1986 se crea su cuerpo de costaleros, lo que propicia un relevo generacional en la Hermandad.",
            "Tiene su origen mediado el S. XVI en la Hermandad de la Santa Cruz y Divino Crucifixo. En esas fechas, la familia de los Mendoza, manda construir la Capilla del Santo Crucifijo, actual capilla del Stmo. Cristo de los Favores. \n\nEn 1964, otra familia, la Quiroga Almansa, dona la actual imagen del Cristo de los Favores, realizado a imagen y semejanza del crucificado que ocupaba anteriormente la Capilla del Santo Crucifijo, destruido en la guerra civil. \n\nEn 1978, el Stmo. Cristo de los Favores realiza su primera Estación de Penitencia en Vía Crucis, comenzando una nueva etapa en la Hermandad. \n\nEn 1981 se incorpora la Virgen de la Humildad y en 1985 el Ecce-Homo. Un busto que se adaptó con candelero para procesionar de pie y que solo realiza Estación ese año ya que no vuelve a ser prestado a la Hermandad. \n\nComo consecuencia de ello, se adquiere el Señor de la Sentencia y del Ecce Homo que compondría posteriormente el misterio de “la Sentencia”. Este paso sería portado por la primera cuadrilla de mujeres costaleras de la Semana Santa andaluza y española en 1986. \n\nEn 2006 se incorpora la advocación del Dulce Nombre de Jesús que es portado por niños y niñas en la mañana del Domingo de Resurrección.\n\nPor segundo año consecutivo la Hermandad procesionará con dos pasos, al volver a integrar en uno solo al Cristo de los Favores y a la Virgen de la Humildad.",
            "La \"Hermandad de la Esclavitud del Señor\" se funda en 1625 en la iglesia de Santiago aprobándose sus primeras reglas en el año 1695. \n\nSegún la tradición, días antes de la invasión francesa, la comunidad de monjas clarisas de Santiago, ante la presencia de los soldados franceses, decidieron colocar a la puerta del convento la imagen de Jesús Nazareno, poniendo las llaves del recinto en sus manos. Al abrir las puertas a los soldados, estos retrocedieron ante la imagen del Nazareno, hoy desaparecida, y abandonaron la ciudad. Este hecho es el origen del nombre popular \"El Llavero\" con el que se conoce al Nazareno de Santiago y que años después se incorporaría al título de la Hermandad. \n\nPara conmemorar este momento, \"El Llavero\" se acerca cada Jueves Santo, al inicio de su Estación de Penitencia, al convento de las clarisas, para recibir las llaves del mismo. \n\nYa en el siglo XX y tras la guerra civil, el Accitano D. Julián Pardo Ferrer, regala a la parroquia de Santiago la actual imagen de Ntro. Padre Jesús Nazareno. \n\nPoco tiempo después, en 1954 se refunda la Hermandad, si bien, ya en 1951 el Nazareno realizaba su primera Estación de Penitencia. \n\nEn 1986 se crea el cuerpo de costaleros de Ntro. Padre Jesús Nazareno, que pasa por ser el más antiguo de los que trabajan \"a costal\" en Guadix. Una verdadera revolución en la Semana Santa Accitana. \n\nEn 2004 la Hermandad incorpora como titular a Ntra. Sra. de la Consolación Madre de la Iglesia.",
            "El 3 de marzo de 1955 se funda la \"Asociación de Camareras de Ntra. Sra. de las Lágrimas\" estableciéndose en la iglesia Parroquial de Santiago y realizando su primera Estación de Penitencia el Jueves Santo de este mismo año. \n\nEn la década de los 70 del pasado siglo, al igual que muchas otras de la ciudad, la Hermandad de “las Lágrimas” sufre un considerable retroceso, llegando incluso a no realizar pública Estación de Penitencia en el año 1977. \n\nTras este inciso, en 1982 se incorpora el cuerpo de horquilleros cambiando años más tarde a costaleros tras la realización del nuevo paso de palio. \n\nEl 12 de Septiembre de 2009 es bendecida la imponente imagen de Nuestro Padre Jesús del Soberano Poder que se incorpora como titular a la Hermandad.",
            "Esta hermandad tiene su origen en la primitiva “Hermandad de Esclavitud del Santísimo Cristo Crucificado”, documentada en el año 1714, si bien, ha sufrido numerosas refundaciones, siendo la más reciente la del año 1942, tras la guerra civil. \n\nEl nombre de la advocación del titular proviene de lo acaecido en la época de la invasión francesa. Durante la ocupación de Guadix por parte de las tropas napoleónicas, el crucificado es ocultado en la casa de un feligrés de la Parroquia, concretamente en la calle de “La Gloria”. Se emparedó al Cristo tras un tabique construido al efecto y se dejó una lamparita encendida a los pies del Señor. El terminar la guerra de la independencia y proceder a sacar la imagen, se observa que la lamparita permanece encendida, lo que da origen a la denominación “Cristo de la Luz”. \n\nTras la guerra civil y la destrucción del Cristo de la Luz, la Hermandad se reorganiza y se encarga una nueva imagen sufragada por Dña. Elvira Montoro. \n\nEn 1951 el actual Cristo de la Luz, sale por primera vez en la \"Procesión del Silencio\" en la noche del Jueves Santo y al año siguiente también en la mañana del Viernes Santo junto a la Virgen de los Dolores de la iglesia de la Concepción. \n\nEn 2002 la Hermandad incorpora como titular a María Stma. de la Amargura.",
            "Esta hermandad tiene su origen en la primitiva “Hermandad de Esclavitud del Santísimo Cristo Crucificado” documentada en el año 1714, si bien, ha sufrido numerosas refundaciones, siendo la más reciente la del año 1942, tras la guerra civil. \n\nEl nombre de la advocación del titular proviene de lo acaecido en la época de la invasión francesa. Durante la ocupación de Guadix por parte de las tropas napoleónicas, el crucificado es ocultado en la casa de un feligrés de la Parroquia, concretamente en la calle de “La Gloria”. Se emparedó al Cristo tras un tabique construido al efecto y se dejó una lamparita encendida a los pies del Señor. El terminar la guerra de la independencia y proceder a sacar la imagen, se observa que la lamparita permanece encendida lo que da origen a la denominación “Cristo de la Luz”. \n\nTras la guerra civil y la destrucción del Cristo de la Luz, la Hermandad se reorganiza y se encarga una nueva imagen sufragada por Dña. Elvira Montoro. \n\nEn 1951 el Cristo de la Luz sale por primera vez en la \"Procesión del Silencio\" en la noche del Jueves Santo y al año siguiente también en la mañana del Viernes Santo junto a la Virgen de los Dolores de la iglesia de la Concepción. \n\nEn 2002 la Hermandad incorpora como titular a María Stma. de la Amargura.",
            "Tiene sus orígenes en el siglo XVII, cuando en 1693, un grupo de accitanos se reúne en el convento de Santo Domingo, con el fin de crear una Hermandad para acompañar a la imagen de San Juan, en la procesión del Santo Entierro. \n\nDesaparece a mediados del siglo XVIII y vuelve a resurgir ya en la iglesia de Santiago en 1789, procesionando al año siguiente. Así con altibajos, van pasando las décadas hasta que ya en el siglo XX, en el año 1940, una vez pasada la guerra civil, se vuelve a reorganizar y comienza a realizar Estación de Penitencia con más o menos regularidad. \n\nEn 1971, la Hermandad deja de salir por un año, por lo que la Junta de Gobierno decide convocar a niñas, “las sanjuaneras” o “las niñas de capa”, para que salieran en la procesión sin hábito nazareno, vistiendo ropa blanca y la capa roja de la Hermandad. \n\nEn 1979, se comienza a salir con horquilleros y en 1985 se adquiere un nuevo paso para ser portado por costaleros. \n\nEn marzo de 1997, la imagen de San Juan es traslada desde el monasterio de las Clarisas hasta la Parroquia de Santiago para recibir culto de forma continua en un altar remodelado al efecto.",
            "La primitiva “Hermandad de Esclavitud de María Stma. de los Dolores”, hunde sus raíces en el siglo XVII, si bien, está documentada desde 1771. \n\nTras la guerra civil, en el año 1950, se produce su refundación realizando su primera Estación de Penitencia al año siguiente. Esta iniciativa refundadora es promovida por D. Tomás Ibarra Lucena, hermano de honor perpetuo, quien a la postre, sería uno de los más importantes impulsores y revitalizadores de la Semana Santa accitana de posguerra. \n\nEsta Hermandad realiza dos Estaciones de Penitencia. El Lunes Santo, desde el corazón del barrio de cuevas de la Virgen de Gracia, procesiona su titular cristífero, el crucificado de la Misericordia, y el Viernes Santo, desde su sede Canónica, la iglesia de la Concepción, lo hace su titular mariana, la Virgen de los Dolores.",
            "La Hermandad del Descendimiento de Ntro. Sr. tiene su origen en la inquietud de un grupo de accitanos que pensaban que ese momento debería estar representado en la Semana Santa de Guadix. \n\nMadurada la idea y tras el intento de erigirse canónicamente en la Parroquia de San Miguel, finalmente fueron acogidos por D. Ignacio Salcedo Marín, párroco de Ntra. Sra. de Gracia, en pleno barrio de “las Cuevas”, quien además, se convirtió en un verdadero impulsor del proyecto. \n\nEn 1958 se funda la Hermandad y se adquiere el grupo escultórico del “Descendimiento”, que realiza su primera Estación de Penitencia al año siguiente convirtiéndose en el primer paso de Misterio de la Semana Santa de Guadix. \n\nHasta 1964, debido a las reducidas dimensiones de la antigua ermita, algunas imágenes del misterio se colocaban en la calle. Esta circunstancia se solucionó tras la construcción del nuevo templo, que coloquialmente recibió el nombre de “Ermita Nueva”. \n\nEn 1994 la Hermandad redacta nuevos Estatutos y se crea la cuadrilla de costaleros actual, tras algunos intentos anteriores que no perdurarían en el tiempo. Se inicia así un periodo de renovación que tendría como principal hito la adquisición de un nuevo grupo escultórico realizado por el onubense Elías Rodríguez Picón, cuya bendición se realizaría en octubre de 2008.",
            "Los primeros Estatutos de la Hermandad se aprueban el 27 de marzo de 1676, residiendo Canónicamente en la iglesia de Santo Domingo. Como otras Hermandades accitanas con orígenes en esa época, sufrió varias refundaciones siendo la más reciente la de 1951 tras la guerra civil. \n\nEn la tarde del Viernes Santo de ese mismo año, realiza ya Estación de Penitencia con el paso de “la urna” que sería sustituido por el actual mediada la década de los ochenta de la pasada centuria. \n\nEs de destacar el “encuentro” que el titular de la Hermandad realiza con la Virgen de la Soledad cuyo origen se remonta a 1957, año en que D. Carlos Ros, director de la Escolanía, dirige el canto \"Sálvame Virgen María\", en recuerdo de su madre, que al verse sola por las calles de Madrid y perseguida por milicianos en 1936, lo cantó bajito encomendándose a la Virgen y librándose de ser arrestada, porque el soldado presto a detenerla, recordó el mismo canto en boca de su madre. \n\nEn la actualidad es la Coral Pueri Cantores María Briz la que acompaña a la Hermandad en la noche del Viernes Santo.",
            "Existen documentos que dan fe de la existencia de esta Hermandad desde 1585 y en 1593 aparece en las crónicas redactadas sobre la recepción de la reliquia del Patrón de la ciudad de Guadix, San Torcuato. Se tiene constancia de los primeros estatutos del año 1617. \n\nEn la época de posguerra, en el año 1954, se produce la refundación de la Hermandad, saliendo en procesión al año siguiente, época en la que se produce el traslado desde la iglesia de San Miguel, (San Miguel viejo) donde tenía su sede, hasta la iglesia de Santo Domingo, sede Canónica actual. \n\nEn su Estación de Penitencia realiza un “encuentro” con el Cristo Yacente de la Hermandad del Santo Sepulcro, que, en la actualidad, tiene lugar en las inmediaciones de la plaza de Santiago. \n\nEn 1973, se forma la primera cuadrilla de costaleros de la Hermandad de Ntra. Sra. de la Soledad, pionera en la ciudad de Guadix y semilla de posteriores cuadrillas en otras Hermandades. \n\nEl 23 de junio de 2012 la Virgen de la Soledad es Coronada Canónicamente en una función extraordinaria realizada en la plaza de la S.A.I. Catedral de Guadix. Para la ocasión estrenó corona realizada por el orfebre sevillano Fernando Marmolejo así como manto bordado obra del granadino José Manuel Martínez Hurtado. En dicho acto, la dolorosa del barrio de San Miguel, recibió la medalla de la ciudad así como numerosos detalles de las Hermandades y Federación de Cofradías accitanas. \n\nEl Sábado Santo tiene lugar el tradicional pésame a la Virgen de la Soledad, celebración en la que se realiza el rezo de los siete dolores de María.",
            "Tiene su origen mediado el S. XVI en la Hermandad de la Santa Cruz y Divino Crucifixo. En esas fechas, la familia de los Mendoza, manda construir la Capilla del Santo Crucifijo, actual capilla del Stmo. Cristo de los Favores. \n\nEn 1964, otra familia, la Quiroga Almansa, dona la actual imagen del Cristo de los Favores, realizado a imagen y semejanza del crucificado que ocupaba anteriormente la Capilla del Santo Crucifijo, destruido en la guerra civil. \n\nEn 1978, el Stmo. Cristo de los Favores realiza su primera Estación de Penitencia en Vía Crucis, comenzando una nueva etapa en la Hermandad. \n\nEn 1981 se incorpora la Virgen de la Humildad y en 1985 el Ecce-Homo. Un busto que se adaptó con candelero para procesionar de pie y que solo realiza Estación ese año ya que no vuelve a ser prestado a la Hermandad. \n\nComo consecuencia de ello, se adquiere el Señor de la Sentencia y del Ecce Homo que compondría posteriormente el misterio de “la Sentencia”. Este paso sería portado por la primera cuadrilla de mujeres costaleras de la Semana Santa andaluza y española en 1986. \n\nEn 2006 se incorpora la advocación del Dulce Nombre de Jesús que es portado por niños y niñas en la mañana del Domingo de Resurrección.",
            "La Hermandad de Cristo Resucitado y Ntra. Sra. de la Victoria, tiene su origen en la procesión de Cristo Resucitado que organizara la Federación de Hermandades y Cofradías de Guadix, allá por el final de la década de los ochenta del pasado siglo. Para ello se utilizaba la imagen del Sagrado Corazón de Jesús de la iglesia de la Concepción. \n\nEn 1990, se crea la Hermandad con sede Canónica en el Cementerio de San José de Guadix, cuya imagen titular, propiedad de los Fossores, es cedida cada Domingo de Resurrección para la realización de la Estación de Penitencia. \n\nEn 2006, se incorpora a la Hermandad su titular mariana, María Stma. de la Victoria, cuya bendición se realiza ese mismo año en la Capilla de los Hermanos Fossores de la Misericordia, procesionando por primera vez al año siguiente. \n\nEn 2014, la Hermandad acuerda la hechura de una nueva imagen de Cristo Resucitado, en madera, para sustituir a la anterior imagen realizada en cartón piedra por los talleres “El Arte Cristiano” de Olot. \n\nEl 1 de mayo de 2015 tiene lugar la bendición de la nueva imagen de Cristo Resucitado en el patio de la capilla de los Hermanos Fossores de la Misericordia."
    };

    /**
     * Zero-based position into every table. It keeps Java's default of 0 when the intent carries
     * no extras, so the first entry is shown in that case.
     */
    private int index;
    /**
     * Display width in pixels. Every size below derives from it, and BitmapTask also passes it to
     * the decoder as the required width.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Header height is screen width divided by 1.85, truncated to an int: a 1080 px wide screen
     * gives 583.78, stored as 583. This is also the required height passed to the decoder.
     */
    private int headerHeight;
    /**
     * Always equal to screenWidth here. It is used only to centre the icon horizontally.
     */
    private int contentWidth;
    /**
     * Icon height and width are both 22% of the screen width, so the icon is square.
     */
    private int iconHeight;
    private int iconWidth;
    /**
     * Header view. It is public and, like iconImage, is written by BitmapTask after the decode
     * finishes and blanked by clearImages.
     */
    public ImageView headerImage;
    public ImageView iconImage;
    /**
     * The four text views are bound in onCreateView and filled by populateTexts. Calling
     * populateTexts before onCreateView would dereference null fields.
     */
    private TextView nameView;
    private TextView foundationView;
    private TextView titularesView;
    private TextView historyView;

    /**
     * Empty public constructor, which the framework uses when it re-creates the fragment. No
     * selection is passed here; loadSelection reads it from the activity intent in onCreate.
     */
    public HistoriaFragment() {
    }

    /**
     * Decodes a drawable resource at reduced resolution in two passes, so a large header picture
     * is not loaded at full size. When the source is at least as large as the request, both sides
     * of the result stay at or above reqWidth by reqHeight, because calculateSampleSize only picks
     * factors that keep them there. The result can still be up to nearly twice the request on each
     * side.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight){
        //Carga solo el "bounds" de la imagen, no la imagen es si.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeResource returns no bitmap and fills only outWidth and
        // outHeight, so the first pass allocates no pixel memory.
        options.inJustDecodeBounds = true;
        // The return value is not needed. In bounds-only mode it is null, and the raw size is read
        // from options afterwards.
        BitmapFactory.decodeResource(res, resId, options);

        //Calcula la escala de decodificación
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        //Decodifica el bitmap con la escala actual
        options.inJustDecodeBounds = false;
        // The second, real decode reuses the same options with the chosen sample size. A sample
        // size of 2 halves both width and height, so the bitmap needs a quarter of the pixels.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns the largest power of two by which the raw image can be divided while both sides stay
     * at or above the request. Example for a 1080 px screen, where the request is 1080 by 583: a
     * 4000 x 2160 source gives halves of 2000 and 1080; 1080 >= 583 and 2000 >= 1080, so the
     * factor becomes 2; then 1080 / 2 = 540 < 583 stops the loop. The result is 2, and the decoded
     * bitmap is 2000 x 1080.
     */
    private static int calculateSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight){
        //raw height and width image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Starts at 1, meaning no downsampling. It is returned unchanged when the image does not
        // exceed the request on either side.
        int inSampleSize = 1;

        // Downsampling is considered only when at least one side exceeds the request. An image
        // smaller on both sides decodes at full size, even if that is smaller than the view.
        if (height > reqHeight || width > reqWidth) {

            // Comparing half the raw size with the request checks whether doubling the current
            // factor would still leave both sides at or above the request. A 2000 x 1080 source,
            // with halves of 1000 and 540, fails at once against 583, so its factor stays 1.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            //Calcula la mayor escala pero sin
            //poder ser menor que "reqWidth" y "reqHeight"
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                // Doubling keeps the factor a power of two, the form the decoder works with.
                inSampleSize *= 2;
            }
        }

        // Never less than 1, because the factor only grows from its starting value.
        return inSampleSize;
    }

    /**
     * Runs after onCreate, so index, headerResId and iconResId are already set when the texts are
     * filled and the task is started.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v=inflater.inflate(R.layout.fragment_fragment02_historia, container, false);

        // The views are kept in fields because populateTexts, clearImages and BitmapTask use them
        // after this method returns.
        headerImage=(ImageView) v.findViewById(R.id.imageViewCabeceraHistoria);
        iconImage=(ImageView) v.findViewById(R.id.icnHdadHistoria);
        nameView=(TextView)v.findViewById(R.id.nombreCompleto_Hdad_HistoriaTextView);
        foundationView=(TextView)v.findViewById(R.id.fundacionContenidoTextview);
        titularesView=(TextView)v.findViewById(R.id.titularesContenidoTextview);
        historyView=(TextView)v.findViewById(R.id.historiaContenidoTextview);

        //Calculate the screen size
        DisplayMetrics metrics=new DisplayMetrics();
        // Needs the fragment to be attached to an activity, which holds while the view is being
        // created. The metrics give the default display's size in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth=metrics.widthPixels;
        screenHeight =metrics.heightPixels;

        contentWidth=screenWidth;

        //Establish the header size
        headerHeight=(headerImage.getLayoutParams()).height=(int)(screenWidth/1.85);

        //Establish the icn size
        iconHeight=(iconImage.getLayoutParams()).height=(int)(screenWidth*0.22);
        // Width uses the same factor as the height. With 1080 * 0.22 = 237.6 truncated to 237 for
        // both, the icon is a 237 px square, written into the layout params and into the size
        // fields.
        iconWidth=(iconImage.getLayoutParams()).width=(int)(screenWidth*0.22);

        //Set the icn margins
        ConstraintLayout.LayoutParams iconParams= (ConstraintLayout.LayoutParams)iconImage.getLayoutParams();
        // The top margin is the header height minus the icon height divided by 1.3. For a 1080 px
        // screen that is 583 - 237 / 1.3 = 583 - 182.3 = 400.7, truncated to 400, so the margin is
        // smaller than the header height by about three quarters of the icon's height.
        iconParams.topMargin=(int)(headerHeight-iconHeight/1.3);
        // Half the content width minus half the icon width centres the icon: 540 - 118 = 422 on a
        // 1080 px screen, where integer division truncates 237 / 2 to 118.
        iconParams.leftMargin=(contentWidth/2)-(iconWidth/2);
        // Re-applying the params makes the view request a new layout with the changed size and
        // margins.
        iconImage.setLayoutParams(iconParams);
        // FIN área de dimensiones comunes

        new BitmapTask().execute();

        // BitmapTask, started on the line above, decodes the header off the UI thread. The texts
        // are set synchronously, so they appear before the header picture and the icon.
        populateTexts();
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        // The superclass call comes first, as Fragment lifecycle methods require, before any state
        // of this fragment is read.
        super.onCreate(savedInstanceState);

        // The selection must be loaded here, before onCreateView, because populateTexts and
        // BitmapTask there read index, headerResId and iconResId.
        loadSelection();
    }

    /**
     * Fills the four text views from the tables at the current index. It needs onCreateView to
     * have bound the views and loadSelection to have set a valid index.
     */
    public void populateTexts(){
        nameView.setText(brotherhoodFullNames[index]);
        foundationView.setText(foundationYears[index]);
        titularesView.setText(titularesTexts[index]);
        historyView.setText(historyTexts[index]);
    }

    /**
     * Resource ID 0 leaves each ImageView without a drawable, so the views stop referencing the
     * decoded header bitmap when the view hierarchy is taken down.
     */
    public void clearImages() {
        headerImage.setImageResource(0);
        iconImage.setImageResource(0);
        // Goes to standard output, which Android routes to logcat.
        System.out.println("ejecutada limpieza del fragment 2 Historia");
    }

    /**
     * Reads the selection from the hosting activity's intent, not from this fragment's arguments.
     * Every instance inside that activity therefore shows the same brotherhood.
     */
    public void loadSelection() {
        // getActivity() must be non-null, which holds in onCreate because the fragment is attached
        // by then.
        Bundle extras= getActivity().getIntent().getExtras();

        // Without extras, index keeps its current value, which is 0 on a fresh instance.
        if (extras!=null){
            // The extra is 1-based: ID 1 maps to position 0 and ID 19 to position 18.
            // Bundle.getInt returns 0 for a missing key, giving -1, and that index, or any ID
            // above 19, makes the array reads below throw ArrayIndexOutOfBoundsException.
            index=extras.getInt("ID")-1;
        }
        // The drawable IDs are resolved here so that BitmapTask's worker thread reads a plain int
        // field rather than indexing the tables itself.
        headerResId=brotherhoodImages[index];
        iconResId=iconImages[index];
    }

    @Override
    public void onDestroyView() {
        // Once the superclass call returns, the view fields still point at the old views, so
        // clearImages can reach them.
        super.onDestroyView();
        System.out.println("se lanza onDestroyView en fragment 2");
        // Clearing here drops the header bitmap reference together with the view. A task that
        // finishes after this can still set the images on those detached views.
        clearImages();
    }

    /**
     * Nothing is passed to execute() and no progress is published. Everything the task needs comes
     * from the enclosing fragment's fields, which onCreate and onCreateView set before the task
     * starts. As an inner class, it holds a reference to the fragment until it completes.
     */
    private class BitmapTask extends AsyncTask<Drawable, Integer, Bitmap>{
        // Taken when the task is built, while the fragment is attached; the worker may run later.
        private final Resources resources = getResources();

        /**
         * Runs on the worker thread. It requests a bitmap at least screen width by header height
         * when the source is that large, for example 1080 x 583, downsampled by a power of two.
         */
        protected Bitmap decodeBitmap(Drawable...params) {
            //Decodificamos el bitmap
            return HistoriaFragment.decodeSampledBitmap(
                    resources, headerResId,
                    screenWidth, headerHeight);
        }

        /**
         * Runs on the UI thread through onPostExecute.
         */
        protected void showBitmap(Bitmap result) {

            // A null decode result leaves whatever the header already showed. The icon below is
            // set in either case.
            if (result != null) {
                // The bitmap came from the worker thread, but it is attached to the view only
                // here, on the UI thread.
                headerImage.setImageBitmap(result);
            }
            // The icon goes through setImageResource without sampling. Because it is set here, it
            // appears only after the header decode has finished.
            iconImage.setImageResource(iconResId);
        }

        /**
         * AsyncTask calls this on a background thread. It receives the empty varargs from
         * execute(), which decodeBitmap does not read.
         */
        @Override
        protected Bitmap doInBackground(Drawable... drawables) {
            return  decodeBitmap(drawables);
        }

        /**
         * AsyncTask calls this on the UI thread with doInBackground's return value. It is the
         * point where the task's result reaches the views, since views must be changed from the UI
         * thread.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            showBitmap(result);
        }

    }
}
