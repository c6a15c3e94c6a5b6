/*
 * Shows one procession's route on a map. The selected brotherhood comes from the hosting
 * activity's intent, and its zero-based index picks one entry from each of several parallel
 * arrays: camera centre, zoom, schedule, route points, KML layer and chapel label. onCreate reads
 * the index, onViewCreated starts the MapView and requests the map, and onMapReady moves the
 * camera, places time-labelled markers and draws the KML route. Each per-brotherhood array holds
 * 19 entries in the same order, so a new brotherhood needs an entry at the same position in every
 * one of them.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.historia;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import valvadex.ai_franreyesrodriguez.El_Candelero.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.data.kml.KmlLayer;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The map arrives through OnMapReadyCallback. map stays null until onMapReady, so addMarkers and
 * loadKmlLayer may only run from there or later.
 */
public class RouteMapFragment extends Fragment implements OnMapReadyCallback {

    private GoogleMap map;
    private MapView mapView;
    /**
     * Kept from onCreateView so onViewCreated can look up the MapView inside the inflated layout.
     */
    private View rootView;
    /**
     * Obtained in onMapReady from the map view's context.
     */
    private LocationManager locationManager;

    // Índice de la hermandad seleccionada
    private int index;

    // Array con los IDs de las capas (layer_XX) de cada recorrido
    private int[] layerIds = new int[]{R.raw.layer_01_pasion, R.raw.layer_02_borriquilla, R.raw.layer_11_obediencia,
            R.raw.layer_03_estrella, R.raw.layer_04_misericordia, R.raw.layer_05_flagelacion,
            R.raw.layer_06_esperanza, R.raw.layer_07_via_crucis, R.raw.layer_08_nazareno,
            R.raw.layer_09_lagrimas, R.raw.layer_10_silencio, R.raw.layer_12_luz_y_amargura,
            R.raw.layer_13_san_juan, R.raw.layer_14_dolores, R.raw.layer_15_descendimiento,
            R.raw.layer_16_sepulcro, R.raw.layer_17_soledad, R.raw.layer_18_dulce_nombre,
            R.raw.layer_19_resucitado};

    // Centro de la cámara para cada hermandad
    private LatLng[] pinPositions = {new LatLng(37.296349, -3.138180), new LatLng(37.300115, -3.136875),
            new LatLng(37.300148, -3.134869), new LatLng(37.296851, -3.134403),
            new LatLng(37.297949, -3.138122), new LatLng(37.298879, -3.133862),
            new LatLng(37.300446, -3.134902), new LatLng(37.300115, -3.136875),
            new LatLng(37.300110, -3.134932), new LatLng(37.300646, -3.134990),
            new LatLng(37.299944, -3.134361), new LatLng(37.300590, -3.134832),
            new LatLng(37.300590, -3.134832), new LatLng(37.300590, -3.134832),
            new LatLng(37.296349, -3.138180), new LatLng(37.298744, -3.135093),
            new LatLng(37.300115, -3.136875), new LatLng(37.300140, -3.138566),
            new LatLng(37.300812, -3.141439)
    };

