/*
 * Binder interface whose DESCRIPTOR names the Custom Tabs callback.
 */
package callback;

import android.os.IInterface;

/** The Custom Tabs callback a session registers with the service. */
public interface RemoteCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
