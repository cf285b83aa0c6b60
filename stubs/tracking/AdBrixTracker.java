// Stand-in for the marketing SDK's tracker facade (a vendor SDK no registry serves, its service is
// not rebuilt). instance, pushManager and sdk are one PushManager; every tracking call hands its
// event to that PushManager's controller (PushController keeps them) and is a no-op while the
// tracker is not started or disabled. init starts the SDK through its initializing state InitializingSdk with
// the app key and secret key of the manifest's meta-data; a failed start (bad keys, or a stopped
// state kept in the DataRegistry) leaves it in DisabledSdk.
package tracking;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import io.selvedex.sdk.d.b_2;
import io.selvedex.sdk.d.d_2;
import io.selvedex.sdk.event.SdkEvent;
import io.selvedex.sdk.container.SdkComponents;
import io.selvedex.sdk.domain.model.ResultCallback;
import io.selvedex.sdk.push.DisabledSdk;
import io.selvedex.sdk.push.RegisterCallback;
import io.selvedex.sdk.push.InitializingSdk;
import io.selvedex.sdk.registry.SdkCore;
import io.selvedex.sdk.push.SelvedexApi;
import io.selvedex.sdk.utils.CommonUtils;
import io.selvedex.sdk.utils.a_2;
import java.util.List;
import org.json.JSONObject;

public final class AdBrixTracker {
    public static b_2 instance;
    public static b_2 pushManager;
    public static b_2 sdk;
    /** The SDK's state: InitializingSdk while it starts, DisabledSdk once disabled, null while it runs. */
    public static SelvedexApi state;

    public static void init(Application app) {
        b_2 manager = new b_2(app, null, null, null, true);
        instance = pushManager = sdk = manager;
        SdkComponents components = (SdkComponents) manager.components;
        Bundle meta = null;
        try {
            meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        InitializingSdk starting = new InitializingSdk(components, ((d_2) manager.b).k);
        state = starting;
        starting.initialize(app, meta == null ? null : meta.getString("SelvedexAppKey"),
                meta == null ? null : meta.getString("SelvedexSecretKey"), (RegisterCallback) (status, message) -> {
                    if (status == ResultCallback.Status.FAILURE) {
                        state = new DisabledSdk(message, components, new SdkCore(components));
                    } else if (state == starting) {
                        state = null;
                    }
                });
    }

    public static boolean isDisabled() { return instance == null || state instanceof DisabledSdk; }

    private static d_2 controller() { return (d_2) instance.b; }

    public static void trackRawEvent(String name, JSONObject attributes) {
        if (isDisabled()) return;
        controller().a(new SdkEvent("abx", name, attributes, 0L, 0L));
    }

    public static void trackCommerce(List<ProductModel> products, String name, JSONObject attributes) {
        trackRawEvent(name, a_2.a(products, CommonUtils.parseValueWithDataType(attributes, CommonUtils.FixType.PREFIX)));
    }

    public static void trackEvent(String name, EventParams params) {
        if (isDisabled()) return;
        JSONObject attributes = CommonUtils.parseValueWithDataType(params.build(name), CommonUtils.FixType.PREFIX);
        controller().a(new SdkEvent("custom", name, attributes, 0L, 0L));
    }

    public static void trackCampaign(String campaignId) {
        trackEvent("campaign", new EventParams(0).put(campaignId, "abx:campaign_id"));
    }

    public static void setUserProperties(EventParams params) {
        if (isDisabled()) return;
        controller().a(d_2.Command.SAVE_USER_PROPERTY, instance.buildUserProperties(params.build("UserProperties")));
    }

    public static void setPushEnabled(boolean enabled) {
        if (isDisabled()) return;
        instance.setPushEnabled(enabled);
    }

    public static void selvedexPush(Context context, RemoteMessage message) {
        if (isDisabled()) return;
        instance.forwardRemoteMessage(context, message);
    }

    public static void selvedexPushToken(String token) {
        if (isDisabled()) return;
        instance.setRegistrationId(token);
    }
}
