// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the user's notification consent flags that the app hands to the service.
package io.selvedex.sdk.domain.model;

public class SubscriptionStatus {
    public enum Type { SUBSCRIBED, UNSUBSCRIBED, UNDEFINED }

    public final Type informative, marketing, marketingPush, marketingAtNight, marketingAtNightPush;

    SubscriptionStatus(Builder b) {
        informative = b.informative;
        marketing = b.marketing;
        marketingPush = b.marketingPush;
        marketingAtNight = b.marketingAtNight;
        marketingAtNightPush = b.marketingAtNightPush;
    }

    public static class Builder {
        Type informative = Type.UNDEFINED, marketing = Type.UNDEFINED, marketingPush = Type.UNDEFINED,
                marketingAtNight = Type.UNDEFINED, marketingAtNightPush = Type.UNDEFINED;

        public Builder setInformativeNotificationFlag(Type t) { informative = t; return this; }
        public Builder setMarketingNotificationFlag(Type t) { marketing = t; return this; }
        public Builder setMarketingNotificationFlagForPushChannel(Type t) { marketingPush = t; return this; }
        public Builder setMarketingNotificationAtNightFlag(Type t) { marketingAtNight = t; return this; }
        public Builder setMarketingNotificationAtNightFlagForPushChannel(Type t) { marketingAtNightPush = t; return this; }
        public SubscriptionStatus build() { return new SubscriptionStatus(this); }
    }
}
