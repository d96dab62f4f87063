/*
 * Holds one captured pair of values, target and argument, plus an integer kind, and implements
 * many unrelated callback interfaces; each callback method casts the captured values to the types
 * it expects. The largest path handles a product-details response. It builds purchase-flow
 * parameters for the matching product and checks them, then passes a series of client capability
 * checks. It picks a buy-intent call, waits up to five seconds for its bundle and starts
 * ProxyBillingActivity with the returned pending intent. Other callbacks complete a file-store
 * slave, start automatic event reporting once, run uploader store work, forward media and debugger
 * events, and open the next screen after an ad closes. Only execute and invoke read kind; every
 * other callback relies on the instance having been built with matching target and argument types.
 */
package app.purchase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads2.AdManager;

import billing.BillingConnection;
import billing.BillingEvent;
import billing.BuyIntentCall;
import billing.BuyIntentExtraParamsCall;
import billing.ProductInfo;
import billing.PurchaseFlowParams;
import billing.PurchasesListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.app.paypremium.ui.PaymentActivity;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.dispatch.m_2;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;

import core.AppEventsGate;
import core.EventLogConstants;

import crash.CrashReporter;

import events.AutoEventsReporter;
import events.ReportTask;
import events.SettingsFetcher;

import files.FileHandle;
import files.FileStore;

import intrinsics.KotlinIntrinsics;

import loader.FileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;

import util.ThreadExecutor;

/**
 * Shared callback holder: {@code kind} selects the behaviour, {@code target} and
 * {@code argument} are the captured values.
 */
