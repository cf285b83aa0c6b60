/*
 * Abstract Binder base for implementing the dynamic links service; FLAGS is always 0.
 */
package dynamiclinks.client;

import android.os.Binder;

public abstract class DynamicLinksServiceStub extends Binder implements IDynamicLinksService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }
}
