/*
 * Copies a RectangleItemBinding's label list and its two lists of boxed doubles into plain arrays.
 * It adds a zeroed count array, one slot per row, and a position cursor that starts at 0.
 */
package app.ads4;

import net.zallario.RectangleItemBinding;

import java.util.List;

public final class DataTable {
    public final double[] firstValues;
    public final String[] labels;
    public final int[] counts;
    public int position;
    public final double[] secondValues;

    public DataTable(RectangleItemBinding rectangleItemBinding) {
        // The row count comes from firstValues, and both labels and counts are sized by it. A
        // longer labels list still fits, because toArray allocates a bigger array.
        int size = ((List) rectangleItemBinding.firstValues).size();
        this.labels = (String[]) ((List) rectangleItemBinding.labels).toArray(new String[size]);
        List firstList = (List) rectangleItemBinding.firstValues;
        int firstCount = firstList.size();
        double[] first = new double[firstCount];
        for (int i = 0; i < firstCount; i++) {
            // Unboxing throws NullPointerException if any element is null.
            first[i] = (Double) firstList.get(i);
        }
        this.firstValues = first;
        List secondList = (List) rectangleItemBinding.secondValues;
        int secondCount = secondList.size();
        double[] second = new double[secondCount];
        for (int i = 0; i < secondCount; i++) {
            second[i] = (Double) secondList.get(i);
        }
        this.secondValues = second;
        this.counts = new int[size];
        this.position = 0;
    }
}
