package com.telnonix.myanmaralphabet.model;

import java.io.IOException;
import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes a Point as an object with "x", "y" and "timeInMilliSec"; all three keys are
 * required.
 */
public final class PointJsonAdapter extends JsonAdapter<Point> {
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;

    public PointJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is x, 1 is y, 2 is timeInMilliSec; the branches in fromJson rely on this order.
        JsonReader.Options of = JsonReader.Options.of("x", "y", "timeInMilliSec");
        this.options = of;
        // One adapter for the primitive float type serves both x and y.
        Class cls = Float.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        JsonAdapter<Float> adapter = moshi.adapter(cls, noAnnotations, "x");
        this.floatAdapter = adapter;
        JsonAdapter<Long> adapter2 = moshi.adapter(Long.TYPE, noAnnotations, "timeInMilliSec");
        this.longAdapter = adapter2;
    }

    @Override
    public final String toString() {
        // 27 is the exact length: 21 for "GeneratedJsonAdapter(", 5 for "Point", 1 for ")".
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Point");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Point point) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (point != null) {
            jsonWriter.beginObject();
            jsonWriter.name("x");
            this.floatAdapter.toJson(jsonWriter, Float.valueOf(point.x));
            jsonWriter.name("y");
            this.floatAdapter.toJson(jsonWriter, Float.valueOf(point.y));
            jsonWriter.name("timeInMilliSec");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(point.timeInMillis));
            jsonWriter.endObject();
            return;
        }
        // Null is rejected; wrap the adapter with nullSafe() to allow it.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Point fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Boxed and null until their key is seen, so a missing key can be told apart from a real
        // 0.
        Float f = null;
        Float f2 = null;
        Long l = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Unknown keys are skipped along with their values.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    // An explicit null for any of the three keys fails at once. A repeated key
                    // keeps the last value.
                    if (selectName == 2 && (l = this.longAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("timeInMilliSec", "timeInMilliSec", jsonReader);
                    }
                } else if ((f2 = this.floatAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("y", "y", jsonReader);
                }
            } else if ((f = this.floatAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("x", "x", jsonReader);
            }
        }
        jsonReader.endObject();
        // Missing keys are checked in the order x, y, timeInMilliSec, so only the first absent one
        // is reported.
        if (f == null) {
            throw Util.missingProperty("x", "x", jsonReader);
        }
        float floatValue = f.floatValue();
        if (f2 == null) {
            throw Util.missingProperty("y", "y", jsonReader);
        }
        float floatValue2 = f2.floatValue();
        if (l != null) {
            return new Point(floatValue, floatValue2, l.longValue());
        }
        throw Util.missingProperty("timeInMilliSec", "timeInMilliSec", jsonReader);
    }
}
