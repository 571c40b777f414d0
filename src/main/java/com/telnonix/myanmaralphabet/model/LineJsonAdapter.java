/*
 * Converts a Line to and from a JSON object with the single field "pointList". Reading matches
 * names against the prepared options and passes the "pointList" value to a List<Point> adapter
 * obtained from Moshi. Other names are skipped, and the Line is built only after the whole object
 * has been consumed. Writing emits the field through the same list adapter.
 */
package com.telnonix.myanmaralphabet.model;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import app.typeutil.TypeResolver;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class LineJsonAdapter extends JsonAdapter<Line> {
    public final JsonAdapter<List<Point>> pointListAdapter;
    public final JsonReader.Options options;

    @Override
    public final String toString() {
        // 26 = 21 for "GeneratedJsonAdapter(" + 4 for "Line" + 1 for ")".
        StringBuilder sb = new StringBuilder(26);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Line");
        sb.append(')');
        String name = sb.toString();
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    public LineJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns index 0 for "pointList" and -1 for any name not listed here.
        this.options = JsonReader.Options.of("pointList");
        this.pointListAdapter = moshi.adapter(TypeResolver.listOf(Point.class), EmptySet.INSTANCE, "pointList");
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Line line) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Line throws instead of producing JSON null.
        if (line != null) {
            jsonWriter.beginObject();
            jsonWriter.name("pointList");
            this.pointListAdapter.toJson(jsonWriter, line.points);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Line fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<Point> list = null;
        // A repeated "pointList" key overwrites the earlier list. An empty array still counts as
        // present.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (list = this.pointListAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("pointList", "pointList", jsonReader);
            }
        }
        jsonReader.endObject();
        // Because list starts as null and a null read throws, list is still null here only if the
        // key never appeared.
        if (list != null) {
            return new Line(list);
        }
        throw Util.missingProperty("pointList", "pointList", jsonReader);
    }
}