public final class TaskDispatcher implements PurchasesListener, p.a_2, com.applovin.impl.sdk.utils.b_2.a_2,
        d_2.a_2, c_2.b_2, SettingsFetcher.Callback, FileLoader.Listener,
        SynchronizationGuard.CriticalSection, AdManager.AdClosedCallback {
    /**
     * Chooses the branch in execute (11, 12, anything else) and in invoke (2, 3, 4, anything
     * else); every other callback ignores it.
     */
    public final int kind;
    /**
     * First captured value. Its runtime type depends on which callback will fire: for example the
     * product id String for the product-details path, an Uploader for execute, or an IntroActivity
     * for onAdClosed. A mismatched type fails with ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Second captured value, read together with target: for example the PaymentActivity that owns
     * the billing client, the FileHandle to attach to a slave, or the Intent to start after an ad
     * closes.
     */
    public final Object argument;

    /**
     * Stores the three values as given without checks, so a null or wrongly typed value only shows
     * up later, when a callback casts or null-checks it.
     */
    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the whole launch sequence for each product in the list whose id equals the captured id,
     * and only when the response code is 0. A non-zero code or no matching product does nothing.
     * The computed result is never returned. Failures reach the client only through its logEvent
     * and notifyResult calls, and a successful launch just starts the proxy activity.
     */
    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.a_2 billingResult,
            ArrayList productDetailsList) {
        String productId = (String) this.target;
        PaymentActivity activity = (PaymentActivity) this.argument;
        int flag = PaymentActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkNotNullParameter(productId, "$productId");
        KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
        KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
        productDetailsList.toString();
        // Only response code 0 is handled; any other code leaves the activity without a purchase
        // attempt and without a logged event.
        if (billingResult.a == 0) {
            Iterator iterator = productDetailsList.iterator();
            while (iterator.hasNext()) {
                ProductInfo product = (ProductInfo) iterator.next();
                // The loop keeps going after a match, so two entries with the same id would each
                // start their own flow.
                if (KotlinIntrinsics.areEqual(product.productId, productId)) {
                    // The builder collects the product and its offer token; the ProductParams
                    // built from it is the only entry in the parameter list used below.
                    PurchaseFlowParams.ProductParams.Builder builder = new PurchaseFlowParams.ProductParams.Builder();
                    builder.product = product;
                    // A one-time offer token is stored first when present, but the
                    // subscription-offer token picked below is always written afterwards and
                    // replaces it.
                    if (product.oneTimeOffer() != null) {
                        product.oneTimeOffer().getClass();
                        String oneTimeToken = product.oneTimeOffer().offerToken;
                        if (oneTimeToken != null) {
                            builder.offerToken = oneTimeToken;
                        }
                    }
                    List offers = product.subscriptionOffers;
                    ProductInfo.SubscriptionOffer offer;
                    String offerToken;
                    // Only the first subscription offer is considered; a null offer list leaves
                    // the token null.
                    if (offers != null && (offer = (ProductInfo.SubscriptionOffer) offers.get(0)) != null) {
                        offerToken = offer.offerToken;
                    } else {
                        offerToken = null;
                    }
                    // String.valueOf turns a null token into the text "null", so the emptiness
                    // check throws only when the token itself is an empty string.
                    String offerTokenText = String.valueOf(offerToken);
                    if (TextUtils.isEmpty(offerTokenText)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    builder.offerToken = offerTokenText;
                    // The messages passed here name the required fields: a product in every case,
                    // and also an offer token when the product has subscription offers.
                    zzaa.zzc(builder.product, "ProductDetails is required for constructing ProductDetailsParams.");
                    if (builder.product.subscriptionOffers != null) {
                        zzaa.zzc(builder.offerToken,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    // Wraps the single params object in a list and copies it into an ArrayList;
                    // the checks that follow are written to handle any number of entries.
                    List paramsList = ThreadExecutor.listOf(new PurchaseFlowParams.ProductParams(builder));
                    ArrayList paramsCopy = new ArrayList<>(paramsList);
                    boolean hasParams = !paramsCopy.isEmpty();
                    if (!hasParams) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    PurchaseFlowParams.ProductParams first = (PurchaseFlowParams.ProductParams) paramsCopy.get(0);
                    // Every entry after the first must have the first entry's product type unless
                    // its own type is play_pass_subs. For example [subs, inapp] throws, while
                    // [subs, play_pass_subs] passes.
                    for (int index = 0; index < paramsCopy.size(); index++) {
                        PurchaseFlowParams.ProductParams params = (PurchaseFlowParams.ProductParams) paramsCopy.get(index);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0) {
                            ProductInfo info = params.product;
                            if (!info.productType.equals(first.product.productType)
                                    && !info.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // Package names are compared only when neither the first entry nor the current
                    // entry is play_pass_subs; any other entry whose packageName differs from the
                    // first one's throws.
                    String packageName = first.product.json.optString("packageName");
                    for (PurchaseFlowParams.ProductParams params : (ArrayList<PurchaseFlowParams.ProductParams>) paramsCopy) {
                        if (!first.product.productType.equals("play_pass_subs")
                                && !params.product.productType.equals("play_pass_subs")
                                && !packageName.equals(params.product.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    PurchaseFlowParams flowParams = new PurchaseFlowParams();
                    // True only when the first product's JSON holds a non-empty packageName; this
                    // flag later forces the extra-params path.
                    flowParams.hasPackageName = hasParams
                            && !((PurchaseFlowParams.ProductParams) paramsCopy.get(0)).product.json.optString("packageName").isEmpty();
                    // No account id, profile id, old purchase token or external transaction id is
                    // set, so this flow always asks for a new purchase rather than a replacement.
                    flowParams.accountId = null;
                    flowParams.profileId = null;
                    // TextUtils.isEmpty(null) returns true, so hasOldPurchase is 0 and the
                    // mutual-exclusion check below cannot throw with these inputs.
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // Update parameters are filled with their empty values: no old token,
                    // proration mode 0, no external transaction id.
                    PurchaseFlowParams.UpdateParams updateParams = new PurchaseFlowParams.UpdateParams();
                    updateParams.oldPurchaseToken = null;
                    updateParams.prorationMode = 0;
                    updateParams.originalExternalTransactionId = null;
                    flowParams.updateParams = updateParams;
                    // The SKU list stays empty; the purchase is described only through
                    // productParamsList.
                    flowParams.skuDetailsList = new ArrayList<>();
                    flowParams.offerPersonalized = false;
                    flowParams.productParamsList = zzai.zzj(paramsCopy);
                    // The activity must have assigned its billing client before this callback
                    // runs; otherwise an uninitialized-property exception is thrown here.
                    BillingConnection client = activity.billingClient;
                    if (client == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    com.android.billingclient.api.a_2 result;
                    // Without a purchases listener registered on the client's broadcast manager,
                    // nothing is launched. A preset result is then logged under event 12, with no
                    // notifyResult call.
                    if (client.broadcastManager != null && client.broadcastManager.purchasesListener != null) {
                        // A client that is not ready ends the flow: a preset result is logged with
                        // event 2 and then passed to notifyResult. Each early exit below follows
                        // the same log-then-notify order with its own event number.
                        if (!client.isReady()) {
                            result = com.android.billingclient.api.b_2.j;
                            client.logEvent(BillingEvent.create(2, 2, result));
                            client.notifyResult(result);
                        } else {
                            // Copies the SKU list, which is empty in this flow, so later SKU-based
                            // checks and bundle keys are skipped.
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll(flowParams.skuDetailsList);
                            List productParamsList = flowParams.productParamsList;
                            SkuDetails skuDetails = (SkuDetails) zzan.zza(skuDetailsList, null);
                            PurchaseFlowParams.ProductParams firstParams =
                                    (PurchaseFlowParams.ProductParams) zzan.zza(productParamsList, null);
                            if (skuDetails != null) {
                                throw null;
                            }
                            // The first params entry supplies the product id and type that are
                            // passed to both buy-intent call variants.
                            ProductInfo firstProduct = firstParams.product;
                            String purchaseProductId = firstProduct.productId;
                            String productType = firstProduct.productType;
                            // Capability gates run in a fixed order: subscriptions (event 9),
                            // extra params (18), multi-item (19), then product-details purchases
                            // (20). The first unsupported feature ends the flow.
                            if (productType.equals("subs") && !client.subscriptionsSupported) {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                result = com.android.billingclient.api.b_2.l;
                                client.logEvent(BillingEvent.create(9, 2, result));
                                client.notifyResult(result);
                            } else {
                                PurchaseFlowParams.UpdateParams update;
                                int hasExtraParams;
                                // Extra params are needed when any optional field differs from its
                                // default. Here account, profile, external id and proration are
                                // all unset and personalization is false. The outcome therefore
                                // depends only on hasPackageName: a product with a packageName in
                                // its JSON needs extra-params support.
                                if (flowParams.accountId == null && flowParams.profileId == null
                                        && (update = flowParams.updateParams).originalExternalTransactionId == null
                                        && update.prorationMode == 0 && !flowParams.hasPackageName
                                        && !flowParams.offerPersonalized) {
                                    hasExtraParams = 0;
                                } else {
                                    hasExtraParams = 1;
                                }
                                if (hasExtraParams != 0 && !client.extraParamsSupported) {
                                    zzb.zzk("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    result = com.android.billingclient.api.b_2.f;
                                    client.logEvent(BillingEvent.create(18, 2, result));
                                    client.notifyResult(result);
                                } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    result = com.android.billingclient.api.b_2.m;
                                    client.logEvent(BillingEvent.create(19, 2, result));
                                    client.notifyResult(result);
                                } else if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                                    zzb.zzk("BillingClient",
                                            "Current client doesn't support purchases with ProductDetails.");
                                    result = com.android.billingclient.api.b_2.o;
                                    client.logEvent(BillingEvent.create(20, 2, result));
                                    client.notifyResult(result);
                                } else {
                                    launch: {
                                        Future future;
                                        int eventCode;
                                        // Clients with extra-params support send an options Bundle
                                        // through BuyIntentExtraParamsCall, and failures are
                                        // logged as event 78. Other clients fall back to
                                        // BuyIntentCall with only the id and type, and failures
                                        // are logged as event 80.
                                        if (client.extraParamsSupported) {
                                            boolean pendingPurchases = client.pendingPurchasesEnabled;
                                            client.pendingPurchasesConfig.getClass();
                                            client.pendingPurchasesConfig.getClass();
                                            boolean alternativeBilling = client.alternativeBillingEnabled;
                                            String libraryVersion = client.libraryVersion;
                                            // A key is added only when its value is set. With the
                                            // fields fixed above, the bundle usually holds the
                                            // library version, the pending-purchase and
                                            // alternative-billing flags when enabled, the product
                                            // token lists and the package name.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            int prorationMode = flowParams.updateParams.prorationMode;
                                            if (prorationMode != 0) {
                                                bundle.putInt("prorationMode", prorationMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.accountId)) {
                                                bundle.putString("accountId", flowParams.accountId);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.profileId)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.profileId);
                                            }
                                            if (flowParams.offerPersonalized) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(flowParams.updateParams.oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken",
                                                        flowParams.updateParams.oldPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.updateParams.originalExternalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId",
                                                        flowParams.updateParams.originalExternalTransactionId);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            if (pendingPurchases) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBilling) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            if (!skuDetailsList.isEmpty()) {
                                                ArrayList<String> skuTokens = new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                Iterator skuIterator = skuDetailsList.iterator();
                                                if (skuIterator.hasNext()) {
                                                    ((SkuDetails) skuIterator.next()).getClass();
                                                    throw null;
                                                }
                                                if (!skuTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                                }
                                                if (skuDetailsList.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                    if (1 < skuDetailsList.size()) {
                                                        ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                // One entry per product. Each adds its offer token
                                                // (always, even if null) and adds its SKU-details
                                                // token and serialized doc id only when non-empty.
                                                // Entries after the first also become additional
                                                // SKUs with their types. With one product,
                                                // offerTokens has one element and the additional
                                                // lists stay empty, so those keys are left out.
                                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> skuTokens = new ArrayList<>();
                                                ArrayList<String> offerTokens = new ArrayList<>();
                                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                                for (int index = 0; index < productParamsList.size(); index++) {
                                                    PurchaseFlowParams.ProductParams params =
                                                            (PurchaseFlowParams.ProductParams) productParamsList.get(index);
                                                    ProductInfo info = params.product;
                                                    if (!info.skuDetailsToken.isEmpty()) {
                                                        skuTokens.add(info.skuDetailsToken);
                                                    }
                                                    offerTokens.add(params.offerToken);
                                                    if (!TextUtils.isEmpty(info.serializedDocId)) {
                                                        serializedDocIds.add(info.serializedDocId);
                                                    }
                                                    if (index > 0) {
                                                        additionalSkus.add(((PurchaseFlowParams.ProductParams) productParamsList.get(index)).product.productId);
                                                        additionalSkuTypes.add(((PurchaseFlowParams.ProductParams) productParamsList.get(index)).product.productType);
                                                    }
                                                }
                                                // This key is written on every product-details
                                                // launch, so the offer-token support check below
                                                // always applies to this flow.
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                if (!skuTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                                }
                                                if (!serializedDocIds.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            // A bundle carrying offer tokens needs offer-token
                                            // support; without it the flow logs event 21,
                                            // notifies, and break launch skips the buy-intent
                                            // call.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenSupported) {
                                                result = com.android.billingclient.api.b_2.n;
                                                client.logEvent(BillingEvent.create(21, 2, result));
                                                client.notifyResult(result);
                                                break launch;
                                            }
                                            if (skuDetails != null) {
                                                throw null;
                                            }
                                            int hasPackageName;
                                            // A non-empty packageName in the first product's JSON
                                            // is sent as skuPackageName. When product-details
                                            // purchases do not apply, it also raises the API
                                            // version chosen below to 15.
                                            if (!TextUtils.isEmpty(firstParams.product.json.optString("packageName"))) {
                                                bundle.putString("skuPackageName", firstParams.product.json.optString("packageName"));
                                                hasPackageName = 1;
                                            } else {
                                                hasPackageName = 0;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // The activity's intent may name a proxy package; its
                                            // name and version name are forwarded. The text
                                            // "package not found" is sent when the package manager
                                            // cannot find it, and a null intent is only logged.
                                            Intent intent = activity.getIntent();
                                            if (intent == null) {
                                                zzb.zzk("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // Picks the first match: 17 for product-details
                                            // purchases (productParamsList is non-empty here, so
                                            // 17 whenever supported), otherwise 15 with a package
                                            // name, otherwise 9 when pending purchases are
                                            // enabled, otherwise 6.
                                            int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17
                                                    : client.packageNameSupported && hasPackageName != 0 ? 15
                                                    : client.pendingPurchasesEnabled ? 9 : 6;
                                            // runAsync is given a 5000 ms limit and the client's
                                            // UI handler; the returned future is awaited below.
                                            future = client.runAsync(new BuyIntentExtraParamsCall(client, apiVersion,
                                                    purchaseProductId, productType, flowParams, bundle), 5000L, null, client.uiHandler);
                                            eventCode = 78;
                                        } else {
                                            future = client.runAsync(new BuyIntentCall(client, purchaseProductId, productType, 1),
                                                    5000L, null, client.uiHandler);
                                            eventCode = 80;
                                        }
                                        // A null future ends the flow with event 25 before any
                                        // waiting is done.
                                        if (future == null) {
                                            result = com.android.billingclient.api.b_2.j;
                                            client.logEvent(BillingEvent.create(25, 2, result));
                                            client.notifyResult(result);
                                            break launch;
                                        }
                                        try {
                                            // Blocks the current thread for up to 5000 ms for the
                                            // response bundle; the catch clauses below turn a
                                            // timeout or any other failure into a logged result.
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = zzb.zzb(response, "BillingClient");
                                            String debugMessage = zzb.zzg(response, "BillingClient");
                                            // A non-zero response code becomes the result together
                                            // with the debug message. Event 23 replaces 78 or 80
                                            // when a bundle came back, so 78 and 80 are logged
                                            // only when the response was null.
                                            if (responseCode != 0) {
                                                zzb.zzk("BillingClient",
                                                        "Unable to buy item, Error response code: " + responseCode);
                                                result = com.android.billingclient.api.b_2.a(responseCode, debugMessage);
                                                if (response != null) {
                                                    eventCode = 23;
                                                }
                                                client.logEvent(BillingEvent.create(eventCode, 2, result));
                                                client.notifyResult(result);
                                            } else {
                                                // On success, the bundle's BUY_INTENT PendingIntent
                                                // is handed to ProxyBillingActivity, which the
                                                // payment activity starts. This outcome is neither
                                                // logged nor passed to notifyResult.
                                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                activity.startActivity(buyIntent);
                                                result = com.android.billingclient.api.b_2.i;
                                            }
                                        } catch (TimeoutException | CancellationException e) {
                                            zzb.zzl("BillingClient",
                                                    "Time out while launching billing flow. Try to reconnect", e);
                                            result = com.android.billingclient.api.b_2.k;
                                            client.logEvent(BillingEvent.create(4, 2, result));
                                            client.notifyResult(result);
                                        } catch (Exception e) {
                                            zzb.zzl("BillingClient",
                                                    "Exception while launching billing flow. Try to reconnect", e);
                                            result = com.android.billingclient.api.b_2.j;
                                            client.logEvent(BillingEvent.create(5, 2, result));
                                            client.notifyResult(result);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        result = com.android.billingclient.api.b_2.q;
                        client.logEvent(BillingEvent.create(12, 2, result));
                    }
                    KotlinIntrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                }
            }
        }
    }

    /**
     * Completes a FileStore.Slave once its file is written. The captured handle and the written
     * file are stored on the slave before its onReady callback runs, so the callback can read
     * both; a null onReady just leaves the slave updated.
     */
    @Override
    public final void onFileWritten(File file) {
        FileStore.Slave slave = (FileStore.Slave) this.target;
        FileHandle handle = (FileHandle) this.argument;
        KotlinIntrinsics.checkNotNullParameter(slave, "$slave");
        KotlinIntrinsics.checkNotNullParameter(file, "file");
        slave.handle = handle;
        slave.file = file;
        // Read into a local so the null check and the call use the same reference, even if the
        // field is changed meanwhile.
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    /**
     * Starts automatic event reporting for the captured app id while the static started flag is
     * false. It does so only when the captured settings object is non-null with its j field true
     * and the app-events gate reports auto-logging as enabled. A Throwable at any step goes to
     * CrashReporter.handle instead of propagating.
     */
    public final void initializeSdk() {
        com.facebook.internal.p settings = (com.facebook.internal.p) this.target;
        String appId = (String) this.argument;
        AutoEventsReporter reporter = AutoEventsReporter.INSTANCE;
        // The whole body is skipped when CrashReporter.isCrashing returns true for
        // AutoEventsReporter; the inner blocks guard the gate class and the reporter instance the
        // same way.
        if (!CrashReporter.isCrashing(AutoEventsReporter.class)) {
            try {
                KotlinIntrinsics.checkNotNullParameter(appId, "$appId");
                // A null settings object counts as disabled, so the reporting task is never
                // started without one.
                int enabled = settings != null && settings.j ? 1 : 0;
                EventLogConstants sdk = EventLogConstants.INSTANCE;
                AppEventsGate gate = AppEventsGate.INSTANCE;
                boolean autoLogEnabled;
                // Initialization must happen before the gate is read. A failure while initializing
                // or reading, or a crashing gate class, counts as auto-logging disabled, so
                // reporting is skipped instead of failing.
                if (!CrashReporter.isCrashing(AppEventsGate.class)) {
                    try {
                        AppEventsGate.INSTANCE.ensureInitialized();
                        autoLogEnabled = AppEventsGate.autoLogEvents.isEnabled();
                    } catch (Throwable e) {
                        CrashReporter.handle(AppEventsGate.class, e);
                        autoLogEnabled = false;
                    }
                } else {
                    autoLogEnabled = false;
                }
                // Both conditions must hold. For example, settings with j true but auto-logging
                // off starts nothing, and started stays false, so a later call can still start
                // reporting.
                if (enabled != 0 && autoLogEnabled) {
                    AutoEventsReporter instance = AutoEventsReporter.INSTANCE;
                    instance.getClass();
                    if (!CrashReporter.isCrashing(instance)) {
                        try {
                            // starts the background report only once
                            if (!AutoEventsReporter.started) {
                                // The flag is set before the task is submitted, so a second call
                                // already sees it even if the task has not run yet.
                                AutoEventsReporter.started = true;
                                EventLogConstants.getExecutor().execute(new ReportTask(appId, 0));
                            }
                        } catch (Throwable e) {
                            CrashReporter.handle(instance, e);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashReporter.handle(AutoEventsReporter.class, e);
            }
        }
    }

    /**
     * Entry point of SynchronizationGuard.CriticalSection; kind picks the store operation. Kind 11
     * returns what uploader.c.Q gives for the context, kind 12 passes the iterable to uploader.c.B
     * and returns null, and any other kind records dropped-event counts and returns null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 11: {
                Uploader uploader = (Uploader) this.target;
                TransportContext context = (TransportContext) this.argument;
                return uploader.c.Q(context);
            }
            case 12: {
                Uploader uploader = (Uploader) this.target;
                Iterable iterable = (Iterable) this.argument;
                uploader.c.B(iterable);
                return null;
            }
            default: {
                Uploader uploader = (Uploader) this.target;
                // Each entry maps a String key to an Integer count; a value of another type fails
                // the cast inside the loop.
                Map map = (Map) this.argument;
                uploader.getClass();
                // Each entry becomes one call to uploader.i.e with reason INVALID_PAYLOD; for
                // example {"k": 3} records count 3 for key k, and an empty map records nothing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Unboxes the Integer and widens it to long for the call; a null value throws
                    // NullPointerException here.
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    uploader.i.e(count, reason, key);
                }
                return null;
            }
        }
    }

    /**
     * kind selects which static helper on a_2 receives the captured target, the argument (cast to
     * ac_2, am, o_2 or m_2) and the incoming object. Kinds other than 2, 3 and 4 go to h0, so the
     * argument must then be an m_2.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 2:
                com.applovin.exoplayer2.a.a_2.W((com.applovin.exoplayer2.a.b_2.a_2) this.target, (ac_2) this.argument,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) this.target, (am) this.argument,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) this.target, (o_2) this.argument,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) this.target, (m_2) this.argument,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    /**
     * Passes both captured values and the created activity, cast to
     * MaxDebuggerAdUnitWaterfallsListActivity, to the static b helper; any other activity type
     * fails the cast.
     */
    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.target,
                (n_2) this.argument, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    /**
     * Once the ad closes, the intro screen starts the captured intent and then finishes itself, so
     * the next screen is launched before the intro goes away.
     */
    @Override
    public final void onAdClosed() {
        IntroActivity introActivity = (IntroActivity) this.target;
        Intent intent = (Intent) this.argument;
        int value = IntroActivity.DEFAULT_VALUE;
        introActivity.startActivity(intent);
        introActivity.finish();
    }

    /**
     * Passes the captured target and argument, together with the clicked position and item, to the
     * static a helper.
     */
    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.target,
                (n_2) this.argument, position, item);
    }

    /**
     * Passes the captured target, the argument cast to c_2.b_2, and the flow result to the static
     * helper e.
     */
    @Override
    public final void onFlowCompleted(c_2.a_2 flowResult) {
        c_2.e((c_2) this.target, (c_2.b_2) this.argument, flowResult);
    }
}
