/*
 * Holds a drawn character as its list of strokes, each a Line, which CharacterJsonAdapter reads
 * and writes under the JSON key "lineList".
 */
package com.telnonix.myanmaralphabet.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Character {
    public final List<Line> lines;

    public Character(@Json(name = "lineList") List<Line> list) {
        Intrinsics.checkNotNullParameter(list, "lineList");
        this.lines = list;
    }
}
