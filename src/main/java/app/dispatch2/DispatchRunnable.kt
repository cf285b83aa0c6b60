package app.dispatch2

import app.push.PushTokenListener
import android.app.Application
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import app.notification.TaggedDelegate
import app.core.NhnLogger
import app.queue.ObjectQueue
import app.apiclient.ApiConnection
import app.apiclient.ApiKey
import app.apiclient.ApiManager
import app.apiclient.ServiceBrokerCallback
import app.apiclient.SignInCoordinator
import app.binder.AccessorStub
import app.binder.AccountAccessor
import app.binder.AccountAccessorProxy
import app.binder.Checks
import app.browser.CallbackStub
import app.concurrent.TaskRunner
import app.crash.SettingsSubscriber
import app.executor.WorkerThreadFactory
import app.ipc.ConnectionTask
import app.ipc.MessengerConnection
import app.ipc.PendingRequest
import app.lifecycle.ActivityRecreator
import recreation.RecreationCallbacks
import app.result.PushResult
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.signin.internal.zak
import com.cynovio.android.push.analytics.AnalyticsEvent
import com.cynovio.android.push.fcm.FirebasePushService
import io.reactivex.internal.schedulers.o_2
import java.lang.reflect.Method
import java.util.concurrent.ScheduledExecutorService

/**
 * One runnable shared by unrelated jobs. kind selects the branch in run(), which casts target and
 * payload to the types that branch expects. A mismatched pairing fails with ClassCastException
 * when run, not when built.
 */
