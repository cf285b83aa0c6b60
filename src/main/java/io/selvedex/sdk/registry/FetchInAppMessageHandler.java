/*
 * Completion callback for an in-app message fetch. It logs the Result it receives, looks up
 * messageKey in the InAppMessageModule holder, and reports that message's campaign id through
 * AdBrixTracker.trackCampaign when a message is found.
 */
package io.selvedex.sdk.registry;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.inapp.InAppMessageModule;
import io.selvedex.sdk.utils.CommonUtils;

import tracking.AdBrixTracker;

public class FetchInAppMessageHandler implements Completion {
    public final String messageKey;

    public FetchInAppMessageHandler(SdkCore owner, String messageKey) {
        this.messageKey = messageKey;
    }

    @Override
    public void handle(Object data) {

        // Data must be a Result, and a null would fail at the toString call below.
        Result result = (Result) data;

        AbxLog.i("login->fetchInAppMessage: " + result.toString(), true);
        DfnInAppMessage inAppMessage = InAppMessageModule.Holder.INSTANCE.get(messageKey);
        if (CommonUtils.notNull(inAppMessage)) {
            AdBrixTracker.trackCampaign(inAppMessage.getCampaignId());
        }
    }
}
