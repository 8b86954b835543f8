// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): one filled ad.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public double getRevenue() {
        return format.revenue;
    }

    public String getNetworkName() {
        return "Stand-in";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    /** No placement is ever set here. */
    public String getPlacement() {
        return "";
    }
}
