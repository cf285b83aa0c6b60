// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): told of the app's activity lifecycle.
package observers;

public interface LifecycleListener {}
