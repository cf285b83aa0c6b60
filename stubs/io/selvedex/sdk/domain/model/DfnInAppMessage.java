// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): an in-app message of a campaign.
package io.selvedex.sdk.domain.model;

public class DfnInAppMessage {
    public final String campaignId;

    public DfnInAppMessage(String campaignId) { this.campaignId = campaignId; }

    public String getCampaignId() { return campaignId; }
}
