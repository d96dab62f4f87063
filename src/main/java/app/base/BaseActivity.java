/*
 * Base for the app's screens, generic in the view binding each screen supplies. onCreate builds
 * the dialogs and sets the layout direction from the saved language. It then runs createBinding,
 * setupViews, setupListeners, setupData and loadData in that order and decides whether to load the
 * banner. Native, banner and interstitial ads are all gated by a timestamp stored in
 * AppPreferencesImpl: while the current time is before it, they are skipped. Runtime permissions
 * go through requestPermissions and onRequestPermissionsResult, with onPermissionsGranted as the
 * hook for subclasses.
 */
package app.base;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.app.paypremium.utils.AppPreferencesImpl;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.dialog.AdLoading;
import stepcounter.pedometer.stepstracker.calorieburner.dialog.DialogLoadingAds;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

import ads.AdPolicy;
import app.ads2.AdManager;
import app.dialog.ShareDialog;
import app.dispatch.MultiActionRunnable;
import app.utils.LanguageHelper;
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public T binding;
    public FirebaseAnalytics analytics;
    public AdLoading adLoadingDialog;
    public AdView bannerAdView;
    /**
     * Holds the simple name of the concrete subclass, so each screen gets its own tag.
     */
    public final String tag = getClass().getSimpleName();
    public final ActivityResultHelper<Intent, ActivityResult> activityLauncher = new ActivityResultHelper<>(this, new ActivityResultContracts.StartActivityForResult());
    public DialogLoadingAds loadingAdsDialog;
    public ProgressDialog progressDialog;
    /**
     * Created in onCreate only when createBinding returns non-null; requestPermissions writes to
     * it, so calling that method before then throws a NullPointerException.
     */
    public SparseIntArray resourceMap;

    /**
     * Reads a long from remote config; the library returns 0 for a key that has no value.
     */
    public static long getNativeLanguageButtonPosition() {
        return FirebaseRemoteConfig.getInstance().getLong("native_language_button_position");
    }

    public static long getNativeLanguageSize() {
        return FirebaseRemoteConfig.getInstance().getLong("native_language_size");
    }

    public static long getEventPreValue() {
        return FirebaseRemoteConfig.getInstance().getLong("event_pre");
    }

    /**
     * Draws the layout at its current size onto a new ARGB_8888 bitmap. A layout not yet measured
     * has width or height 0, which makes createBitmap throw IllegalArgumentException; that case
     * returns null, as does running out of memory.
     */
    public static Bitmap createBitmapFromLayout(LinearLayout linearLayout) {
        try {
            Bitmap createBitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            linearLayout.layout(linearLayout.getLeft(), linearLayout.getTop(), linearLayout.getRight(), linearLayout.getBottom());
            linearLayout.draw(canvas);
            return createBitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            e.getMessage();
            System.out.println("Out of memory");
            return null;
        }
    }

    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Returns false when the remote config flag is_show_ads_native is off or when the stored time
     * is still in the future. A missing stored value counts as time 0, which is always in the
     * past. If reading it fails, the time check does not block ads.
     */
    public final Boolean isNativeAdsEnabled() {
        int i;
        try {
            AppPreferencesImpl appPreferencesImpl = new AppPreferencesImpl(this);
            Calendar calendarNow = Calendar.getInstance(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(calendarNow, "getInstance(...)");
            Calendar calendar = Calendar.getInstance();
            Long l = (Long) appPreferencesImpl.getValueOrNull(long.class);
            calendar.setTimeInMillis(l != null ? l.longValue() : 0L);
            // while the stored time is still ahead, ads stay off
            if (calendarNow.before(calendar)) {
                i = 1;
            } else {
                i = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_ads_native") || i == 1) ? false : true;
    }

    /**
     * Adds up checkSelfPermission for every permission; granted is 0 and denied is -1, so any
     * denial makes the sum nonzero (two permissions, one denied, gives -1). With a denial, a
     * rationale for any permission shows the alert, and dismissing it asks again through
     * PermissionRetryListener; otherwise the system request is made directly. With none denied,
     * onPermissionsGranted runs at once, and an empty array counts as all granted.
     */
    public final void requestPermissions(String[] permissions) {
        // Maps request code 1000000 to the message shown for it; PermissionRetryListener uses the
        // same code.
        this.resourceMap.put(1000000, R.string.dialog_permissions_request);
        int i = 0;
        boolean showRationale = false;
        for (String permission : permissions) {
            i += ContextCompat.checkSelfPermission(this, permission);
            if (showRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showRationale = true;
            }
        }
        if (i != 0) {
            if (showRationale) {
                showAlertDialog(getString(R.string.dialog_permissions_request), new PermissionRetryListener(this, permissions));
                return;
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1000000);
                return;
            }
        }
        onPermissionsGranted(1000000);
    }

    /**
     * Clearing the task before SplashActivity starts leaves the splash as the only screen, so back
     * cannot return here.
     */
    public final void restartToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shares the image at filePath through a FileProvider URI, with text linking to this app's
     * store page, but only to targetPackage and only if that package is installed; an empty or
     * missing package name shows the not-installed toast instead.
     */
    public final void shareApp(String targetPackage, String filePath) {
        Locale locale = Locale.getDefault();
        String format = String.format(locale, "%s%s", "https://play.google.com/store/apps/details?id=", getPackageName());
        String format2 = String.format(Locale.getDefault(), "%s \n %s.", format, getString(R.string.dialog_share_content));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", getString(R.string.app_name) + "Try it Now https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", format2);
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, "stepcounter.pedometer.stepstracker.calorieburner.fileprovider", new File(filePath)));
        boolean installed = false;
        if (!TextUtils.isEmpty(targetPackage)) {
            PackageManager packageManager = getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which leaves installed false.
                packageManager.getPackageInfo(targetPackage, 1);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.getMessage();
            }
        }
        if (installed) {
            intent.setPackage(targetPackage);
            startActivity(Intent.createChooser(intent, getString(R.string.string_share_social)));
        } else {
            Toast.makeText(this, getString(R.string.string_share_social_app_not_install), 0).show();
        }
    }

    /**
     * Shows the dialog only while the activity is not finishing, and swallows any exception from
     * show so a dialog failure cannot crash the screen.
     */
    public final void showDialogForFile(final File file) {
        Dialog shareDialog = new ShareDialog(this, new ShareTargetImpl(this, file));
        if (!isFinishing()) {
            try {
                shareDialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Returns through adClosedCallback at once when the stored time is ahead. When no interstitial
     * is ready, it also asks AdManager to load one for later. Otherwise an ad step happens only if
     * more than getShowIntervalMillis has passed since lastShownTime: the loading dialog is shown
     * and a MultiActionRunnable is posted after the delay.
     */
    public final void showInterstitialAd(AdManager.AdClosedCallback adClosedCallback) {
        boolean adsSuppressed;
        boolean intervalPassed = false;
        try {
            AppPreferencesImpl appPreferencesImpl = new AppPreferencesImpl(this);
            Calendar calendarNow = Calendar.getInstance(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(calendarNow, "getInstance(...)");
            Calendar calendarTarget = Calendar.getInstance();
            Long l = (Long) appPreferencesImpl.getValueOrNull(long.class);
            calendarTarget.setTimeInMillis(l != null ? l.longValue() : 0L);
            if (calendarNow.before(calendarTarget)) {
                adsSuppressed = true;
            } else {
                adsSuppressed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            adsSuppressed = false;
        }
        if (adsSuppressed) {
            adClosedCallback.onAdClosed();
            return;
        }
        if (AdManager.getInstance().interstitialAd == null) {
            adClosedCallback.onAdClosed();
            AdManager.getInstance().loadAd();
            return;
        }
        // time_dialog_ad sets the delay in milliseconds before that step; 0, which is also what an
        // unset key reads as, falls back to 1000 ms.
        long delay = FirebaseRemoteConfig.getInstance().getLong("time_dialog_ad") != 0 ? FirebaseRemoteConfig.getInstance().getLong("time_dialog_ad") : 1000L;
        AdManager adManager = AdManager.getInstance();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (adManager.interstitialAd != null) {
            // elapsedRealtime counts from boot, including sleep, so wall-clock changes do not
            // affect the interval. Example: interval 30000, last shown at 100000, now 125000 gives
            // 25000, which is not over 30000, so the callback runs without an ad.
            if (elapsedRealtime - adManager.lastShownTime > adManager.getShowIntervalMillis()) {
                intervalPassed = true;
            }
        }
        if (intervalPassed) {
            DialogLoadingAds dialogLoadingAds = this.loadingAdsDialog;
            if (dialogLoadingAds != null && !isFinishing()) {
                Dialog dialog = this.loadingAdsDialog;
                // A dialog that is already visible is dismissed before show is called again.
                if (dialog != null && dialog.isShowing()) {
                    this.loadingAdsDialog.dismiss();
                }
                dialogLoadingAds.show();
            }
            // The handler is bound to the main looper, so the delayed step runs on the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new MultiActionRunnable(24, this, adClosedCallback), delay);
            return;
        }
        adClosedCallback.onAdClosed();
    }

    /**
     * Builds a one-button alert. Pressing the button passes the dialog to onDismissListener
     * through OnDialogClickListener; dismissing the alert any other way, such as with back,
     * reaches only the empty dismiss listener below.
     */
    public final void showAlertDialog(String message, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(builder.getContext().getText(android.R.string.dialog_alert_title));
        builder.setMessage(message);
        String string = getString(android.R.string.yes);
        OnDialogClickListener onDialogClickListener = new OnDialogClickListener(onDismissListener);
        builder.setPositiveButton(string, onDialogClickListener);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                String dialogTag = BaseActivity.this.tag;
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override // android.content.DialogInterface.OnShowListener
            public final void onShow(DialogInterface dialogInterface) {
                // The colours are set in onShow because that is when the dialog's buttons have
                // been created.
                alertDialog.getButton(-2).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.color_button_dialog));
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.color_button_dialog));
            }
        });
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        }
        alertDialog.show();
    }

    /**
     * Does nothing if the dialog is already showing or has been cleared by onDestroy.
     */
    public final void showProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /** The detail screens' name for showInterstitialAd: runs callback once the ad (if any) closes. */
    public final void runAfterAd(AdManager.AdClosedCallback callback) {
        showInterstitialAd(callback);
    }

    /** Shows the progress dialog while a share picture is made; the share task dismisses it. */
    public final void prepareShare() {
        showProgressDialog();
    }

    /** Same as prepareShare, under the name LevelDetailActivity uses. */
    public final void showLoadingDialog() {
        showProgressDialog();
    }

    /**
     * Wraps the base context with the saved language, falling back to the device language, so
     * resources load in that locale from the first inflation.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageHelper.setLanguage(context, LanguageHelper.getSavedLanguage(context, Locale.getDefault().getLanguage())));
    }

    public abstract T createBinding();

    public abstract void loadData();

    public abstract void onPermissionsGranted(int requestCode);

    /**
     * Adds up the grant results, 0 for granted and -1 for denied. One denial, or an empty result
     * array as returned for an interrupted request, shows the alert. Only when all are granted
     * does onPermissionsGranted run, with the request's code.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int i2 = 0;
        for (int i3 : grantResults) {
            i2 += i3;
        }
        if (grantResults.length <= 0 || i2 != 0) {
            showAlertDialog(getString(R.string.dialog_permissions_request), new DialogInterface.OnDismissListener() {
                @Override // android.content.DialogInterface.OnDismissListener
                public final void onDismiss(DialogInterface dialogInterface) {
                    // Denied again: the permissions can now only be granted in the app's settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    public abstract void setupData();

    public abstract void setupListeners();

    public abstract void setupViews();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (this.analytics == null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            this.analytics = firebaseAnalytics;
            Boolean bool = Boolean.TRUE;
            firebaseAnalytics.setAnalyticsCollectionEnabled(bool);
            this.analytics.setSessionTimeoutDuration(500L);
        }
        this.progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        this.progressDialog.setMessage(getString(R.string.dialog_please_wait));
        // The wait dialog cannot be cancelled with back or by touching outside it, so code has to
        // dismiss it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        if (this.adLoadingDialog == null) {
            this.adLoadingDialog = new AdLoading(this);
            this.adLoadingDialog.setCancelable(false);
        }
        if (this.loadingAdsDialog == null) {
            this.loadingAdsDialog = new DialogLoadingAds(this);
            this.loadingAdsDialog.setCancelable(false);
        }
        try {
            String savedLanguage = LanguageHelper.getSavedLanguage(this, Locale.getDefault().getLanguage());
            View decorView = getWindow().getDecorView();
            // Arabic gets right-to-left layout; every other language gets left-to-right.
            if (savedLanguage.equals("ar")) {
                decorView.setLayoutDirection(1);
            } else {
                decorView.setLayoutDirection(0);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Without a binding, nothing below runs: no content view, no setup steps, no banner and no
        // analytics event, and resourceMap stays null.
        if (createBinding() != null) {
            this.resourceMap = new SparseIntArray();
            this.binding = (T) createBinding();
            setContentView(this.binding.getRoot());
            // Views and listeners are set up before data, so setupData and loadData can fill views
            // that already exist.
            setupViews();
            setupListeners();
            if (getIntent() != null) {
                getIntent().getExtras();
            }
            setupData();
            loadData();
            int i = 0;
            try {
                AppPreferencesImpl appPreferencesImpl = new AppPreferencesImpl(this);
                Calendar calendarNow = Calendar.getInstance(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(calendarNow, "getInstance(...)");
                Calendar calendar = Calendar.getInstance();
                Long l = (Long) appPreferencesImpl.getValueOrNull(long.class);
                calendar.setTimeInMillis(l != null ? l.longValue() : 0L);
                if (calendarNow.before(calendar)) {
                    i = 1;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The banner loads only when remote config show_ads_banner is exactly 1 and the stored
            // time is not ahead; otherwise the ad container is hidden.
            if (FirebaseRemoteConfig.getInstance().getLong("show_ads_banner") != 1 || i != 0) {
                FrameLayout mViewAds = (FrameLayout) findViewById(R.id.mViewAds);
                if (mViewAds != null) {
                    mViewAds.setVisibility(View.GONE);
                }
            } else {
                this.bannerAdView = (AdView) findViewById(R.id.mAdView);
                if (this.bannerAdView != null) {
                    // When AdPolicy.canShowAds refuses, no request is made and the container is
                    // hidden.
                    if (AdPolicy.canShowAds(this)) {
                        this.bannerAdView.loadAd(new AdRequest.Builder().build());
                        // BannerAdListener shows or hides the container once the load result
                        // arrives.
                        this.bannerAdView.setAdListener(new BannerAdListener(this));
                    } else {
                        FrameLayout mViewAds2 = (FrameLayout) findViewById(R.id.mViewAds);
                        if (mViewAds2 != null) {
                            mViewAds2.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Logs a select_content event named after the concrete screen class.
            Bundle bundle2 = new Bundle();
            bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, getClass().getSimpleName());
            this.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Dismisses any visible dialog so its window does not outlive the activity, destroys the
     * banner and drops the dialog and analytics references.
     */
    @Override
    public void onDestroy() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        AdLoading adLoading = this.adLoadingDialog;
        if (adLoading != null && adLoading.isShowing()) {
            this.adLoadingDialog.dismiss();
        }
        DialogLoadingAds dialogLoadingAds = this.loadingAdsDialog;
        if (dialogLoadingAds != null && dialogLoadingAds.isShowing()) {
            this.loadingAdsDialog.dismiss();
        }
        AdView adView = this.bannerAdView;
        if (adView != null) {
            adView.destroy();
        }
        this.adLoadingDialog = null;
        this.progressDialog = null;
        this.analytics = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // Pausing the banner with the activity stops its work while the screen is hidden; onResume
        // resumes it after super.onResume.
        AdView adView = this.bannerAdView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = this.bannerAdView;
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Carries the activity and file that ShareDialog receives as its listener.
     */
    public static final class ShareTargetImpl implements ShareDialog.ShareListener {
        public final BaseActivity activity;
        public final File file;

        public ShareTargetImpl(BaseActivity activity, File file) {
            this.activity = activity;
            this.file = file;
        }
    }

    /**
     * Turns a click on the positive button into a call to the dismiss listener, passing the
     * dialog; with a null listener, the click does nothing beyond the dialog's own dismissal.
     */
    public static final class OnDialogClickListener implements DialogInterface.OnClickListener {
        public final DialogInterface.OnDismissListener listener;

        public OnDialogClickListener(DialogInterface.OnDismissListener onDismissListener) {
            this.listener = onDismissListener;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int i) {
            DialogInterface.OnDismissListener onDismissListener = this.listener;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialogInterface);
            }
        }
    }
}
