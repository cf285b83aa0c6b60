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

    default void initialize(Context context, String appKey, String secretKey, ResultCallback<String> callback) { a(context, appKey, secretKey, callback); }
    default Boolean saveUserPropertyWithoutEvent(UserProperty property) { return b(property); }
    default void onPause() { a(); }
    default void flushAllEvents(Completion<Result<Empty>> completion) { d(completion); }
    default void getUserId(Completion<Result<String>> completion) { e(completion); }
    default void getInstallReferrer() { f(); }
    default void clearUserProperty() { c(); }
    default void clearSyncedActionHistoryInLocalDB(Completion<Result<Empty>> completion) { c(completion); }
    default void saveUserProperty(UserProperty property) { a(property); }
    default void login(String userId, Completion<Result<Response>> completion) { b(userId, completion); }
    default void logEvent(SdkEvent event) { a(event); }
    default void logout(Completion<Result<Response>> completion) { b(completion); }
    default void deleteAllInAppMessageDBContents() { d(); }
    default void clearAllActionHistoryInLocalDB() { e(); }
    default void logSameEventWithPaging(String name, String key, List<JSONObject> params) { a(name, key, params); }
    default void deeplink(Activity activity) { a(activity); }
    default void runOnIdleTime() { b(); }
    default void onResume(Activity activity) { b(activity); }
    default void deeplinkWithIntent(Intent intent) { a(intent); }
    default void putDataRegistry(ConfigItem item) { a(new io.selvedex.sdk.h.c_2(item.key, item.value, item.priority, item.provider, item.persistence)); }
    default void deleteUserData(String appId, ResultCallback<String> callback) { a(appId, callback); }
    default void restartSdk(String appKey, boolean init, ResultCallback<String> callback) { a(appKey, init, callback); }
    default void fetchActionHistoryFromServer(String id, ActionHistoryIdType type, List<String> include, Completion<Result<List<ActionHistory>>> completion) { a(id, type, include, completion); }
    default void insertPushData(String pushData) { a(pushData); }
    default void getActionHistory(int offset, int limit, List<String> include, Completion<Result<List<ActionHistory>>> completion) { a(offset, limit, include, completion); }
    default void getAllActionHistory(List<String> include, Completion<Result<List<ActionHistory>>> completion) { a(include, completion); }
    default void deleteActionHistory(String type, String id, long time, Completion<Result<Empty>> completion) { a(type, id, time, completion); }
    default void deleteAllActionHistory(String id, ActionHistoryIdType type, Completion<Result<Empty>> completion) { a(id, type, completion); }
    default void fetchInAppMessage(boolean force, Completion<Result<Empty>> completion) { a(force, completion); }
    default void getAllInAppMessage(Completion<Result<List<DfnInAppMessage>>> completion) { a(completion); }
    default void getAllSelfServeInAppMessages(SelfServeInAppListener listener) { a(listener); }
    default void openInAppMessage(String id, Completion<Result<Empty>> completion) { a(id, completion); }
    default void requestGetAttributionData(String trackId, AttributionListener listener, DataRegistry registry) { a(trackId, listener, (io.selvedex.sdk.k.a_2) registry); }
    default void getSubscriptionStatus(MarketingConsentListener listener, DataRegistry registry) { a(listener, (io.selvedex.sdk.k.a_2) registry); }
    default void setSubscriptionStatus(SubscriptionStatus status, SubscriptionListener listener, DataRegistry registry) { a(status, listener, (io.selvedex.sdk.k.a_2) registry); }
    default void setCiProperty(String key, String value, ApiResultListener listener, DataRegistry registry) { a(key, value, listener, (io.selvedex.sdk.k.a_2) registry); }
}
