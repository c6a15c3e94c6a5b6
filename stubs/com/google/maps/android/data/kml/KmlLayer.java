/*
 * Stand-in for the maps utility library's KML layer: it reads the raw KML resource with Android's
 * XmlPullParser, collects each placemark's coordinates (longitude,latitude[,altitude]) and, on
 * addLayerToMap, puts each as a line on the GoogleMap stand-in.
 */
package com.google.maps.android.data.kml;

import android.content.Context;
import android.util.Xml;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class KmlLayer {

    private final GoogleMap map;
    private final List<List<LatLng>> lines = new ArrayList<List<LatLng>>();

    public KmlLayer(GoogleMap map, int resourceId, Context context)
            throws XmlPullParserException, IOException {
        this.map = map;
        InputStream stream = context.getResources().openRawResource(resourceId);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Every coordinates element becomes a line, even one in a Point or Polygon,
                // whereas the utility library draws points as markers and polygons as filled
                // shapes.
                if (event == XmlPullParser.START_TAG && "coordinates".equals(parser.getName())) {
                    lines.add(parseCoordinates(parser.nextText()));
                }
            }
        } finally {
            stream.close();
        }
    }

    private static List<LatLng> parseCoordinates(String text) throws XmlPullParserException {
        List<LatLng> points = new ArrayList<LatLng>();
        for (String tuple : text.trim().split("\\s+")) {
            String[] parts = tuple.split(",");
            if (parts.length < 2) {
                throw new XmlPullParserException("Bad KML coordinates: " + tuple);
            }
            points.add(new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])));
        }
        return points;
    }

    public void addLayerToMap() {
        for (List<LatLng> line : lines) {
            map.addPolyline(line);
        }
    }
}
