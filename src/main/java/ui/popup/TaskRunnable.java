/*
 * Packs a numeric kind with a target and an argument so one Runnable type can carry many different
 * deferred actions. run() switches on the kind and casts both objects to the types that branch
 * expects, so a pair that does not match its kind throws ClassCastException only when run, not
 * when built. Most branches forward the pair to one static helper; a few do their work inline,
 * such as running a task under a guard, notifying table observers or passing future cancellation
 * along.
 */
package ui.popup;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.r0_2;
import androidx.fragment.app.y_2;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.aa_2;
import com.applovin.impl.sdk.ad_2;
import com.applovin.mediation.MaxError;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import db.QueryHandler;
import db.TableTracker;
import db.TrackerClient;
import db.TrackerClientConfig;
import db.TrackerClientObserver;

import futures.BaseFuture;
import futures.SettableResult;

import kotlinbase.UnitValue;

import util.TimeUtil;

import work.WorkRecord;

import workutil.ForegroundTask;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(); kinds with no case of their own reach the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action, cast per kind; often the object whose methods or state the branch
     * uses.
     */
    public final Object target;
    /**
     * Payload for the action, cast per kind, such as a task, a view array, table names or a
     * future.
     */
    public final Object argument;

    /**
     * Stores the three values without checking that the target and argument fit the kind.
     */
    public TaskRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The guard is released in finally, so it is freed even when the task throws, and
                // the exception still propagates.
                final SpotlightTouchListener.Guard owner = (SpotlightTouchListener.Guard) this.target;
                final Runnable arg = (Runnable) this.argument;

                // getClass() here only dereferences owner, so a null target fails with
                // NullPointerException before the task runs.
                owner.getClass();
                try {
                    arg.run();
                }
                finally {
                    owner.release();
                }
                break;
            }

            case 1: {
                final androidx.constraintlayout.motion.widget.c_2 owner = (androidx.constraintlayout.motion.widget.c_2) this.target;
                final View[] arg = (View[]) this.argument;

                owner.getClass();
                // Every view is stamped with the current nanoTime under tag key 0, and only after
                // the whole array is done does the second loop clear the same key on each view.
                for (View view : arg) {
                    owner.getClass();
                    view.setTag(0, Long.valueOf(System.nanoTime()));
                }

                owner.getClass();
                for (View view : arg) {
                    owner.getClass();
                    view.setTag(0, null);
                }
                break;
            }

            case 2: {
                // Hands the loaded typeface to the callback through its static helper.
                FontLoader.ResultCallback.onFontLoaded((FontLoader.ResultCallback) this.target, (Typeface) this.argument);
                break;
            }

            case 3: {
                final androidx.fragment.app.g.b_2 owner = (androidx.fragment.app.g.c_2) this.target;
                final r0_2.b_2 arg = (r0_2.b_2) this.argument;
                // Kotlin null checks throw NullPointerException naming the parameter, so a missing
                // value fails here before any call on it.
                Intrinsics.checkNotNullParameter(owner, "$transitionInfo");
                Intrinsics.checkNotNullParameter(arg, "$operation");
                owner.a();
                if (y_2.H(2)) {
                    arg.toString();
                }
                break;
            }

            case 4: {
                final r0_2 owner = (r0_2) this.target;
                final r0_2.a_2 op = (r0_2.a_2) this.argument;
                // Both values are checked before removal, so a null fails with the parameter name
                // rather than inside the removal.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(op, "$operation");
                owner.b.remove(op);
                owner.c.remove(op);
                break;
            }

            case 6: {
                final TrackerClient owner = (TrackerClient) this.target;
                final String[] arg = (String[]) this.argument;
                int clientFlags = TrackerClientConfig.flags;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(arg, "$tables");
                TableTracker observer = owner.tracker;
                // The table names are copied, so observers get their own array and later writes to
                // the caller's array do not reach them.
                String[] tables = Arrays.copyOf(arg, arg.length);

                observer.getClass();
                Intrinsics.checkNotNullParameter(tables, "tables");
                // Iteration happens while holding the lock on the observer collection, so it is
                // serialized with any other code that locks the same object.
                synchronized (observer.observers) {
                    for (Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper> entry :
                            observer.observers) {
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        final TableTracker.Observer observerWrapper = entry.getKey();
                        final TableTracker.ObserverWrapper wrapper = entry.getValue();
                        observerWrapper.getClass();
                        // Observers of the client's own TrackerClientObserver type are skipped;
                        // for example, with one such observer and one other registered, only the
                        // other is told of the tables.
                        if (observerWrapper instanceof TrackerClientObserver) {
                            continue;
                        }
                        wrapper.notifyTables(tables);
                    }
                    UnitValue unit = UnitValue.INSTANCE;
                }
                break;
            }

            case 7: {
                final QueryHandler owner = (QueryHandler) this.target;
                final String arg = (String) this.argument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(arg, "$query");
                throw null;
            }

            case 8: {
                final Runnable arg = (Runnable) this.argument;
                TimeUtil.verify(this.target);
                Intrinsics.checkNotNullParameter(arg, "$command");
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }

            case 9: {
                final WorkRecord owner = (WorkRecord) this.target;
                final Future arg = (ListenableFuture) this.argument;
                // Cancellation of the record's result is passed on: if it was cancelled, the
                // argument future is cancelled with interruption allowed; otherwise nothing
                // happens.
                if (owner.resultFuture.value instanceof BaseFuture.Cancelled) {
                    arg.cancel(true);
                }
                break;
            }

            case 10: {
                final ForegroundTask owner = (ForegroundTask) this.target;
                final SettableResult arg = (SettableResult) this.argument;
                // The argument ends up either following the worker's foreground-info future or
                // cancelled, matching whether the task's own result was cancelled first.
                if (!(owner.result.value instanceof BaseFuture.Cancelled)) {
                    arg.setFuture(owner.worker.getForegroundInfoAsync());
                } else {
                    arg.cancel(true);
                }
                break;
            }

            case 11: {
                // From here down each kind just forwards the target and argument to one static
                // helper in the imported SDK packages; only the casts happen here.
                com.applovin.exoplayer2.b.g.a_2.a((com.applovin.exoplayer2.b.g.a_2) this.target, (Exception) this.argument);
                break;
            }

            case 12: {
                com.applovin.exoplayer2.b.g.a_2.f((com.applovin.exoplayer2.b.g.a_2) this.target,
                        (com.applovin.exoplayer2.c.e_2) this.argument);
                break;
            }

            case 13: {
                com.applovin.exoplayer2.m.n_2.a_2.g((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.c.e_2) this.argument);
                break;
            }

            case 14: {
                com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2) this.target, (Exception) this.argument);
                break;
            }

            case 15: {
                com.applovin.impl.adview.activity.b.a_2.i((com.applovin.impl.adview.p) this.target, (Runnable) this.argument);
                break;
            }

            case 16: {
                com.applovin.impl.adview.activity.b.a_2.f((com.applovin.impl.adview.activity.b.a_2) this.target,
                        (String) this.argument);
                break;
            }

            case 17: {
                com.applovin.impl.adview.b_2.s((com.applovin.impl.adview.b_2) this.target, (WebView) this.argument);
                break;
            }

            case 18: {
                com.applovin.impl.adview.l_2.b((com.applovin.impl.adview.l_2) this.target, (ComponentName) this.argument);
                break;
            }

            case 19: {
                com.applovin.impl.adview.s_2.d((com.applovin.impl.adview.s_2) this.target, (Context) this.argument);
                break;
            }

            case 20: {
                com.applovin.impl.mediation.d.a_2.c((com.applovin.impl.mediation.d.a_2) this.target,
                        (com.applovin.impl.mediation.b.f_2) this.argument);
                break;
            }

            case 21: {
                com.applovin.impl.mediation.d.f_2.c((com.applovin.impl.mediation.d.f_2) this.target, (MaxError) this.argument);
                break;
            }

            case 22: {
                com.applovin.impl.mediation.debugger.ui.b.a_2.b((com.applovin.impl.mediation.debugger.ui.b.a_2) this.target,
                        (Context) this.argument);
                break;
            }

            case 23: {
                com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2) this.target, (Activity) this.argument);
                break;
            }

            case 24: {
                AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) this.target, (com.applovin.impl.adview.activity.b.a_2) this.argument);
                break;
            }

            case 25: {
                aa_2.b((aa_2) this.target, (List) this.argument);
                break;
            }

            case 26: {
                aa_2.a((aa_2) this.target, (String) this.argument);
                break;
            }

            case 27: {
                ad_2.b((ad_2) this.target, (WeakReference) this.argument);
                break;
            }

            case 28: {
                com.applovin.impl.sdk.j_2.i((com.applovin.impl.sdk.j_2) this.target, (View) this.argument);
                break;
            }

            // Also receives any kind value without its own case; a target that is not this type
            // makes the cast throw ClassCastException.
            default: {
                com.applovin.impl.sdk.m_2.a((com.applovin.impl.sdk.m_2) this.target, (Activity) this.argument);
            }
        }
    }

}
