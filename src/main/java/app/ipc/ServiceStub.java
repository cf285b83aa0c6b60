/*
 * Client-side binder interface typed to the Custom Tabs service.
 */
package app.ipc;

import android.os.IInterface;

/** The Custom Tabs service interface, as a client sees it. */
public interface ServiceStub extends IInterface {
    /**
     * The interface token that binder uses to match this interface.
     */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