    // Niveles de zoom de cada hermandad
    private int[] zoomLevels = new int[]{16, 16, 16, 16, 16, 16, 17, 17, 16, 16, 16,
            16, 16, 16, 16, 16, 16, 16, 16};

//    0: "Salida:", "19:00"
//    1: "Cañada de los Perales - ida", "19:40"
//    2: "Carrera de las Cruces", "20:20"
//    3: "Carrera:", "21:00"
//    4: "Cruz de Piedra:", "21:50"
//    5: "Cañada de los Perales - regreso", "22:30"
//    6: "entrada", "23:15"
    public String[][] schedule = new String[][]{
            {"Salida:", "19:00", "Cañada de los Perales - ida", "19:40", "Carrera de las Cruces", "20:20",
                    "Carrera:", "21:00", "Cruz de Piedra:", "21:50", "Cañada de los Perales - regreso",
                    "22:30", "entrada", "23:15"},   // Pas
            {"Salida:", "11:30", "Cruz de Piedra", "12:15", "Ancha", "13:00",
                    "Carrera:", "13:45", "Barradas", "14:30", "San Miguel", "14:55",
                    "entrada", "15:15"},    // Bor
            {"Salida:", "20:30", "Entrada Carrera Oficial", "20:35", "Pedro Antonio de Alarcón", "20:55",
                    "Mira de Amescua", "21:15", "Cuesta del Cristo de la Luz", "21:35",
                    "Concepción", "21:55", "entrada", "22:10"},   // Obe
            {"Salida:", "18:00", "Virgen de la Estrella", "19:00", "Plaza Pedro de Mendoza", "20:00",
                    "Carrera:", "21:00", "Monseñor Ponce y Pozo", "21:55", "Joaquín Tena Sicilia",
                    "22:30", "entrada", "23:05"},   // Est
            {"Salida:", "23:00", "Carrera de las Cruces", "23:50", "Plaza Osario", "00:40",
                    "Carrera:", "1:25", "Concepción", "1:50",
                    "int2Bis:", "00:2B", "entrada", "2:00"},   // Mis
            {"Salida:", "20:45", "Plaza Virgen de las Angustias", "21:30", "Concepción", "22:30",
                    "Carrera:", "22:45", "Puerta Alta", "23:55",
                    "Obispo Rincón", "00:15", "entrada", "1:20"},   // Fla
            {"Salida:", "21:00", "Entrada Carrera Oficial", "21:05", "Barradas", "21:40",
                    "Placeta de Santiago", "22:15", "Ancha", "22:50", "Paseo de la Catedral",
                    "23:25", "entrada", "23:50"},                  // Esp
            {"Salida:", "22:45", "San Miguel - ida", "23:25", "Puerta Alta - ida", "00:05",
                    "Carrera:", "00:45", "Puerta Alta - regreso", "1:50",
                    "San Miguel - regreso", "2:05", "entrada", "2:15"},   // Via
            {"Salida:", "20:45", "Tena Sicilia", "21:45", "Plaza de los Naranjos",
                    "22:25", "Carrera:", "23:10", "Concepción", "23:55",
                    "Amezcua", "00:20", "entrada", "00:50"},                  // Naz
            {"Salida:", "19:00", "Placeta de los Cuchilleros", "19:50", "Avda. Medina Olmos",
                    "20:20", "Carrera:", "21:00", "Barradas", "22:05",
                    "int2BisNO:", "-:-", "entrada", "22:25"}, // Lag
            {"Salida:", "00:00", "Santiago", "00:25", "Tena Sicilia",
                    "00:50", "Carrera:", "-:-", "San Torcuato", "1:15",
                    "Ancha", "1:40", "entrada", "2:00"},   // Sil
            {"Salida:", "10:40", "Barradas", "11:05", "Concepción",
                    "11:25", "Carrera:", "11:45", "Avda. Medina Olmos", "12:30",
                    "Tena Sicilia", "13:15", "entrada", "13:55"}, // Luz
            {"Salida:", "11:35", "Barradas", "12:00", "Concepción",
                    "12:25", "Carrera:", "12:55", "Avda. Medina Olmos", "13:30",
                    "Tena Sicilia", "14:05", "entrada", "14:45"}, // San
            {"Salida:", "11:55", "int1 No:", "-:-", "int1Bis NO:",
                    "-:-", "Carrera:", "12:30", "Avda. Medina Olmos", "13:20",
                    "Ancha", "14:10", "entrada", "14:55"}, // Dol
            {"Salida:", "18:40", "Cañada de los Perales - ida", "19:25", "Cuesta del Cristo de la Luz", "20:10",
                    "Carrera:", "20:55", "Puerta Alta", "22:00",
                    "Cañada de los Perales - regreso", "22:40", "entrada", "23:15"},   // Des
            {"Salida:", "19:45", "Plaza Pedro de Mendoza", "20:20", "Encuentro de Titulares", "21:00",
                    "Carrera:", "21:45", "Barradas", "22:30", "Plaza Osario", "23:00",
                    "entrada", "23:30"},   // Sep
            {"Salida:", "19:45", "Cruz de Piedra", "20:30", "Encuentro de Titulares", "21:00",
                    "Carrera:", "21:55", "Barradas", "23:10", "San Miguel", "23:25",
                    "entrada", "00:00"},   // Sol
            {"Salida:", "13:00", "San Miguel - ida", "13:20", "Cuesta de las Angustias", "13:40",
                    "Correo Viejo", "14:00", "Almorejo", "14:20",
                    "San Miguel - regreso", "14:40", "entrada", "15:00"},   // Dul
            {"Salida:", "17:00", "Venus de Paulenca - ida", "17:40", "San Miguel - ida", "18:24",
                    "Carrera:", "19:05", "San Miguel - regreso", "19:55", "Venus de Paulenca - regreso",
                    "20:43", "entrada", "21:00"}   // Res
    };

