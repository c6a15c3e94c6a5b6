/*
 * Shows the detail page of one of nineteen brotherhoods, chosen by a 1-based integer extra named
 * "ID" on the host activity's intent. That value becomes a 0-based index into parallel arrays of
 * nineteen entries each, holding texts, drawable ids and social links. onCreate resolves the index
 * and the two drawable ids. onCreateView then sizes the header and icon from the screen width,
 * starts a background task that decodes the header bitmap at a reduced sample size, fills the text
 * views, and hides the music and premieres sections and any link buttons whose entry is an empty
 * string. The task and the click listeners read the index, drawable ids and sizes later from
 * shared fields, so these must be set before the task starts; when the view is destroyed both
 * image views are emptied.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.historia;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

/**
 * Fragment correspondiente a los detalles de la Hermandad.
 **/

public class BrotherhoodDetailFragment extends Fragment {

    // ImageView para la imagen de cabecera del layout
    public ImageView headerImage;
    // ImageView para el icono de la Hermandad
    public ImageView iconImage;

    // Botones redes sociales
    private Button facebookButton;
    /**
     * Like the Facebook button, each of these opens the entry at brotherhoodIndex from its own URL
     * array when tapped, and hideEmptyButtons sets it to GONE when that entry is an empty string.
     */
    private Button twitterButton;
    private Button instagramButton;
    private Button youtubeButton;
    private Button webButton;
    // Lista de textos
    private TextView nameText;
    /**
     * headquartersText, habitText and stepsText are filled in bindDetails from the headquarters,
     * habits and steps arrays at brotherhoodIndex, with no empty check, since every entry in those
     * arrays has text.
     */
    private TextView headquartersText;
    private TextView habitText;
    private TextView stepsText;
    private TextView musicText;
    /**
     * Container of the music section; bindDetails sets it to GONE instead of filling musicText
     * when the brotherhood's musicTexts entry is empty.
     */
    private LinearLayout musicLayout;
    private TextView premieresText;
    /**
     * Container of the premieres section, hidden the same way; unlike the music array, premieres
     * has many empty entries, so this block disappears for several brotherhoods.
     */
    private LinearLayout premieresLayout;

    // Dimensiones de los objetos en el fragment para garantizar su correcto mostrado.
    private int screenWidth;
    private int screenHeight;
    private int contentWidth;
    /**
     * Header height in pixels, set in onCreateView as screenWidth / 1.85 truncated to int;
     * BitmapLoadTask uses it as the target height when decoding the header bitmap, and it is also
     * the base for the icon's top margin.
     */
    private int headerHeight;

    /**
     * Side length of the square icon, a fifth of the screen width; half of it is subtracted from
     * headerHeight to position the icon.
     */
    private int iconHeight;
    private int iconWidth;

    // ID de la imagen correspodiente al detalle de la hermandad actual
    public int detailImageRes;

    // ID de la imagen correspodiente al icono de la hermandad actual
    public int iconRes;

    // Número de la hermandad correspondiente a la clase
    private int brotherhoodIndex;

