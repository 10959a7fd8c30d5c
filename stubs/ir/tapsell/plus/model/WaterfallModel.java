// Stand-in for a TapsellPlus waterfall answer (no served package).
package ir.tapsell.plus.model;

public class WaterfallModel {
}
