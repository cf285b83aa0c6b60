/*
 * Acts as the central entry point of a push and messaging SDK on Android, wiring its component
 * holder, a command-driven PushController and shared storage, then answering questions about push
 * state and user data. Construction picks server endpoints from app metadata, builds or accepts
 * the component holder, starts the controller and only then creates the push history and registers
 * with the observable. Most reads and writes go through the controller's DataRegistry, and
 * requests that need network or background work are dispatched to the controller as commands.
 * Activity lifecycle calls update the in-app message module, session state and the controller.
 */
package io.selvedex.sdk.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.igaworks.v2.core.AdBrixRm;
import com.igaworks.v2.core.push.notification.AbxPushReceiver;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.condition.ConditionUtils;
import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.config.ConfigKey;
import io.selvedex.sdk.container.ComponentHolder;
import io.selvedex.sdk.core.DefaultErrorReporter;
import io.selvedex.sdk.reporting.ErrorReporter;
import io.selvedex.sdk.container.SdkComponents;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.data.LocalSdkConfig;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistory;
import io.selvedex.sdk.domain.model.ActionHistoryIdType;
import io.selvedex.sdk.domain.model.AppLifecycleEvent;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.Empty;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.domain.model.UserPropertiesBuilder;
import io.selvedex.sdk.domain.model.UserProperties;
import io.selvedex.sdk.event.SdkEvent;
import io.selvedex.sdk.inappmessage.InAppMessageModule;
import io.selvedex.sdk.notification.PushEventStore;
import io.selvedex.sdk.notification.PushHistory;
import io.selvedex.sdk.notification.SdkObservable;
import io.selvedex.sdk.server.SdkConfig;
import io.selvedex.sdk.server.ServerEndpoints;
import io.selvedex.sdk.ui.push.models.PushEvent;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import predicates.SdkStatePredicate;

import tracking.ApiResultListener;
import tracking.BigPictureProperties;
import tracking.BigTextProperties;
import tracking.MarketingConsentListener;
import tracking.SubscriptionListener;

public class PushManager {

    /**
     * Created eagerly so startController can fill in its executor, queues, registry and delegate
     * during construction; every method casts it to PushController.
     */
    public PushControllerBase controller = new PushController();
    /**
     * Replaced in the constructor by the given holder or a new SdkComponents; the code casts it to
     * SdkComponents throughout.
     */
    public ComponentHolder components = null;
    public SdkObservable sdkObservable = null;
    public PushHistory pushHistory = null;
    /**
     * Refreshed by forwardRemoteMessage, onResume and, when an activity is given, onPause, so it
     * holds the most recently seen context.
     */
    public Context appContext;

    /**
     * Wall-clock millis of the last accepted onPause; starts at 0, so the first call always passes
     * isDuplicateCall.
     */
    public long lastPauseTime;
    /**
     * Wall-clock millis of the last accepted onResume, used the same way as lastPauseTime.
     */
    public long lastResumeTime;

    /**
     * The order matters: endpoints are set before any component could send a request, the ADID
     * flag is stored after init so the registry exists, and startController must run before
     * PushHistory and the controller's initialize because it assigns the controller's dataRegistry
     * and sdkConfig.
     */
    public PushManager(final Context context, String storeCode, String gaId, ComponentHolder components, boolean enableAdvertisementIdCollection) {
        this.appContext = context;
        loadServerConfig(context);

        // A null holder falls back to a fresh SdkComponents; a caller-supplied holder must also be
        // an SdkComponents, or the cast below throws.
        if(components == null){
            this.components = new SdkComponents();
        }else{
            this.components = components;
        }

        ((SdkComponents) this.components).init(context, this, controller);

        ((SdkComponents) this.components).getDataRegistry().put(new ConfigItem(ConfigKey.BOOLEAN_ENABLE_ADID_TRACKING,
                enableAdvertisementIdCollection, 5,
                PushManager.class.getName(), false));
        startController(this.components);
        this.sdkObservable = SdkObservable.getInstance();
        this.pushHistory = new PushHistory(this, ((SdkComponents) this.components).getPushRepository());
        this.sdkObservable.register(this);
        ((PushController) this.controller).initialize(context, storeCode, gaId);
    }
    /**
     * Repackages the FCM message data as Intent extras and broadcasts it to the push receiver with
     * the FCM receive action, so display is handled there rather than on this call.
     */
    public void forwardRemoteMessage(Context context, RemoteMessage message) {
        this.appContext = context;
        AbxLog.i("onMessageReceived() from: " + message.getFrom()
                + " priority: " + message.getPriority()
                + " original_priority: " + message.getOriginalPriority(), true);
        Intent intent = new Intent(context, AbxPushReceiver.class);
        intent.setAction("com.google.android.fcm.intent.RECEIVE");
        intent.putExtras(CommonUtils.convertToBundle(message.getData()));
        context.sendBroadcast(intent);
    }