    /**
     * Default title for the marker at route point 3. addMarkers replaces it only for index 0, with
     * "Plaza Virgen de las Angustias".
     */
    public String carreraLabel = "Entrada Carrera Oficial";
    /**
     * Field initializers run before onCreate, while index is still 0, so this always starts from
     * row 0: "Salida: 19:00 - Regreso: 23:15". addMarkers keeps it only for index 0 and rebuilds
     * it for every other index.
     */
    public String subtitle = "Salida: " + schedule[index][1] + " - Regreso: " + schedule[index][13];

    // Array bidimensional con los puntos de cada hermandad
    private LatLng[][] routePoints = new LatLng[][]{
            // Pasión
            {new LatLng(37.294445, -3.142269), new LatLng(37.296570, -3.139820),
                    new LatLng(37.295840, -3.136840), new LatLng(37.296630, -3.133780), new LatLng(37.298250, -3.137350),
                    new LatLng(37.296320, -3.140290)},

            // Borriquilla
            {new LatLng(37.300028, -3.139583), new LatLng(37.298250, -3.137210),
                    new LatLng(37.299550, -3.135060), new LatLng(37.300980, -3.135730), new LatLng(37.299720, -3.136730),
                    new LatLng(37.298430, -3.137850)},
            // Obediencia
            {new LatLng(37.301096, -3.136097), new LatLng(37.300820, -3.136000),
                    new LatLng(37.300830, -3.134150), new LatLng(37.299520, -3.134120), new LatLng(37.299090, -3.135830),
                    new LatLng(37.300030, -3.136740)},
            // Estrella
            {new LatLng(37.291686, -3.134644), new LatLng(37.294860, -3.135130),
                    new LatLng(37.298280, -3.136230), new LatLng(37.300900, -3.136340), new LatLng(37.300980, -3.134640),
                    new LatLng(37.300470, -3.133370), new LatLng(37.301414, -3.132092)},
            // Misericordia
            {new LatLng(37.294445, -3.142269), new LatLng(37.297310, -3.137620),
                    new LatLng(37.297660, -3.135930), new LatLng(37.300980, -3.135730), new LatLng(37.300950, -3.136560),
                    new LatLng(37.300950, -3.136560), new LatLng(37.300149, -3.136884)
            },
            // Flagelación
            {new LatLng(37.298954, -3.132075), new LatLng(37.296910, -3.134160),
                    new LatLng(37.300380, -3.136710), new LatLng(37.300882, -3.136316), new LatLng(37.298930, -3.136160),
                    new LatLng(37.297020, -3.133410)},
            // Esperanza
            {new LatLng(37.301096, -3.136097), new LatLng(37.300820, -3.136000),
                    new LatLng(37.299670, -3.136560), new LatLng(37.298990, -3.135140),
                    new LatLng(37.300380, -3.134150), new LatLng(37.301420, -3.135830)
            },
            // Via Crucis
            {new LatLng(37.300028, -3.139583), new LatLng(37.298550, -3.138000),
                    new LatLng(37.299450, -3.135750), new LatLng(37.300900, -3.136340),
                    new LatLng(37.299360, -3.135770), new LatLng(37.298480, -3.137950)},
            // Nazareno
            {new LatLng(37.298911, -3.135649), new LatLng(37.300360, -3.133450),
                    new LatLng(37.301810, -3.134180), new LatLng(37.300980, -3.135730),
                    new LatLng(37.299990, -3.136760), new LatLng(37.298740, -3.136380),
            },
            // Lagrimas
            {new LatLng(37.298911, -3.135649), new LatLng(37.300270, -3.133520),
                    new LatLng(37.302350, -3.134370), new LatLng(37.300980, -3.135730),
                    new LatLng(37.300550, -3.136680), new LatLng(37.300550, -3.136680)},
            // Silencio
            {new LatLng(37.298911, -3.135649), new LatLng(37.299430, -3.134270),
                    new LatLng(37.300880, -3.133100), new LatLng(37.300880, -3.133100),
                    new LatLng(37.301450, -3.134030), new LatLng(37.300020, -3.134340)
            },
            // Luz
            {new LatLng(37.298911, -3.135649), new LatLng(37.299520, -3.135870),
                    new LatLng(37.300150, -3.136720), new LatLng(37.300900, -3.136340),
                    new LatLng(37.302530, -3.134730), new LatLng(37.300360, -3.133440)
            },
            // San Juan
            {new LatLng(37.298911, -3.135649), new LatLng(37.299520, -3.135870),
                    new LatLng(37.300150, -3.136720), new LatLng(37.300900, -3.136340),
                    new LatLng(37.302530, -3.134730), new LatLng(37.300370, -3.133430)
            },
            // Dolores
            {new LatLng(37.300149, -3.136884), new LatLng(37.300900, -3.136340),
                    new LatLng(37.300900, -3.136340), new LatLng(37.300900, -3.136340),
                    new LatLng(37.302170, -3.134160), new LatLng(37.299990, -3.134320)
            },
            // Descendimiento
            {new LatLng(37.294445, -3.142269), new LatLng(37.296800, -3.139020),
                    new LatLng(37.299240, -3.135780), new LatLng(37.300980, -3.135730),
                    new LatLng(37.298740, -3.136310), new LatLng(37.296580, -3.139810)
            },
            // Sepulcro
            {new LatLng(37.296629, -3.133742), new LatLng(37.298290, -3.136430),
                    new LatLng(37.299150, -3.135730), new LatLng(37.300980, -3.135730),
                    new LatLng(37.299620, -3.136330), new LatLng(37.297880, -3.136070)
            },
            // Soledad
            {new LatLng(37.300028, -3.139583), new LatLng(37.298290, -3.137000),
                    new LatLng(37.299210, -3.135680), new LatLng(37.300980, -3.135730),
                    new LatLng(37.299640, -3.136400), new LatLng(37.298440, -3.137880)
            },
            // Dulce Nombre
            {new LatLng(37.300028, -3.139583), new LatLng(37.300650, -3.138820),
                    new LatLng(37.301350, -3.138210), new LatLng(37.300600, -3.138440),
                    new LatLng(37.299600, -3.138450), new LatLng(37.299520, -3.138710)
            },
            // Resucitado
            {new LatLng(37.299955, -3.147633), new LatLng(37.301020, -3.142560),
                    new LatLng(37.300980, -3.138850), new LatLng(37.300980, -3.135730),
                    new LatLng(37.300190, -3.138830), new LatLng(37.300880, -3.143180)
            }
    };

