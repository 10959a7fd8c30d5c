// Stand-in for a TapsellPlus view report body (no served package).
package ir.tapsell.plus.model;

public class ReportModel {
}
