// Stand-in for skydoves PowerMenu's CustomPowerMenu (com.skydoves:powermenu is not served): a
// power menu whose rows come from the app's own adapter, configured through its Builder.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import app.powermenu.PowerMenuAdapter;

/**
 * Collects menu settings in a Builder whose setters each store one value and return the same
 * builder, and build hands that whole builder to the AbstractPowerMenu constructor; addItem puts
 * items in the builder's own list, not into the adapter.
 */
public class CustomPowerMenu<T, E extends PowerMenuAdapter<T>> extends AbstractPowerMenu<T, E> {

    protected CustomPowerMenu(@NonNull Context context, @NonNull Builder<T, E> builder) {
        super(context, builder);
    }

    public static class Builder<T, E extends PowerMenuAdapter<T>> {
        final Context context;
        final E adapter;
        final List<T> items = new ArrayList<>();
        boolean showBackground = true;
        LifecycleOwner lifecycleOwner;
        MenuAnimation menuAnimation = MenuAnimation.DROP_DOWN;
        float menuRadius = 5f;
        float menuShadow = 5f;
        int width = 0;
        int dividerHeight = -1;
        Drawable divider;
        int menuColor = Color.WHITE;
        CircularEffect circularEffect;
        OnMenuItemClickListener<T> menuItemClickListener;

        public Builder(@NonNull Context context, @NonNull E adapter) {
            this.context = context;
            this.adapter = adapter;
        }

        public Builder<T, E> setShowBackground(boolean show) {
            this.showBackground = show;
            return this;
        }

        /** The menu is dismissed when the owner is destroyed. */
        public Builder<T, E> setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder<T, E> setAnimation(@NonNull MenuAnimation menuAnimation) {
            this.menuAnimation = menuAnimation;
            return this;
        }

        public Builder<T, E> setMenuRadius(float radius) {
            this.menuRadius = radius;
            return this;
        }

        public Builder<T, E> setMenuShadow(float shadow) {
            this.menuShadow = shadow;
            return this;
        }

        public Builder<T, E> setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder<T, E> setDividerHeight(int height) {
            this.dividerHeight = height;
            return this;
        }

        public Builder<T, E> setDivider(Drawable divider) {
            this.divider = divider;
            return this;
        }

        public Builder<T, E> setMenuColor(int color) {
            this.menuColor = color;
            return this;
        }

        public Builder<T, E> setCircularEffect(@NonNull CircularEffect circularEffect) {
            this.circularEffect = circularEffect;
            return this;
        }

        public Builder<T, E> setOnMenuItemClickListener(OnMenuItemClickListener<T> listener) {
            this.menuItemClickListener = listener;
            return this;
        }

        public Builder<T, E> addItem(T item) {
            this.items.add(item);
            return this;
        }

        public CustomPowerMenu<T, E> build() {
            return new CustomPowerMenu<>(context, this);
        }
    }
}
