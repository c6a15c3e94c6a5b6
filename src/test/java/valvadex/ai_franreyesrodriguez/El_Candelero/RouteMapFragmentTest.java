/*
 * Robolectric tests of the "Mapa" tab. mapOf opens a brotherhood by ID, shows tab 3 and gets the
 * GoogleMap from the tab's MapView once the app's own callback has set it up. The tests then read
 * back the map type, camera, markers and polyline. This checks each brotherhood's stops, their
 * titles and snippets, and the stops that are renamed or dropped.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.support.design.widget.TabLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import valvadex.ai_franreyesrodriguez.El_Candelero.historia.RouteMapFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valvadex.ai_franreyesrodriguez.El_Candelero.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class RouteMapFragmentTest {

    /** The map of the "Mapa" tab once the app's code has made it ready. */
    private static GoogleMap mapOf(int id) {
        // The first idle lets the app's own map-ready callback run. The second delivers this
        // test's callback, by which time the map already holds the app's markers and route.
        RouteMapFragment fragment = showTab(openBrotherhood(id), 3, RouteMapFragment.class);
        idle();
        // A one-element array lets the lambda store the map while the local itself stays
        // effectively final.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) fragment.getView().findViewById(R.id.miMapa)).getMapAsync(ready -> map[0] = ready);
        idle();
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<String>();
        for (MarkerOptions marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static void assertAt(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }

    @Test
    public void mapTabCentresOnTheBrotherhoodAndDrawsItsStopsAndRoute() {
        GoogleMap estrella = mapOf(4);
        // Map type 1 is the Maps API's normal type; the camera is centred on the brotherhood at
        // zoom 16.
        assertEquals(1, estrella.getMapType());
        assertAt(37.296851, -3.134403, estrella.getCameraPosition().target);
        assertEquals(16f, estrella.getCameraPosition().zoom, 0f);

        List<MarkerOptions> markers = estrella.getMarkers();
        assertEquals(7, markers.size());
        assertEquals("Iglesia del Rosario de Fátima", markers.get(0).getTitle());
        assertEquals("Salida: 18:00", markers.get(0).getSnippet());
        assertEquals("Entrada Carrera Oficial", markers.get(3).getTitle());
        assertEquals("21:00", markers.get(3).getSnippet());
        assertEquals("Capilla Hermandad", markers.get(6).getTitle());
        assertEquals("Entrada: 23:05", markers.get(6).getSnippet());

        // The route has 7 points. The first six match markers 0 to 5 in order, and the seventh is
        // checked against its own coordinates rather than the last marker's.
        assertEquals(1, estrella.getPolylines().size());
        List<LatLng> route = estrella.getPolylines().get(0);
        assertEquals(7, route.size());
        for (int i = 0; i < 6; i++) {
            LatLng stop = markers.get(i).getPosition();
            assertAt(stop.latitude, stop.longitude, route.get(i));
        }
        assertAt(37.301414, -3.132092, route.get(6));

        // ID 11 has five stops, including San Torcuato, and no official-route entry marker.
        List<String> silencio = titles(mapOf(11));
        assertEquals(5, silencio.size());
        assertFalse(silencio.contains("Entrada Carrera Oficial"));
        assertTrue(silencio.contains("San Torcuato"));
    }

    @Test
    public void mapTabLeftBeforeItsMapIsReady() {
        // Selecting the map tab and leaving it before the looper runs lets the map page go before
        // its map is ready. The test only needs the switch back to tab 0 to finish without
        // failing.
        TabLayout tabs = openBrotherhood(4).findViewById(R.id.tabLayout);
        tabs.getTabAt(3).select();
        tabs.getTabAt(0).select();
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void chapelSubtitleAndCarreraLabelRules() {
        // The first marker's snippet varies by brotherhood. ID 1 shows departure and "Regreso", ID
        // 2 shows departure and "Entrada", and ID 5 shows departure only, with the entry time on a
        // separate last church marker. The fourth title also varies: ID 1 has a plaza where ID 2
        // has the carrera entry.
        List<MarkerOptions> pasion = mapOf(1).getMarkers();
        assertEquals("Salida: 19:00 - Regreso: 23:15", pasion.get(0).getSnippet());
        assertEquals("Plaza Virgen de las Angustias", pasion.get(3).getTitle());

        List<MarkerOptions> borriquilla = mapOf(2).getMarkers();
        assertEquals(6, borriquilla.size());
        assertEquals("Salida: 11:30 - Entrada: 15:15", borriquilla.get(0).getSnippet());
        assertEquals("Entrada Carrera Oficial", borriquilla.get(3).getTitle());

        List<MarkerOptions> misericordia = mapOf(5).getMarkers();
        assertEquals(6, misericordia.size());
        assertEquals("Salida: 23:00", misericordia.get(0).getSnippet());
        assertEquals("Concepción", misericordia.get(4).getTitle());
        assertEquals("Iglesia de la Concepción", misericordia.get(5).getTitle());
        assertEquals("Entrada: 2:00", misericordia.get(5).getSnippet());
    }

    @Test
    public void markersRenamedOrLeftOutPerBrotherhood() {
        // The fourth stop is renamed for IDs 3, 7 and 18. For IDs 10 and 14 the stops with
        // placeholder labels are dropped, leaving 5 and 4 markers.
        assertEquals("Mira de Amescua", titles(mapOf(3)).get(3));
        assertEquals("Placeta de Santiago", titles(mapOf(7)).get(3));
        assertEquals("Correo Viejo", titles(mapOf(18)).get(3));

        List<String> lagrimas = titles(mapOf(10));
        assertEquals(5, lagrimas.size());
        assertFalse(lagrimas.contains("int2BisNO:"));

        List<String> dolores = titles(mapOf(14));
        assertEquals(4, dolores.size());
        assertFalse(dolores.contains("int1 No:"));
        assertFalse(dolores.contains("int1Bis NO:"));
    }
}