    // Nombre de la hermandad
    private String[] brotherhoodNames = {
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

    // Array de IDs de las imágenes de cabecera de las hermandades
    private int[] detailImages = {
            R.drawable.detalles01,
            R.drawable.detalles02,
            R.drawable.detalles03,
            R.drawable.detalles04,
            R.drawable.detalles05,
            R.drawable.detalles06,
            R.drawable.detalles07,
            R.drawable.detalles08,
            R.drawable.detalles09,
            R.drawable.detalles10,
            R.drawable.detalles11,
            R.drawable.detalles12,
            R.drawable.detalles13,
            R.drawable.detalles14,
            R.drawable.detalles15,
            R.drawable.detalles16,
            R.drawable.detalles17,
            R.drawable.detalles18,
            R.drawable.detalles19
            };

    // Array de iconos de las hermandades
    private int[] iconImages = {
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

    // Array de Strings de nombres completos de las hermandades
    private String[] brotherhoodFullNames = {
            "Hermandad del Stmo. Sacramento y Cofradía de Nazarenos de Ntro. Padre Jesús de Pasión ante Caifás y Ntra. Sra. del Rosario en sus Misterios Dolorosos",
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
            "Hermandad de Cristo Resucitado y Ntra. Sra. de la Victoria"
            };

    // Array de Strings de sedes canónicas de las hermandades
    private String[] headquarters = {
            "Iglesia de Ntra. Sra. de Gracia",
            "Iglesia de Santo Domingo",
            "Iglesia de San Torcuato\nSalida desde la S.A.I. Catedral",
            "Iglesia del Rosario de Fátima",
            "Iglesia de la Concepción\nSalida desde la Iglesia de Ntra. Sra. de Gracia",
            "Iglesia de Santa Ana",
            "Parroquia del Sagrario\nSalida desde la S.A.I. Catedral",
            "Iglesia de Santo Domingo",
            "Iglesia de Santiago",
            "Iglesia de Santiago",
            "Iglesia de Santiago",
            "Iglesia de Santiago",
            "Iglesia de Santiago",
            "Iglesia de la Concepción",
            "Iglesia de Ntra. Sra. de Gracia",
            "Iglesia de Ntra. Sra. de las Angustias",
            "Iglesia de Santo Domingo",
            "Iglesia de Santo Domingo",
            "Cementerio de San José"
            };

    // Array de Strings del hábito de los miembros de las hermandades
    private String[] habits = {
            "Túnica blanca, de sarga, con cinturón de esparto. Capillo de sarga en color morado.",
            "Túnica y capillo de sarga en color beige, con botonadura y cíngulo rojos. Capa de damasco rojo.",
            "Túnica de cola y capillo negros con cinturón de esparto",
            "Túnica y capillo blancos con capa en damasco blanco",
            "Túnica y capillo negros con cíngulo de esparto",
            "Túnica y capillo fucsia con capa blanca",
            "Túnica verde con capa y capillo blanco",
            "Tunica y capillo negro con capa beige",
            "Tunica y capillo morados",
            "Tunica marfil. Capa y capillo azul ultramar",
            "Tunica negra con capa y capillo morados",
            "Tunica negra con capa y capillo morados",
            "Túnica blanca. Capa y capillo rojos",
            "Túnica y capa negra con capillo blanco",
            "Túnica y capillo blancos con capa negra",
            "Túnica y capillo blancos con capa rojo burdeos",
            "Túnica y capa negros con capillo amarillo",
            "Sin hábito nazareno",
            "Túnica, capa y capillo blancos"
            };

    // Array de Strings de información de los pasos de las hermandades
    private String[] steps = {
            "El paso de misterio representa a Jesús ante Caifás momentos antes de abandonar el palacio del sumo sacerdote. Caifás es representado rasgándose las vestiduras. Su trono, luce la estrella de David y está tallado en madera de cedro real, realizado en los talleres de Manuel Montañez de Valencina de la Concepción, Sevilla.\nCompletan la escena Anás y un guardia judío del Sanedrín que mira con desprecio al Señor de Pasión.\nTodo el misterio ha sido realizado por el imaginero sevillano de Mairena del Alcor, Manuel Madroñal Isorna. Las imágenes están talladas a tamaño real en madera de cedro y están policromadas.\nLucen vestimentas diseñadas por David Calleja quien ha utilizado para ello telas importadas, intentando ser lo más fiel posible a las fuentes documentales de la época. La túnica del Señor de Pasión fue realizada en el taller granadino de Jose Manuel Martínez Hurtado.\n\nEl conjunto se asienta sobre un paso tallado en madera y dorado realizado en 1928 en el taller de Eduardo Espinosa Cuadros para la Hermandad de la Santa Cena de la capital Granadina. La talla fue diseño del propio autor y los trabajos de ebanistería correspondieron a Francisco Romero, colaborando en las labores de talla Manuel Aguilar, carpintero ensamblador del taller. En el dorado participaron los primeros oficiales, entre estos Benito Barbero o Francisco Muñoz.\n\nLa escena se ilumina con candelabros de guardabrisa, aún en ejecución, del taller de Manuel Montañez.",
            "Jesús a lomos de un asno acompañado por San Juan, conforman el paso de Misterio de la entrada triunfal de Jesús en Jerusalén, la “Borriquilla”, como tradicionalmente es conocido.\nEl paso del Stmo. Cristo Rey es obra de los talleres Montañez de Sevilla. Es de estilo neobarroco con líneas puras y bien definidas. El dorado del mismo se está realizando en los talleres de restauración Ntra. Sra. del Carmen, por el restaurador y dorador Manuel Verdugo, de la ciudad de Sevilla. Se ilumina con candelabros de guardabrisa. Es portado a costal por 45 hermanos costaleros.",
            "El paso de misterio, está tallado en madera color caoba y fue realizado por los sevillanos Julian Sánchez Jara y Francisco Alcalá para la Hermandad del Nazareno de la capital granadina.\nLas cartelas y remates de orfebrería fueron realizados por el también sevillano taller de  Manuel de los Ríos.\nLas capillas de las esquinas están ocupadas por las imágenes de los cuatro evangelistas realizadas por José Manuel Bonilla Cornejo.\nSe ilumina con cuatro faroles del malagueño Cristóbal Angulo Ramírez. Las potencias que luce Ntro. Padre Jesús de la Obediencia, en plata sobre dorada así como los remates de la cruz fueron realizados por Jesús Domínguez en Sevilla.",
            "En el paso de misterio se representa la escena del prendimiento de Jesucristo en el huerto de los olivos.  La talla del paso es obra del taller de los Hermanos Caballero, Sevilla.  Es portado por 80 costaleros.\n\nEl paso de palio de Maria Stma. de la Estrella, fue realizado en los talleres de orfebrería Orovio de la Torre en Ciudad Real. Los bordados fueron realizados en el taller de Maria Felicitación Gaviero, de la capital malagueña. Es portado por 60 costaleros y costaleras.",
            "El paso del crucificado de la Misericordia es de pequeñas dimensiones y líneas rectas. Está realizado en madera y es obra del accitano Miguel Onieva. El Cristo se ilumina con cuatro hachones, uno por cada esquina del paso. Es portado por 30 costaleros mediante el sistema de trabajadora exterior o estilo “malagueño”.",
            "Dos.\nEl paso de misterio representa el momento en el que Jesús es azotado. Un sayón blandiendo un flagrun taxillatum junto a un soldado romano acompañan al Cristo santanero.\nLa escena se asienta en una paso tallado en madera de pino de Flandes realizado en los talleres del tarifeño afincado en Jerez de la Frontera Lutzgardo Pinto y dorado también en Jerez por Rodrigo Daza. La fase de dorado se encuentra sin concluir.\nTanto el canasto como los respiraderos son de estilo barroco y se adornan con motivos frutales y caras aladas. En los costeros posee dos cartelas donde se representan dos pasajes evangélicos, uno corresponde a la Flagelación de nuestro Señor Jesucristo y el otro al juicio de Anás. En la cartela del frontal del canasto, se representa el escudo corporativo de la Hermandad.\nEl conjunto se ilumina con candelabros de guardabrisa.\n\nEn el segundo paso, María Santísima del Refugio bajo palio.",
            "El paso de palio de Ntra. Sra. de la Esperanza ha sido realizado en el taller sevillano “Hijos de Juan Fernández”, inspirado en el magnífico coro barroco de la Catedral Accitana, las varas del palio se diseñaron imitando las columnas de la fachada principal.\nEl manto de salida, pasa por ser uno de los enseres mas preciados de la Semana Santa Accitana. Es de gran valor y exquisito gusto, realizado en Málaga durante los años 50 de la pasada centuria.\nLos bordados de las bambalinas del palio son del taller malagueño de D. Sebastián Marchante Gambero, conjugando el estilo del bordado del manto con las líneas y detalles ornamentales del templo catedralicio.",
            "En el primer paso, aun por concluir, se prepresenta el Misterio de la sentencia de Cristo. El canasto es de líneas rectas y fué realizado en madera y metal plateado por los talleres de orfebreía Orovio de la Torre, de la localidad de Torralba de Calatrava, en Ciudad Real. La escena se ilumina con cuatro faroles de metal plateado en las esquinas y cuatro pequeños codales. Es portado a costal por 40 hermanas costaleras. \nEn el segundo paso, se representa un Calvario con el crucificado de los Favores y su madre de la Humildad al pié de la cruz. Está realizado en madera de cedro de Brasil tallada y es obra de los talleres de los hermanos López, de la localidad jiennense de Torredonjimeno. Se ilumina con faroles, tambien de madera, en las esquinas y codales en los costeros. Es portado, a costal, por 42 hermanos costaleros.",
            "El paso del \"Llavero\" es de estilo neobarroco y está realizado en madera de cedro. En el frontal del paso se representa la puerta de Santiago de la catedral de Guadix. Se ilumina por candelabros guardabrisa. Es obra del taller de los Hermanos Caballero de Sevilla.\nLleva cuatro cartelas policromadas y estofadas obra del imaginero accitano Ángel Torcuato Asenjo Fenoy, que representan la historia de las llaves. El dorado ha sido realizado igualmente por el taller de los Hermanos Caballero.\nEl frontal del respiradero está bordado en hilo de oro por el accitano Miguel Ángel Ruiz Villalba, con un óleo central del Apóstol Santiago obra del pintor granadino Manuel Prados.\nEl llamador del paso es obra del orfebre hispalense Ramón León Peñuelas y representa al Apóstol Santiago en su caballo.",
            "En el primero, Nuestro Padre Jesús del Soberano Poder (Ecce Homo), sobre andas.\n\nLa dolorosa de las Lágrimas discurre bajo palio en terciopelo azul ultramar. Las varas se realizaron en los talleres Orfebrería Andaluza de Manuel de los Ríos.\nLos respiraderos, peana, candelería, jarras y candelabros de cola, están realizados en plata de ley por el taller de Villarreal. La corona que luce María Stma. de las Lagrimas durante su Estación de Penitencia, fue igualmente realizada en el sevillano taller de Villarreal.\nLa imagen de María Stma. de las Lágrimas lleva corona en plata sobre dorada con incrustaciones en oro, platino y marfil. La toca de sobremanto está bordada en oro y sedas y es obra de los talleres Rosario Bernardino. La saya, bordada en oro y sedas fue realizada por Dª. Ana Bonilla Cornejo. El manto azul ultramar fue bordado con hilo de oro en los años la pasada década de los cincuenta por la casa Arte Español.",
            "El Stmo. Cristo de la Luz realiza su Estación de Penitencia un paso tallado en madera de nogal con incrustaciones en plata realizado en 1945 por D. Antonio Ruiz Puertas.",
            "El Stmo. Cristo de la Luz realiza su Estación de Penitencia un paso tallado en madera de nogal con incrustaciones en plata realizado en 1945 por D. Antonio Ruiz Puertas.\nEl paso de palio de María Stma. de la Amargura fué realizado en alpaca de plata en los talleres de orfebrería Aragón y Pineda de Motril.",
            "El paso de San Juan Evangelista, fué realizado en los talleres de los Hermanos Jiménez de Baza (Granada). Está formado por un canasto rectangular de estilo renacentista de madera de ciprés realizado en 1985 con cartelas de alpaca plateadas, procedentes del antiguo paso de los Talleres de Santa Rufina de Madrid de los años cuarenta y restauradas en los Talleres de Ramón Orovio de Torralba de Calatrava en Ciudad Real. Destaca la talla del águila real con la leyenda “In Principio Erat Verbo” en el frontal y en la trasera y laterales la Cruz de San Juan, todo ello en pan de plata. Posee moldurón con motivos de hojas de laurel tallados y cuatro maniguetas.\n\nEl respiradero es de estilo barroco de madera de cedro real oloroso y fue realizado también por los Hermanos Jiménez de Baza en el año 2005. En el destacan sus bajo-relieves en pan de plata. En el frontal el escudo franciscano, el evangelio con la pluma de escritura que hace referencia a San Juan Evangelista y el corazón con los siete dolores de la Stma. Virgen. En la trasera la cruz de Santiago, un INRI entre hojas de laurel, los clavos y la corona de espinas. En los laterales aparece el escudo de la Hdad. y jarroncillos con azucenas que hacen referencia a la pureza virginal de María.\n\nLos candelabros de guardabrisas de estilo barroco fueron tallados entre los años 2006 y 2007 en madera de cedro real y barnizados en color nogal por D. Antonio Manuel Serrano Ávila de Priego de Córdoba. Están formados por seis puntos de luz los esquineros y por cinco puntos de luz los centrales con coronitas en las tulipas de metal plateado y repujado.  Se disponen también sobre el canasto 4 jarras y 4 tulipas de pie de orfebrería Ramón Orovio de la Torre de Torralba de Calatrava en Ciudad Real, realizados en 2005.\n\nEl llamador, estrenado en 20016, fué realizado en orfebrería Villena de Alicante. Se pueden apreciar en él numerosos detalles tales como la representación de San Juan, mediante el águila de San Juan, la barca del pescador, la torre de la iglesia de Santiago o una madre Clarisa peinando la palma que luce San Juan todos los años en la mañana del Viernes Santo.\n\nA reseñar también la pequeña talla en el frontal del paso de “San Francisco de Asís” cofundador junto a Santa Clara de la Orden de Santa Clara, que es cedido para el Viernes Santo por las Hermanas Franciscanas Clarisas.\n\nLos faldones del paso se confeccionaron en damasco rojo en 2005, con broches bordados en hilos de oro y plata por D. Manuel Francisco Pérez Vicente realizados entre los años 2006-2008.",
            "El Palio de la dolorosa de la iglesia de la Concepción, fue realizado en los talleres de la localidad cordobesa de Lucena por los Hermanos Angulo.\nLos bordados de las bambalinas del palio así como el manto de salida de Ntra. Sra. de los Dolores, son originales de la refundación de la Hermandad, de autoría desconocida.\nEl techo del palio fue bordado por las hermanas del convento de las Dominicas de Huéscar. Es portado por 40 hermanos costaleros.",
            "El misterio muestra el momento en el que Jesús es descendido de la Cruz por José de Arimatea y Nicodemo. Mientras, a los pies de la Cruz, permanece María Santísima de las Penas acompañada por San Juan, María Magdalena, María de Cleofás y María Salomé, quienes preparan el sudario en el que será envuelto el cuerpo del Creador.\nEl grupo escultórico se asienta sobre un paso diseñado por los Hermanos Caballero y tallado por Gonzalo Merencio.\nEl conjunto se ilumina por cuatro faroles de orfebrería en bronce, obra de Jesús Domínguez y es portado por 44 costaleros.\n ",
            "En el paso del Santo Sepulcro se representa a Jesucristo en una plácida muerte, con un rostro sereno.\nFue realizado en 1984 en los talleres de los hermanos Jiménez de Baza, convirtiéndose en la última obra de Esteban Jiménez, fundador del taller, quien falleciera días después de la finalización del mismo.\nEl propio sepulcro es de planta rectangular y está decorado con motivos de hojas de palma en pan de oro. Los frisos están decorados con hojas de laurel, también en pando oro. Las aristas verticales son columnas de alabastro en color crema.\nEl sepulcro descansa sobre un túmulo trapezoidal de caras curvas en color caoba, con motivos florales y el escudo corporativo de la Hermandad.\nEl conjunto se apoya en una base con caras rectas adornadas por 22 cartelas de mármol crema enmarcadas por hojas de laurel doradas, siete en cada costero, y cuatro tanto en la delantera como en la trasera del paso.  Sobre esta base se asientan tres pebeteros de plata repujada en cada costero y cuatro candeleros, en madera caoba y oro, uno por esquina.\nLos faldones del paso están realizados en terciopelo burdeos con adornos y galones dorados incluyendo cruz patriarcal en la delantera y trasera. Las esquinas se adornan con broches rematados con borlones.\nEl paso es portado con trabajadoras exteriores a estilo “malagueño”.",
            "Iconográficamente se representa el momento en el que María se encuentra sola al pie de la Cruz, sobre la que pende el sudario y en la que apoyan las escaleras, símbolos de la Pasión de Cristo.\n\nEl paso, obra de los Hermanos Caballero de Sevilla, con diseño de Francisco Javier López Pérez, es una alegoría de la victoria de la Cruz sobre el pecado y la muerte, representados en la calavera y la manzana que sujetan los dragones que tiene en las esquinas del canasto.\n\nAsí como versa el el Credo “…Descendió a los infiernos…”, el paso hace referencia a esto en el canasto.  Jesús descendió a los infiernos y los demonios salieron porque no podían aguantar su presencia liberadora de las almas justas que allí estaban esperando la resurrección del Mesías.  Salen abriendo las puertas de par en par y en forma de dragones.\n\nEl canasto se eleva para que la Cruz y la Virgen vayan arriba, iluminado por los cuatro candelabros de guardabrisa que con su altura estilizada, quieren recordar el incienso que se eleva hasta el cielo acompañando nuestras oraciones.\n\nEn su base, se reproducen, al oleo, los dragones y grifos que hay en el artesonado de la Iglesia de Santo Domingo, actual parroquia de San Miguel, y en particular, en la capilla donde ha sido ubicada la Virgen de la Soledad durante décadas.\n\nLas berenjenas que se encuentran de vez en cuanto, quieren recordar el trabajo realizado para su consecución.\nAlrededor del paso, los angelitos, portan símbolos alusivos a la pasión y en el frontal acompañan al cáliz con la sagrada forma, que nos recuerda que María fue la primera Custodia de Jesús Vivo.\n\nEl paso calza 34 costaleros",
            "El dulce Nombre de Jesús es portado por niños en andas.",
            "El paso de Cristo Resucitado está realizado en madera de cedro y es obra del tallista accitano Miguel Onieva.\nNtra. Sra. de la Victoria se presenta sin palio en un paso realizado en alpaca repujada, en los talleres de Orovio de La Torre en Ciudad Real."
            };

    // Array de Strings de texto de información musical de las hermandades
    private String[] musicTexts = {
            "Banda de Cornetas y Tambores Monte Calvario. Martos, Jaén.",
            "Banda de Cornetas y Tambores Ntro. Padre Jesús Nazareno. Arahal.",
            "Capilla Musical \"Jesús de la Obediencia\".",
            "Agrupacion Musical Cristo del Perdón de Guadix, tras el misterio de Ntro. Padre Jesús de la Salud en su prendimiento y Asociación Musical Santa Cecilia, de la localidad jiennense de  La Carolina, tras el palio de la Virgen de la Estrella.",
            "En silencio.",
            "Banda de cornetas y Tambores Ntra. Sra. de los Dolores del Rosario, de la localidad de Baeza, tras el Misterio de la Flagelación y Banda de música María Santísima de los Remedios, de la capital granadina, tras el Palio.",
            "Banda de Música \"Felipe Moreno\" de Cúllar Vega, Granada.",
            "En silencio.",
            "Banda de Cornetas y Tambores Santísimo Cristo de la Expiración, de la localidad de Huéscar.",
            "Capilla Musical Santo Angel Custodio, de Granada, con Jesús del Soberano Poder y Banda Sinfónica Ciudad de Guadix tras el Palio.",
            "En silencio.",
            "Agrupacion Musical María Stma. de la Cabeza de la vecina localidad de Exfiliana, tras el Cristo de la Luz y Asociación Músico – Juvenil Jerezana, de Jérez del Marquesado, tras el palio de la Amargura.",
            "Agrupación Musical Cristo del Perdón de Guadix.",
            "Asociación Músico-Cultural Banda de Música Villa de Íllora.",
            "Banda de Cornetas y Tambores Sentencia de Cuevas de Almanzora, Almería.",
            "Banda Municipal de Música de Aldeire.\nCoral Pueri Cantores Maria Briz.",
            "Banda Sinfónica Ciudad de Guadix.",
            "Agrupación Musical Cristo del Perdón de Guadix.",
            "Agrupación Musical Los Remedios de Chiclana de la Frontera, Cádiz, tras el paso de Cristo Resucitado y Asociacion Cultural Banda de Música de Loja, tras la Virgen de la Victoria."
            };

    // Array de Strings de texto de información de estrenos de las hermandades
    private String[] premieres = {
            "Tramo de nazarenos con el nuevo hábito de la Hermandad.\nCruz de guía alzada en madera y metal plateado con diseño de José Manuel Bernet y ejecución de Orfebrería Bernet y Manuel Madroñal Isorna.\nCetro del Sumo Sacerdote Anas, suegro de Caifas. Diseñado y realizado por Orfebreria Bernet en madera con remate en forma de estrella de David en metal plateado.\nDos incensarios.",
            "La Hermandad se encuentra inmersa en el proyecto de realización del paso de Misterio.\nEste año se está llevando a cabo la segunda fase de dorado que corresponde con la trasera del mismo.\nEstreno de parihuela de salida realizada en carpintería Milleniun de Guadix.\nAsimismo comienza con la renovación del hábito de salida cuyo diseño ha corrido a cargo del bordador y vestidor Samuel Vélez.",
            "Después de su paso por la madrugada del viernes Santo, la Hermandad regresa a su anterior día de salida, el Domingo de Ramos.\n\nIncorporación de María Stma. del Mayor Amor junto a Ntro. Padre Jesús de la Obediencia, como primera fase del paso de misterio de la Hermandad.",
            "Parihuela del paso de palio.",
            "",
            "Nuevo Paso de Misterio.",
            "Saya con diseño y ejecución de Álvaro Abril Vela.",
            "",
            "Cuatro ángeles pasionarios para las esquinas del paso, donados por una familia y cuatro querubines para el canasto del paso, donados por la cuadrilla de costaleros, la Banda de C.C. y T.T. del Santísimo Cristo de la Expiración de Huescar y una familia. Todos ellos policromados y estofados, realizados en el taller de D. Mariano Sánchez del Pino en Sevilla.\nCoronillas de oro para las tulipas de los candelabros de guardabrisa, realizadas por Orfebería Andaluza, Sevilla.",
            "Este año realiza la salida desde la Iglesia de Santiago.",
            "",
            "",
            "",
            "",
            "Finalización de la fase de talla y barnizado del paso.",
            "",
            "",
            "",
            "Incorporación del costal al paso de María Stma. de la Victoria."
            };

    // Array de Strings con las URLs correspondientes a los perfiles de Facebook de las hermandades
    private String[] facebookUrls = {
            "https://www.facebook.com/Hermandad-Sacramental-Pasi%C3%B3n-y-Rosario-1614560675440749/",
            "https://www.facebook.com/hrermandaddelaborriquilla.triunfalenjerusalen",
            "https://www.facebook.com/obediencia.mayoramor/",
            "https://www.facebook.com/hermandad.estrellaguadix",
            "https://www.facebook.com/Hermandad-Misericordia-y-Dolores-Guadix-691965697635065/",
            "https://www.facebook.com/Hermandad-Flagelaci%C3%B3n-y-Refugio-Guadix-1057343494280526/",
            "https://www.facebook.com/EsperanzaGuadix",
            "https://www.facebook.com/Hermandad-del-Santo-V%C3%ADa-Crucis-854157964721062/",
            "https://www.facebook.com/nazarenoguadix",
            "https://bit.ly/2uuz8xU",
            "https://www.facebook.com/Luz-y-Amargura-144622478957430/",
            "https://www.facebook.com/Luz-y-Amargura-144622478957430/",
            "https://www.facebook.com/Hermandad-Misericordia-y-Dolores-Guadix-691965697635065/",
            "https://www.facebook.com/Hermandad-de-San-Juan-Evangelista-Guadix-451229445072782/",
            "https://www.facebook.com/hdaddescendimiento.deguadix",
            "",
            "https://www.facebook.com/Muy-Antigua-Hermandad-de-Ntra-Sra-de-la-Soledad-Coronada-Guadix--373826306025407",
            "https://www.facebook.com/Hermandad-del-Santo-V%C3%ADa-Crucis-854157964721062/",
            "https://www.facebook.com/resucitadoyvictoria.guadix/"
            };

    // Array de Strings con las URLs correspondientes a los perfiles de twitter de las hermandades
    private String[] twitterUrls = {
            "https://twitter.com/rosario_guadix",
            "https://twitter.com/Borriquillaacci",
            "https://twitter.com/HdadObediencia",
            "https://twitter.com/HdadEstrellaGua",
            "",
            "https://twitter.com/FlayRef_Guadix",
            "https://twitter.com/EsperanzaGuadix",
            "https://twitter.com/HdadFavores",
            "https://twitter.com/NazarenoGuadix",
            "https://twitter.com/LAGRIMASYSOBERA",
            "https://twitter.com/luzyamarguracci",
            "https://twitter.com/luzyamarguracci",
            "",
            "https://twitter.com/sanjuanguadix",
            "https://twitter.com/DescendimientoG",
            "",
            "https://twitter.com/soledadguadix",
            "https://twitter.com/HdadFavores",
            "https://twitter.com/Resucitadowadix"
            };

    // Array de Strings con las URLs correspondientes a los perfiles de Instagram de las hermandades
    private String[] instagramUrls = {
            "https://www.instagram.com/hdadpasionyrosarioguadix/",
            "https://www.instagram.com/borriquillaguadix/",
            "",
            "https://www.instagram.com/laestrellaguadix/",
            "https://www.instagram.com/misericordiaydoloresguadix/",
            "https://www.instagram.com/flagelacionyrefugioguadix/",
            "https://www.instagram.com/esperanzaaccitana/",
            "https://www.instagram.com/hdadfavores/",
            "https://www.instagram.com/llaveroguadix/",
            "https://www.instagram.com/lagrimas_y_soberano/",
            "",
            "",
            "https://www.instagram.com/misericordiaydoloresguadix/",
            "",
            "https://www.instagram.com/descendimientoguadix/",
            "",
            "https://www.instagram.com/soledaddeguadix/",
            "https://www.instagram.com/hdadfavores/",
            ""
            };

    // Array de Strings con las URLs correspondientes a los canales de Youtube de las hermandades
    private String[] youtubeUrls = {
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnTbubIgwBMerpqOHCXMNrqz",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnSHEwQCbmAxIW3YrArrayiR",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnS6y0D4HHlMQ8KHQSiKRdNt",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnTVMcdC35lEE280lVd2vEeO",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnRCHW9daBFY9Vf2PFsOiB-_",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnTATGDKfjADalqDKp1GmS0Q",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnRawrgXLn_xhx8vBghnvlZh",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnS0wcKe8OQ_L4jsPPBWutI3",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnReGZoqQw6R3gChn0fgZjB5",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnRc-5sliBnTP42p9U3oPX-j",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnTPhOiay4jMxcang76LTI20",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnSP0mbBdn2eKfiFD79iTGzg",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnRtmtTjMujNp7fPhU-bdmOH",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnT-f7VYx4Qmsr0tJrlyRVbA",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnTmcggr1hf5tE2BRNqj1CJj",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnR4XTyPMCBVABk7rgI8t28_",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnQrp8t2WfoVPS38IQpClWIe",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnSTK6DmZ7czewhjDfjJCnay",
            "https://www.youtube.com/playlist?list=PL6CfrDrMpmnSCVjB7oG9fDAk11XvfvkwH"
            };

    // Array de Strings con las URLs correspondientes a las webs de las hermandades en caso de que exista
    private String[] webUrls = {
            "",
            "",
            "http://www.obediencia.org",
            "",
            "",
            "",
            "",
            "",
            "http://www.nazarenoguadix.es",
            "",
            "",
            "",
            "",
            "",
            "http://www.descendimientoguadix.com",
            "",
            "",
            "",
            "http://resucitadoyvictoria.blogspot.com.es"
            };


    // ------------------------------------------------------------------------------------------------
    // --------------------------Codigo para el tratamiento de imagenes--------------------------------
    // ------------------------------------------------------------------------------------------------
    // Calcular el factor de reduccion
        private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        // Ancho y alto en bruto de la imagen
            final int height = options.outHeight;
            // Picks the largest power of two that still leaves the decoded bitmap at least
            // reqWidth by reqHeight; options must already hold the raw size from a bounds-only
            // decode. Example: a 4000x2000 image with a 1080x583 target has halves 2000x1000. Both
            // 1000/1 and 2000/1 meet the target, so the factor becomes 2. Then 1000/2 = 500 falls
            // below 583 and the loop stops, giving 2 and a 2000x1000 bitmap.
            final int width = options.outWidth;
            // A factor of 1 means the bitmap is decoded at its full size.
            int inSampleSize = 1;
            // An image that already fits inside the target in both dimensions skips the loop and
            // keeps the factor of 1.
            if(height > reqHeight || width > reqWidth){
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Comparing the halves against the target keeps the result from dropping below the
                // requested size. The factor doubles only while one more halving would still
                // satisfy both the width and the height.
                while ((halfHeight/inSampleSize) >= reqHeight && (halfWidth/inSampleSize) >= reqWidth)
                {
                    // Doubling keeps the factor a power of two.
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }

        /**
         * Decodes a drawable resource, scaled down to roughly the requested size, in two passes
         * over the same Options object: the first pass reads only the dimensions, and the second
         * decodes the pixels with the computed sample factor. BitmapLoadTask calls it on the
         * worker thread with the screen width and the header height as the target.
         */
        public static Bitmap decodeSampledBitmap(Resources res,
                                                 int resId, int reqWidth, int reqHeight){
        // Obtener las dimensiones de la imagen dentro del recurso sin cargarla en memoria
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeResource allocates no pixel memory and only fills
            // outWidth and outHeight, which calculateInSampleSize reads next.
            options.inJustDecodeBounds = true;
            // The return value is ignored because a bounds-only decode produces no bitmap.
            BitmapFactory.decodeResource(res, resId, options);
            // Determinar el factor de reduccion
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Decodificar una imagen en con tamanho
            options.inJustDecodeBounds = false;
            // The bounds-only flag has to be cleared before this call, or it would again return
            // only dimensions. decodeResource returns null when the resource cannot be decoded,
            // and showImage checks for that.
            return BitmapFactory.decodeResource(res, resId, options);
    }

    // Codigo para hacer el trabajo del Worker Thread en uan AsyncTask
    private class BitmapLoadTask extends AsyncTask<Drawable, Void, Bitmap> {
        // Taken when the task is built, while the fragment is attached; the worker may run later.
        private final Resources resources = getResources();

            // Decodificar la imagen en segundo plano
        protected Bitmap doInBackground(Drawable... params) {
            // Runs on the worker thread. execute is called with no arguments, so params is an
            // empty array, and decodeImage does not read it.
            return decodeImage(params);
        }

    // Mostrar la imagen una vez decodificada
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread once the decode finishes, which is why the view updates
            // happen here and not in doInBackground.
            showImage(result);
        }

    // Decodificar el archivo de la imagen y vigilar el tamanho de salida
        protected Bitmap decodeImage(Drawable... params) {
            // Reads detailImageRes, screenWidth and headerHeight from the fragment at the time the
            // worker runs; loadBrotherhood and onCreateView set all three before execute is
            // called. It uses the Resources captured when the task was constructed.
            return decodeSampledBitmap(resources,
                    detailImageRes, screenWidth, headerHeight);


        }

        // Mostrar el Bitmap decodficado
        protected void showImage(Bitmap bitmap)
        {
            // A null bitmap from a failed decode leaves the header view as the layout inflated it.
            if (bitmap != null) {
                headerImage.setImageBitmap(bitmap);
            }
            // The icon is set only here, after the background decode, so it shows up together with
            // the header, even when the header decode returned null. It is a small resource, set
            // by id on the main thread without sampling.
            iconImage.setImageResource(iconRes);
        }
    }
    // ----------------------------------------------------------------------------------------------------------
    // -------------------------------------------FIN DE CODIGO-------------------------------------------------
    // ---------------------------------------------------------------------------------------------------------






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so brotherhoodIndex, detailImageRes and iconRes are ready when
        // the views are built and the image task starts; getActivity() is available at this point
        // of the lifecycle.
        loadBrotherhood();
    }

    /**
     * Builds the view in a fixed order: look up the views, measure the screen, size the header and
     * icon, start the image task, fill the texts, hide empty links, then attach the click
     * listeners. The sizes must be computed before the task starts, because the task reads
     * headerHeight and screenWidth.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_fragment01_detalles,
                container, false);

        // Each lookup depends on the id existing in fragment_fragment01_detalles. A missing id
        // leaves the field null, and the first later use of that field throws
        // NullPointerException.
        headerImage = (ImageView) rootView.findViewById(R.id.imageViewCabeceraDetalles);
        iconImage = (ImageView) rootView.findViewById(R.id.icnHdadDetalles);
        nameText = (TextView) rootView.findViewById(R.id.nombreCompleto_Hdad_HistoriaTextView);
        headquartersText = (TextView) rootView.findViewById(R.id.sedeCanonicaContenidoTextview);
        habitText = (TextView) rootView.findViewById(R.id.habitoContenidoTextview);
        stepsText = (TextView) rootView.findViewById(R.id.pasosContenidoTextview);
        musicText = (TextView) rootView.findViewById(R.id.musicaContenidoTextview);
        // musicLayout and premieresLayout are the containers that bindDetails hides when the
        // matching text is empty.
        musicLayout = (LinearLayout) rootView.findViewById(R.id.musicaLinearLayout);
        premieresText = (TextView) rootView.findViewById(R.id.estrenosContenidoTextview);
        premieresLayout = (LinearLayout) rootView.findViewById(R.id.estrenosLinearLayout);

        // The five link buttons; hideEmptyButtons hides those whose URL entry is empty for the
        // current brotherhood.
        facebookButton = (Button) rootView.findViewById(R.id.faceBtn);
        twitterButton = (Button) rootView.findViewById(R.id.twitterBtn);
        instagramButton = (Button) rootView.findViewById(R.id.instagramBtn);
        youtubeButton = (Button) rootView.findViewById(R.id.youtubeBtn);
        webButton = (Button) rootView.findViewById(R.id.webBtn);

        // Cuna para toda la información de tamaño de pantalla
        DisplayMetrics metrics = new DisplayMetrics();
        // Takes the full display size in pixels from the activity's window, not the size of the
        // container, so every derived size scales with the device width.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // screenWidth drives each size computed below: header height, icon size and the bitmap
        // decode target.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        contentWidth = screenWidth;

        // *************** FIN DE INFORMACIÓN SOBRE TAMAÑO DE PANTALLA ****************




        // *********************** CARGA DE LA IMAGEN DE CABECERA ***********************

        // Cálculo del tamaño del title image en función al tamaño de la pantalla
        headerHeight = headerImage.getLayoutParams().height = (int) (screenWidth / 1.85);
        // *********************** CARGA DE LA IMAGEN DE CABECERA ***********************

        // ************************ CARGA DEL ICONO DE LA HERMANDAD ************************

        iconHeight = iconImage.getLayoutParams().height = (int) (screenWidth * 0.2);
        // Both icon sides are a fifth of the screen width, so the icon stays square. On a 1080 px
        // wide screen the icon is 216 by 216, and the header is 1080 / 1.85 = 583 px after
        // truncation.
        iconWidth = iconImage.getLayoutParams().width = (int) (screenWidth * 0.2);
        // hay que hacer un casting al layout params que uno quiere cambiar

            ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams)iconImage.getLayoutParams();
            // The cast on the line above requires the icon's parent to be a ConstraintLayout, or
            // it throws ClassCastException. The margin is the header height minus half the icon
            // height, 583 - 216 / 2 = 475 px with the numbers above, so the icon straddles the
            // header height line.
            iconParams.topMargin = headerHeight - (iconHeight/2);
            // Setting the params again requests a new layout pass with the new size and margin.
            iconImage.setLayoutParams(iconParams);

        // *********************** FIN DE CARGA DE ICONO ***************************



        // ************************ CARGA DE IMÁGENES EN SEGUNDO PLANO ***********************

                                    new BitmapLoadTask().execute();

        // Rellenado de los datos en los textviews diseñados
        bindDetails();

        // Ocultar los botones sin enlace
        hideEmptyButtons();



        // Funcionalidad de los botones
        // Facebook
        facebookButton.setOnClickListener(new View.OnClickListener() {
            // The URL is read at tap time from facebookUrls at the current brotherhoodIndex. An
            // empty entry is not reached through a tap, because hideEmptyButtons set that button
            // to GONE and a gone view receives no touches; only index 15 has an empty Facebook
            // entry.
            @Override
            public void onClick(View v) {
                // System.out output appears in the Android system log.
                System.out.println("click en boton facebook");
                // Uri.parse does not validate the string; it is handed as is to whichever app
                // handles ACTION_VIEW for it.
                Uri page = Uri.parse(facebookUrls[brotherhoodIndex]);
                Intent intent;

                intent = new Intent(Intent.ACTION_VIEW, page);

                // startActivity throws ActivityNotFoundException when no installed app can view
                // the URI.
                startActivity(intent);
            }
        });

        // Twitter
        twitterButton.setOnClickListener(new View.OnClickListener() {
            // Same pattern as the Facebook button, reading twitterUrls. The entries at indexes 4,
            // 12 and 15 are empty, so the button is hidden for those brotherhoods.
            @Override
            public void onClick(View v) {
                System.out.println("click en boton twitter");
                Uri page = Uri.parse(twitterUrls[brotherhoodIndex]);
                Intent intent;

                intent= new Intent(Intent.ACTION_VIEW, page);

                startActivity(intent);
            }
        });

        // Instagram
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("click en boton instagram");
                // instagramUrls is empty at indexes 2, 10, 11, 13, 15 and 18, which hides this
                // button for those brotherhoods.
                Uri page = Uri.parse(instagramUrls[brotherhoodIndex]);
                Intent intent;

                intent = new Intent(Intent.ACTION_VIEW, page);

                startActivity(intent);
            }
        });

        // Youtube
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("click en boton youtube");
                // Every youtubeUrls entry has text, so this button stays visible for all nineteen
                // brotherhoods.
                Uri page = Uri.parse(youtubeUrls[brotherhoodIndex]);
                Intent intent;

                intent = new Intent(Intent.ACTION_VIEW, page);

                startActivity(intent);
            }
        });

        // webUrls has text only at indexes 2, 8, 14 and 18; for every other brotherhood the web
        // button is hidden and this listener cannot be reached by a tap.
        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("click en boton web");
                Uri page = Uri.parse(webUrls[brotherhoodIndex]);
                Intent intent;

                intent = new Intent(Intent.ACTION_VIEW, page);

                startActivity(intent);
            }
        });

        // Returned to the fragment manager, which attaches it to the container; the image task
        // started above may still be running at this point.
        return rootView;
    }



    // Carga de los extras para saber que hermandad instanceamos
    public void loadBrotherhood(){
        // Obtiene los parámetros almacenados
        Bundle bundle = this.getActivity().getIntent().getExtras();
        // Verifica si hay alguno disponible
        if (bundle != null)
        {
            // Tratar de extraer un extra de este nombre
            brotherhoodIndex = bundle.getInt("ID") - 1;
        }

        // Reads the host activity's intent, not fragment arguments. The "ID" extra is 1-based and
        // the arrays 0-based, so ID 3 gives index 2, the Obediencia entry. With no extras at all,
        // the field keeps its default of 0 and the first brotherhood is shown. IDs from 1 to 19
        // match the nineteen entries of each array.
        detailImageRes = detailImages[brotherhoodIndex];
        // Both drawable ids are resolved once here and read later by BitmapLoadTask. Some
        // brotherhoods share an icon: indexes 10 and 11 share icn11, 4 and 13 share icn05, and 7
        // and 17 share icn08.
        iconRes = iconImages[brotherhoodIndex];

        // brotherhoodNames is read only for this log line; the screen shows the entry from
        // brotherhoodFullNames.
        System.out.println("cargando hermandad nº: " + brotherhoodIndex + " \n"
        + "correspondiente a: " + brotherhoodNames[brotherhoodIndex]);
    }



    /**
     * Copies the entry at brotherhoodIndex from each text array into its view. It must run after
     * onCreateView has looked up the views and after loadBrotherhood has set the index.
     */
    public void bindDetails(){
        nameText.setText(brotherhoodFullNames[brotherhoodIndex]);
        headquartersText.setText(headquarters[brotherhoodIndex]);
        habitText.setText(habits[brotherhoodIndex]);
                // Name, headquarters, habit and steps are set unconditionally, because every entry
                // in those four arrays has text.
                stepsText.setText(steps[brotherhoodIndex]);

        // Texto de música
        String auxString = musicTexts[brotherhoodIndex];

        // The == test matches the empty entries because Java interns identical string literals, so
        // each "" literal in this class is the same object. Every musicTexts entry currently has
        // text, so this branch hides nothing with the present data.
        if (auxString == "")
        {
            // GONE rather than INVISIBLE, so the section takes no space and the content below it
            // moves up.
            musicLayout.setVisibility(View.GONE);
        }
        else
        {
            // Reached only when the entry has text; otherwise the text view keeps whatever the
            // layout gave it inside the hidden container.
            musicText.setText(auxString);
        }

        // Texto de estrenos
        auxString = premieres[brotherhoodIndex];

        // premieres is empty at indexes 4, 7, 10 to 13, and 15 to 17, so those brotherhoods show
        // no premieres section.
        if (auxString == "")
        {
            // Same GONE treatment as the music section.
            premieresLayout.setVisibility(View.GONE);
        }
        else
        {
            premieresText.setText(auxString);
        }
    }


    // Liberan el espacio ocupado por el fragment
    public void clearImages(){
        // Resource id 0 is not a real resource, and ImageView treats it as no image, so both views
        // drop their current drawables, including the decoded header bitmap.
        headerImage.setImageResource(0);
        iconImage.setImageResource(0);
        System.out.println("ejecutada limpieza del fragment 1 Detalles");
    }

    /**
     * Applies the same empty-literal test as bindDetails to the five URL arrays at
     * brotherhoodIndex; it must run after the buttons are looked up. Example: index 15 has empty
     * Facebook, Twitter, Instagram and web entries, which leaves only the YouTube button visible.
     */
    public void hideEmptyButtons(){
        if (facebookUrls[brotherhoodIndex] == "")
        {
            facebookButton.setVisibility(View.GONE);
        }
        if (twitterUrls[brotherhoodIndex] == "")
        {
            twitterButton.setVisibility(View.GONE);
        }
        if (instagramUrls[brotherhoodIndex] == "")
        {
            instagramButton.setVisibility(View.GONE);
        }
        if (youtubeUrls[brotherhoodIndex] == "")
        {
            youtubeButton.setVisibility(View.GONE);
        }
        if (webUrls[brotherhoodIndex] == "")
        {
            webButton.setVisibility(View.GONE);
        }

    }


    /**
     * Runs when the view hierarchy is torn down, while the fragment instance itself may live on.
     * Clearing the images here releases them along with the old views, and a later onCreateView
     * builds new views and starts a new decode.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("se lanza onDestroyView en fragment 1");
        clearImages();
    }
}
