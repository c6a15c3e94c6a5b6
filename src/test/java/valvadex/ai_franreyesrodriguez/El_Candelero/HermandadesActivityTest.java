/*
 * Robolectric tests of the brotherhood list. A fresh HermandadesActivity is built before each test
 * and its ListView is kept in list. Rows are inflated straight from the adapter, and tap clicks
 * one and returns the "ID" extra of the screen it starts. This lets the tests check how positions
 * map to IDs, including rows where list order and ID order differ.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.DetallesHermandadActivity;
import valvadex.ai_franreyesrodriguez.El_Candelero.Activities.HermandadesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static valvadex.ai_franreyesrodriguez.El_Candelero.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class HermandadesActivityTest {

    private ListView list;

    @Before
    public void openList() {
        list = Robolectric.buildActivity(HermandadesActivity.class).setup().get().findViewById(R.id.listView);
    }

    /**
     * Passing null as convertView forces a fresh inflation, so each row's views reflect only that
     * position.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.TitleTextView)).getText().toString();
    }

    /** Taps a row and returns the "ID" that the brotherhood screen is started with, or null. */
    private Integer tap(int position) {
        // nextStarted removes the intent it returns, so each tap sees only its own start; null
        // means the row started nothing.
        list.performItemClick(row(position), position, position);
        Intent started = nextStarted();
        if (started == null) {
            return null;
        }
        assertEquals(DetallesHermandadActivity.class.getName(), started.getComponent().getClassName());
        // Gives -1 if the extra is missing, a value no assert here expects.
        return started.getIntExtra("ID", -1);
    }

    @Test
    public void listShowsDayHeadersAndBrotherhoodsAndOpensTheTappedOne() {
        ListAdapter adapter = list.getAdapter();
        // The 28 rows split into 9 day headers (view type 0), which have no icon view, and 19
        // brotherhoods, whose icon view holds a drawable.
        assertEquals(28, adapter.getCount());
        int headers = 0;
        for (int position = 0; position < adapter.getCount(); position++) {
            View view = row(position);
            if (adapter.getItemViewType(position) == 0) {
                headers++;
                assertNull(view.findViewById(R.id.icnImageView));
            } else {
                assertNotNull(((ImageView) view.findViewById(R.id.icnImageView)).getDrawable());
            }
        }
        assertEquals(9, headers);
        assertEquals("SÁBADO DE PASIÓN", title(0));
        assertEquals("Estrella", title(5));
        assertEquals(R.drawable.icnnazareno04,
                resourceOf((ImageView) row(5).findViewById(R.id.icnNazarenoImageView)));

        // Tapping a header starts nothing. Row 5, "Estrella", opens ID 4 and shows nazareno icon
        // 04.
        assertNull(tap(0));
        assertEquals(Integer.valueOf(4), tap(5));
    }

    @Test
    public void positionsOutOfTitleOrderGetTheirOwnIds() {
        // Rows 14 and 15 give IDs 10 then 9, and rows 20 and 21 give 14 then 13, so an ID cannot
        // be worked out from its row. Row 25 starts no screen.
        assertEquals("Lágrimas", title(14));
        assertEquals(Integer.valueOf(10), tap(14));
        assertEquals("Nazareno", title(15));
        assertEquals(Integer.valueOf(9), tap(15));
        assertEquals("Dolores", title(20));
        assertEquals(Integer.valueOf(14), tap(20));
        assertEquals("San Juan", title(21));
        assertEquals(Integer.valueOf(13), tap(21));
        assertNull(tap(25));
    }
}
