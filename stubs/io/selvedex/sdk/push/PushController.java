// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's controller. It keeps every event (eventQueue) and command (commandQueue) it is
// handed where a run can read them, keeps the saved user properties, and answers the subscription
// and property commands through the SDK's handlers and the in-process ApiService; it calls no
// server.
package io.selvedex.sdk.push;

import android.app.Activity;
import android.content.Context;
import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.container.SdkComponents;
import io.selvedex.sdk.container.ComponentHolder;
import io.selvedex.sdk.reporting.ErrorReporter;
import io.selvedex.sdk.domain.model.ApiRequest;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.domain.model.UserProperties;
import io.selvedex.sdk.domain.model.UserPropertiesBuilder;
import io.selvedex.sdk.network.ApiClient;
import io.selvedex.sdk.p.e_2;
import io.selvedex.sdk.registry.ApiResultHandler;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.registry.MarketingConsentHandler;
import io.selvedex.sdk.registry.SdkCore;
import io.selvedex.sdk.registry.SubscriptionStatusHandler;
import io.selvedex.sdk.request.RequestBuilder;
import io.selvedex.sdk.server.SdkConfig;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import org.json.JSONException;
import org.json.JSONObject;
import tracking.ApiResultListener;
import tracking.MarketingConsentListener;
import tracking.SubscriptionListener;

/**
 * Dispatch adds every command to commandQueue before its switch, so commands the switch ignores,
 * such as LOGIN, are still recorded. The subscription and CI property commands are answered
 * through ApiClient before dispatch returns. The queues, components, errorReporter and
 * dataRegistry are never assigned in this class, so callers must set them before logEvent,
 * dispatch or onStartFailed.
 */
public class PushController extends io.selvedex.sdk.d.d_2 {
    /** A command as dispatched. */
    public static final class Queued {
        public final Command command;
        public final Object[] args;

        Queued(Command command, Object[] args) {
            this.command = command;
            this.args = args;
        }
    }

    public ComponentHolder components;
    public ErrorReporter errorReporter;
    public ExecutorService executor;
    public ConcurrentLinkedQueue<Queued> commandQueue;
    public ConcurrentLinkedQueue<e_2> eventQueue;
    public DataRegistry dataRegistry;
    public SdkConfig sdkConfig;
    public PushControllerDelegate delegate;
    public Context context;
    public final UserProperties userProperties = new UserProperties();

    public void restoreState() {}

    public void onStartFailed(String reason) { errorReporter.report(reason); }

    public void initialize(Context context, String storeCode, String gaId) { this.context = context; }

    public UserProperties getUserProperties() { return userProperties; }

    @Override
    public void logEvent(e_2 event) { eventQueue.add(event); }

    @Override
    public void dispatch(Command command, Object... args) {
        commandQueue.add(new Queued(command, args));
        SdkCore core = new SdkCore(components);
        switch (command) {
            case SAVE_USER_PROPERTY:
                userProperties.properties.putAll(((UserPropertiesBuilder) args[0]).properties);
                break;
            case SET_SUBSCRIPTION_STATUS:
                SubscriptionStatus status = (SubscriptionStatus) args[0];
                JSONObject body = new JSONObject();
                try {
                    body.put("abx:info_flag", status.informative).put("abx:mkt_flag", status.marketing)
                            .put("abx:mkt_push_flag", status.marketingPush).put("abx:night_flag", status.marketingAtNight)
                            .put("abx:night_push_flag", status.marketingAtNightPush);
                } catch (JSONException e) {
                    AbxLog.w(e, true);
                }
                send(new ApiRequest("subscription/set", ApiRequest.Method.POST, body),
                        new SubscriptionStatusHandler(core, (SubscriptionListener) args[1]));
                break;
            case GET_SUBSCRIPTION_STATUS:
                send(new RequestBuilder(components, "subscription/get", ApiRequest.Method.GET).build(),
                        new MarketingConsentHandler(core, (MarketingConsentListener) args[0]));
                break;
            case SET_CI_PROPERTY:
                send(new RequestBuilder(components, "ci/property", ApiRequest.Method.POST).build(),
                        new ApiResultHandler(core, (ApiResultListener) args[2]));
                break;
            default:
                break;
        }
    }

    private void send(ApiRequest request, ApiClient.ResponseCallback callback) {
        new ApiClient<String>(callback, dataRegistry).execute(((SdkComponents) components).getApiService().prepare(request));
    }

    public void onResume(Activity activity) {
        ((SdkComponents) components).sessionState.active.set(true);
        dispatch(Command.ON_RESUME, activity);
    }

    @Override
    public void onInstallReferrerReceived() {}
}
