/*
 * Converts a Character to and from a JSON object with a single field, "lineList". Reading walks
 * the object's names and hands the "lineList" value to a List<Line> adapter obtained from Moshi.
 * It skips every other name and builds the Character only after the object closes. Writing emits
 * the same field through that list adapter, so each Line goes through whatever adapter Moshi
 * supplies for Line.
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

public final class CharacterJsonAdapter extends JsonAdapter<Character> {
    public final JsonAdapter<List<Line>> lineListAdapter;
    public final JsonReader.Options options;

    @Override
    public final String toString() {
        // The capacity 31 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 9 for "Character" and 1 for ")".
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Character");
        sb.append(')');
        String name = sb.toString();
        Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
        return name;
    }

    public CharacterJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Pre-encodes the field name for selectName, which returns 0 for "lineList" and -1 for any
        // other name.
        this.options = JsonReader.Options.of("lineList");
        this.lineListAdapter = moshi.adapter(TypeResolver.listOf(Line.class), EmptySet.INSTANCE, "lineList");
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Character character) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Character is refused with an exception rather than written as JSON null.
        if (character != null) {
            jsonWriter.beginObject();
            jsonWriter.name("lineList");
            this.lineListAdapter.toJson(jsonWriter, character.lines);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final Character fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<Line> list = null;
        // If "lineList" appears twice, the later value replaces the earlier one. An empty array is
        // accepted, since only a null list is rejected.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (list = this.lineListAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("lineList", "lineList", jsonReader);
            }
        }
        jsonReader.endObject();
        // A missing "lineList" leaves list null, so reading ends in a missing-property error.
        if (list != null) {
            return new Character(list);
        }
        throw Util.missingProperty("lineList", "lineList", jsonReader);
    }
}
