/*
 * Marker interface for the dynamic links service binder; it adds no methods.
 */
package dynamiclinks.client;

import android.os.IInterface;

public interface IDynamicLinksService extends IInterface {
}
