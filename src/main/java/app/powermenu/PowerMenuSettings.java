/*
 * Abstract holder of public, mutable menu display settings with defaults: text size 12, corner
 * radius and elevation 5, black text, and auto dismiss on. No background color or drawable is set,
 * and showArrow is fixed at false.
 */
package app.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.m_2;

public abstract class PowerMenuSettings {

    public Context context;
    public boolean autoDismiss = true;
    public m_2 lifecycleOwner = null;
    public int textSize = 12;
    public float cornerRadius = 5F;
    public float elevation = 5F;
    public int iconSize = 0;
    public int iconPadding = 0;
    public Drawable backgroundDrawable = null;
    public int textColor = Color.BLACK;
    public int backgroundColor = 0;
    public final Boolean showArrow = false;

}
