/*
 * Lets the user pick one of three home-screen widgets (small step, water tracker, medium step) and
 * pin it to the launcher, gated by a stored unlock time or a watch-ads dialog. Tapping a tile
 * records its code in selectedWidget and selectedView, and refreshSelectionUi repaints the apply
 * button and the highlight. Tapping apply either shows the success dialog (widget already active),
 * pins the widget through AppWidgetManager, or opens the unlock dialog. A successful pin fires an
 * explicit broadcast that AddWidgetSuccessReceiver, registered in onCreate and unregistered in
 * onDestroy, turns into a launch of WidgetAddSuccessfully. Each onResume rebuilds the native ad
 * view inside adContainer.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.widget;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.compat.PlatformApiCompat;
import data.DataManager;
import databinding.ActivityListWidgetBinding;
import app.binding.ToolbarBinding;
import app.dialog.ConfirmDialog;
import app.dialog.WatchAdsDialog;
import alarm.model.ConfirmDialogData;
import ads.AdPolicy;
import ui.setup.MultiEventListener;
import app.utils.AppHelper;

import com.app.paypremium.utils.AppPreferencesImpl;

import listener.DialogActionListener;
import listener.ExitDialogAction;
import listener.NativeAdListener;
import listener.UnlockListener;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public class WidgetListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Native ad host, the binding's mNativeAdContainer; it is assigned in setupViews and refilled
     * on each onResume.
     */
    public FrameLayout adContainer;
    /**
     * Ad view found inside the layout that onResume inflates; each resume replaces it, and
     * onDestroy releases the one held at that time.
     */
    public NativeAdsMod nativeAds;
    public Toolbar toolbar;

    //dialog
    public WatchAdsDialog unlockDialog;
    public ConfirmDialog successDialog;
    /**
     * Created and registered in onCreate before super.onCreate, so it exists before any pin
     * request can report success.
     */
    public AddWidgetSuccessReceiver addWidgetReceiver;

    /**
     * Code of the chosen widget: 0 until a tile is tapped, then 1 for small step, 2 for water
     * tracker, 3 for medium step; requestPinWidget and the receiver read it.
     */
    public int selectedWidget = 0;
    /**
     * Tile currently highlighted; null means nothing chosen, which makes the apply button do
     * nothing.
     */
    public RelativeLayout selectedView;


    // Binds the layout's views; throws on the first required view that is missing
    @Override
    public final ViewBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the layout root becomes the
        // binding root itself.
        View root = getLayoutInflater().inflate(R.layout.activity_list_widget, null, false);
        // Holds the id being checked, so a break out of the block below reports exactly the view
        // that was not found.
        int missingId;
        lookup:
        {
            missingId = R.id.mImgStepMedium;
            // The three card views are checked for presence only and are not passed to the
            // binding, but a layout without them still fails.
            if ((CardView) ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.mImgUnLock;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, missingId);
            if (imageView == null) {
                break lookup;
            }
            missingId = R.id.mImgWidgetStep;
            if ((CardView) ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.mImgWidgetWater;
            if ((CardView) ViewBindings.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.mNativeAdContainer;
            FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (frameOne == null) {
                break lookup;
            }
            missingId = R.id.mTvUnlock;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (titleText == null) {
                break lookup;
            }
            missingId = R.id.mViewAd;
            FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (adView == null) {
                break lookup;
            }
            missingId = R.id.mViewToolbar;
            View toolbarView = ViewBindings.findChildViewById(root, missingId);
            if (toolbarView == null) {
                break lookup;
            }
            // The toolbar view serves as both the root and the toolbar of its nested binding.
            Toolbar toolbarCopy = (Toolbar) toolbarView;
            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarCopy, toolbarCopy);
            missingId = R.id.mViewUnLock;
            RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (layout1 == null) {
                break lookup;
            }
            missingId = R.id.mViewWidgetStepMedium;
            RelativeLayout layout2 = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (layout2 == null) {
                break lookup;
            }
            missingId = R.id.mViewWidgetStepSmall;
            RelativeLayout layout3 = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (layout3 == null) {
                break lookup;
            }
            missingId = R.id.mViewWidgetWaterTracker;
            RelativeLayout layout4 = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (layout4 == null) {
                break lookup;
            }
            return new ActivityListWidgetBinding((ConstraintLayout) root, imageView, frameOne, titleText,
                    adView, toolbarBinding, layout1, layout2, layout3, layout4);
        }
        // Reached only through a break, so missingId is the first id, in check order, whose view
        // is absent.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // Uses the toolbar field, so setupViews must have assigned it before this runs or this
        // call receives null.
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_home_try_widgets_add));
    }

    @Override
    public final void setupViews() {
        // Caches binding views into fields so later code avoids repeated casts of binding.
        adContainer = ((ActivityListWidgetBinding) binding).frameOne;
        toolbar = ((ActivityListWidgetBinding) binding).toolbar.toolbarCopy;
    }

    @Override
    public final void setupData() {
        // The success dialog is built once and reused; it is shown when the chosen widget is
        // already active.
        ConfirmDialogData dataDialog = new ConfirmDialogData();
        dataDialog.title = getString(android.R.string.dialog_alert_title);
        dataDialog.message = getString(R.string.string_widget_is_added);
        dataDialog.buttonText = getString(android.R.string.ok);
        successDialog = new ConfirmDialog(this, dataDialog, new DialogActionListener());
        // Not cancelable by back or outside touch, so only the dialog's own button closes it.
        successDialog.setCancelable(false);
        successDialog.setCanceledOnTouchOutside(false);

        unlockDialog = new WatchAdsDialog(this, new UnlockListener(WidgetListActivity.this));

        // Unlock test: a stored long is read as an epoch-millis deadline, and the widgets count as
        // unlocked while now is before it. For example, a stored time one hour ahead gives true,
        // while a null read becomes 0, the 1970 epoch, so before() gives false. Any exception
        // during the read leaves the value false.
        boolean unlockTemp = false;
        try {
            AppPreferencesImpl appPreferences = new AppPreferencesImpl(this);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            Calendar unlockDate = Calendar.getInstance();
            Long unlockTime = (Long) appPreferences.getValueOrNull(long.class);
            unlockDate.setTimeInMillis(unlockTime != null ? unlockTime : 0L);
            unlockTemp = calendar.before(unlockDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When already unlocked, the button reads as a plain add action and the video icon is
        // hidden but still takes up its layout space.
        if (unlockTemp) {
            ((ActivityListWidgetBinding) binding).titleText.setText(getString(R.string.string_home_try_widgets_add));
            ((ActivityListWidgetBinding) binding).imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void loadData() {
        ((ActivityListWidgetBinding) binding).layout3.setOnClickListener(v -> {
            if (selectedView != null) {
                selectedView.setBackgroundResource(R.drawable.bg_item_ripple);
            }
            selectedWidget = 1;
            selectedView = ((ActivityListWidgetBinding) binding).layout3;
            refreshSelectionUi(WidgetListActivity.this);
        });

        ((ActivityListWidgetBinding) binding).layout4.setOnClickListener(v -> {
            if (selectedView != null) {
                selectedView.setBackgroundResource(R.drawable.bg_item_ripple);
            }
            selectedWidget = 2;
            selectedView = ((ActivityListWidgetBinding) binding).layout4;
            refreshSelectionUi(WidgetListActivity.this);
        });

        ((ActivityListWidgetBinding) binding).layout2.setOnClickListener(v -> {
            if (selectedView != null) {
                selectedView.setBackgroundResource(R.drawable.bg_item_ripple);
            }
            selectedWidget = 3;
            selectedView = ((ActivityListWidgetBinding) binding).layout2;
            refreshSelectionUi(WidgetListActivity.this);
        });

        ((ActivityListWidgetBinding) binding).layout1.setOnClickListener(v -> {
            // With no tile chosen, selectedWidget is still 0, and the apply button is ignored.
            if (selectedView == null) {
                return;
            }

            boolean isDone = false;
            // Each widget kind has its own active flag in DataManager; if it is already set, the
            // success dialog is shown instead of pinning again, and the isShowing check prevents a
            // second show.
            if (selectedWidget == 1) {
                if (DataManager.getInstance(this).getBoolean("WIDGET_STEP_SMALL_ACTIVE")) {
                    if (successDialog != null && !successDialog.isShowing()) {
                        successDialog.show();
                    }
                    return;
                }
            } else if (selectedWidget == 2) {
                if (DataManager.getInstance(this).getBoolean("WIDGET_WATER_TRACKER_ACTIVE")) {
                    if (successDialog != null && !successDialog.isShowing()) {
                        successDialog.show();
                    }
                    return;
                }
            } else if (selectedWidget == 3) {
                if (DataManager.getInstance(this).getBoolean("WIDGET_STEP_MEDIUM_ACTIVE")) {
                    if (successDialog != null && !successDialog.isShowing()) {
                        successDialog.show();
                    }
                    return;
                }
            }

            // Same deadline test as setupData, repeated at tap time so an unlock that expired
            // while the screen was open is caught.
            try {
                AppPreferencesImpl appPreferences = new AppPreferencesImpl(this);
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                Calendar unlockDate = Calendar.getInstance();
                Long unlockTime = (Long) appPreferences.getValueOrNull(long.class);
                unlockDate.setTimeInMillis(unlockTime != null ? unlockTime : 0L);
                isDone = calendar.before(unlockDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlocked means pin directly; otherwise the watch-ads dialog is offered. Exactly one
            // of the two branches runs.
            if (isDone) {
                requestPinWidget();
            }

            if (!isDone && unlockDialog != null) {
                unlockDialog.show();
            }
        });
    }

    /**
     * Static and takes the activity explicitly, so callers outside the click lambdas can refresh
     * the UI; it activates the apply button, repeats the unlock test to adjust its text and icon,
     * then highlights the selected tile.
     */
    public static void refreshSelectionUi(WidgetListActivity activity) {
        ((ActivityListWidgetBinding) activity.binding).titleText.setTextColor(ContextCompat.getColor(activity, R.color.color_blue));
        ((ActivityListWidgetBinding) activity.binding).imageView.setImageResource(R.drawable.ic_video_blue);
        ((ActivityListWidgetBinding) activity.binding).layout1.setBackgroundResource(R.drawable.bg_button_unlock_apply_active);

        boolean isDone = false;
        try {
            AppPreferencesImpl appPreferences = new AppPreferencesImpl(activity);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            Calendar unlockDate = Calendar.getInstance();
            Long unlockTime = (Long) appPreferences.getValueOrNull(long.class);
            unlockDate.setTimeInMillis(unlockTime != null ? unlockTime : 0L);
            isDone = calendar.before(unlockDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isDone) {
            ((ActivityListWidgetBinding) activity.binding).titleText.setText(activity.getString(R.string.string_home_try_widgets_add));
            ((ActivityListWidgetBinding) activity.binding).imageView.setVisibility(View.INVISIBLE);
        }

        // Applied last, so the selected background overrides the ripple background set by the
        // click handler.
        if (activity.selectedView != null) {
            activity.selectedView.setBackgroundResource(R.drawable.bg_item_list_widget_selected);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        addWidgetReceiver = new AddWidgetSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_ADD_WIDGET_SUCCESSFULLY");
        // From API 26 the flags overload is used, so the receiver is registered as not exported to
        // other apps; the success broadcast still reaches it because its intent is limited to this
        // package.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(addWidgetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(addWidgetReceiver, filter);
        }
        super.onCreate(savedInstanceState);
    }

    public final void requestPinWidget() {
        // Pinning needs API 26; on older devices, or when the launcher reports no pin support, the
        // tap has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            // At most one of the three component names is non-null, chosen by selectedWidget, so
            // at most one pin request is made per call.
            ComponentName stepSmall = selectedWidget == 1 ? new ComponentName(this, StepSmallWidgetProvider.class) : null;
            ComponentName waterTracker = selectedWidget == 2 ? new ComponentName(this, WaterTrackerSmallWidgetProvider.class) : null;
            ComponentName stepMedium = selectedWidget == 3 ? new ComponentName(this, StepMediumWidgetProvider.class) : null;
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                if (stepSmall != null) {
                    // Request code 0 with FLAG_UPDATE_CURRENT maps all three widgets to the same
                    // PendingIntent, and FLAG_IMMUTABLE stops the launcher from altering the
                    // intent.
                    PendingIntent successCallback = PendingIntent.getBroadcast(
                            this,
                            0,
                            new Intent("ACTION_ADD_WIDGET_SUCCESSFULLY").setPackage(getPackageName()),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
                    PlatformApiCompat.requestPinWidget(appWidgetManager, stepSmall, successCallback);
                }

                if (waterTracker != null) {
                    PendingIntent successCallback = PendingIntent.getBroadcast(
                            this,
                            0,
                            new Intent("ACTION_ADD_WIDGET_SUCCESSFULLY").setPackage(getPackageName()),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
                    PlatformApiCompat.requestPinWidget(appWidgetManager, waterTracker, successCallback);
                }
                if (stepMedium != null) {
                    PendingIntent successCallback = PendingIntent.getBroadcast(
                            this,
                            0,
                            new Intent("ACTION_ADD_WIDGET_SUCCESSFULLY").setPackage(getPackageName()),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
                    PlatformApiCompat.requestPinWidget(appWidgetManager, stepMedium, successCallback);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing a showing dialog before the window goes away avoids leaking it with the
        // destroyed activity.
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.dismiss();
        }

        // Pairs with the registration in onCreate; skipping it would leave the receiver bound to a
        // destroyed activity.
        if (addWidgetReceiver != null) {
            unregisterReceiver(addWidgetReceiver);
        }

        if (nativeAds != null) {
            nativeAds.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, because the method returns true for all ids, but
        // only the home id acts.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // When the stored event value is 1 and the ad interval has elapsed, an interstitial
            // runs with an ExitDialogAction; in every other case the screen simply finishes.
            if (BaseActivity.getEventPreValue() == 1) {
                if (AdManager.getInstance().isShowIntervalElapsed()) {
                    ExitDialogAction dialogAction = new ExitDialogAction(WidgetListActivity.this);
                    showInterstitialAd(dialogAction);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    public final void onResume() {
        // The container is emptied before the new layout is added, so repeated resumes never stack
        // ad views.
        if (isNativeAdsEnabled()) {
            adContainer.removeAllViews();
            @SuppressLint("InflateParams") View layout = getLayoutInflater().inflate(R.layout.view_native_intro_small_border_button_bellow, null);
            adContainer.addView(layout);
            nativeAds = (NativeAdsMod) adContainer.findViewById(R.id.mNativeAdsLoading);

            // The ad view is shown even when the policy blocks ads; only the load request is
            // skipped.
            if (AdPolicy.canShowAds(WidgetListActivity.this)) {
                nativeAds.loadAd(getString(R.string.g_native_list_widget), new NativeAdListener(WidgetListActivity.this));
            }
        }
        super.onResume();
    }

    public final class AddWidgetSuccessReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action is checked again, so an intent with any other action is ignored.
            if (Objects.equals(intent.getAction(), "ACTION_ADD_WIDGET_SUCCESSFULLY")) {
                Intent i = new Intent(WidgetListActivity.this, WidgetAddSuccessfully.class);
                // The current selectedWidget code is passed on, and it still reflects the tile
                // chosen when the pin was requested unless the user has since tapped another tile.
                i.putExtra("WIDGET_CURRENT", selectedWidget);
                activityLauncher.launch(i, new MultiEventListener(WidgetListActivity.this, 6));
            }
        }
    }

}
