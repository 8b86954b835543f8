package config;

public class AdSlotConfig {
    /** Ads on. */
    public boolean ad = true;
    /** The download interstitial's interval in downloads; 0 shows it on every download. */
    public int dl_pop = 0;
}
