/*
 * Bridges a Custom Tabs service binding to the owning chrome client. On connection it turns the
 * binder into a service object, opens a session whose callback wraps the given handler, stores
 * that session on the owner and asks the service to warm up. The context must be assigned before
 * binding, because connecting without it fails the check.
 */
package app.webclient

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import app.analytics.TypedHandler
import app.ipc.ServiceProxy
import app.ipc.ServiceStub
import browser.SessionCallback
import tabs.ServiceSession

class CustomTabsConnection(val owner: MainWebChromeClient, val session: TypedHandler) : ServiceConnection {
    var context: Context? = null
    override fun onServiceConnected(name: ComponentName, service: IBinder?) {
        checkNotNull(context) { "Custom Tabs Service connected before an application" + "context has been provided." }
        // A binder from this process yields its local interface, and a remote one gets wrapped in
        // a proxy.
        val tabsService: ServiceStub? = if (service == null) {
            null
        } else {
            val queryLocalInterface = service.queryLocalInterface(ServiceStub.DESCRIPTOR)
            if (queryLocalInterface != null && queryLocalInterface is ServiceStub) {
                queryLocalInterface
            } else {
                val serviceProxy = ServiceProxy()
                serviceProxy.remote = service
                serviceProxy
            }
        }
        val sessionCallback = SessionCallback(session)
        val serviceSession = try {
            if ((tabsService as ServiceProxy).newSession(sessionCallback)) ServiceSession(
                1,
                sessionCallback,
                name
            ) else null
        } catch (e: RemoteException) {
            null
        }
        // The owner receives null when newSession returns false or throws RemoteException.
        owner.customTabsSession = serviceSession
        try {
            (tabsService as ServiceProxy).warmup()
        } catch (e: RemoteException) {
            return
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
    }
}
