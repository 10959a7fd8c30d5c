// Stand-in for AdColony's reward listener (no served package): told when a shown ad rewards the user.
package h.a.a;

public interface RewardListener {

    void onReward(j_2 ad);
}
