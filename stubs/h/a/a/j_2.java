// Stand-in for an AdColony ad (no served package), under the name its callers use: zone h_4,
// expired j, already shown k; showing it reports opened, the reward, then closed.
package h.a.a;

public class j_2 {

    public String h_4;
    public boolean j;
    public boolean k;
    private final k_2 listener;

    public j_2(String zoneId, k_2 listener) {
        this.h_4 = zoneId;
        this.listener = listener;
    }

    public boolean b() {
        if (j || k) {
            return false;
        }
        k = true;
        listener.onOpened(this);
        if (a.rewardListener != null) {
            a.rewardListener.onReward(this);
        }
        listener.onClosed(this);
        return true;
    }
}
