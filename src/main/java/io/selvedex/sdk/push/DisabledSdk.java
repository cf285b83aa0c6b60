/*
 * Implements the SDK's public API for when the SDK is switched off. The constructor logs the given
 * reason and keeps the component and core holders. Nearly every method then only logs a warning.
 * When a completion or listener is supplied, the method also invokes it at once, and completions
 * receive an Error. Three methods still do real work through the stored holders.
 * getInstallReferrer wires an install-referrer helper back to the push controller. deleteUserData
 * and restartSdk send network requests through the core's API service.
 */
package io.selvedex.sdk.push;

import static io.selvedex.sdk.utils.CommonUtils.notNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igaworks.v2.core.result.GetAttributionDataResult;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.config.ConfigItem;
import io.selvedex.sdk.container.ComponentHolder;
import io.selvedex.sdk.container.InstallReferrerHelper;
import io.selvedex.sdk.container.SdkComponents;
import io.selvedex.sdk.registry.DataRegistry;
import io.selvedex.sdk.core.DeleteUserDataCallback;
import io.selvedex.sdk.core.RestartSdkCallback;
import io.selvedex.sdk.registry.SdkCore;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistory;
import io.selvedex.sdk.domain.model.ActionHistoryIdType;
import io.selvedex.sdk.domain.model.ApiRequest;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.Empty;
import io.selvedex.sdk.domain.model.Error;
import io.selvedex.sdk.domain.model.Response;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.domain.model.ResultCallback;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.domain.model.UserProperty;
import io.selvedex.sdk.event.SdkEvent;
import io.selvedex.sdk.manager.CoreHolder;
import io.selvedex.sdk.network.ApiClient;
import io.selvedex.sdk.network.PreparedCall;
import io.selvedex.sdk.request.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import tracking.ApiResultListener;
import tracking.AttributionListener;
import tracking.MarketingConsentListener;
import tracking.SelfServeInAppListener;
import tracking.SubscriptionListener;

public class DisabledSdk implements SelvedexApi {

  /**
   * Used only by getInstallReferrer, which casts it to SdkComponents to reach the application
   * context and controller, so it must be that type for that call to work.
   */
  public final ComponentHolder components;
  /**
   * Cast to SdkCore by deleteUserData and restartSdk before their try blocks, so a different
   * CoreHolder type throws ClassCastException and the caller's callback is never answered.
   */
  public final CoreHolder coreHolder;

  public DisabledSdk(String reason, ComponentHolder components,
                     CoreHolder coreHolder) {
    // The reason appears only in this verbose log entry and is not stored, so later calls cannot
    // report why the SDK is disabled.
    AbxLog.v("ABX SDK가 Disabled 되었습니다. 이유는 = " + reason, true);
    this.components = components;
    this.coreHolder = coreHolder;
  }

