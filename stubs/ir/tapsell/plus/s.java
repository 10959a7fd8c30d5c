// Stand-in for the TapsellPlus SDK's show parameters (no served package): the caller's listener.
package ir.tapsell.plus;

public class s {

    public AdShowListener a;

    public s(AdShowListener listener) {
        this.a = listener;
    }
}
