/*
 * Converts a Point to and from a JSON object with the fields "x", "y" and "timeInMilliSec".
 * Reading collects each field into a boxed local that stays null until the field is seen, and
 * skips unknown names. After the object closes, it requires all three fields before calling the
 * constructor. One float adapter serves both coordinates, and a long adapter serves the timestamp.
 */
package com.telnonix.myanmaralphabet.model;

import java.io.IOException;
import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class PointJsonAdapter extends JsonAdapter<Point> {
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;

    public PointJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order sets the indices that fromJson branches on: 0 for "x", 1 for "y" and 2 for
        // "timeInMilliSec".
        this.options = JsonReader.Options.of("x", "y", "timeInMilliSec");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.floatAdapter = moshi.adapter(Float.TYPE, noAnnotations, "x");
        this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "timeInMilliSec");
    }

    @Override
    public final String toString() {
        // 27 = 21 for "GeneratedJsonAdapter(" + 5 for "Point" + 1 for ")".
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Point");
        sb.append(')');
        String name = sb.toString();
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Point point) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (point != null) {
            jsonWriter.beginObject();
            jsonWriter.name("x");
            // The primitive fields are boxed because the adapters take Float and Long objects.
            this.floatAdapter.toJson(jsonWriter, Float.valueOf(point.x));
            jsonWriter.name("y");
            this.floatAdapter.toJson(jsonWriter, Float.valueOf(point.y));
            jsonWriter.name("timeInMilliSec");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(point.timeInMillis));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Point fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Boxed locals let null mean "not seen yet", which a primitive default could not.
        Float x = null;
        Float y = null;
        Long timeInMillis = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == 2 && (timeInMillis = this.longAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("timeInMilliSec", "timeInMilliSec", jsonReader);
                    }
                } else if ((y = this.floatAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("y", "y", jsonReader);
                }
            } else if ((x = this.floatAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("x", "x", jsonReader);
            }
        }
        jsonReader.endObject();
        // Missing fields are reported in the order x, y, timeInMilliSec, so an object lacking both
        // y and the timestamp fails on y.
        if (x == null) {
            throw Util.missingProperty("x", "x", jsonReader);
        }
        if (y == null) {
            throw Util.missingProperty("y", "y", jsonReader);
        }
        if (timeInMillis != null) {
            return new Point(x.floatValue(), y.floatValue(), timeInMillis.longValue());
        }
        throw Util.missingProperty("timeInMilliSec", "timeInMilliSec", jsonReader);
    }
}