    // Crea la vista del fragmento
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_fragment04_mapa, container, false);

        return rootView;
    }

    // Al crear el fragmento se lee la hermandad seleccionada
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view exists, so index is set before onMapReady reads it. The activity is
        // already reachable here because onCreate follows attachment.
        readIntentExtras();
    }

    // Inicializa el MapView y pide el mapa
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is the same view passed in as view.
        mapView = (MapView) rootView.findViewById(R.id.miMapa);

        // If the layout has no view with this id, no map is requested and onMapReady never runs.
        if (mapView != null) {
            // A MapView only draws when its lifecycle calls are forwarded. It is created here with
            // no saved state, so camera and map state are not restored when the fragment is
            // recreated.
            mapView.onCreate(null);
            // Called right after onCreate so the map view starts drawing at once.
            mapView.onResume();
            // Asynchronous: onMapReady runs later with the map on the main thread.
            mapView.getMapAsync(this);
        }
    }

    // Mapa listo: se centra la cámara y se añaden marcadores y recorrido
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        locationManager = (LocationManager) mapView.getContext()
                .getSystemService(Context.LOCATION_SERVICE);

        // Mapa de tipo normal
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // index selects the camera centre and zoom. Example: intent ID 4 gives index 3, centre
        // (37.296851, -3.134403) at zoom 16. Indexes 6 and 7 use zoom 17.
        LatLng pin = pinPositions[index];

        // Bearing and tilt 0 give a north-up, flat view.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(pin).zoom(zoomLevels[index])
                .bearing(0)
                .tilt(0)
                .build();

        // moveCamera jumps without animation. Markers and the route layer come after map is
        // assigned, since both read it.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        addMarkers();
        // The route line comes from a raw KML resource and is independent of routePoints, which
        // only place markers.
        loadKmlLayer();
    }

    /**
     * The hosting activity's intent carries a one-based "ID", and subtracting 1 turns it into an
     * index into the 19-entry arrays, so IDs 1 to 19 are valid. With no extras at all, index keeps
     * its default 0. With extras that lack "ID", getInt returns 0, so index becomes -1 and the
     * array lookups in onMapReady throw ArrayIndexOutOfBoundsException.
     */
    public void readIntentExtras() {
        Bundle extras = getActivity().getIntent().getExtras();

        if (extras != null) {
            index = extras.getInt("ID") - 1;
        }
    }

    /**
     * Each schedule row holds 7 label/time pairs: slot 2k is a label and slot 2k+1 its time. Pair
     * 0 is the departure, pair 6 the return, and pairs 1 to 5 go with route points 1 to 5. Only
     * route points 0 to 5 are read, so each route needs at least 6. The seventh point of Estrella
     * and Misericordia gets no marker. carreraLabel and subtitle are public fields overwritten here,
     * so a second call starts from the changed values.
     */
    public void addMarkers() {
        // Indexed by the same position as schedule. Several brotherhoods share a church; for
        // example, indexes 8 to 12 all depart from "Iglesia de Santiago".
        String[] chapelLabels = new String[]{"Iglesia de Ntra. Sra. de Gracia",
                "Iglesia de Santo Domingo", "S.A.I. Catedral", "Iglesia del Rosario de Fátima",
                "Iglesia de Ntra. Sra. de Gracia", "Iglesia de Santa Ana", "S.A.I. Catedral",
                "Iglesia de Santo Domingo", "Iglesia de Santiago", "Iglesia de Santiago",
                "Iglesia de Santiago", "Iglesia de Santiago", "Iglesia de Santiago", "Iglesia de la Concepción",
                "Iglesia de Ntra. Sra. de Gracia", "Iglesia de Ntra. Sra. de las Angustias", "Iglesia de Santo Domingo",
                "Iglesia de Santo Domingo", "Cementerio de San José"};

        // The chapel icon marks where a procession leaves or enters, and the pin icon marks every
        // intermediate point.
        BitmapDescriptor pinIcon =
                BitmapDescriptorFactory.fromResource(R.drawable.pin_guadix);

        BitmapDescriptor chapelIcon =
                BitmapDescriptorFactory.fromResource(R.drawable.capilla);

        // Example: index 5 gives "Salida: 20:45 - Entrada: 1:20". Index 3 gives only "Salida:
        // 18:00", and its entry time goes to the extra marker added in case 3.
        if (index == 0) {
            carreraLabel = "Plaza Virgen de las Angustias";
        } else {
            // En las hermandades 3 y 4 la entrada se muestra en un marcador aparte
            subtitle = (index == 3 || index == 4) ?
                    "Salida: " + schedule[index][1] : "Salida: " + schedule[index][1] + " - Entrada: " + schedule[index][13];
        }

        // Route point 0 is the departure church. Its snippet carries the departure time and, for
        // most rows, the entry time.
        MarkerOptions chapelMarker = new MarkerOptions()
                .title(chapelLabels[index])
                .snippet(subtitle)
                .position(routePoints[index][0])
                .icon(chapelIcon);

        // Markers are only built here. None appears until the switch below passes it to
        // map.addMarker, so a marker left out of a case is never shown.
        MarkerOptions intermedio1Marker = new MarkerOptions()
                .title(schedule[index][2])
                .snippet(schedule[index][3])
                .position(routePoints[index][1])
                .icon(pinIcon);

        MarkerOptions intermedio1BisMarker = new MarkerOptions()
                .title(schedule[index][4])
                .snippet(schedule[index][5])
                .position(routePoints[index][2])
                .icon(pinIcon);

        // Takes carreraLabel instead of slot 6, which is "Carrera:" in most rows; only the time,
        // slot 7, comes from the row.
        MarkerOptions carreraOficialMarker = new MarkerOptions()
                .title(carreraLabel)
                .snippet(schedule[index][7])
                .position(routePoints[index][3])
                .icon(pinIcon);

        MarkerOptions intermedio2Marker = new MarkerOptions()
                .title(schedule[index][8])
                .snippet(schedule[index][9])
                .position(routePoints[index][4])
                .icon(pinIcon);

        MarkerOptions intermedio2BisMarker = new MarkerOptions()
                .title(schedule[index][10])
                .snippet(schedule[index][11])
                .position(routePoints[index][5])
                .icon(pinIcon);

        // Rows without a case show all six markers. The listed rows either drop markers whose time
        // in schedule is "-:-" (row 4: a placeholder) or pass a street name to the route point 3
        // marker.
        switch (index) {
            // Row 2's slot 6 already holds "Mira de Amescua", so this title matches the row's own
            // label. It is set before addMarker so the marker is created with it.
            case 2:
                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);

                carreraOficialMarker.title("Mira de Amescua");
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(intermedio2BisMarker);
                break;

            // The extra chapel marker sits next to the route's seventh point (37.301414,
            // -3.132092), which gets no marker of its own, and shows "Entrada: 23:05".
            case 3:
                MarkerOptions santuarioMarker = new MarkerOptions()
                        .title("Capilla Hermandad")
                        .snippet("Entrada: " + schedule[index][13])
                        .position(new LatLng(37.301480, -3.132160))
                        .icon(chapelIcon);

                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(intermedio2BisMarker);
                map.addMarker(santuarioMarker);
                break;

            case 4:
                // Same pattern for row 4: "Entrada: 2:00" at its own position. Slots 10 and 11 are
                // placeholders and route point 5 repeats point 4, so the intermedio2Bis marker is
                // left out.
                santuarioMarker = new MarkerOptions()
                        .title("Iglesia de la Concepción")
                        .snippet("Entrada: " + schedule[index][13])
                        .position(new LatLng(37.300130, -3.136770))
                        .icon(chapelIcon);

                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(santuarioMarker);
                break;

            // As in case 2, the title repeats the row's slot 6, "Placeta de Santiago", in place of
            // the default carreraLabel.
            case 6:
                carreraOficialMarker.title("Placeta de Santiago");
                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(intermedio2BisMarker);
                break;

            // Row 9's slot 11 is "-:-", so the intermedio2Bis marker is left out.
            case 9:
                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                break;

            // Row 10's slot 7 is "-:-", so the route point 3 marker is left out. The remaining
            // intermediate markers show 00:25, 00:50, 1:15 and 1:40.
            case 10:
                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(intermedio2BisMarker);
                break;

            // Row 13 has "-:-" in slots 3 and 5, and route points 1 to 3 share one coordinate.
            // Only the departure church, the point 3 marker (12:30) and points 4 and 5 (13:20,
            // 14:10) are shown.
            case 13:
                map.addMarker(chapelMarker);
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(intermedio2BisMarker);
                break;

            // Row 17 has no "Carrera:" slot, so the title repeats its slot 6, "Correo Viejo".
            case 17:
                carreraOficialMarker.title("Correo Viejo");
                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(intermedio2BisMarker);
                break;

            // Covers indexes 0, 1, 5, 7, 8, 11, 12, 14, 15, 16 and 18. Each shows all six markers,
            // with carreraLabel as the route point 3 title.
            default:
                map.addMarker(chapelMarker);
                map.addMarker(intermedio1Marker);
                map.addMarker(intermedio1BisMarker);
                map.addMarker(carreraOficialMarker);
                map.addMarker(intermedio2Marker);
                map.addMarker(intermedio2BisMarker);
                break;
        }
    }

    /**
     * Parses the raw KML resource for this index and draws it on map. layerIds follows the order
     * of the other arrays, not the numbers in the resource names: index 2 loads
     * layer_11_obediencia and index 11 loads layer_12_luz_y_amargura.
     */
    public void loadKmlLayer() {
        // A read or parse failure is only logged. The map keeps its camera and markers but shows
        // no route line.
        try {
            KmlLayer layer;

            layer = new KmlLayer(map, layerIds[index], mapView.getContext());
            layer.addLayerToMap();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (XmlPullParserException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Only calls through. The MapView was resumed once in onViewCreated and gets no further
        // lifecycle calls from here.
        super.onResume();
    }
}
