// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the service's URLs (set by PushManager.loadServerConfig; the stand-in calls none of them).
package io.selvedex.sdk.server;

public final class ServerEndpoints {
    public static String eventServerUrl, inAppMessageUrl, gdprServerUrl, webApiServerUrl, eventPathUrl,
            configUrlFormat, ciProfileUrl, ciProfileUpdateUrl, ciUpdateUrl, gdprRequestUrl, eventBulkUrl,
            deferredDeeplinkUrl, drworksUrl, actionHistoryListUrl, actionHistoryDeviceUrl, actionHistoryUserUrl,
            attributionUrl;
    public static String eventPathSuffix = "";
}
