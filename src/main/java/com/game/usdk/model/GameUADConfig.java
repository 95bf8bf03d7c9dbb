package com.game.usdk.model;

/**
 * One reward video request: ad code, play model, auto-play flag and media extra.
 */
public class GameUADConfig {

    /** Load and hold the ad; a later loadAd plays it. Any other model loads and plays. */
    public static final int MODEL_PRELOAD = 1;

    private String adCde;
    private int adPlayModel;
    private boolean autoPlayCachedAd;
    private String mediaExtra;

    public String getAdCde() {
        return adCde;
    }

    public void setAdCde(String adCde) {
        this.adCde = adCde;
    }

    public int getAdPlayModel() {
        return adPlayModel;
    }

    public void setAdPlayModel(int adPlayModel) {
        this.adPlayModel = adPlayModel;
    }

    public boolean isAutoPlayCachedAd() {
        return autoPlayCachedAd;
    }

    public void setAutoPlayCachedAd(boolean autoPlayCachedAd) {
        this.autoPlayCachedAd = autoPlayCachedAd;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public void setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }
}
