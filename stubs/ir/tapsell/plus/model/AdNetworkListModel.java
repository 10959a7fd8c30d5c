// Stand-in for the TapsellPlus ad network id list (no served package).
package ir.tapsell.plus.model;

public class AdNetworkListModel {

    public String adColonyId;
}
