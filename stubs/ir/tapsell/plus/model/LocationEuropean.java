// Stand-in for the TapsellPlus European-location answer (no served package).
package ir.tapsell.plus.model;

public class LocationEuropean {

    public boolean isEuropean;
}
