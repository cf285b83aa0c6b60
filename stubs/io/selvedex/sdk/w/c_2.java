// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the start check: true (disabled) when the registry keeps a stopped SDK state, else it
// runs the start action and answers false.
package io.selvedex.sdk.w;

import io.selvedex.sdk.condition.ConditionUtils;
import predicates.SdkStatePredicate;

public final class c_2 {
    public static boolean a(io.selvedex.sdk.k.a_2 registry, Runnable start) {
        if (ConditionUtils.isMatch(registry, new SdkStatePredicate(2))) {
            return true;
        }
        start.run();
        return false;
    }
}
