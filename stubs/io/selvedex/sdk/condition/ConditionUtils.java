// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): checks a condition against the DataRegistry.
package io.selvedex.sdk.condition;

import io.selvedex.sdk.registry.DataRegistry;
import predicates.SdkStatePredicate;

public final class ConditionUtils {
    public static boolean isMatch(DataRegistry registry, SdkStatePredicate predicate) { return predicate.test(registry); }
}
