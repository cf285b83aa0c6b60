/*
 * Converts an EventData into flat string maps for postback requests. Event fields are copied under
 * fixed keys, parameters go under "param." keys, and each object in the "abx:items" JSON array can
 * be expanded under "param.abx:item." keys. Values pass through putMapByObject, which keeps only
 * strings, integers, longs, doubles and booleans, as text. setKeyPrefix then returns a new map
 * with a prefix on every key. Separate predicates identify deeplink-open and first-open or
 * deeplink start-session events, and isRefreshAttributionDataEvent combines them.
 */
package io.selvedex.sdk.utils;

import com.igaworks.v2.core.result.GetAttributionDataResult;

import attribution.AttributionResultHolder;
import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.domain.model.EventData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostbackUtils {

    /**
     * Returns an empty list when the parameter map or the items key is missing or the value is not
     * a JSONArray; the exception is only logged. If one element is not an object, the elements
     * before it are still returned.
     */
    public static List<JSONObject> getItemsParam(EventData eventData) {
        List<JSONObject> result = new ArrayList<>();
        Map<String, Object> param = eventData.getParam();
        try {
            // 아래의 파라미터는 JSONArray 형식이다.
            JSONArray itemsParam = (JSONArray) param.get("abx:items");
            for (int index = 0; index<itemsParam.length(); index++) {
                result.add(itemsParam.getJSONObject(index));
            }
        } catch (Exception ex) {
            AbxLog.w(ex, true);
        }
        return result;
    }

    /**
     * Gives the lowercase text used for every boolean value in the maps.
     */
    public static String getValueByBoolean(boolean value) {
        return value ? "true" : "false";
    }

    /**
     * Checks only that the key is present; its value may be null or not a JSONArray, in which case
     * getItemsParam still returns an empty list.
     */
    public static boolean hasItemsParam(EventData eventData) {
        Map<String, Object> param = eventData.getParam();

        if (CommonUtils.isNullOrEmpty(param)) {
            return false;
        }

        if (!param.containsKey("abx:items")) {
            return false;
        }

        return true;
    }

    public static boolean isDeeplinkOpenEvent(EventData eventData) {
        return "abx:deeplink_open".equals(eventData.getEventName());
    }

    public static boolean isRefreshAttributionDataEvent(EventData eventData) {
        if (isDeeplinkOpenEvent(eventData)) return true;
        if (isStartSessionWithDeeplinkEvent(eventData)) return true;
        return false;
    }

    public static boolean isStartSessionWithDeeplinkEvent(EventData eventData) {
        // Needs both the start-session name and an open type of first open or deeplink open; a
        // non-string open type makes the cast throw, and the result is false.
        if (!"abx:start_session".equals(eventData.getEventName())) return false;
        Map<String, Object> param = eventData.getParam();

        if (!param.containsKey("abx:open_type")) return false;

        try {
            String openType = (String) param.get("abx:open_type");
            if ("string:first_open".equals(openType)) return true;
            if ("string:deeplink_open".equals(openType)) return true;
        } catch (Exception ex) {
            return false;
        }

        return false;
    }

    /**
     * 어트리뷰션 데이터를 입력
     */
    public static void putAttributionContextData(Map<String, String> target, AttributionResultHolder attributionResult) {
        target.put("attribution_result", null);
        GetAttributionDataResult.Result resultCode = (GetAttributionDataResult.Result) GetAttributionDataResult.Result.codeMap.get(0);
        if (CommonUtils.isNull(resultCode)) {
            resultCode = GetAttributionDataResult.Result.UNKNOWN_ERROR;
        }
        switch (resultCode) {
            case UNKNOWN_ERROR:
                return;
            default:
                return;
        }
    }

    /**
     * 파라미터를 제외한 이벤트 데이터를 입력한다.
     */
    public static void putEventDataToMapWithoutParam(
            Map<String, String> target,
            EventData eventData) {
        // Values are copied as the getters return them, so null fields become null entries; only
        // the two boolean fields are converted, to "true" or "false".
        target.put("event_datetime", eventData.getEventDatetime());
        target.put("event_name", eventData.getEventName());
        target.put("log_id", eventData.getLogId());
        target.put("package_name", eventData.getPackageName());
        target.put("appkey", eventData.getAppkey());
        target.put("api_version", eventData.getApiVersion());
        target.put("sdk_version", eventData.getSdkVersion());
        target.put("installer", eventData.getInstaller());
        target.put("app_version", eventData.getAppVersion());
        target.put("build_id", eventData.getBuildId());
        target.put("gaid", eventData.getGaid());
        target.put("idfa", eventData.getIdfa());
        target.put("idfv", eventData.getIdfv());
        target.put("ad_id_opt_out", getValueByBoolean(eventData.isAdIdOptOut()));
        target.put("os", eventData.getOs());
        target.put("model", eventData.getModel());
        target.put("vendor", eventData.getVendor());
        target.put("resolution", eventData.getResolution());
        target.put("platform", eventData.getPlatform());
        target.put("carrier", eventData.getCarrier());
        target.put("is_portrait", getValueByBoolean(eventData.isPortrait()));
        target.put("network", eventData.getNetwork());
        target.put("language", eventData.getLanguage());
        target.put("country", eventData.getCountry());
    }

    /**
     * Every key of the item is written under "param.abx:item."; for example {"price":1200} gives
     * "param.abx:item.price" = "1200". Keys whose lookup throws are skipped, and when several
     * items share one target map, later items overwrite earlier ones with the same key.
     */
    public static void putItemsParam(Map<String, String> target, JSONObject item) {
        Iterator<String> keyIterator = item.keys();

        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Object value = null;
            try {
                value = item.get(key);
            } catch (JSONException e) {
                continue;
            }

            putMapByObject(target, "param.abx:item." + key, value);
        }
    }

    /**
     * Any other type, such as null, JSONObject.NULL, Float or a nested JSONObject or JSONArray,
     * adds no entry. For example, a Double 3.0 becomes "3.0" and a Boolean true becomes "true".
     */
    public static void putMapByObject(Map<String, String> target, String key, Object value) {
        if (value instanceof String) {
            target.put(key, (String) value);
        } else if (value instanceof Integer) {
            target.put(key, String.valueOf((Integer) value));
        } else if (value instanceof Long) {
            target.put(key, String.valueOf((Long) value));
        } else if (value instanceof Double) {
            target.put(key, String.valueOf((Double) value));
        } else if (value instanceof Boolean) {
            target.put(key, getValueByBoolean((boolean) value));
        }
    }

    public static void putParamToMapWithoutItems(Map<String, String> target, EventData eventData) {
        Map<String, Object> param = eventData.getParam();

        // A null or empty parameter map adds nothing to target.
        if (CommonUtils.isNullOrEmpty(param)) return;

        putParamToMapWithoutItems(target, param);
    }

    /**
     * 파라미터 키에 네이밍 컨벤션 접두사를 붙이는 메소드
     */
    public static Map<String, String> setKeyPrefix(Map<String, String> target, String prefix) {
        // This builds a new map and leaves target unchanged. Null values are kept under the
        // prefixed key. With the default prefix, "param.x" becomes "selvedex.param.x".
        HashMap<String, String> map = new HashMap<>();
        Iterator<Map.Entry<String, String>> iterator = target.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry.getValue() != null)
                map.put((new StringBuilder()).append(prefix).append(entry.getKey()).toString(), entry.getValue());
            else
                map.put((new StringBuilder()).append(prefix).append(entry.getKey()).toString(), null);
        }
        return map;
    }

    // 파라미터 키에 기본 네이밍 컨벤션 접두사를 붙이는 메소드
    public static Map<String, String> setKeyPrefix(Map<String, String> target) {
        return setKeyPrefix(target, "selvedex.");
    }

    /**
     * The items array is skipped so that putItemsParam can expand it separately; for example
     * {"abx:items": [...], "qty": 2} yields only "param.qty" = "2".
     */
    public static void putParamToMapWithoutItems(Map<String, String> target, Map<String, Object> param) {
        Iterator<String> keyIterator = param.keySet().iterator();

        while (keyIterator.hasNext()) {
            // key 값을 가져올 때는 네이밍 컨벤션을 적용시키는 데 value는 그대로 가져와야한다.
            String key = keyIterator.next();

            if ("abx:items".equals(key)) continue;

            Object value = param.get(key);

            putMapByObject(target, "param." + key, value);
        }
    }
}
