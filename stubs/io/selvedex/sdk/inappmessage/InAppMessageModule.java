// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): inapp.InAppMessageModule under its other package name; one instance serves both.
package io.selvedex.sdk.inappmessage;

public class InAppMessageModule extends io.selvedex.sdk.inapp.InAppMessageModule {
    public static final class InAppMessageQueries {
        public static final InAppMessageModule INSTANCE = new InAppMessageModule();
    }
}
