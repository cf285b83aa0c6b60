// Stands in for the marketing SDK's event store (the tracker job owns io.selvedex.*; minimal here):
// f() keeps the events it is handed and passes them to the completion.
package io.selvedex.sdk.k;

import io.selvedex.sdk.domain.function.Completion;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object> events = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(c_2 store, Completion completion, List events) {
        store.events.addAll(events);
        completion.handle(events);
    }
}
