package ir.tapsell.plus.z.c;

/**
 * Hears how a loader's request ended: the loaded ad, or the error.
 */
public interface e_2 {

    void a(d_2 loadedAd);

    void a(String error);
}
