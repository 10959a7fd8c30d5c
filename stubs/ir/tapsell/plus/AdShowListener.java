// Stand-in for TapsellPlus's ad show listener (no served package).
package ir.tapsell.plus;

public interface AdShowListener {

    void onOpened();

    void onClosed();

    void onRewarded();

    void onError(String message);
}