class DispatchRunnable : Runnable {
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Stores the same fields as the three-argument constructor, with a different argument order;
     * flag is ignored.
     */
    constructor(payload: Any?, target: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Always kind 8; the bundle is not stored.
     */
    constructor(callbackStub: CallbackStub, callbackName: String, bundle: Bundle) {
        this.kind = 8
        this.target = callbackStub
        this.payload = callbackName
    }

    override fun run() {
        when (kind) {
            0 -> {
                val analyticsEvent = payload as AnalyticsEvent
                try {
                    ((target as AnalyticsEventCollector).queue as ObjectQueue).put(analyticsEvent)
                } catch (e: InterruptedException) {
                    NhnLogger.error("nnckd", "Failed to put event", e)
                }
            }
            1 -> {
                val tokenResult = payload as H1_2
                val exc = tokenResult.c as Exception?
                val token = tokenResult.b as String?
                val taskDelegate = target as TaggedDelegate
                // A missing token and a present exception both count as failure. The exception
                // text is appended to the message only when there is one.
                if (token == null || exc != null) {
                    var str = "Fail to get a token"
                    if (exc != null) {
                        val builder = StringBuilder()
                        builder.append(str)
                        builder.append(" caused by ")
                        builder.append(exc.message)
                        str = builder.toString()
                    }
                    // Reads the push service executor; the value is not used
                    val executor = FirebasePushService.executor
                    if (exc != null) {
                        NhnLogger.error("FirebasePushService", str, exc)
                    } else {
                        NhnLogger.error("FirebasePushService", str, null)
                    }
                    // Failure reports code 101 with a null token; success reports code 0 with the
                    // token.
                    val failure = PushResult(str, 101, exc)
                    (taskDelegate.listener as PushTokenListener).onTokenResult(failure, null)
                } else {
                    val success = PushResult(0, "SUCCESS")
                    (taskDelegate.listener as PushTokenListener).onTokenResult(success, token)
                }
            }
            2 -> {
                // Wraps the exception as a tokenless result and posts it to branch 1, so the
                // listener is reached through the task runner rather than from here.
                val tokenResult = H1_2(null, target as Exception, 14, false)
                val taskDelegate2 = payload as TaggedDelegate
                TaskRunner.post(DispatchRunnable(1, taskDelegate2, tokenResult))
            }
            3 -> {
                val service = target as IBinder?
                val connection = payload as MessengerConnection
                // Changes to the connection are made under its lock so they do not interleave with
                // other work on the same connection.
                synchronized(connection) {
                    if (service == null) {
                        connection.fail(0, "Null service connection")
                    } else {
                        try {
                            connection.messenger = H1_2(service)
                        } catch (e: RemoteException) {
                            connection.fail(0, e.message)
                            // Leaves run() before the state is set to 2 and before any task is
                            // queued.
                            return
                        }
                        // Set before the task is queued, so the task sees state 2.
                        connection.state = 2
                        (connection.client.executor as ScheduledExecutorService).execute(ConnectionTask(connection, 0))
                    }
                }
            }
            4 -> {
                val request = target as PendingRequest
                val connection = payload as MessengerConnection
                val requestId = request.requestId
                synchronized(connection) {
                    // If the id is no longer pending, nothing happens and the timeout is dropped.
                    val pending = connection.pendingRequests.get(requestId) as PendingRequest?
                    if (pending != null) {
                        Log.w("MessengerIpcClient", "Timing out request: $requestId")
                        connection.pendingRequests.remove(requestId)
                        pending.fail(zzt("Timed out waiting for response", null))
                        connection.unbindIfIdle()
                    }
                }
            }
            5 -> {
                val brokerCallback = target as ServiceBrokerCallback
                // With no connection registered for this key, the result is dropped.
                val clientConnection = (brokerCallback.manager as ApiManager).connections[brokerCallback.apiKey as ApiKey] as ApiConnection?
                if (clientConnection != null) {
                    val connectionResult = payload as ConnectionResult
                    // Any nonzero status code counts as failure.
                    if (connectionResult.b != 0) {
                        clientConnection.onConnectionFailed(connectionResult, null)
                    } else {
                        brokerCallback.connected = true
                        val client = brokerCallback.client as com.google.android.gms.common.api.c_2
                        if (client.m()) {
                            if (brokerCallback.connected) {
                                val accessor: AccountAccessor? = brokerCallback.accountAccessor as AccountAccessor?
                                if (accessor != null) {
                                    // Without a stored accessor nothing is sent here; branch 6
                                    // stores one and sends it when the callback is already
                                    // connected.
                                    client.b(accessor, brokerCallback.scopes as Set<Scope?>?)
                                }
                            }
                        } else {
                            try {
                                client.b(null, client.c())
                            } catch (e: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                client.d("Failed to get service from broker.")
                                // A SecurityException from the broker is reported to the
                                // connection as ConnectionResult(10).
                                clientConnection.onConnectionFailed(ConnectionResult(10), null)
                            }
                        }
                    }
                }
            }
            6 -> {
                val zakResult = payload as zak
                val signInResult = zakResult.b
                val coordinator = target as SignInCoordinator
                // Zero means success; any other code goes straight to onFailure.
                if (signInResult.b == 0) {
                    val accountResponse = zakResult.c
                    Checks.checkNotNull(accountResponse)
                    val accountResult = accountResponse.c
                    if (accountResult.b != 0) {
                        val resultText = accountResult.toString()
                        val builder = StringBuilder()
                        builder.append("Sign-in succeeded with resolve account failure: ")
                        builder.append(resultText)
                        // Log.wtf with a fresh Exception records the stack trace for this case.
                        Log.wtf("SignInCoordinator", builder.toString(), Exception())
                        coordinator.callback.onFailure(accountResult)
                    } else {
                        val binder: IBinder? = accountResponse.b
                        var accessor: AccountAccessor? = null
                        if (binder != null) {
                            // Reads the stub's static field; the value is not used
                            val stubMarker = AccessorStub.marker
                            // A binder in the same process yields its local AccountAccessor, which
                            // is used directly; otherwise calls go through a proxy for that
                            // descriptor.
                            val localInterface: IInterface? = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                            accessor = if (localInterface is AccountAccessor) {
                                localInterface
                            } else {
                                AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2)
                            }
                        }
                        val scopes = coordinator.requiredScopes
                        if (accessor != null && scopes != null) {
                            coordinator.callback.accountAccessor = accessor
                            coordinator.callback.scopes = scopes
                            // If not yet connected, accessor and scopes are only stored; branch 5
                            // sends them once the connection succeeds.
                            if (coordinator.callback.connected) {
                                (coordinator.callback.client as com.google.android.gms.common.api.c_2).b(accessor, scopes)
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                            // A missing accessor or missing scopes is reported as
                            // ConnectionResult(4).
                            coordinator.callback.onFailure(ConnectionResult(4))
                        }
                    }
                } else {
                    coordinator.callback.onFailure(signInResult)
                }
                // Runs after every outcome that returns normally, success or failure.
                coordinator.signInClient.disconnect()
            }
            7 -> {
                (payload as io.reactivex.internal.schedulers.n_2).d = true
                (target as o_2).a.remove(payload as io.reactivex.internal.schedulers.n_2)
            }
            // Only casts; nothing is called, and a wrong type throws ClassCastException.
            8 -> {
                (target as CallbackStub).callback
                payload as String
            }
            9 -> {
                SettingsSubscriber.onSettingsChanged(target as SettingsSubscriber, payload as com.google.firebase.crashlytics.internal.settings.a_2)
            }
            10 -> {
                val threadFactory = target as WorkerThreadFactory
                // With preventNetworkOperations, any network call on this worker thread ends the
                // process through penaltyDeath.
                if (threadFactory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                // Throwables from the task are caught so the worker thread survives. They are
                // logged only when the tag allows level 6 (Log.ERROR).
                try {
                    (payload as Runnable).run()
                } catch (e: Throwable) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e)
                    }
                }
            }
            11 -> {
                (payload as RecreationCallbacks).currentActivity = target
            }
            12 -> {
                (payload as Application).unregisterActivityLifecycleCallbacks(target as RecreationCallbacks)
            }
            else -> {
                val token = target
                val receiver = payload
                try {
                    // Prefers the variant that also takes a reason when it is available
                    val performStop: Method? = ActivityRecreator.performStopActivity3
                    if (performStop != null) {
                        performStop.invoke(receiver, token, java.lang.Boolean.FALSE, "AppCompat recreation")
                    } else {
                        ActivityRecreator.performStopActivity2!!.invoke(receiver, token, java.lang.Boolean.FALSE)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other RuntimeExceptions are swallowed.
                    reportStop(e)
                } catch (thowable: Throwable) {
                    // Failures inside the invoked method arrive wrapped in
                    // InvocationTargetException and are logged here, not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", thowable)
                }
            }
        }
    }

    private fun reportStop(e: Throwable) {
        // The exact class match means subclasses of RuntimeException are never rethrown.
        if (e.javaClass == RuntimeException::class.java && e.message != null && e.message!!.startsWith("Unable to stop")) {
            throw e
        }
    }
}
