/*
 * Table from ReportCategory ordinal to switch case: CORE gives 1, PROVIDER 2, PUBLIC_API 3,
 * DATA_PROCESSOR 4 and CONFIG 5. REPORTS and MISC stay 0. Indexing by ordinal keeps the table
 * correct if the constants are reordered. Each store catches NoSuchFieldError, so a missing
 * constant skips only its own entry.
 */
package net.zallario;

public abstract class ReportCategoryMap {
    public static final int[] $SwitchMap$net$upload$ReportCategory = new int[ReportCategory.values().length];

    static {
        try {
            $SwitchMap$net$upload$ReportCategory[ReportCategory.CORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$upload$ReportCategory[ReportCategory.PROVIDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$upload$ReportCategory[ReportCategory.PUBLIC_API.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$upload$ReportCategory[ReportCategory.DATA_PROCESSOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$upload$ReportCategory[ReportCategory.CONFIG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
