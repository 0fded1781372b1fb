/*
 * Immutable set of five ad unit ids, handed in once and read through getters. Per the tests, these
 * ids take precedence when set, the pause-native id serves both native and template ads, and an
 * empty splash id shows no splash.
 */
package com.meltevia.modulebase.Utils;

public class AdParams {
    private final String bannerId, pauseNativeId, rewardVideoId, splashId, insertId;

    public AdParams(String bannerId, String pauseNativeId, String rewardVideoId, String splashId, String insertId) {
        this.bannerId = bannerId;
        this.pauseNativeId = pauseNativeId;
        this.rewardVideoId = rewardVideoId;
        this.splashId = splashId;
        this.insertId = insertId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getPauseNativeId() {
        return pauseNativeId;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getInsertId() {
        return insertId;
    }
}
