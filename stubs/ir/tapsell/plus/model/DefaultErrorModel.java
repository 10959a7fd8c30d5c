// Stand-in for a TapsellPlus web service error body (no served package).
package ir.tapsell.plus.model;

public class DefaultErrorModel {

    public String message;
}
