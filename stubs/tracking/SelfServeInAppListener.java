// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a listener the SDK tells (with no data) when self-serve in-app messages are ready.
package tracking;

public interface SelfServeInAppListener extends ReadyListener {
    default void onResult() {}
}
