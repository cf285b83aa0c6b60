/*
 * Declares the operations the SDK exposes to the app. They cover lifecycle hooks, user identity
 * and properties, event logging, deep links, push action history, in-app messages, and
 * subscription, attribution and property calls that take a DataRegistry. Results come back through
 * three callback styles. ResultCallback is used by initialize, deleteUserData and restartSdk.
 * Completion<Result<...>> is used by most data and history operations, and tracking listener types
 * by the registry-based calls. DisabledSdk is the implementation shown alongside, and it answers
 * most of these without doing any work.
 */
package io.selvedex.sdk.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.registry.DataRegistry;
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
import io.selvedex.sdk.event.SdkEvent;

import java.util.List;

import org.json.JSONObject;

import tracking.ApiResultListener;
import tracking.AttributionListener;
import tracking.MarketingConsentListener;
import tracking.SelfServeInAppListener;
import tracking.SubscriptionListener;

public interface SelvedexApi {

    /**
     * DisabledSdk names the third argument userId, ignores it, and requires the callback to be a
     * RegisterCallback.
     */
    void initialize(Context context, String appKey,
                    String appId, ResultCallback<String> callback);

    /**
     * Returns a boxed Boolean, and DisabledSdk returns null, so callers must handle null as well
     * as true and false.
     */
    Boolean saveUserPropertyWithoutEvent(UserProperty userProperty);

    void onPause();

    void flushAllEvents(Completion<Result<Empty>> completion);

    void getUserId(Completion<Result<String>> completion);

    void getInstallReferrer();

    void clearUserProperty();

    void clearSyncedActionHistoryInLocalDB(Completion<Result<Empty>> completion);

    void saveUserProperty(UserProperty earnProperty);

    void login(String userId, Completion<Result<Response>> completion);

    void logEvent(SdkEvent sdkEvent);

    void logout(Completion<Result<Response>> completion);

    void deleteAllInAppMessageDBContents();

    void clearAllActionHistoryInLocalDB();

    void logSameEventWithPaging(String eventName, String identifierKey, List<JSONObject> eventParams);

    void deeplink(Activity activity);

    void runOnIdleTime();

    void onResume(final Activity activity);

    void deeplinkWithIntent(Intent deeplinkIntent);

    void putDataRegistry(ConfigItem configItem);

    /**
     * DisabledSdk still sends this request and expects the callback to be a DeleteCallback.
     * restartSdk likewise expects a RestartCallback.
     */
    void deleteUserData(String appId, ResultCallback<String> callback);

    void restartSdk(String appKey,
                    boolean initiateSdk,
                    ResultCallback<String> callback);

    void fetchActionHistoryFromServer(String appId, ActionHistoryIdType idType, List<String> includeTypeList,
                                      Completion<Result<List<ActionHistory>>> completion);

    void insertPushData(String notificationPayload);

    /**
     * DisabledSdk ignores offset, limit and the type filter and answers a non-null completion with
     * an Error.
     */
    void getActionHistory(int offset, int limit, List<String> includeTypeList,
                          Completion<Result<List<ActionHistory>>> completion);

    void getAllActionHistory(List<String> includeTypeList, Completion<Result<List<ActionHistory>>> completion);

    void deleteActionHistory(String appId, String actionId,
                             long timeInMillis, Completion<Result<Empty>> completion);

    void deleteAllActionHistory(String appId,
                                ActionHistoryIdType actionHistoryIdType,  Completion<Result<Empty>> completion);

    void fetchInAppMessage(boolean forceFetch,  Completion<Result<Empty>> completion);

    void getAllInAppMessage(Completion<Result<List<DfnInAppMessage>>> completion);

    void getAllSelfServeInAppMessages(SelfServeInAppListener callback);

    void openInAppMessage(String eventName, Completion<Result<Empty>> completion);

    void requestGetAttributionData(String trackId, AttributionListener listener, DataRegistry registry);

    void getSubscriptionStatus(MarketingConsentListener listener, DataRegistry registry);

    void setSubscriptionStatus(SubscriptionStatus subscriptionStatus,
                               SubscriptionListener listener, DataRegistry registry);

    /**
     * DisabledSdk names the second argument value, ignores both strings and the registry, and only
     * invokes the listener.
     */
    void setCiProperty(
            String propertyKey, String propertyType,
            ApiResultListener listener, DataRegistry registry
    );
}
