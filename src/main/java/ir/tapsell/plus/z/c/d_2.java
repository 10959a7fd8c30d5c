package ir.tapsell.plus.z.c;

import h.a.a.j_2;

/**
 * A loaded ad of a zone: a is true while it is ready to show, b the ad, c its zone.
 */
public class d_2 {

    public boolean a = true;
    public j_2 b;
    public String c;

    public d_2(j_2 ad, String zoneId) {
        this.b = ad;
        this.c = zoneId;
    }
}