    /**
     * Stages new user properties under prefixed keys and hands them to the controller as a
     * SAVE_USER_PROPERTY command. Input is first cut to the max key count and has its values
     * type-checked, then keys are added only while the stored count plus the added count stays
     * under the limit. Example: limit 100, 98 stored, 5 incoming, so 2 are added and the loop
     * stops on the third.
     */
    public void updateLocalUserProperties(JSONObject properties) {
        UserPropertiesBuilder userPropertiesBuilder = new UserPropertiesBuilder();
        UserProperties currentUserProperties = ((PushController)controller).getUserProperties();

        JSONObject checkedProperties = CommonUtils.parseValueWithDataType(CommonUtils.truncate(properties, getMaxPropertyKeys()), CommonUtils.FixType.PREFIX);


        Iterator iter = checkedProperties.keys();
        int currentItemCount = currentUserProperties.properties.size();
        while(iter.hasNext()){
            String key = (String) iter.next();
            // A key whose value cannot be read is logged and skipped without counting against the
            // limit.
            try{
                if(currentItemCount < ((SdkComponents) components).userPropertyConfig.maxPropertyKeys){
                    userPropertiesBuilder.add("abxwalterci_" + key, checkedProperties.get(key));
                    ++currentItemCount;
                }else{
                    AbxLog.d("UserProperties reaches MAX_PROPERTY_KEYS: " + ((SdkComponents) components).userPropertyConfig.maxPropertyKeys, true);
                    break;
                }
            }catch (JSONException e){
                AbxLog.e("updateLocalUserProperties Error: ", e, true);
            }
        }

        ((PushController)controller).dispatch(PushController.Command.SAVE_USER_PROPERTY, userPropertiesBuilder);
    }

    /**
     * Throws if components is not an SdkComponents with a user property config.
     */
    public int getMaxPropertyKeys() {
        return ((SdkComponents) components).userPropertyConfig.maxPropertyKeys;
    }

    /**
     * Check whether Push is Enabled by User or not
     *
     * @return : true, false (default)
     */
    public boolean isPushEnabled() {
        // Defaults to false both with no controller and when the registry is not yet assigned, so
        // callers see push as disabled until startup completes.
        boolean isPushEnabled = false;
        if(this.controller == null) {
            return false;
        }
        try {
            DataRegistry dr = ((PushController)this.controller).dataRegistry;
            isPushEnabled = dr.getBoolean(ConfigKey.BOOLEAN_IS_PUSH_ENABLE, false);


        }catch (Exception e){
            AbxLog.d("getDataRegistry is called before controller.startcontroller. Error" + ": " + e.toString(), true);
        }

        return isPushEnabled;
    }

    /**
     * Returns an empty array instead of stored events while the SDK is stopped, paused or under
     * GDPR, and also on any read error, so callers never need a null check.
     */
    public JSONArray getStoredPushEvents() {
        JSONArray events = new JSONArray();
        try {
            if (isServiceUnavailable()) {
                return events;
            }
            PushHistory history = ((SdkComponents) components).pushHistory;
            events = ((PushEventStore) history.store).getPushEvents();
        } catch (Exception e) {
            AbxLog.e(e, true);
            events = new JSONArray();
        }
        return events;
    }

    /**
     * Turns stored events into PushEvent objects; an entry missing eventId or notification_time,
     * or not an object, is dropped without logging, so the list can be shorter than the stored
     * array.
     */
    public List<PushEvent> getPushEventList(){
        List<PushEvent> pushEventList = new ArrayList<>();
        JSONArray storedPushEvents = getStoredPushEvents();

        for( int i = 0; i < storedPushEvents.length(); i++){
            try {
                JSONObject jObj = storedPushEvents.getJSONObject(i);
                int eventId = jObj.getInt("eventId");
                long notification_time = jObj.getLong("notification_time");
                pushEventList.add(new PushEvent(eventId, notification_time));
            } catch (JSONException e) {

            }
        }

        return pushEventList;
    }


    /**
     * Prefers the user id in the registry and falls back to the local SDK config only when that
     * value is null or empty.
     */
    public String getUserId() {
        String userId = this.getDataRegistry().getString(ConfigKey.STRING_USER_ID, "");
        if(CommonUtils.isNullOrEmpty(userId)) {
            userId = ((LocalSdkConfig) ((SdkComponents) components).sdkConfig).getUserId();
        }
        return userId;
    }


    /**
     * @return true: if service is not available due to gdpr, stop, pause
     */
    public boolean isServiceUnavailable() {
        // Asks the registry whether the SDK state matches the predicate; if the registry is not
        // ready or the check throws, the error is logged and the service is treated as available.
        try {
            DataRegistry dr = ((PushController)this.controller).dataRegistry;
            return ConditionUtils.isMatch(dr, new SdkStatePredicate(2));
        } catch (Exception e) {
            AbxLog.e(e, true);
        }
        return false;
    }

