// Stand-in for a TapsellPlus ad network name (no served package).
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    AD_COLONY
}
