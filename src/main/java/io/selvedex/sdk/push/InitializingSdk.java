/*
 * Holds the components and launcher it was built with and refuses nearly every call. Only
 * a(Context, String, String, r_2) does work: it stores the context on the holder, checks both
 * keys, writes valid ones to registry g, runs provider j and starter i, and registers a ready
 * listener that passes startCallback to y wrapped in a StartResultCallback. f() builds an n_2
 * client on the same holder, and its callback ends by calling d.a(). The refusing methods either
 * do nothing, throw a_2 at once, or first hand an Error, a FAILURE or a listener call to the
 * caller; all but e(Completion) and the two FAILURE-only r_2 methods then throw a_2.
 */
package io.selvedex.sdk.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.selvedex.sdk.a.n_2;
import io.selvedex.sdk.a.o_2;
import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistory;
import io.selvedex.sdk.domain.model.ActionHistoryIdType;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.Empty;
import io.selvedex.sdk.domain.model.Error;
import io.selvedex.sdk.domain.model.Response;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.domain.model.r_2;
import io.selvedex.sdk.domain.model.v_2;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import tracking.AttributionListener;
import tracking.MarketingConsentListener;
import tracking.ApiResultListener;
import tracking.SubscriptionListener;
import tracking.ReadyListener;

/**
 * Handles calls while the context is initializing. Most operations are rejected: they report an
 * error, throw a_2, or do nothing.
 */
public class InitializingSdk implements f_2 {


    /**
     * Every method casts components to io.selvedex.sdk.a.c_2, so the holder passed in must be that
     * type or those casts throw ClassCastException.
     */
    public InitializingSdk(o_2 components, io.selvedex.sdk.m.b_2 launcher) {
        // Neither argument is checked here; only a(Context, String, String, r_2) tests components
        // for null, while f() and StartResultCallback dereference it directly.
        this.components = components;
        this.launcher = launcher;
    }

    /**
     * Public and non-final, so another holder can be set after construction; code that reads this
     * field later sees that holder.
     */
    public o_2 components;
    /**
     * Read only by StartResultCallback, and only when d.e() is false.
     */
    public io.selvedex.sdk.m.b_2 launcher;

    /**
     * Accepted and ignored, with no exception and no side effect, the same as b(), a(e_2), a(v_2)
     * and a(String, String, List).
     */
    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    /**
     * Returns null rather than a Boolean value, so a caller that unboxes it to boolean gets a
     * NullPointerException.
     */
    @Override
    public Boolean b(v_2 property) {
        return null;
    }

    /**
     * Not supported in this state, and always throws a_2.
     */
    @Override
    public void c() {
        throw new io.selvedex.sdk.n.a_2();
    }

    /**
     * Builds a new n_2 on each call from the holder's context and the holder itself. Nothing is
     * queried unless n_2.b() is true.
     */
    @Override
    public void f() {
        // The holder is read once into a local to build the client, but the callback below reads
        // components again when it fires, so a holder set in between is the one whose d gets a().
        o_2 componentHolder = this.components;
        n_2 referrerClient = new n_2(((io.selvedex.sdk.a.c_2) componentHolder).a, componentHolder);
        if(referrerClient.b()){
            // a(false) comes before the callback is registered; with b() false, neither happens
            // and d.a() is never reached.
            referrerClient.a(false);
            referrerClient.a(new n_2.b_2() {
                @Override
                public void a(HashMap<String, Object> installreferrer, n_2 installReferrerClient) {
                    // The referrer map is only logged here and is not stored or passed on. d is
                    // notified after the client's a() call.
                    AbxLog.d("getInstallReferrer success: " + installreferrer.toString(), true);
                    installReferrerClient.a();

                    ((d_2)((io.selvedex.sdk.a.c_2) InitializingSdk.this.components).d).a();
                }
            });
        }
    }

    /**
     * The event is dropped, not kept for later.
     */
    @Override
    public void a(io.selvedex.sdk.p.e_2 event) {

    }

    @Override
    public void a(v_2 property) {

    }

