/*
 * Immutable sample of a stroke: an x and y position plus a timestamp, with value-based equality,
 * hashing and text form. In JSON the timestamp is named "timeInMilliSec".
 */
package com.telnonix.myanmaralphabet.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final /* data */ class Point {
    public final long timeInMillis;

    public final float x;

    public final float y;

    public Point(@Json(name = "x") float x, @Json(name = "y") float y, @Json(name = "timeInMilliSec") long timeInMillis) {
        this.x = x;
        this.y = y;
        this.timeInMillis = timeInMillis;
    }

    public final Point copy(@Json(name = "x") float x, @Json(name = "y") float y, @Json(name = "timeInMilliSec") long timeInMillis) {
        return new Point(x, y, timeInMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point)) {
            return false;
        }
        Point point = (Point) other;
        // Float.compare treats two NaN values as equal and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equals in line with hashCode.
        if (Float.compare(this.x, point.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, point.y) != 0) {
            return false;
        }
        return this.timeInMillis == point.timeInMillis;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (hash(x) * 31 + hash(y)) * 31 + hash(time), so equal Points share
        // a hash.
        int result = Float.hashCode(this.x) * 31;
        result = (Float.hashCode(this.y) + result) * 31;
        return Long.hashCode(this.timeInMillis) + result;
    }

    @Override
    public final String toString() {
        return "Point(x=" + this.x + ", y=" + this.y + ", timeInMilliSec=" + this.timeInMillis + ")";
    }
}
