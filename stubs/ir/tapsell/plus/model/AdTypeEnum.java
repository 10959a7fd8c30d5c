// Stand-in for a TapsellPlus ad type (no served package).
package ir.tapsell.plus.model;

public enum AdTypeEnum {
    REWARDED_VIDEO,
    INTERSTITIAL
}