    @Override
    public void a(Intent intent) {
        // Throws before the intent is read, so even a null intent gets a_2 rather than
        // NullPointerException.
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(Activity activity) {
        // As with a(Intent): a_2 for any activity, and no lifecycle work is done.
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void b(Activity activity) {
        throw new io.selvedex.sdk.n.a_2();
    }

    /**
     * Both keys must be non-empty and exactly 22 characters. Provider and starter startup below
     * runs whether or not the keys pass.
     */
    @Override
    public void a(Context context, String appKey, String secretKey, r_2<String> startCallback) {
        AbxLog.d("Trying to initialize Selvedex Remastered SDK", true);
        AbxLog.d("SDK Version :: 2.5.1.0", true);
        // With no holder the call reports FAILURE and returns before the context is stored, so no
        // key check and no startup happen.
        if (this.components == null) {
            startCallback.a(r_2.a_2.FAILURE, "InitializngABXContext.initialize is called before startcontroller");
            return;
        }
        ((io.selvedex.sdk.a.c_2) this.components).a = context;
        // appKey is checked first. If both keys are bad, only the appKey error is logged and
        // startCallback gets a single FAILURE. For example, a 21-character appKey gives FAILURE
        // even with a valid secretKey.
        if (CommonUtils.isNullOrEmpty(appKey) || appKey.length() != 22) {
            AbxLog.e("AppKey가 길이 22의 문자열이 아닙니다.", true);
            startCallback.a(r_2.a_2.FAILURE, "Error occurred while processing appKey / secretKey.");
        } else if (CommonUtils.isNullOrEmpty(secretKey) || secretKey.length() != 22) {
            AbxLog.e("SecretKey가 길이 22의 문자열이 아닙니다.", true);
            // Both key errors send the same message, so only the log tells which key failed.
            startCallback.a(r_2.a_2.FAILURE, "Error occurred while processing appKey / secretKey.");
        } else {
            AbxLog.d("Both AppKey and SecretKey are valid", true);
            io.selvedex.sdk.k.a_2 registry = ((io.selvedex.sdk.a.c_2) this.components).g;
            // Both keys are written to the registry with the same 5 and "Initializing" arguments.
            // This only happens when both keys passed.
            registry.a(new io.selvedex.sdk.h.c_2(io.selvedex.sdk.h.a_2.STRING_APPKEY, appKey, 5, "Initializing", false));
            registry.a(new io.selvedex.sdk.h.c_2(io.selvedex.sdk.h.a_2.STRING_SECRETKEY, secretKey, 5, "Initializing", false));
        }

        // Runs once the starter is ready. It hands startCallback to y wrapped in StartResultCallback,
        // so the final SUCCESS or FAILURE comes from its disabled check, not from here.
        io.selvedex.sdk.g.g_2 readyListener = new io.selvedex.sdk.g.g_2() {
            @Override
            public void a() {
                AbxLog.d("프로바이더 초기화에 성공했습니다.-io.selvedex.sdk.data.dataprovider.DeviceRealtimeDataProvider", true);

                ((io.selvedex.sdk.a.c_2) InitializingSdk.this.components).y.a(new StartResultCallback(InitializingSdk.this, startCallback));

            }
        };

        // Order matters: the provider's a() runs before starter.j(), and the ready listener is
        // registered after j(). Any exception here is only logged, and startCallback is not called
        // for it.
        try {
            // Startup runs even after a key FAILURE, so startCallback can be called a second time,
            // later, through StartResultCallback with SUCCESS or FAILURE.
            o_2 componentHolder = this.components;
            io.selvedex.sdk.g.e_2 provider = ((io.selvedex.sdk.a.c_2) componentHolder).j;
            io.selvedex.sdk.g.d_2 starter = ((io.selvedex.sdk.a.c_2) componentHolder).i;
            // If provider.a() throws, j() and the ready listener registration are skipped, so
            // startCallback hears nothing unless a key check already failed.
            provider.a();
            AbxLog.d("프로바이더 초기화에 성공했습니다.-"+io.selvedex.sdk.g.e_2.class.getName(), true);

            starter.j();
            starter.a(readyListener);
        } catch (Exception e) {
            AbxLog.e("컴포넌트를 만들지 못했습니다.", e, true);
        }

    }

    @Override
    public void a(io.selvedex.sdk.h.c_2 item) {
        // Throws a_2 without touching the registry.
        throw new io.selvedex.sdk.n.a_2();
    }

    /**
     * The callback receives the Error result before a_2 is thrown, so a caller that passed a
     * callback is notified even though the call then throws.
     */
    @Override
    public void d(Completion<Result<Empty>> f) {
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 flushAllEvents 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    /**
     * Unlike its neighbours, this reports the error and returns without throwing.
     */
    @Override
    public void e(Completion<Result<String>> f) {
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 getUserId 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
    }

    /**
     * Always reports FAILURE, whatever eventName is.
     */
    @Override
    public void a(String appId, r_2<String> callback) {
        // callback is called without a null check, so a null callback throws NullPointerException;
        // appId is not read.
        r_2.a_2 status = r_2.a_2.FAILURE;
        callback.a(status, "현재상태 : InitializingABXContext 에서는 deleteUserData 명령을 수행할 수 없습니다. 호출은 무시됩니다.");

    }

    @Override
    public void a(String appKey, boolean initiateSdk, r_2<String> callback) {
        // As in the previous method: FAILURE with no null check, and appKey and initiateSdk are
        // not read; no exception follows.
        r_2.a_2 status = r_2.a_2.FAILURE;
        callback.a(status, "현재상태 : InitializingABXContext 에서는 restartSDK 명령을 수행할 수 없습니다. 호출은 무시됩니다.");
    }

    @Override
    public void a(String eventName, ActionHistoryIdType actionhistoryIdType, List<String> extendedEvents, Completion<Result<List<ActionHistory>>> f) {
        // Same pattern as d(): a non-null f first gets an Error carrying the message, then a_2 is
        // thrown; a null f only gets the throw.
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 fetchActionHistoryFromServer 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void c(Completion<Result<Empty>> f) {
        // Reports through f first, then throws, as in d().
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 clearSyncedActionHistoryInLocalDB 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }



    @Override
    public void e() {
        // Throws a_2 with nothing to report to.
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(String value) {
        // The value is never read or stored.
        throw new io.selvedex.sdk.n.a_2();
    }

    /**
     * Accepted and ignored, unlike a(String), which throws.
     */
    @Override
    public void a(String name, String value, List<JSONObject> objects) {

    }

    @Override
    public void b(String appPackage, Completion<Result<Response>> callback) {
        // The callback is never invoked here, unlike the Completion methods that report an Error
        // before throwing.
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void d() {
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void b(Completion<Result<Response>> callback) {
        // Like b(String, Completion): callback is not invoked before a_2.
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(int groupCount, int actionhistoryPerGroup, List<String> extendedEvents, Completion<Result<List<ActionHistory>>> f) {
        // groupCount and actionhistoryPerGroup are not checked; any values, zero or negative
        // included, end in the Error and then a_2.
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 getActionHistory 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(List<String> extendedEvents, Completion<Result<List<ActionHistory>>> f) {
        // The Error goes to f before a_2, as in a(int, int, List, Completion); extendedEvents is
        // not read.
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 getAllActionHistory 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(String eventName, String uid, long timestamp, Completion<Result<Empty>> f) {
        // eventName, uid and timestamp are not read; f gets the Error, then a_2 is thrown.
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 deleteActionHistory 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(String eventName, ActionHistoryIdType actionhistoryIdType, Completion<Result<Empty>> f) {
        // Reports through a non-null f and then throws; neither eventName nor actionhistoryIdType
        // is read.
        if(CommonUtils.notNull(f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 deleteAllActionHistory 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(boolean checkLaunchSelected, Completion<Result<Empty>> f) {
        // checkLaunchSelected has no effect: either value gives the Error and then a_2.
        if(CommonUtils.notNull( f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 fetchInAppMessage 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(Completion<Result<List<DfnInAppMessage>>> f) {
        // Reports and then throws, as the other Completion methods do; no message list is ever
        // delivered.
        if(CommonUtils.notNull( f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 getAllInAppMessage 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    /**
     * onReady is called before a_2 is thrown, so the listener fires even though the call does not
     * return normally.
     */
    @Override
    public void a(ReadyListener callback) {
        if(CommonUtils.notNull(callback)){
            callback.onReady();
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(String inappMsgId, Completion<Result<Empty>> f) {
        // inappMsgId is not read; the Error goes to f before a_2.
        if(CommonUtils.notNull( f)){
            f.handle(Error.of( "현재상태 : InitializingABXContext 에서는 openInAppMessage 명령을 수행할 수 없습니다. 호출은 무시됩니다."));
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(String attributeEventName, AttributionListener listener, io.selvedex.sdk.k.a_2 registry) {
        // onAttributionData() runs with no data before a_2; attributeEventName and registry are
        // not read.
        if(CommonUtils.notNull(listener)){
            listener.onAttributionData();
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(MarketingConsentListener listener, io.selvedex.sdk.k.a_2 registry) {
        // Same order as the attribution method: onConsent() runs, then a_2 is thrown; registry is
        // not read.
        if(CommonUtils.notNull(listener)){
            listener.onConsent();
        }
        throw new io.selvedex.sdk.n.a_2();
    }

    @Override
    public void a(SubscriptionStatus status, SubscriptionListener listener, io.selvedex.sdk.k.a_2 registry) {
        if(CommonUtils.notNull(listener)){
            // Logs only when the base URL contains "dev2".
            if (StringsKt.contains("https://www.shop.example/", "dev2", false)) {
                Log.e("???","setSubscriptionStatus  false");
                Log.e("???","setSubscriptionStatus  null");
            }
        }
        // Unlike the attribution and consent methods, listener is never called here; status and
        // registry are unused, and a_2 is always thrown.
        throw new io.selvedex.sdk.n.a_2();

    }

    /**
     * listener.onResult() runs before the throw, with no result data passed.
     */
    @Override
    public void a(String eventName, String provider, ApiResultListener listener, io.selvedex.sdk.k.a_2 registry) {
        // eventName, provider and registry are not read.
        if(CommonUtils.notNull(listener)){
            listener.onResult();
        }
        throw new io.selvedex.sdk.n.a_2();

    }


}
