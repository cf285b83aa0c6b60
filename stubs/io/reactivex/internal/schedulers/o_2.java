// Stand-in for an RxJava internal worker (obfuscated o_2): a = its tasks.
package io.reactivex.internal.schedulers;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 {
    public final Set<n_2> a = ConcurrentHashMap.newKeySet();
}
