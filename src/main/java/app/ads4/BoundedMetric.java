/*
 * Immutable value holding a name, a minimum and maximum bound, a percent and a count, with value
 * equality, hashing and a labelled string form. equals and hashCode draw on the same five fields,
 * and toString hands each field with its label to MultiHolder.
 */
package app.ads4;

import net.zallario.MultiHolder;

import common.CollectionUtils;

import java.util.Arrays;

public final class BoundedMetric {
    public final int count;
    public final double maxBound;
    public final double minBound;
    public final String name;
    public final double percent;

    public BoundedMetric(String str, double d, double d2, double d4, int i) {
        this.name = str;
        this.minBound = d;
        this.maxBound = d2;
        this.percent = d4;
        this.count = i;
    }

    /**
     * Bounds are compared with ==, so NaN bounds never match and 0.0 equals -0.0. Percent goes
     * through Double.compare, where NaN matches NaN and 0.0 differs from -0.0.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof BoundedMetric)) {
            return false;
        }
        BoundedMetric boundedMetric = (BoundedMetric) obj;
        return CollectionUtils.equal(this.name, boundedMetric.name) && this.maxBound == boundedMetric.maxBound && this.minBound == boundedMetric.minBound && this.count == boundedMetric.count && Double.compare(this.percent, boundedMetric.percent) == 0;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    public final String toString() {
        // Each field is passed as a value followed by its label, and the result is whatever
        // MultiHolder.toString builds from them.
        MultiHolder multiHolder = new MultiHolder(this);
        multiHolder.addParam(this.name, "name");
        multiHolder.addParam(Double.valueOf(this.minBound), "minBound");
        multiHolder.addParam(Double.valueOf(this.maxBound), "maxBound");
        multiHolder.addParam(Double.valueOf(this.percent), "percent");
        multiHolder.addParam(Integer.valueOf(this.count), "count");
        return multiHolder.toString();
    }
}