    /**
     * Check whether Now is Do not disturb time or not
     *
     * @return : true , false (default)
     */
    public boolean isDoNotDisturbNow() {
        // Evaluates today's do-not-disturb window from a stored eight-digit string of start hour,
        // start minute, end hour, end minute. Example: "22300700" gives 22:30 to 07:00. Mode off,
        // an empty value or a malformed string yields false.
        if(this.controller == null) {
            return false;
        }

        boolean isDoNotDisturbNow = false;

        DataRegistry dr = ((PushController)this.controller).dataRegistry;
        boolean isDoNotDisturbModeEnabled = dr.getBoolean(ConfigKey.BOOLEAN_IS_DO_NOT_DISTURB_ENABLE, false);
        if(isDoNotDisturbModeEnabled) {
            dr = ((PushController)this.controller).dataRegistry;
            String timeRangeStringValue = dr.getString(ConfigKey.STRING_DO_NOT_DISTURB_TIME_RANGE, null);
            if (!CommonUtils.isNullOrEmpty(timeRangeStringValue)) {
                try {

                    Date fromTime = new Date();
                    Date toTime = new Date();

                    // Hours and minutes are set on Dates created now, so both ends of the range
                    // fall on today before isWithinTimeRange adjusts them.
                    int fromTimeHour = Integer.parseInt(timeRangeStringValue.substring(0, 2));
                    int fromTimeMinute = Integer.parseInt(timeRangeStringValue.substring(2, 4));

                    fromTime.setHours(fromTimeHour);
                    fromTime.setMinutes(fromTimeMinute);

                    int toTimeHour = Integer.parseInt(timeRangeStringValue.substring(4, 6));
                    int toTimeMinute = Integer.parseInt(timeRangeStringValue.substring(6, 8));

                    toTime.setHours(toTimeHour);
                    toTime.setMinutes(toTimeMinute);

                    Date currentTime = new Date();
                    isDoNotDisturbNow = isWithinTimeRange(currentTime, fromTime, toTime);

                } catch (Exception e) {
                    AbxLog.w(e, true);
                }
            }
        }
        return isDoNotDisturbNow;
    }

    /**
     * Check whether Now is first time open or not
     * @return : true, false (default)
     */
    public boolean isFirstOpen() {
        // True only while no last first-open id has been stored; any registry error yields false.
        if(this.controller == null) {
            return false;
        }
        boolean isFirstOpen = false;
        try{
            DataRegistry dr = ((PushController)this.controller).dataRegistry;
            String firstOpenId = dr.getString(ConfigKey.STRING_LAST_FIRSTOPEN_ID, null);
            if(firstOpenId == null) {
                isFirstOpen = true;
            }
        }catch (Exception e){
            AbxLog.w("getDataRegistry is called before controller.startcontroller.", e, true);
        }
        return isFirstOpen;
    }

    /**
     * The SDK state check runs first, so a stopped or GDPR-blocked SDK is reported as such even
     * during do-not-disturb hours.
     */
    public boolean canShowPush() {
        if (this.isServiceUnavailable()) {
            AbxLog.w("Push service is not available : due to SDK status (pause / stop / gdpr)", true);
            return false;
        }

        if (this.isDoNotDisturbNow()) {
            AbxLog.w("it's DoNotDisturb time. push won't be shown.", true);
            return false;
        }

        return true;
    }

    /**
     * Prepares the controller for command processing: one single-thread executor and two
     * concurrent queues, so queued commands run one at a time in order. The error reporter falls
     * back to a default when the holder has none. Any failure while assigning registry, restoring
     * state or building the delegate is logged and reported via onStartFailed instead of thrown.
     */
    public final void startController(ComponentHolder holder) {
        PushController controller = (PushController) this.controller;
        controller.components = holder;
        ErrorReporter errorReporter;
        try {
            errorReporter = ((SdkComponents) holder).errorReporter;
        } catch (Exception e) {
            errorReporter = new DefaultErrorReporter();
        }
        controller.errorReporter = errorReporter;
        controller.executor = Executors.newSingleThreadExecutor();
        controller.commandQueue = new ConcurrentLinkedQueue<>();
        controller.eventQueue = new ConcurrentLinkedQueue<>();
        try {
            controller.dataRegistry = ((SdkComponents) controller.components).dataRegistry;
            // restoreState runs after dataRegistry is assigned and before sdkConfig and the
            // delegate are set.
            controller.restoreState();
            SdkConfig sdkConfig = controller.sdkConfig = ((SdkComponents) holder).sdkConfig;
            controller.delegate = new PushControllerDelegate(controller.components, sdkConfig);
        } catch (Exception e) {
            AbxLog.d(e.toString(), true);
            controller.onStartFailed("Cannot start controller.");
        }
    }

