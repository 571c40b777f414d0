package com.telnonix.myanmaralphabet.model;

import java.util.List;

import json.Json;
import json.JsonClass;

import internal.Intrinsics;

/**
 * Built from a JSON object whose only key is "pointList"; a null list is rejected.
 */
@JsonClass(generateAdapter = true)
public final class Line {
    public final List<Point> points;

    public Line(@Json(name = "pointList") List<Point> list) {
        Intrinsics.checkNotNullParameter(list, "pointList");
        this.points = list;
    }
}
