// Stand-in for the AppLovin MAX ad SDK (see com.applovin.sdk.AppLovinSdk): the reward of a rewarded ad.
package com.applovin.mediation;

public class MaxReward {
}
