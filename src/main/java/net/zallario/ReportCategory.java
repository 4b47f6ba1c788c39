/*
 * Categories a report can belong to; ReportCategoryMap turns their ordinals into switch indexes.
 */
package net.zallario;

public enum ReportCategory {
    CORE,
    DATA_PROCESSOR,
    PROVIDER,
    PUBLIC_API,
    REPORTS,
    CONFIG,
    MISC
}
