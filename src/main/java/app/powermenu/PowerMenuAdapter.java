/*
 * Base ListView adapter backed by a growable item list, whose item ids equal their positions.
 * getView leaves view creation to subclasses. When the list has an item click listener, it gives
 * the row a ClickDispatcher that forwards row clicks to that listener.
 */
package app.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class PowerMenuAdapter<T> extends BaseAdapter{

    public ListView listView;
    public final ArrayList<T> items = new ArrayList<>();

    public final int getCount() {return items.size();}
    public final Object getItem(int position) {return items.get(position);}
    public final long getItemId(int position) {return position;}
    public PowerMenuAdapter(ListView listView) {this.listView = listView;}

    public PowerMenuAdapter() {
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null when there is no view to use, so subclasses pass in the row they built.
        if (convertView == null) return null;
        if (listView == null || listView.getOnItemClickListener() == null) return convertView;
        convertView.setOnClickListener(new ClickDispatcher(this, position,0));
        return convertView;
    }

}
