// Stand-in for Play services' GoogleApi (play-services-base, not a dependency here): runs each call on a
// client built from the API descriptor, connected for that call.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import calls.RemoteCall;
import clients.ClientConfig;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 {
    private final Context context;
    private final H1_2 api;
    private final b_2 options;

    public e_2(Context context, H1_2 api, b_2 options, d_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * settings is ignored, and each call builds, connects and then disconnects its own client.
     * Play services' GoogleApi hands calls to a shared manager that keeps clients connected.
     */
    public final Task<Object> doWrite(RemoteCall call) {
        PendingCall pending = new PendingCall(call);
        pending.client = api.clientBuilder.buildClient(
                context, Looper.getMainLooper(), new ClientConfig(), options, pending, pending);
        pending.client.connect();
        return pending.completion.getTask();
    }

    private static final class PendingCall implements f_2, g_2 {
        final RemoteCall call;
        final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
        c_2 client;

        PendingCall(RemoteCall call) {
            this.call = call;
        }

        @Override
        public void onConnected(Bundle connectionHint) {
            call.execute(client, completion);
            client.disconnect();
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            completion.setException(new ApiException(new Status(result, result.getErrorMessage())));
        }
    }
}
