// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): a listener the SDK tells (with no data) when a call is done.
package tracking;

public interface ApiResultListener {
    default void onResult() {}
}
