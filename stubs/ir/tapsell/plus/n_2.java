// Stand-in for the TapsellPlus SDK's ad request (no served package): request id and ad type.
package ir.tapsell.plus;

import ir.tapsell.plus.model.AdTypeEnum;

public class n_2 {

    public String b;
    public AdTypeEnum c;

    public n_2(String requestId, AdTypeEnum adType) {
        this.b = requestId;
        this.c = adType;
    }
}
