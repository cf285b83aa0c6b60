// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the event batch a background worker hands over; f() completes it with the events.
package io.selvedex.sdk.k;

import io.selvedex.sdk.domain.function.Completion;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object> sent = new ArrayList<>();

    public static void f(c_2 target, Completion completion, List<?> events) {
        target.sent.addAll(events);
        completion.handle(events);
    }
}