  @Override
  public void initialize(Context context, String appKey,
                         String userId, ResultCallback<String> callback) {
    AbxLog.w("initialize-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
    // The callback is cast to RegisterCallback before being told FAILURE, so callers must pass a
    // non-null RegisterCallback. Any other ResultCallback throws ClassCastException, and null
    // throws NullPointerException.
    ResultCallback.Status status = ResultCallback.Status.FAILURE;
    String message = "Disabled된 ABX SDK의 Method가 호출되었습니다.";
    ((RegisterCallback) callback).onResult(status, message);
  }

  @Override
  public Boolean saveUserPropertyWithoutEvent(UserProperty userProperty) {
    AbxLog.w("saveUserPropertyWithoutEvent-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
    // Returns null rather than false, so a caller that auto-unboxes the result into a boolean gets
    // a NullPointerException and must check for null first.
    return null;
  }


  @Override
  public void onPause() {
    AbxLog.w("onPause-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void flushAllEvents(Completion<Result<Empty>> completion) {
    // A null completion is skipped rather than rejected, and the Error is delivered before the
    // warning is logged. The other completion-based stubs below follow the same order.
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("flushAllEvents-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void getUserId(Completion<Result<String>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("getUserId-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void getInstallReferrer() {
    // The application context comes from the stored components. A new helper is built on every
    // call, so repeated calls create separate helpers, each with its own callback.
    ComponentHolder component = this.components;
    Context appContext = ((SdkComponents) component).context;
    InstallReferrerHelper referrerHelper = new InstallReferrerHelper(
      appContext, component);
    // The callback is registered only when the helper reports support. Otherwise the method
    // returns without logging anything.
    if (referrerHelper.isSupported()) {
      referrerHelper.setEnabled(false);
      referrerHelper.setCallback(new InstallReferrerHelper.Callback() {
        @Override
        public void onSuccess(HashMap<String, Object> installReferrerData,
                              InstallReferrerHelper helper) {
          AbxLog.d("getInstallReferrer success: " + installReferrerData.toString(), true);
          // The helper is disconnected before the push controller is notified. The controller is
          // read from the shared components and must be a PushController, or the cast throws
          // inside this callback.
          helper.disconnect();
          ((PushController)((SdkComponents)components).controller).onInstallReferrerReceived();
        }
      });
    }
  }

  @Override
  public void clearUserProperty() {
    AbxLog.w("clearUserProperty-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void clearSyncedActionHistoryInLocalDB(Completion<Result<Empty>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("clearSyncedActionHistoryInLocalDB-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void saveUserProperty(UserProperty userProperty) {
    AbxLog.w("saveUserProperty-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void login(String userId, Completion<Result<Response>> completion) {
    AbxLog.w("login-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void logEvent(SdkEvent sdkEvent) {
    AbxLog.w("logEvent-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void logout(Completion<Result<Response>> completion) {
    AbxLog.w("logout-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void deleteAllInAppMessageDBContents() {
    AbxLog.w("deleteAllInAppMessageDBContents-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void clearAllActionHistoryInLocalDB() {
    AbxLog.w("clearAllActionHistoryInLocalDB-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void logSameEventWithPaging(String eventName, String identifierKey, List<JSONObject> eventParams) {
    AbxLog.w("logSameEventWithPaging-Disabled된 ABX SDK의 Method가 호출되었습니다.", true);
  }

  @Override
  public void deeplink(Activity activity) {
    AbxLog.w("deeplink-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void runOnIdleTime( ) {
    AbxLog.w("runOnIdleTime-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void onResume(Activity activity) {
    AbxLog.w("onResume-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void deeplinkWithIntent(Intent deeplinkIntent) {
    AbxLog.w("deeplinkWithIntent-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void putDataRegistry(ConfigItem configItem) {
    AbxLog.w("putDataRegistry-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void deleteUserData(String appId, ResultCallback<String> callback) {
    AbxLog.d("Delete user data api called!", true);
    SdkCore core = ((SdkCore)this.coreHolder);

    try {
      // Builds a DELETE request for the given app id from the core's components. Any exception
      // while building, preparing or starting the call is caught below and turned into a FAILURE
      // result.
      ApiRequest deletionRequest = new RequestBuilder(
        core.components,
        appId,
        ApiRequest.Method.DELETE
      ).build();

      PreparedCall call = ((SdkComponents) (core.components)).getApiService().prepare(deletionRequest);

      // The caller's callback is handed to DeleteUserDataCallback together with the core. On the
      // path where no exception is thrown, this method does not call the caller's callback itself.
      new ApiClient<String>(
        new DeleteUserDataCallback(
          core,
          callback
        ),
        null
      ).execute(call);

    } catch (Exception e) {
      AbxLog.e("Delete API Request Error: ", e, true);
      // Errors raised before or while starting the request reach the caller as FAILURE, with the
      // exception's toString() as the message. For example, a NullPointerException without a
      // message yields "java.lang.NullPointerException". The callback must be a DeleteCallback, or
      // this cast throws from inside the catch block.
      ResultCallback.Status status = ResultCallback.Status.FAILURE;
      String deleteErrorMessage = e.toString();
      ((DeleteCallback) callback).onResult(status, deleteErrorMessage);
    }
  }

  @Override
  public void restartSdk(String appKey,
                         boolean initiateSdk,
                         ResultCallback<String> callback) {
    AbxLog.d("Restart SDK api called!", true);
    SdkCore core = ((SdkCore)this.coreHolder);

    try {
      // Unlike deleteUserData, this request is produced by the core itself from the app key rather
      // than by a RequestBuilder.
      ApiRequest restartRequest = core.createRestartRequest(appKey);
      PreparedCall call = ((SdkComponents) (core.components)).getApiService().prepare(restartRequest);

      // initiateSdk is passed through to RestartSdkCallback along with the core and the caller's
      // callback. This method does not act on the flag itself.
      new ApiClient<String>(
        new RestartSdkCallback(
          core,
          initiateSdk,
          callback
        ),
        null
      ).execute(call);

    } catch (Exception e) {
      AbxLog.e("Restart API Request Error: ", e, true);
      // Follows the same failure path as deleteUserData, but the callback must be a
      // RestartCallback for the cast to succeed.
      ResultCallback.Status status = ResultCallback.Status.FAILURE;
      String restartErrorMessage = e.toString();
      ((RestartCallback) callback).onResult(status, restartErrorMessage);
    }
  }

  @Override
  public void fetchActionHistoryFromServer(String appId, ActionHistoryIdType idType, List<String> includeTypeList,
                                           Completion<Result<List<ActionHistory>>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("fetchActionHistoryFromServer-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void insertPushData(String pushData) {
    AbxLog.w("insertPushData-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void getActionHistory(int offset, int limit, List<String> includeTypeList, Completion<Result<List<ActionHistory>>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("getActionHistory-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void getAllActionHistory(List<String> includeTypeList, Completion<Result<List<ActionHistory>>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("getAllActionHistory-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void deleteActionHistory(String pushEventType, String messageId,
                                  long createTime, Completion<Result<Empty>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("deleteActionHistory-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void deleteAllActionHistory(String userId, ActionHistoryIdType idType, Completion<Result<Empty>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("deleteAllActionHistory-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void fetchInAppMessage(boolean forceFetch, Completion<Result<Empty>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("fetchInAppMessage-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void getAllInAppMessage(Completion<Result<List<DfnInAppMessage>>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("getAllInAppMessage-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void getAllSelfServeInAppMessages(SelfServeInAppListener callback) {
    // The listener is invoked with no arguments, so it learns that the call finished but receives
    // no message list.
    if (notNull(callback)) {
      new ArrayList<>();
      callback.onResult();
    }
    AbxLog.w("getAllSelfServeInAppMessagesDisabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void openInAppMessage(String appId, Completion<Result<Empty>> completion) {
    if (notNull(completion)) {
      completion.handle(Error.of("Disabled된 ABX SDK의 Method가 호출되었습니다."));
    }
    AbxLog.w("openInAppMessage-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void requestGetAttributionData(String trackId, AttributionListener listener, DataRegistry registry) {
    // Listener-based stubs call onResult with no arguments whenever a listener is given. No error
    // value or result code reaches the listener. trackId and registry are ignored.
    if (notNull(listener)) {
      GetAttributionDataResult.Result result = GetAttributionDataResult.Result.UNKNOWN_ERROR;
      listener.onResult();
    }
    AbxLog.w("requestGetAttributionData-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void getSubscriptionStatus(MarketingConsentListener listener, DataRegistry registry) {
    if (notNull(listener)) {
      SubscriptionStatus.Type statusType = SubscriptionStatus.Type.SUBSCRIBED;
      listener.onResult();
    }

    AbxLog.w("getSubscriptionStatus-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void setSubscriptionStatus(SubscriptionStatus status, SubscriptionListener listener, DataRegistry registry) {
    // The listener is checked for null but not invoked here. Only the log calls in this method
    // run.
    if (notNull(listener)) {
      if (StringsKt.contains("https://store.example/", "dev2", false)) {
        Log.e("???", "setSubscriptionStatus  false");
        Log.e("???", "setSubscriptionStatus  null");
      }
    }
    AbxLog.w("setSubscriptionStatus-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }

  @Override
  public void setCiProperty(String key, String value, ApiResultListener listener, DataRegistry registry) {
    // key, value and registry are ignored. Only the listener is answered, with a no-argument
    // onResult, before the warning is logged.
    if (notNull(listener)) {
      listener.onResult();
    }
    AbxLog.w("setCiProperty-Disabled된 ABX SDK의 Method가 호출되었습니다.", false);
  }
}