    /**
     * Ignores a second call arriving within 10 ms of the last accepted one. The activity is
     * registered with the in-app message module before a pending message is shown, and the message
     * is cleared only after show so it is displayed once.
     */
    public void onResume(Activity activity) {
        this.appContext = activity.getApplicationContext();
        if(isDuplicateCall(lastResumeTime)){
            AbxLog.w("duplicate call prevented: onResume", true);
            return;
        }
        lastResumeTime = System.currentTimeMillis();


        InAppMessageModule inAppMessageModule = InAppMessageModule.InAppMessageQueries.INSTANCE;
        inAppMessageModule.setCurrentActivity(activity);

        DfnInAppMessage message = inAppMessageModule.getPendingMessage();
        if(CommonUtils.notNull(message)) {
            inAppMessageModule.show(message, null, true);
            inAppMessageModule.clearPendingMessage();
        }

        ((PushController) this.controller).onResume(activity);
    }

    /**
     * Check whether OS-level push permission is enabled by User or not.
     *
     * @return : true, false (default)
     */
    public boolean isPushEnabledOs() {
        // Reads the stored OS-level permission flag; defaults to false with no controller or
        // before the registry is assigned.
        if(this.controller == null) {
            return false;
        }

        boolean isPushEnabledOS = false;

        try {
            DataRegistry dr = ((PushController)this.controller).dataRegistry;
            isPushEnabledOS = dr.getBoolean(ConfigKey.BOOLEAN_IS_PUSH_ENABLE_OS, false);

        }catch (Exception e){
            AbxLog.d("getDataRegistry is called before controller.startcontroller. Error" + ": " + e.toString(), true);
        }

        return isPushEnabledOS;
    }

    /**
     * Set a Contextual Insight property of the current user
     */
    public void setCiProperty2(String key, String value, ApiResultListener listener ) {
        if(CommonUtils.isNullOrEmpty(value)){
            AbxLog.e("setCiProperty() value is null or empty", false);
            if(!CommonUtils.isNull(listener)) {
                listener.onResult();
            }
            return;
        }
        if(CommonUtils.isNullOrEmpty(getUserId())) {
            AbxLog.e("setCiProperty() userId is null or empty", false);
            if(!CommonUtils.isNull(listener)) {
                listener.onResult();
            }
            return;
        }

        ((PushController) this.controller).dispatch(PushController.Command.SET_CI_PROPERTY, key, value, listener);
    }


