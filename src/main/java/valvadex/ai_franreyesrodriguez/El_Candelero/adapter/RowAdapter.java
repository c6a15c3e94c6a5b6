/*
 * Feeds a list widget from a caller-owned list of HermandadRow entries that mixes header rows and
 * brotherhood rows. The isSection flag on each row picks one of two view types. getView inflates
 * or recycles the layout for that type and caches its child views in a holder stored as the view's
 * tag. The count and the items come from the list passed in, not from the ArrayAdapter's own
 * storage.
 */
package valvadex.ai_franreyesrodriguez.El_Candelero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valvadex.ai_franreyesrodriguez.El_Candelero.HermandadRow;
import valvadex.ai_franreyesrodriguez.El_Candelero.R;

import java.util.ArrayList;

/**
 * Adaptador para rellenar listas con elementos (hermandades) y cabeceras
 *
 */
public class RowAdapter extends ArrayAdapter {
    private static class SectionHolder {
        TextView title;
    }

    private static class ItemHolder {

        TextView title;
        ImageView icon, badge;

    }

    private Context context;
    private int resourceId;
    ArrayList<HermandadRow> items;

    public RowAdapter(Context context, int resourceId, ArrayList<HermandadRow> items) {
        // The superclass gets no items, so its own list stays empty and every count and lookup
        // below is overridden to read items instead. The list is held by reference, so later
        // changes to it reach the screen only after the adapter is told its data changed.
        super(context, resourceId);
        this.context = context;
        this.resourceId = resourceId;
        this.items = items;
    }

    public HermandadRow itemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Devolvemos 2 porque tendremos 2 tipos de elementos
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Si el elemento en esa posición es una cabecera el tipo será 0 sino 1
        return items.get(position).isSection ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HermandadRow row = items.get(position);
        View view;
        ItemHolder holder;
        // Declaring two view types lets the list hand back a convertView of the same type only, so
        // the casts of getTag to SectionHolder or ItemHolder below match the holder that was
        // stored.
        switch (getItemViewType(position)) {
            case 0:
                // Elemento del tipo cabecera
                SectionHolder sectionHolder;
                if (convertView == null) {
                    sectionHolder = new SectionHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.section_row_item, parent, false);

                    sectionHolder.title = (TextView) view.findViewById(R.id.TitleTextView);

                    view.setTag(sectionHolder);
                } else {
                    view = convertView;
                    sectionHolder = (SectionHolder) convertView.getTag();
                }

                sectionHolder.title.setText(row.title);
                break;

            case 1:
                // Elemento del tipo hermandad (icono y nazareno)
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.hdad_row_item, parent, false);

                    holder = new ItemHolder();

                    holder.title = (TextView) view.findViewById(R.id.TitleTextView);
                    holder.icon = (ImageView) view.findViewById(R.id.icnImageView);
                    holder.badge = (ImageView) view.findViewById(R.id.icnNazarenoImageView);

                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ItemHolder) convertView.getTag();
                }

                holder.title.setText(row.title);
                // row.icon and row.badge must be drawable resource ids. Both are set on every
                // bind, so a recycled view never keeps the previous row's images.
                holder.icon.setImageResource(row.icon);
                holder.badge.setImageResource(row.badge);

                break;

            default:
                view = convertView;
                break;
        }
        return view;
    }
}
