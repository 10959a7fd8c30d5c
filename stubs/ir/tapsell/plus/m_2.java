// Stand-in for the TapsellPlus SDK's request reporter (no served package, no server here): logs
// each ad network request, fill and error.
package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworkEnum;

public class m_2 {

    private static final m_2 instance = new m_2();

    public static m_2 a() {
        return instance;
    }

    public void a(String requestId, AdNetworkEnum network) {
        i_2.a(false, "Report", "request " + requestId + " " + network);
    }

    public void b(String requestId, AdNetworkEnum network) {
        i_2.a(false, "Report", "filled " + requestId + " " + network);
    }

    public void a(String requestId, AdNetworkEnum network, String error) {
        i_2.a(false, "Report", "error " + requestId + " " + network + " " + error);
    }
}
