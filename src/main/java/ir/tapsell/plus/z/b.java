package ir.tapsell.plus.z;

/**
 * Hears the events of a shown ad, per zone: a closed, b opened, c rewarded, a with an error.
 */
public interface b {

    void a(String zoneId);

    void b(String zoneId);

    void c(String zoneId);

    void a(String zoneId, String error);
}