    /**
     * Build User Properties by given parameter
     *
     * @param properties : user properties
     * @return : built user properties builder object
     */
    public final UserPropertiesBuilder buildUserProperties(JSONObject properties) {
        // Works like updateLocalUserProperties but keeps keys as given and returns the builder
        // instead of dispatching it, so nothing is saved by this call.
        UserPropertiesBuilder userPropertiesBuilder = new UserPropertiesBuilder();
        UserProperties currentUserProperties = ((PushController)controller).getUserProperties();

        properties = CommonUtils.truncate(properties, getMaxPropertyKeys());

        properties = CommonUtils.parseValueWithDataType(properties, CommonUtils.FixType.PREFIX);


        Iterator iter = properties.keys();
        int currentItemCount = currentUserProperties.properties.size();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            try {
                if (currentItemCount < ((SdkComponents) components).userPropertyConfig.maxPropertyKeys) {
                    userPropertiesBuilder.add(key, properties.get(key));
                    ++currentItemCount;
                } else {
                    AbxLog.d("UserProperties reaches MAX_PROPERTY_KEYS: " + ((SdkComponents) components).userPropertyConfig.maxPropertyKeys, true);
                    break;
                }
            } catch (JSONException e) {
                AbxLog.e("updateLocalUserProperties Error: ", e, true);
            }
        }
        return userPropertiesBuilder;
    }

    /**
     * The activity may be null; only then is appContext left unchanged. The duplicate guard runs
     * after the context update, and on an accepted call the in-app module is paused and detached,
     * the session marked inactive and the lifecycle observer notified before ON_PAUSE is queued.
     */
    public void onPause(Activity activity) {
        if(activity != null ){
            this.appContext = activity.getApplicationContext();
        }

        if(isDuplicateCall(lastPauseTime)){
            AbxLog.w("duplicate call prevented: onPause", true);
            return;
        }

        lastPauseTime = System.currentTimeMillis();
        InAppMessageModule module = InAppMessageModule.InAppMessageQueries.INSTANCE;
        module.onLifecycleEvent(AppLifecycleEvent.ON_PAUSE);
        module.setCurrentActivity(null);

        PushController pushController = (PushController) controller;
        SdkConfig sdkConfig = pushController.sdkConfig;

        ((SdkComponents) pushController.components).sessionState.active.set(false);
        ((SdkComponents) pushController.components).lifecycleObserver.onPause();
        pushController.dispatch(PushController.Command.ON_PAUSE, activity);
    }

    /**
     * Both bounds are exclusive, so a time equal to start or end returns false, and the passed
     * Dates are shifted in place. Example: range 22:00 to 07:00 today; end is before start, so end
     * moves to 07:00 tomorrow. At 01:30 now is before start and the dates differ, so now moves to
     * 01:30 tomorrow, which lies between them: true.
     */
    public boolean isWithinTimeRange(final Date now, final Date start, final Date end) {
        if (end.before(start)) {
            // shift the end of the range to the next day
            end.setDate(end.getDate() + 1);
        }
        // Now is moved only when it is before the start and end falls on another day than start.
        // That case only arises after the shift above.
        if (now.before(start) && end.getDate() != start.getDate()) {
            now.setDate(now.getDate() + 1);
        }
        return now.after(start) && now.before(end);
    }

    /**
     * Stores the registration id and reports a set_push event when it has changed.
     *
     * @param gcmRegID : Registration Token issued from FCM
     */
    public void setRegistrationId(String gcmRegID) {

        // Nothing is stored or reported while the SDK is stopped, paused or under GDPR.
        if (this.isServiceUnavailable()) {
            return;
        }

        if (CommonUtils.isNullOrEmpty(gcmRegID)) {
            AbxLog.w("RegistrationId is null", true);
            return;
        }

        // With no controller or an unreadable registry the stored id counts as empty, so the given
        // token is treated as new.
        String registrationId = "";
        if (this.controller != null) {
            try {
                DataRegistry dr = ((PushController) this.controller).dataRegistry;
                registrationId = dr.getString(ConfigKey.STRING_REGISTRATION_ID, null);

            } catch (Exception e) {
                AbxLog.d("getDataRegistry is called before controller.startcontroller" + ". Error" + ": " + e.toString(), true);
                registrationId = "";
            }
        }

        // Writes the token and logs a set_push event only when it differs from the stored one, so
        // repeated calls with the same token send one event; if the write fails no event is
        // logged.
        if (CommonUtils.isNullOrEmpty(registrationId) || !registrationId.equals(gcmRegID)) {
            try {
                DataRegistry dr = this.getDataRegistry();
                dr.put(new ConfigItem(ConfigKey.STRING_REGISTRATION_ID, gcmRegID, 5, "com.igaworks.v2.core.push.PushController", true));
            } catch (Exception e) {
                AbxLog.w("getDataRegistry is called before controller.startcontroller", e, true);
                return;
            }

            SdkEvent event = new SdkEvent("abx", "set_push", null, 0L, 0L);
            ((PushController)this.controller).logEvent(event);
        }
    }


    public DataRegistry getDataRegistry() {
        return ((SdkComponents) components).dataRegistry;
    }

    /**
     * Checks the id against every id stored so far, skipping zero entries, then appends it and
     * saves the list again even when it is a duplicate. Example: stored "[101,205]" and id 205
     * gives true and saves "[101,205,205]". An empty store starts a new list and returns false.
     */
    public boolean isDuplicateNotification(int notificationId) {
        if (controller == null) {
            return false;
        }

        JSONArray newIdsJsonArray = new JSONArray();

        String notificationIdStringValue = "";
        try {
            DataRegistry dr = ((PushController) controller).dataRegistry;
            notificationIdStringValue = dr.getString(ConfigKey.STRING_ABX_NOTIFICATION_ID, null);

        } catch (Exception e) {
            AbxLog.d("getDataRegistry is called before controller.startcontroller. Error" + ": " + e.toString(), true);
            notificationIdStringValue = "";
        }
        if(CommonUtils.isNullOrEmpty(notificationIdStringValue)){
            saveNotificationId(newIdsJsonArray, notificationId);
            return false;
        }

        boolean isDuplicate = false;

        try {
            newIdsJsonArray = new JSONArray(notificationIdStringValue);

            for (int i = 0; i < newIdsJsonArray.length(); ++i) {
                int currentId = newIdsJsonArray.getInt(i);

                if (currentId != 0 && currentId == notificationId) {
                    //duplicate
                    AbxLog.w("duplicate notification: " + notificationId, true);

                    isDuplicate= true;
                }
            }

        } catch (JSONException e) {
            // Unparseable stored data returns false without saving, so the bad value stays in
            // place.
            AbxLog.w("Invalid json array", e, true);
            return isDuplicate;
        }
        saveNotificationId(newIdsJsonArray, notificationId);
        return isDuplicate;
    }

    /**
     * is called last for updating notification id.
     * @param notificationIds previous json array
     * @param notificationId current notification id
     */
    public final void saveNotificationId(JSONArray notificationIds, int notificationId){
        // The id is appended to the caller's array, which is then written back whole as a JSON
        // string.
        notificationIds.put(notificationId);
        getDataRegistry()
                .put(new ConfigItem(
                        ConfigKey.STRING_ABX_NOTIFICATION_ID,
                        notificationIds.toString(),
                        5,
                        "com.igaworks.v2.core.push.PushController",
                        true
                ));
    }

    /**
     * if User Agree to receive Push notification or not(default).
     *
     * @param isPushEnabled : true, false(default)
     */
    public void setPushEnabled(boolean isPushEnabled) {

        // Stores the flag and logs a set_push event only when the value changes; a failed write
        // returns before the event is logged.
        if (this.isServiceUnavailable()) {
            return;
        }

        boolean setPush = !(this.isPushEnabled() == isPushEnabled);
        if (setPush) {
            try {
                DataRegistry dr = this.getDataRegistry();
                dr.put(new ConfigItem(ConfigKey.BOOLEAN_IS_PUSH_ENABLE, isPushEnabled, 
                		5, "com.igaworks.v2.core.push.PushController", true));

            } catch (Exception e) {
                AbxLog.w("getDataRegistry is called before controller.startcontroller", e, true);
                return;
            }

            SdkEvent event = new SdkEvent("abx", "set_push", null, 0L, 0L);
            ((PushController)this.controller).logEvent(event);
        }
    }

    public void sendBigTextPush(Context context, BigTextProperties pushProperties, boolean useDefaultIntent) {

        if (this.isServiceUnavailable()) {
            return;
        }

        AbxLog.d("bigTextPushProperties are null!", false);
    }

    public void sendBigPicturePush(Context context, BigPictureProperties pushProperties, boolean useDefaultIntent) {

        if (this.isServiceUnavailable()) {
            return;
        }

        AbxLog.d("bigPicturePushProperties are null!", false);
    }


    /**
     * Maps each listed color constant to its RGB value and stores it in the push history for the
     * given user and key. A constant without a case keeps -1, and a null color throws inside the
     * try, so it is only logged.
     */
    public void setPushCustomColor(String userId, String abxKey, AdBrixRm.PushColor pushColor ){
        try{
            int color = -1;
            switch (pushColor){
                case RED:
                    //set red color
                    color = Color.rgb(255, 0, 0);
                    break;
                case WHITE:
                    //set white color
                    color = Color.rgb(255, 255, 255);
                    break;
                case BLACK:
                    //set black color
                    color = Color.rgb(0, 0, 0);
                    break;
                case BLUE:
                    //set blue color
                    color = Color.rgb(0, 0, 255);
                    break;
                case GREEN:
                    //set green color
                    color = Color.rgb(0, 255, 0);
                    break;
                case YELLOW:
                    //set yellow color
                    color = Color.rgb(255, 255, 0);
                    break;
            }
            ((SdkComponents) components).pushHistory.setPushColor(userId, abxKey, color);
        }catch (Exception e){
            AbxLog.e(e, true);
        }
    }

    /**
     * Both ints are widened to long because the values go under LONG keys; if the first write
     * throws, the second is skipped.
     */
    public void setPushPriorityAndVisibility(int priority , int visibility) {
        try{
            getDataRegistry()
                    .put(new ConfigItem(
                            ConfigKey.LONG_PUSH_DB_PRIORITY,
                            (long) priority,
                            5,
                            "com.igaworks.v2.core.push.notification.AbxPushCommonDAO",
                            true
                    ));
            getDataRegistry()
                    .put(new ConfigItem(
                            ConfigKey.LONG_PUSH_DB_VISIBILITY,
                            (long) visibility,
                            5,
                            "com.igaworks.v2.core.push.notification.AbxPushCommonDAO",
                            true
                    ));
        }catch (Exception e){
            AbxLog.d("ERROR :: can't set push properties", true);
        }
    }

    /**
     * Reads the server mode and region from the app manifest metadata; a missing metadata bundle
     * throws and falls back to 0 and an empty region, and Bundle.getInt yields 0 for a missing
     * key. Mode 1 picks dev hosts, 2 stage, any other value live, and region "ap1" chooses the
     * first host of each pair.
     */
    public void loadServerConfig(Context context){
        int serverMode = 0;
        try{
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle aBundle =ai.metaData;
            serverMode  =aBundle.getInt("SelvedexServerMode");
        }catch(Exception e){
            AbxLog.e(e, true);
            serverMode = 0;
        }

        String region = "";
        try{
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle aBundle =ai.metaData;
            region  =aBundle.getString("DfnRegion");
        }catch(Exception e){
            AbxLog.e(e, true);
            region = "";
        }

        boolean isSeoulRegion = "ap1".equals(region);

        if (serverMode == 1) { //dev
            ServerEndpoints.eventServerUrl = isSeoulRegion ? "https://ap1.event-qa.dfinery.io" : "https://ap2.event-qa.dfinery.io";
            ServerEndpoints.inAppMessageUrl = isSeoulRegion ? "https://iam-api-dev.ap1.gf.dfinery.io/api/v7/inappmessage/campaigns/get" : "https://iam-api-dev.gf.selvedex.io/api/v7/inappmessage/campaigns/get";
            ServerEndpoints.gdprServerUrl = isSeoulRegion ? "https://gdpr-qa.dfinery.io" : "https://gdpr-qa.selvedex.io";
            ServerEndpoints.webApiServerUrl = isSeoulRegion ? "https://web-api-dev.ap1.gf.dfinery.io" : "https://web-api-dev.ap2.gf.dfinery.io";
            ServerEndpoints.eventPathUrl = ServerEndpoints.eventServerUrl + ServerEndpoints.eventPathSuffix;
            ServerEndpoints.configUrlFormat = "https://static.selvedex.io/dev/sdk.config/%s/config.json";
            ServerEndpoints.ciProfileUrl = isSeoulRegion ? "https://ap1.sdk-qa.dfinery.io/api/v1/users/profile" : "https://ap2.sdk-qa.dfinery.io/api/v1/users/profile";
            ServerEndpoints.ciProfileUpdateUrl = isSeoulRegion ? "https://ap1.sdk-qa.dfinery.io/api/v1/users/profile/update" : "https://ap2.sdk-qa.dfinery.io/api/v1/users/profile/update";
            ServerEndpoints.ciUpdateUrl = isSeoulRegion ? "https://ap1.sdk-qa.dfinery.io/api/v1/users/ci/update" : "https://ap2.sdk-qa.dfinery.io/api/v1/users/ci/update";

            AbxLog.d("END POINT is changed from ABX_LIVE_SERVER to ABX_DEV_SERVER" + (isSeoulRegion ? "_SEOUL" : ""), true);
        } else if (serverMode == 2) { //stage
            ServerEndpoints.eventServerUrl = isSeoulRegion ? "https://ap1.event-stage.dfinery.io" : "https://ap2.event-stage.dfinery.io";
            ServerEndpoints.inAppMessageUrl = isSeoulRegion ? "https://iam-api.ap1.gf.dfinery.io/api/v7/inappmessage/campaigns/get" : "https://iam-api.gf.selvedex.io/api/v7/inappmessage/campaigns/get";
            ServerEndpoints.gdprServerUrl = isSeoulRegion ? "https://gdpr.dfinery.io" : "https://gdpr.selvedex.io";
            ServerEndpoints.webApiServerUrl = isSeoulRegion ? "https://web-api.ap1.gf.dfinery.io" : "https://web-api.ap2.gf.dfinery.io";
            ServerEndpoints.configUrlFormat = "https://static.selvedex.io/prod/sdk.config/%s/config.json";
            ServerEndpoints.ciProfileUrl = isSeoulRegion ? "https://ap1.sdk.dfinery.io/api/v1/users/profile" : "https://ap2.sdk.dfinery.io/api/v1/users/profile";
            ServerEndpoints.ciProfileUpdateUrl = isSeoulRegion ? "https://ap1.sdk.dfinery.io/api/v1/users/profile/update" : "https://ap2.sdk.dfinery.io/api/v1/users/profile/update";
            ServerEndpoints.ciUpdateUrl = isSeoulRegion ? "https://ap1.sdk.dfinery.io/api/v1/users/ci/update" : "https://ap2.sdk.dfinery.io/api/v1/users/ci/update";

            AbxLog.d("END POINT is changed from ABX_LIVE_SERVER to ABX_STAGE_SERVER" + (isSeoulRegion ? "_SEOUL" : ""), true);
        } else { //live
            ServerEndpoints.eventServerUrl = isSeoulRegion ? "https://ap1.event.dfinery.io" : "https://ap2.event.dfinery.io";
            ServerEndpoints.inAppMessageUrl = isSeoulRegion ? "https://iam-api.ap1.gf.dfinery.io/api/v7/inappmessage/campaigns/get" : "https://iam-api.gf.selvedex.io/api/v7/inappmessage/campaigns/get";
            ServerEndpoints.gdprServerUrl = isSeoulRegion ? "https://gdpr.dfinery.io" : "https://gdpr.selvedex.io";
            ServerEndpoints.webApiServerUrl = isSeoulRegion ? "https://web-api.ap1.gf.dfinery.io" : "https://web-api.ap2.gf.dfinery.io";
            ServerEndpoints.configUrlFormat = "https://static.selvedex.io/prod/sdk.config/%s/config.json";
            ServerEndpoints.ciProfileUrl = isSeoulRegion ? "https://ap1.sdk.dfinery.io/api/v1/users/profile" : "https://ap2.sdk.dfinery.io/api/v1/users/profile";
            ServerEndpoints.ciProfileUpdateUrl = isSeoulRegion ? "https://ap1.sdk.dfinery.io/api/v1/users/profile/update" : "https://ap2.sdk.dfinery.io/api/v1/users/profile/update";
            ServerEndpoints.ciUpdateUrl = isSeoulRegion ? "https://ap1.sdk.dfinery.io/api/v1/users/ci/update" : "https://ap2.sdk.dfinery.io/api/v1/users/ci/update";

            if(isSeoulRegion){
                AbxLog.d("END POINT is changed from ABX_LIVE_SERVER to ABX_LIVE_SERVER_SEOUL", true);
            }
        }

        // Derived endpoints are built after the branch so they always use the base URLs just
        // chosen for the active mode.
        ServerEndpoints.gdprRequestUrl = ServerEndpoints.gdprServerUrl + "/api/opengdpr_requests";
        ServerEndpoints.eventBulkUrl = ServerEndpoints.eventServerUrl + "/api/v6/event/bulk/%s";
        ServerEndpoints.deferredDeeplinkUrl = ServerEndpoints.eventServerUrl + "/api/v6/deferred-deeplink2/%s";
        ServerEndpoints.drworksUrl = ServerEndpoints.eventServerUrl + "/api/v6/drworks/%s";
        ServerEndpoints.actionHistoryListUrl = ServerEndpoints.webApiServerUrl + "/api/v6/ActionHistory/List";
        ServerEndpoints.actionHistoryDeviceUrl = ServerEndpoints.webApiServerUrl + "/api/v6/actionhistory/%s/device/%s";
        ServerEndpoints.actionHistoryUserUrl = ServerEndpoints.webApiServerUrl + "/api/v6/actionhistory/%s/user/%s";

        ServerEndpoints.eventPathUrl = ServerEndpoints.eventServerUrl + ServerEndpoints.eventPathSuffix;

        ServerEndpoints.attributionUrl = ServerEndpoints.eventServerUrl + "/api/v1/attribution/%s";
    }

    /**
     * Forwards the request unchanged to the controller's command queue; results arrive later
     * through the completion.
     */
    public void fetchActionHistory(String userId ,
                                        ActionHistoryIdType idType,
                                        List<String> selvedexKeyList,
                                        Completion<Result<List<ActionHistory>>> completion){

        ((PushController)this.controller).dispatch(PushController.Command.FETCH_ACTION_HISTORY_FROM_SERVER, userId, idType, selvedexKeyList, completion);
    }

    /**
     * Queued on the controller like fetchActionHistory; the outcome is passed to the given
     * completion.
     */
    public void deleteAllActionHistory(String userId, ActionHistoryIdType idType, Completion<Result<Empty>> result){
        ((PushController)this.controller).dispatch(PushController.Command.DELETE_ALL_ACTION_HISTORY, userId, idType, result);
    }

    /**
     * Get subscription status of user.
     * @param listener Success or Failure
     */
    public void getSubscriptionStatus2(final MarketingConsentListener listener) {
        // Without a user id the listener is called at once and no request is queued.
        if(CommonUtils.isNullOrEmpty(getUserId())) {
            AbxLog.e("getSubscriptionStatus() userId is null or empty", false);
            if(!CommonUtils.isNull(listener)) {
                SubscriptionStatus.Type type = SubscriptionStatus.Type.SUBSCRIBED;
                listener.onResult();
            }
            return;
        }
        ((PushController) this.controller).dispatch(PushController.Command.GET_SUBSCRIPTION_STATUS, listener);
    }

    /**
     * Set subscription status of user.
     * @param listener Success or Failure
     */
    public void setSubscriptionStatus2(final SubscriptionStatus subscriptionStatus,
                                       final SubscriptionListener listener) {
        // A null status is checked before the user id, and either failure calls the listener and
        // queues nothing.
        if(CommonUtils.isNull(subscriptionStatus)) {
            AbxLog.e("setSubscriptionStatus() subscriptionStatus is null", false);
            if(!CommonUtils.isNull(listener)) {
                listener.onResult();
            }
            return;
        }
        if(CommonUtils.isNullOrEmpty(getUserId())) {
            AbxLog.e("setSubscriptionStatus() userId is null or empty", false);
            if(!CommonUtils.isNull(listener)) {
                listener.onResult();
            }
            return;
        }
        ((PushController) this.controller).dispatch(PushController.Command.SET_SUBSCRIPTION_STATUS, subscriptionStatus, listener);
    }

    public static void doNothing() {

    }

    /**
     * True when less than 10 ms passed since the given time. Example: last call at 1000 and now
     * 1006 gives 6, a duplicate; now 1010 gives 10, accepted.
     */
    public final boolean isDuplicateCall(long lastTimeMill){
        int defaultWaitTimeMill = 10;

        return (System.currentTimeMillis() - lastTimeMill < defaultWaitTimeMill);
    }
}
