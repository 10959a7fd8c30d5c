// Stand-in for TapsellPlus's ad request callback (no served package).
package ir.tapsell.plus;

public interface AdRequestCallback {

    void response();

    void error(String message);
}
