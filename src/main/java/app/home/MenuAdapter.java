/*
 * Popup menu adapter that fills each row with a MenuItem2's icon and title.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.powermenu.PowerMenuAdapter;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class MenuAdapter extends PowerMenuAdapter<MenuItem2> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();

        // Inflates item_list_menu only when no recycled row is offered; otherwise the given row is
        // reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.item_list_menu, parent, false);
        }

        MenuItem2 item = (MenuItem2) getItem(position);
        ((ImageView) convertView.findViewById(R.id.mImgMenu)).setImageResource(item.iconRes);
        ((TextView) convertView.findViewById(R.id.mTvContent)).setText(item.title);
        // The base getView still runs on the bound row after icon and title are set; its return
        // value is ignored and the filled row is returned.
        super.getView(position, convertView, parent);
        return convertView;
    }
}
