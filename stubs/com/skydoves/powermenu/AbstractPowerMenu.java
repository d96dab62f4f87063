// Stand-in for skydoves PowerMenu's AbstractPowerMenu (com.skydoves:powermenu is not served): a
// PopupWindow holding a ListView over the menu adapter's items, shown below an anchor, optionally
// over a dimmed background, and dismissed by an item listener, a background tap or the owner's
// destruction.
package com.skydoves.powermenu;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.powermenu.PowerMenuAdapter;

public abstract class AbstractPowerMenu<E, T extends PowerMenuAdapter<E>> {

    protected final PopupWindow menuWindow;
    protected final PopupWindow backgroundWindow;
    protected final CardView menuCard;
    protected final ListView menuListView;
    protected final T adapter;
    protected final boolean showBackground;
    protected final CircularEffect circularEffect;
    protected OnMenuItemClickListener<E> menuItemClickListener;
    private boolean isShowing = false;

    protected AbstractPowerMenu(@NonNull Context context, @NonNull CustomPowerMenu.Builder<E, T> builder) {
        this.adapter = builder.adapter;
        this.showBackground = builder.showBackground;
        this.circularEffect = builder.circularEffect;
        this.menuItemClickListener = builder.menuItemClickListener;

        menuListView = new ListView(context);
        menuListView.setDivider(builder.divider);
        if (builder.dividerHeight >= 0) {
            menuListView.setDividerHeight(builder.dividerHeight);
        }
        adapter.listView = menuListView;
        adapter.items.addAll(builder.items);
        menuListView.setAdapter(adapter);
        menuListView.setOnItemClickListener((parent, view, position, id) -> {
            int index = position - menuListView.getHeaderViewsCount();
            if (menuItemClickListener != null) {
                menuItemClickListener.onItemClick(index, adapter.items.get(index));
            }
        });

        menuCard = new CardView(context);
        menuCard.setRadius(builder.menuRadius);
        menuCard.setCardElevation(builder.menuShadow);
        menuCard.setCardBackgroundColor(builder.menuColor);
        menuCard.addView(menuListView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int width = builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        menuWindow = new PopupWindow(menuCard, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setOutsideTouchable(true);
        menuWindow.setElevation(builder.menuShadow);
        // FADE maps to the platform toast animation and every other value to the dialog animation
        // here; PowerMenu uses its own style for each animation.
        if (builder.menuAnimation == MenuAnimation.FADE) {
            menuWindow.setAnimationStyle(android.R.style.Animation_Toast);
        } else {
            menuWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        // Without a background a touch outside the menu closes it.
        menuWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_OUTSIDE && !showBackground) {
                dismiss();
                return true;
            }
            return false;
        });

        View background = new View(context);
        background.setBackgroundColor(0x99000000);
        background.setOnClickListener(v -> dismiss());
        backgroundWindow = new PopupWindow(background,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (builder.lifecycleOwner != null) {
            builder.lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                }
            });
        }
    }

    /** Shows the menu below anchor (and the dimmed background when enabled). */
    public void showAsDropDown(View anchor) {
        if (isShowing || !anchor.isAttachedToWindow()) {
            return;
        }
        isShowing = true;
        if (showBackground) {
            backgroundWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
        menuWindow.showAsDropDown(anchor);
        if (circularEffect == CircularEffect.BODY) {
            menuCard.post(() -> {
                if (!menuCard.isAttachedToWindow()) {
                    return;
                }
                Animator reveal = ViewAnimationUtils.createCircularReveal(menuCard,
                        menuCard.getWidth(), 0, 0, (float) Math.hypot(menuCard.getWidth(), menuCard.getHeight()));
                reveal.start();
            });
        }
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        menuWindow.dismiss();
        backgroundWindow.dismiss();
    }

    public boolean isShowing() {
        return isShowing;
    }
}
