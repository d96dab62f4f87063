/*
 * Renders MenuEntry rows for a ListView menu. Each row shows the entry title, an optional sized
 * and tinted icon, and colors that depend on the entry's selected flag. Style values are fixed in
 * the constructor, where -2 makes a color fall back to a default. getView builds or reuses the
 * row, fills it from the entry, and enforces single selection across all items. It then calls the
 * base getView so a click on the row reaches the list's item click listener.
 */
package app.powermenu;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class PowerMenuItemAdapter extends PowerMenuAdapter<MenuEntry> {

    public final int unselectedTextColor;
    public final int unselectedBackgroundColor;
    public final int selectedTextColor;
    public final int selectedBackgroundColor;
    public final int iconTintColor;
    public final int textSize;
    public final int iconSize;
    public final int iconMargin;
    public final int textGravity;
    /**
     * When true, drawing a selected row clears the selected flag on every other item.
     */
    public final boolean singleSelection;

    public PowerMenuItemAdapter(ListView listView) {
        super(listView);
        // -2 marks a color that was not set
        unselectedTextColor = -2;
        unselectedBackgroundColor = -2;
        selectedTextColor = -2;
        selectedBackgroundColor = -2;
        iconTintColor = -2;
        // Text size is passed to setTextSize, so it is in sp. Icon size and margin are dp values
        // converted to pixels in getView.
        textSize = 12;
        iconSize = 35;
        iconMargin = 7;
        textGravity = Gravity.START;
        singleSelection = true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A new row is inflated only when no recycled view is given, and recycled rows skip the
        // checks below.
        if (convertView == null) {
            // Inflate layout
            View inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_power_menu_library_skydoves, parent, false);
            // missingId starts as the icon id and switches to the title id when only the title is
            // absent, so the exception names the first required view not found. The inflated root
            // must be a LinearLayout for the cast to succeed.
            int missingId = R.id.item_power_menu_icon;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
            if (imageView != null) {
                LinearLayout layout = (LinearLayout) inflate;
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.item_power_menu_title)) != null)
                    convertView = layout;
                else missingId = R.id.item_power_menu_title;
            }
            if (convertView == null) {
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        MenuEntry item = (MenuEntry) getItem(position);
        View parentLayout = convertView.findViewById(R.id.item_power_menu_layout);
        View view = convertView;
        TextView tvTitle = (TextView) view.findViewById(R.id.item_power_menu_title);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.item_power_menu_icon);

        tvTitle.setText(item.title);
        tvTitle.setTextSize(textSize);
        tvTitle.setGravity(textGravity);

        // Icon resource takes precedence over the drawable; hides the icon if neither is set
        int iconRes = item.iconRes;
        Drawable iconDrawable = item.icon;
        // When there is no icon and a content description is given, the description is set and the
        // view's visibility is left as it was. Without a description the view is hidden.
        if (iconRes == 0 && iconDrawable == null) {
            // Set the content description if one is given
            CharSequence contentDesc = item.contentDescription;
            if (contentDesc != null) {
                ivIcon.setContentDescription(contentDesc);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        } else {
            // Set icon layout size
            ivIcon.getLayoutParams().width = DimensionUtils.dpToPx(context, iconSize);
            ivIcon.getLayoutParams().height = DimensionUtils.dpToPx(context, iconSize);

            if (iconRes != 0) {
                ivIcon.setImageResource(iconRes);
            } else if (iconDrawable != null) {
                ivIcon.setImageDrawable(iconDrawable);
            }

            // Tint is applied only when a tint color was set.
            if (iconTintColor != -2)
                t0.d_2.c(ivIcon, ColorStateList.valueOf(iconTintColor));

            // The right margin is set only when the icon's layout params carry margins.
            if (ivIcon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
                ((ViewGroup.MarginLayoutParams)ivIcon.getLayoutParams()).rightMargin = DimensionUtils.dpToPx(context, iconMargin);

            // Restores visibility, because a recycled row may have been hidden by the no-icon
            // branch.
            ivIcon.setVisibility(View.VISIBLE);
        }

        if (item.selected) {
            // Single selection clears the flag on every other item and redraws the list when any
            // flag changed. The rebind then shows only this row as selected.
            if (singleSelection) {
                boolean changed = false;
                for (int index = 0; index < items.size(); index++) {
                    MenuEntry entry = (MenuEntry) getItem(index);
                    if (entry.selected != (index == position)) {
                        entry.selected = (index == position);
                        changed = true;
                    }
                }
                // notifyDataSetChanged runs only when a flag changed. On the redraw every flag
                // already matches, so the refresh does not repeat.
                if (changed)
                    notifyDataSetChanged();
            }
            // An unset selected background falls back to white.
            if (selectedBackgroundColor == -2)
                parentLayout.setBackgroundColor(Color.WHITE);
            else
                parentLayout.setBackgroundColor(selectedBackgroundColor);
            // An unset selected text color falls back to the theme's colorAccent. It is read from
            // a TypedArray at index 0 with 0 as the default, and the array is recycled right
            // after.
            if (selectedTextColor == -2) {
                TypedValue typedValue = new TypedValue();
                TypedArray typedArray = context.obtainStyledAttributes(
                        typedValue.data, new int[]{R.attr.colorAccent}
                );
                int color = typedArray.getColor(0, 0);
                typedArray.recycle();
                tvTitle.setTextColor(color);
            }
            else
                tvTitle.setTextColor(selectedTextColor);
        } else {
            // Unselected rows default to a white background and black text.
            if (unselectedBackgroundColor == -2)
                parentLayout.setBackgroundColor(Color.WHITE);
            else
                parentLayout.setBackgroundColor(unselectedBackgroundColor);
            if (unselectedTextColor == -2)
                tvTitle.setTextColor(Color.BLACK);
            else
                tvTitle.setTextColor(unselectedTextColor);
        }

        // The base call attaches the click forwarder when the list has an item click listener, and
        // returns the same row.
        return super.getView(position, convertView, parent);
    }
}
