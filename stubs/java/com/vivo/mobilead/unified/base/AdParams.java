/*
 * Stand-in for the vivo ad SDK, which no package registry serves: what an ad is loaded with, as
 * its Builder was given it.
 */
package com.vivo.mobilead.unified.base;

/**
 * The position id is fixed when the Builder is made; the other fields stay 0 or null unless set,
 * and toString prints all six for the load log lines.
 */
public class AdParams {
    private final String positionId;
    private String wxAppid;
    private int refreshIntervalSeconds;
    private int floorPrice;
    private int fetchTimeout;
    private int splashOrientation;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        return "AdParams{positionId=" + positionId + ", wxAppid=" + wxAppid
                + ", refreshIntervalSeconds=" + refreshIntervalSeconds + ", floorPrice=" + floorPrice
                + ", fetchTimeout=" + fetchTimeout + ", splashOrientation=" + splashOrientation + "}";
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setWxAppid(String wxAppid) {
            params.wxAppid = wxAppid;
            return this;
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            params.refreshIntervalSeconds = refreshIntervalSeconds;
            return this;
        }

        public Builder setFloorPrice(int floorPrice) {
            params.floorPrice = floorPrice;
            return this;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
