/*
 * Holds one stroke as its ordered list of Points, which LineJsonAdapter reads and writes under the
 * JSON key "pointList".
 */
package com.telnonix.myanmaralphabet.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Line {
    public final List<Point> points;

    public Line(@Json(name = "pointList") List<Point> list) {
        Intrinsics.checkNotNullParameter(list, "pointList");
        this.points = list;
    }
}
