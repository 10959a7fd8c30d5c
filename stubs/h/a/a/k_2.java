// Stand-in for AdColony's ad request listener (no served package), under the name its callers use.
package h.a.a;

public abstract class k_2 {

    public abstract void onRequestFilled(j_2 ad);

    public void onRequestNotFilled(n_2 zone) {
    }

    public void onExpiring(j_2 ad) {
    }

    public void onOpened(j_2 ad) {
    }

    public void onClicked(j_2 ad) {
    }

    public void onClosed(j_2 ad) {
    }
}
