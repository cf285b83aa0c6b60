/*
 * Receives the start result through a(): it logs the incoming status, then calls
 * io.selvedex.sdk.w.c_2.a with registry g and an action picked by d.e(), and the boolean that call
 * returns alone decides what the wrapped callback gets. If nothing throws, the wrapped callback is
 * called once per a() call.
 */
package io.selvedex.sdk.push;

import io.selvedex.sdk.a.o_2;
import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.domain.model.r_2;

/**
 * Wraps the start callback and decides the final outcome itself, whatever status it receives.
 */
public class StartResultCallback implements r_2<String> {


    public final InitializingSdk initializingSdk;

    public final r_2 callback;


    public StartResultCallback(InitializingSdk initializingSdk,
                        r_2 callback) {
        this.initializingSdk = initializingSdk;
        this.callback = callback;
    }

    public static void a() {}

    @Override
    public void a(r_2.a_2 status, String message) {
        AbxLog.d(status.toString() + ": " + message, true);
        // Read at call time, so a holder set on InitializingSdk after construction is the one used
        // here.
        o_2 componentHolder = initializingSdk.components;

        io.selvedex.sdk.k.a_2 registry = ((io.selvedex.sdk.a.c_2) componentHolder).g;
        boolean disabled = false;
        // When d.e() is true, c_2.a gets a no-op action. Otherwise it gets the launcher's a via
        // b_2.
        if (((d_2) ((io.selvedex.sdk.a.c_2) componentHolder).d).e()) {
            disabled = io.selvedex.sdk.w.c_2.a(registry, () -> { });
        } else {
            // A new wrapper on each call, holding launcher as InitializingSdk has it at that
            // moment.
            io.selvedex.sdk.o.b_2 launcherWrapper = new io.selvedex.sdk.o.b_2(initializingSdk.launcher);
            disabled = io.selvedex.sdk.w.c_2.a(registry, launcherWrapper::a);
        }
        // The incoming status is ignored, and only the disabled flag picks FAILURE or SUCCESS.
        if (disabled) {
            callback.a(r_2.a_2.FAILURE, "Selvedex Disabled");
        } else {
            callback.a(r_2.a_2.SUCCESS, "초기화 완료");
        }
    }
}
