/*
 * A single Runnable that performs one of many unrelated actions on a stored target, chosen by the
 * case number given at construction. run casts the target to the type that case expects and acts
 * on it: rebuilding an options menu, running a pending task once, recreating an activity, showing
 * a progress bar, dispatching pause and stop events, opening a session, starting a
 * constraint-gated delegate worker, querying subscription product details, or forwarding to one
 * method. Both fields are final and set only in the constructor, so an instance repeats the same
 * action on every run. A target of the wrong type for its case raises ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.v_2;
import androidx.work.i_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import billing.BillingClient;
import billing.QueryProductDetailsParams;
import compat.CleanupRunnable;
import compat.PostRunnable;
import compat.RecreateConstants;
import compat.ReflectionCache;
import constants.WorkConstants;
import constraint.ConstraintController;
import crash.CrashReporter;
import future.FutureState;
import future.ResultFuture;
import intrinsics.KotlinIntrinsics;
import model.WorkItem;
import app.payment.PurchaseUpdateListener;
import session.SessionConnection;
import session.SessionHolder;
import session.SessionProvider;
import session.SessionRegistry;
import thread.ThreadExecutor;
import tracker.Trackers;
import util.TimeUtil;
import work.WorkManagerHelper;

import com.app.paypremium.ui.PaymentActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.ae;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class e_2 implements Runnable {

    /**
     * Case number read by run; numbers without their own case, such as 2, fall through to the
     * default branch.
     */
    public final int a;
    /**
     * The target's real type depends on a and is only fixed when run casts it.
     */
    public final Object b;

    /**
     * Note the parameter order: target first, then case number.
     */
    public e_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        boolean recreated = false;
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).invalidateOptionsMenu();
                return;

            case 1:
                // The pending task runs at most once per success: the field is cleared only after
                // run returns normally, so if the task throws it stays set and a later run tries
                // it again.
                ComponentActivity.e_2 holder = (ComponentActivity.e_2) this.b;
                Runnable runnable = holder.b;
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                    return;
                }
                return;

            case 3:
                // A finishing activity is left alone; on API 28 and above a plain recreate is
                // used.
                Activity activity = (Activity) this.b;
                int recreateMarker = RecreateConstants.value;
                if (!activity.isFinishing()) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        Class cls = ReflectionCache.activityClass;
                        activity.recreate();
                        return;
                    }
                    Class cls2 = ReflectionCache.activityClass;
                    boolean isLegacyRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                    Method invokeMethod = ReflectionCache.invokeMethod;
                    try {
                        // The reflective route is tried only if, on API 26 and 27, the cached
                        // invokeMethod exists, at least one of the two cached hooks exists, and
                        // both the activity field and the receiver read from this activity are
                        // non-null.
                        if ((!isLegacyRelaunch || invokeMethod != null)
                                && !(ReflectionCache.secondaryHook == null && ReflectionCache.primaryHook == null)) {
                            Object fieldValue = ReflectionCache.activityField.get(activity);
                            if (fieldValue != null) {
                                Object receiver = ReflectionCache.receiverField.get(activity);
                                if (receiver != null) {
                                    Application application = activity.getApplication();
                                    ReflectionCache.LifecycleCallbacks lifecycleCallbacks = new ReflectionCache.LifecycleCallbacks(activity);
                                    // Lifecycle callbacks are registered and a PostRunnable
                                    // carrying the field value is queued on the cached handler
                                    // before the relaunch call is made.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                    Handler handler = ReflectionCache.handler;
                                    handler.post(new PostRunnable(lifecycleCallbacks, fieldValue));
                                    try {
                                        if (isLegacyRelaunch) {
                                            // API 26 and 27 relaunch through the reflected method
                                            // with the field value followed by fixed null, zero
                                            // and false arguments; older levels call recreate
                                            // directly.
                                            invokeMethod.invoke(receiver, new Object[]{fieldValue, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posted in finally, so the cleanup task gets the
                                        // application and the callbacks even when the relaunch
                                        // call throws.
                                        handler.post(new CleanupRunnable(application, lifecycleCallbacks));
                                    }
                                    // Reached only when the relaunch call returned normally; any
                                    // throwable from reflection or the call is swallowed by the
                                    // outer catch and leaves this false, so the fallback below
                                    // calls recreate.
                                    recreated = true;
                                }
                            }
                        }
                    } catch (Throwable unused) {
                    }
                    // Falls back to a plain recreate when the reflective relaunch did not run.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;

            case 4:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.b;
                int progressMarker = ContentLoadingProgressBar.c;
                contentLoadingProgressBar.getClass();
                System.currentTimeMillis();
                // Zero is View.VISIBLE, so the bar is shown at once.
                contentLoadingProgressBar.setVisibility(0);
                return;

            case 5:
                ((androidx.emoji2.text.l_2.b_2) this.b).c();
                return;

            case 6:
                Fragment.b((Fragment) this.b);
                return;

            case 7:
                // Counter b is checked before a: when b is 0 the owner sets c and dispatches
                // ON_PAUSE, and when a is 0 with c set it dispatches ON_STOP and sets d. For
                // example b = 0 and a = 0 give ON_PAUSE then ON_STOP in one run, b = 0 and a = 1
                // give only ON_PAUSE, and b = 1, a = 0 with c already true give only ON_STOP.
                v_2 processOwner = (v_2) this.b;
                v_2 ownerInstance = v_2.i;
                KotlinIntrinsics.checkNotNullParameter(processOwner, "this$0");
                int activeCount = processOwner.b;
                if (activeCount == 0) {
                    processOwner.c = true;
                    processOwner.f.f(h_2.a_2.ON_PAUSE);
                }
                if (processOwner.a == 0 && processOwner.c) {
                    processOwner.f.f(h_2.a_2.ON_STOP);
                    processOwner.d = true;
                    return;
                }
                return;

            case 8:
                TimeUtil.reset(this.b);
                KotlinIntrinsics.checkNotNullParameter(null, "this$0");
                throw null;

            case 9:
                // Nothing happens without a session provider. Otherwise the token is stored before
                // the observer is registered, so a RemoteException from either step is swallowed
                // with the token possibly already set; an unset observer goes to
                // throwUninitializedPropertyAccessException instead.
                SessionHolder sessionHolder = (SessionHolder) this.b;
                KotlinIntrinsics.checkNotNullParameter(sessionHolder, "this$0");
                try {
                    SessionProvider sessionProvider = sessionHolder.session;
                    if (sessionProvider != null) {
                        sessionHolder.token = sessionProvider.open(sessionHolder.key, sessionHolder.flags);
                        SessionRegistry sessionRegistry = sessionHolder.registry;
                        SessionRegistry.Observer observer = sessionHolder.observer;
                        if (observer == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        sessionRegistry.register(observer);
                        return;
                    }
                    return;
                } catch (RemoteException unused3) {
                    return;
                }

            case 10:
                KotlinIntrinsics.checkNotNullParameter((SessionConnection) this.b, "this$0");
                throw null;

            case 11:
                // Resolves and starts the worker this one wraps, completing the future d itself on
                // each early exit; nothing happens if d is already cancelled. The steps run in
                // order: read the class name from input data, create the delegate through the
                // worker factory, load this worker's spec by id, check its constraints, then start
                // the delegate.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.b;
                KotlinIntrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                if (!(constraintTrackingWorker.d.a instanceof FutureState.Cancelled)) {
                    String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    androidx.work.j_2.a();
                    // A null or empty class name completes d with i_2.a_2.a_3 without creating a
                    // delegate.
                    if (!(className == null || className.length() == 0)) {
                        i_2 delegate = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a);
                        constraintTrackingWorker.e = delegate;
                        // The delegate is stored in e before the null check, so e stays null when
                        // the factory returns none.
                        if (delegate == null) {
                            int missingMarker = WorkConstants.value;
                            ResultFuture<i_2.a_2> resultFuture = constraintTrackingWorker.d;
                            KotlinIntrinsics.checkNotNullExpressionValue(resultFuture, "future");
                            resultFuture.set(new i_2.a_2.a_3());
                            return;
                        }
                        WorkManagerHelper instance = WorkManagerHelper.getInstance(constraintTrackingWorker.getApplicationContext());
                        KotlinIntrinsics.checkNotNullExpressionValue(instance, "getInstance(applicationContext)");
                        String uuid = constraintTrackingWorker.getId().toString();
                        KotlinIntrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                        // The spec is looked up by this worker's own id; a missing spec also
                        // completes d with a_3.
                        WorkItem workSpec = instance.workDatabase.u().getWorkSpec(uuid);
                        if (workSpec == null) {
                            int specMarker = WorkConstants.value;
                            ResultFuture<i_2.a_2> resultFuture2 = constraintTrackingWorker.d;
                            KotlinIntrinsics.checkNotNullExpressionValue(resultFuture2, "future");
                            resultFuture2.set(new i_2.a_2.a_3());
                            return;
                        }
                        Trackers trackers = instance.trackers;
                        KotlinIntrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                        // The controller tracks only this one spec, so areAllConstraintsMet asks
                        // about exactly this id; unmet constraints complete d with i_2.a_2.b_2, a
                        // different result from the a_3 exits above.
                        ConstraintController workConstraintsTracker = new ConstraintController(trackers, constraintTrackingWorker);
                        workConstraintsTracker.replace((Iterable) ThreadExecutor.listOf(workSpec));
                        String uuid2 = constraintTrackingWorker.getId().toString();
                        KotlinIntrinsics.checkNotNullExpressionValue(uuid2, "id.toString()");
                        if (!workConstraintsTracker.areAllConstraintsMet(uuid2)) {
                            int retryMarker = WorkConstants.value;
                            ResultFuture<i_2.a_2> resultFuture3 = constraintTrackingWorker.d;
                            KotlinIntrinsics.checkNotNullExpressionValue(resultFuture3, "future");
                            resultFuture3.set(new i_2.a_2.b_2());
                            return;
                        }
                        int startMarker = WorkConstants.value;
                        try {
                            i_2 worker = constraintTrackingWorker.e;
                            KotlinIntrinsics.checkNotNull(worker);
                            // The delegate's future is not awaited here; a q0_2 listener with case
                            // 6 receives the worker and that future and runs on the background
                            // executor.
                            ListenableFuture<i_2.a_2> future = worker.startWork();
                            KotlinIntrinsics.checkNotNullExpressionValue(future, "delegate!!.startWork()");
                            future.addListener(new q0_2(6, constraintTrackingWorker, future), constraintTrackingWorker.getBackgroundExecutor());
                            return;
                        } catch (Throwable throwable) {
                            int failureMarker = WorkConstants.value;
                            // When startWork throws, the result is chosen while holding lock b:
                            // b_2 if flag c is set, a_3 otherwise.
                            synchronized (constraintTrackingWorker.b) {
                                if (constraintTrackingWorker.c) {
                                    ResultFuture<i_2.a_2> resultFuture4 = constraintTrackingWorker.d;
                                    KotlinIntrinsics.checkNotNullExpressionValue(resultFuture4, "future");
                                    resultFuture4.set(new i_2.a_2.b_2());
                                } else {
                                    ResultFuture<i_2.a_2> resultFuture5 = constraintTrackingWorker.d;
                                    KotlinIntrinsics.checkNotNullExpressionValue(resultFuture5, "future");
                                    resultFuture5.set(new i_2.a_2.a_3());
                                }
                            }
                            return;
                        }
                    } else {
                        int emptyMarker = WorkConstants.value;
                        ResultFuture<i_2.a_2> resultFuture6 = constraintTrackingWorker.d;
                        KotlinIntrinsics.checkNotNullExpressionValue(resultFuture6, "future");
                        resultFuture6.set(new i_2.a_2.a_3());
                        return;
                    }
                } else {
                    return;
                }

            case 12:
                // Queries three subscription products, weekly, monthly and yearly, all of product
                // type subs.
                PaymentActivity paymentActivity = (PaymentActivity) this.b;
                KotlinIntrinsics.checkNotNullParameter(paymentActivity, "this$0");
                int paymentMarker = PaymentActivity.classMarker;
                QueryProductDetailsParams.Builder builder = new QueryProductDetailsParams.Builder();
                QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[3];
                QueryProductDetailsParams.Product.Builder builder2 = new QueryProductDetailsParams.Product.Builder();
                builder2.productId = "subscription_weekly";
                builder2.productType = "subs";
                products[0] = builder2.build();
                QueryProductDetailsParams.Product.Builder builder3 = new QueryProductDetailsParams.Product.Builder();
                builder3.productId = "subscription_monthly";
                builder3.productType = "subs";
                products[1] = builder3.build();
                QueryProductDetailsParams.Product.Builder builder4 = new QueryProductDetailsParams.Product.Builder();
                builder4.productId = "subscription_yearly";
                builder4.productType = "subs";
                products[2] = builder4.build();
                List productList = ThreadExecutor.asList(products);
                // The list must be non-empty and, ignoring play_pass_subs entries, hold a single
                // product type; here the set holds only subs, so its size of 1 passes.
                if (productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                HashSet productTypes = new HashSet();
                Iterator iterator = productList.iterator();
                while (iterator.hasNext()) {
                    QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) iterator.next();
                    if (!"play_pass_subs".equals(product.productType)) {
                        productTypes.add(product.productType);
                    }
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                builder.productList = zzai.zzj(productList);
                // The params are stored in the activity's purchaseListener field before
                // billingClient is checked, so they stay stored even when the client is missing
                // and the uninitialized-property error is thrown.
                QueryProductDetailsParams params = paymentActivity.purchaseListener = new QueryProductDetailsParams(builder);
                BillingClient billingClient = paymentActivity.billingClient;
                if (billingClient != null) {
                    // The query is asynchronous; its results go to a PurchaseUpdateListener built
                    // on this activity.
                    billingClient.queryProductDetailsAsync(params, new PurchaseUpdateListener(paymentActivity));
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;

            // From here to case 28, each case only casts the target and either calls one method on
            // it or passes it to one static method.
            case 13:
                ((com.applovin.exoplayer2.ui.f_2) this.b).nt();
                return;

            case 14:
                com.applovin.impl.a.a.a_2.e((com.applovin.impl.a.a.a_2) this.b);
                return;

            case 15:
                ((com.applovin.impl.a.a.b.a.b_2) this.b).notifyDataSetChanged();
                return;

            case 16:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) this.b);
                return;

            case 17:
                MaxFullscreenAdImpl.l((MaxFullscreenAdImpl) this.b);
                return;

            case 18:
                ((com.applovin.impl.mediation.debugger.ui.b.b_2) this.b).notifyDataSetChanged();
                return;

            case 19:
                com.applovin.impl.sdk.a.f_2.a((com.applovin.impl.sdk.a.f_2) this.b);
                return;

            case 20:
                ((WebView) this.b).destroy();
                return;

            case 21:
                ae.d((ae) this.b);
                return;

            case 22:
                com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) this.b);
                return;

            case 23:
                com.applovin.impl.sdk.d.d_2.a((com.applovin.impl.sdk.d.d_2) this.b);
                return;

            case 24:
                com.applovin.impl.sdk.e.p.d((com.applovin.impl.sdk.e.p) this.b);
                return;

            case 25:
                com.applovin.impl.sdk.j_2.j((com.applovin.impl.sdk.j_2) this.b);
                return;

            case 26:
                com.applovin.impl.sdk.network.f_2.d((com.applovin.impl.sdk.network.f_2) this.b);
                return;

            case 27:
                com.applovin.impl.sdk.o_2.a((com.applovin.impl.sdk.o_2) this.b);
                return;

            case 28:
                MaxNativeAdView.c((MaxNativeAdView) this.b);
                return;

            default:
                // Every number without its own case lands here, including 2. When CrashReporter
                // reports f_2 as disabled nothing runs; otherwise f_2.d gets the target, and any
                // throwable from it goes to CrashReporter.report instead of leaving run.
                com.facebook.appevents.l_2 reason = (com.facebook.appevents.l_2) this.b;
                String appEventsTag = com.facebook.appevents.f_2.a;
                if (!CrashReporter.isDisabled(com.facebook.appevents.f_2.class)) {
                    try {
                        KotlinIntrinsics.checkNotNullParameter(reason, "$reason");
                        com.facebook.appevents.f_2.d(reason);
                        return;
                    } catch (Throwable th4) {
                        CrashReporter.report(com.facebook.appevents.f_2.class, th4);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
