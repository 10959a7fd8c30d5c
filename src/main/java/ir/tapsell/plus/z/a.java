package ir.tapsell.plus.z;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Hears how an ad request ended: with an error, or with the network that has the ad ready.
 */
public interface a {

    void a(String error);

    void a(AdNetworkEnum network);
}
