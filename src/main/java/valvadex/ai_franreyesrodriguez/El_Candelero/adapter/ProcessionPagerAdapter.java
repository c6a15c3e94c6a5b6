/*
 * Supplies the pages of a view pager that shows one procession, with a fixed mapping from page
 * position to fragment in getItem and a page count fixed at construction. Each call to getItem
 * builds a new fragment instance.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import valvadex.ai_franreyesrodriguez.El_Candelero.historia.BrotherhoodDetailFragment;
import valvadex.ai_franreyesrodriguez.El_Candelero.historia.HistoriaFragment;
import valvadex.ai_franreyesrodriguez.El_Candelero.historia.RouteMapFragment;
import valvadex.ai_franreyesrodriguez.El_Candelero.historia.ScheduleFragment;

/**
 * Adapter para el viewPager
 *
 */
public class ProcessionPagerAdapter extends FragmentStatePagerAdapter {

    private int pageCount;

    /**
     * The count is taken as given and never checked against the number of positions getItem can
     * fill.
     */
    public ProcessionPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    // Fragmento de cada página
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new BrotherhoodDetailFragment();
            case 1:
                return new HistoriaFragment();
            case 2:
                return new ScheduleFragment();
            case 3:
                return new RouteMapFragment();
        }

        // Only positions 0 to 3 have a page, so a pageCount above 4 makes getItem return null for
        // every extra position.
        return null;
    }

    // Número de páginas
    @Override
    public int getCount() {
        return pageCount;
    }
}
