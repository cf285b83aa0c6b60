// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the SDK's observer list.
package io.selvedex.sdk.notification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkObservable {
    private static final SdkObservable INSTANCE = new SdkObservable();
    public final List<Object> observers = new CopyOnWriteArrayList<>();

    public static SdkObservable getInstance() { return INSTANCE; }

    public void register(Object observer) { observers.add(observer); }
}
