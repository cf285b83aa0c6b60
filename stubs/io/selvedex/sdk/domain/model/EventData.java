// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): an event as the service receives it (name, parameters and the device fields).
package io.selvedex.sdk.domain.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain mutable holder: every field is public and set directly, each getter returns its field
 * unchanged, and param starts as an empty HashMap rather than null.
 */
public class EventData {
    public String eventName, eventDatetime, logId, packageName, appkey, apiVersion, sdkVersion, installer,
            appVersion, buildId, gaid, idfa, idfv, os, model, vendor, resolution, platform, carrier, network,
            language, country;
    public boolean adIdOptOut, portrait;
    public Map<String, Object> param = new HashMap<>();

    public Map<String, Object> getParam() { return param; }
    public String getEventName() { return eventName; }
    public String getEventDatetime() { return eventDatetime; }
    public String getLogId() { return logId; }
    public String getPackageName() { return packageName; }
    public String getAppkey() { return appkey; }
    public String getApiVersion() { return apiVersion; }
    public String getSdkVersion() { return sdkVersion; }
    public String getInstaller() { return installer; }
    public String getAppVersion() { return appVersion; }
    public String getBuildId() { return buildId; }
    public String getGaid() { return gaid; }
    public String getIdfa() { return idfa; }
    public String getIdfv() { return idfv; }
    public boolean isAdIdOptOut() { return adIdOptOut; }
    public String getOs() { return os; }
    public String getModel() { return model; }
    public String getVendor() { return vendor; }
    public String getResolution() { return resolution; }
    public String getPlatform() { return platform; }
    public String getCarrier() { return carrier; }
    public boolean isPortrait() { return portrait; }
    public String getNetwork() { return network; }
    public String getLanguage() { return language; }
    public String getCountry() { return country; }
}
