// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's components, built once by init (each also under its short name in a.c_2).
package io.selvedex.sdk.container;

import android.content.Context;
import io.selvedex.sdk.core.DefaultErrorReporter;
import io.selvedex.sdk.reporting.ErrorReporter;
import io.selvedex.sdk.data.LocalSdkConfig;
import io.selvedex.sdk.network.ApiService;
import io.selvedex.sdk.notification.PushEventStore;
import io.selvedex.sdk.notification.PushHistory;
import io.selvedex.sdk.push.PushManager;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.server.SdkConfig;
import io.selvedex.sdk.storage.PreferenceStore;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkComponents extends io.selvedex.sdk.a.c_2 implements ComponentHolder {
    public static class UserPropertyConfig { public int maxPropertyKeys = 100; }
    public static class SessionState { public final AtomicBoolean active = new AtomicBoolean(); }
    public static class LifecycleObserver {
        public int pauses;
        public void onPause() { pauses++; }
    }

    public Context context;
    public DataRegistry dataRegistry;
    public Object controller;
    public ErrorReporter errorReporter;
    public SdkConfig sdkConfig;
    public PushEventStore pushRepository;
    public PushHistory pushHistory;
    public ApiService apiService;
    public final UserPropertyConfig userPropertyConfig = new UserPropertyConfig();
    public final SessionState sessionState = new SessionState();
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver();

    public void init(Context context, PushManager manager, Object controller) {
        this.context = a = context;
        errorReporter = new DefaultErrorReporter();
        dataRegistry = g = new io.selvedex.sdk.k.a_2(new PreferenceStore(context), errorReporter);
        this.controller = d = controller;
        sdkConfig = new LocalSdkConfig(dataRegistry);
        pushRepository = new PushEventStore();
        pushHistory = new PushHistory(manager, pushRepository);
        apiService = new ApiService();
        j = new io.selvedex.sdk.g.e_2();
        i = y = new io.selvedex.sdk.g.d_2();
    }

    public DataRegistry getDataRegistry() { return dataRegistry; }

    public PushEventStore getPushRepository() { return pushRepository; }

    public ApiService getApiService() { return apiService; }
}
