/*
 * Handles the response of an attribution-data request as an ApiClient.ResponseCallback. On success
 * it parses the body into a ResponseJson, reads a numeric result and a long list of string fields
 * by their exact server key names, and then removes the two status keys from the parsed object.
 * Both callbacks start from GetAttributionDataResult.Result.UNKNOWN_ERROR as the outcome, and a
 * JSONException during parsing is only logged.
 */
package io.selvedex.sdk.registry;

import com.igaworks.v2.core.result.GetAttributionDataResult;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.data.ResponseJson;
import io.selvedex.sdk.network.ApiClient;
import io.selvedex.sdk.utils.CommonUtils;

import org.json.JSONException;

import tracking.AttributionListener;

public class AttributionDataHandler implements ApiClient.ResponseCallback {
    public AttributionListener listener;

    public AttributionDataHandler(SdkCore owner, AttributionListener attributeListener) {

    }

    @Override
    public void onFailure(int responseCode, Object data) {
        if (CommonUtils.notNull(null)) {
            // UNKNOWN_ERROR is the only value either callback assigns to its result.
            GetAttributionDataResult.Result result = GetAttributionDataResult.Result.UNKNOWN_ERROR;
            GetAttributionDataResult.Result errorResult = GetAttributionDataResult.Result.UNKNOWN_ERROR;
            throw null;
        }
    }

    @Override
    public void onSuccess(String responseBody, int statusCode, Object data) {
        if (CommonUtils.notNull(null)) {
            // Starts as UNKNOWN_ERROR, and nothing in the parsing below changes it, whatever the
            // body holds.
            GetAttributionDataResult.Result result = GetAttributionDataResult.Result.UNKNOWN_ERROR;

            // A null or empty body skips parsing entirely, so none of the fields are read.
            if (!CommonUtils.isNullOrEmpty(responseBody)) {
                try {

                    // If a JSONException is raised here or in the reads below, the remaining reads
                    // are skipped and the error is logged through AbxLog.w.
                    final ResponseJson response = new ResponseJson(responseBody);
                    // Numeric status of the lookup, read from result and kept apart from the
                    // string fields.
                    int rst = response.optInt("result");
                    String attributionResult = response.optString("attribution_result");
                    // The event log id and the server, ad touch, attribute and event timestamps
                    // are kept as the raw strings the server sent, and no date parsing happens
                    // here.
                    String eventLogId = response.optString("evt_log_id");
                    String serverDatetime = response.optString("server_datetime");
                    String adTouchDatetime = response.optString("adtouch_datetime");
                    String attributeDatetime = response.optString("attribute_datetime");
                    String eventDatetime = response.optString("event_datetime");
                    // Partner, tracker and campaign are each read twice, once from an id key and
                    // once from a name key.
                    String partner = response.optString("partner");
                    String partnerName = response.optString("partner_name");
                    String trackerId = response.optString("tracker_id");
                    String trackerName = response.optString("tracker_name");
                    String campaignId = response.optString("campaign_id");
                    String campaignName = response.optString("campaign_name");
                    String iRequestType = response.optString("i_request_type");
                    String attrType = response.optString("attr_type");
                    String fraudReason = response.optString("fraud_reason");
                    // Every m_ key is read with optString, including numeric-looking ones such as
                    // m_cost, m_play_percent and m_view_second, so their values stay as text.
                    String mPublisher = response.optString("m_publisher");
                    String mAdgroup = response.optString("m_adgroup");
                    String mAd = response.optString("m_ad");
                    String mKeyword = response.optString("m_keyword");
                    String mPlacement = response.optString("m_placement");
                    String mCostModel = response.optString("m_cost_model");
                    String mCost = response.optString("m_cost");
                    String mCostCurrency = response.optString("m_cost_currency");
                    String mPlayPercent = response.optString("m_play_percent");
                    String mPlaySecond = response.optString("m_play_second");
                    String mViewPercent = response.optString("m_view_percent");
                    String mViewSecond = response.optString("m_view_second");
                    String mCreative = response.optString("m_creative");
                    String mSubPublisher = response.optString("m_sub_publisher");
                    String mCampaign = response.optString("m_campaign");
                    String mRank = response.optString("m_rank");
                    String mCampaignType = response.optString("m_campaign_type");
                    String mMedia = response.optString("m_media");
                    String mKeywordId = response.optString("m_keyword_id");
                    String mContract = response.optString("m_contract");
                    String mNetwork = response.optString("m_network");
                    String mMatch = response.optString("m_match");
                    String mAdExtension = response.optString("m_ad_extension");
                    String mAdgroupId = response.optString("m_adgroup_id");
                    String mCampaignId = response.optString("m_campaign_id");
                    String mCampaignGroupId = response.optString("m_campaign_group_id");
                    String mCampaignGroup = response.optString("m_campaign_group");
                    String mAccountId = response.optString("m_account_id");
                    // The five UTM parameters, read under their usual utm_ names.
                    String utmSource = response.optString("utm_source");
                    String utmMedium = response.optString("utm_medium");
                    String utmCampaign = response.optString("utm_campaign");
                    String utmTerm = response.optString("utm_term");
                    String utmContent = response.optString("utm_content");
                    // The adv_ keys are also read as strings, and adv_cost and adv_currency are
                    // kept as values separate from m_cost and m_cost_currency.
                    String advAdgroup = response.optString("adv_adgroup");
                    String advAd = response.optString("adv_ad");
                    String advCampaign = response.optString("adv_campaign");
                    String advCreative = response.optString("adv_creative");
                    String advKeyword = response.optString("adv_keyword");
                    String advAgency = response.optString("adv_agency");
                    String advPlacement = response.optString("adv_placement");
                    String advCostModel = response.optString("adv_cost_model");
                    String advCost = response.optString("adv_cost");
                    String advCurrency = response.optString("adv_currency");

                    // After this the parsed object no longer holds the two status keys, but the
                    // values already copied into locals are unaffected.
                    response.remove("result");
                    response.remove("attribution_result");
                } catch (JSONException e) {
                    AbxLog.w(e, false);
                }
            }
            throw null;
        }
    }
}
