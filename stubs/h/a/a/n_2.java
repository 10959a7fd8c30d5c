// Stand-in for an AdColony zone (no served package), under the name its callers use.
package h.a.a;

public class n_2 {

    public final String zoneId;

    public n_2(String zoneId) {
        this.zoneId = zoneId;
    }
}
