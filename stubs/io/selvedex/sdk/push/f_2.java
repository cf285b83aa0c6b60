// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt):
// SelvedexApi under its short method names, as the initializing state InitializingSdk implements it. The
// named SelvedexApi calls go to the short ones, so InitializingSdk is a SelvedexApi state like DisabledSdk.
package io.selvedex.sdk.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistory;
import io.selvedex.sdk.domain.model.ActionHistoryIdType;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.Empty;
import io.selvedex.sdk.domain.model.Response;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.domain.model.ResultCallback;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.domain.model.UserProperty;
import io.selvedex.sdk.domain.model.r_2;
import io.selvedex.sdk.domain.model.v_2;
import io.selvedex.sdk.event.SdkEvent;
import io.selvedex.sdk.registry.DataRegistry;
import java.util.List;
import org.json.JSONObject;
import tracking.ApiResultListener;
import tracking.AttributionListener;
import tracking.MarketingConsentListener;
import tracking.ReadyListener;
import tracking.SelfServeInAppListener;
import tracking.SubscriptionListener;

public interface f_2 extends SelvedexApi {
    void a();
    void b();
    Boolean b(v_2 property);
    void c();
    void f();
    void a(io.selvedex.sdk.p.e_2 event);
    void a(v_2 property);
    void a(Intent intent);
    void a(Activity activity);
    void b(Activity activity);
    void a(Context context, String appKey, String secretKey, r_2<String> callback);
    void a(io.selvedex.sdk.h.c_2 item);
    void d(Completion<Result<Empty>> completion);
    void e(Completion<Result<String>> completion);
    void a(String appId, r_2<String> callback);
    void a(String appKey, boolean initiateSdk, r_2<String> callback);
    void a(String appId, ActionHistoryIdType type, List<String> include, Completion<Result<List<ActionHistory>>> completion);
    void c(Completion<Result<Empty>> completion);
    void e();
    void a(String pushData);
    void a(String name, String key, List<JSONObject> params);
    void b(String userId, Completion<Result<Response>> completion);
    void d();
    void b(Completion<Result<Response>> completion);
    void a(int offset, int limit, List<String> include, Completion<Result<List<ActionHistory>>> completion);
    void a(List<String> include, Completion<Result<List<ActionHistory>>> completion);
    void a(String type, String id, long time, Completion<Result<Empty>> completion);
    void a(String userId, ActionHistoryIdType type, Completion<Result<Empty>> completion);
    void a(boolean force, Completion<Result<Empty>> completion);
    void a(Completion<Result<List<DfnInAppMessage>>> completion);
    void a(ReadyListener listener);
    void a(String id, Completion<Result<Empty>> completion);
    void a(String trackId, AttributionListener listener, io.selvedex.sdk.k.a_2 registry);
    void a(MarketingConsentListener listener, io.selvedex.sdk.k.a_2 registry);
    void a(SubscriptionStatus status, SubscriptionListener listener, io.selvedex.sdk.k.a_2 registry);
    void a(String key, String value, ApiResultListener listener, io.selvedex.sdk.k.a_2 registry);

    default void initialize(Context c, String appKey, String secretKey, ResultCallback<String> cb) { a(c, appKey, secretKey, cb); }
    default Boolean saveUserPropertyWithoutEvent(UserProperty p) { return b(p); }
    default void onPause() { a(); }
    default void flushAllEvents(Completion<Result<Empty>> c) { d(c); }
    default void getUserId(Completion<Result<String>> c) { e(c); }
    default void getInstallReferrer() { f(); }
    default void clearUserProperty() { c(); }
    default void clearSyncedActionHistoryInLocalDB(Completion<Result<Empty>> c) { c(c); }
    default void saveUserProperty(UserProperty p) { a(p); }
    default void login(String userId, Completion<Result<Response>> c) { b(userId, c); }
    default void logEvent(SdkEvent e) { a(e); }
    default void logout(Completion<Result<Response>> c) { b(c); }
    default void deleteAllInAppMessageDBContents() { d(); }
    default void clearAllActionHistoryInLocalDB() { e(); }
    default void logSameEventWithPaging(String n, String k, List<JSONObject> p) { a(n, k, p); }
    default void deeplink(Activity a) { a(a); }
    default void runOnIdleTime() { b(); }
    default void onResume(Activity a) { b(a); }
    default void deeplinkWithIntent(Intent i) { a(i); }
    default void putDataRegistry(ConfigItem i) { a(new io.selvedex.sdk.h.c_2(i.key, i.value, i.priority, i.provider, i.persistence)); }
    default void deleteUserData(String appId, ResultCallback<String> cb) { a(appId, cb); }
    default void restartSdk(String appKey, boolean init, ResultCallback<String> cb) { a(appKey, init, cb); }
    default void fetchActionHistoryFromServer(String id, ActionHistoryIdType t, List<String> l, Completion<Result<List<ActionHistory>>> c) { a(id, t, l, c); }
    default void insertPushData(String d) { a(d); }
    default void getActionHistory(int o, int l, List<String> i, Completion<Result<List<ActionHistory>>> c) { a(o, l, i, c); }
    default void getAllActionHistory(List<String> i, Completion<Result<List<ActionHistory>>> c) { a(i, c); }
    default void deleteActionHistory(String t, String id, long time, Completion<Result<Empty>> c) { a(t, id, time, c); }
    default void deleteAllActionHistory(String id, ActionHistoryIdType t, Completion<Result<Empty>> c) { a(id, t, c); }
    default void fetchInAppMessage(boolean f, Completion<Result<Empty>> c) { a(f, c); }
    default void getAllInAppMessage(Completion<Result<List<DfnInAppMessage>>> c) { a(c); }
    default void getAllSelfServeInAppMessages(SelfServeInAppListener l) { a((ReadyListener) l); }
    default void openInAppMessage(String id, Completion<Result<Empty>> c) { a(id, c); }
    default void requestGetAttributionData(String t, AttributionListener l, DataRegistry r) { a(t, l, (io.selvedex.sdk.k.a_2) r); }
    default void getSubscriptionStatus(MarketingConsentListener l, DataRegistry r) { a(l, (io.selvedex.sdk.k.a_2) r); }
    default void setSubscriptionStatus(SubscriptionStatus s, SubscriptionListener l, DataRegistry r) { a(s, l, (io.selvedex.sdk.k.a_2) r); }
    default void setCiProperty(String k, String v, ApiResultListener l, DataRegistry r) { a(k, v, l, (io.selvedex.sdk.k.a_2) r); }
}
