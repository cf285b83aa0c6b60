// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): app lifecycle events the in-app module hears.
package io.selvedex.sdk.domain.model;

public enum AppLifecycleEvent { ON_PAUSE, ON_RESUME }
