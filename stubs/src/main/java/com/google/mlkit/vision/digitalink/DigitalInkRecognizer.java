package com.google.mlkit.vision.digitalink;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for ML Kit's digital ink recognizer (ML Kit is not served by any registry). Its model
 * holds one template per letter (the letter's text and strokes, in models/&lt;tag&gt;.json). The ink
 * and each template are normalised to their bounding box and resampled along their path; the
 * candidates are the templates nearest first. The task completes later on the main looper.
 */
public final class DigitalInkRecognizer {
    private static final int SAMPLES = 32;
    private static final int MAX_CANDIDATES = 10;

    private final DigitalInkRecognitionModel model;

    DigitalInkRecognizer(DigitalInkRecognitionModel model) {
        this.model = model;
    }

    public Task<RecognitionResult> recognize(Ink ink) {
        TaskCompletionSource<RecognitionResult> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        try {
            RecognitionResult result = new RecognitionResult(rank(ink));
            main.post(() -> source.setResult(result));
        } catch (Exception e) {
            main.post(() -> source.setException(e));
        }
        return source.getTask();
    }

    /**
     * Unlike ML Kit, which runs the downloaded model, this ranks bundled letter templates by the
     * mean distance between 32 resampled points of ink and template, plus 0.5 for each stroke of
     * difference in count; ink with no points yields no candidates.
     */
    private List<RecognitionCandidate> rank(Ink ink) throws Exception {
        List<float[]> strokes = new ArrayList<>();
        for (Ink.Stroke stroke : ink.getStrokes()) {
            float[] xy = new float[stroke.getPoints().size() * 2];
            for (int i = 0; i < stroke.getPoints().size(); i++) {
                xy[2 * i] = stroke.getPoints().get(i).getX();
                xy[2 * i + 1] = stroke.getPoints().get(i).getY();
            }
            if (xy.length > 0) {
                strokes.add(xy);
            }
        }
        if (strokes.isEmpty()) {
            return new ArrayList<>();
        }
        float[] drawn = shape(strokes);
        List<RecognitionCandidate> all = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        JSONArray templates = loadTemplates();
        for (int t = 0; t < templates.length(); t++) {
            JSONObject template = templates.getJSONObject(t);
            JSONArray lines = template.getJSONArray("strokes");
            List<float[]> templateStrokes = new ArrayList<>();
            for (int s = 0; s < lines.length(); s++) {
                JSONArray line = lines.getJSONArray(s);
                float[] xy = new float[line.length()];
                for (int i = 0; i < xy.length; i++) {
                    xy[i] = (float) line.getDouble(i);
                }
                templateStrokes.add(xy);
            }
            float distance = 0f;
            float[] expected = shape(templateStrokes);
            for (int i = 0; i < SAMPLES; i++) {
                distance += (float) Math.hypot(drawn[2 * i] - expected[2 * i], drawn[2 * i + 1] - expected[2 * i + 1]);
            }
            distance = distance / SAMPLES + 0.5f * Math.abs(strokes.size() - templateStrokes.size());
            all.add(new RecognitionCandidate(template.getString("text")));
            distances.add(distance);
        }
        List<RecognitionCandidate> sorted = new ArrayList<>(all);
        sorted.sort(Comparator.comparing(candidate -> distances.get(all.indexOf(candidate))));
        return sorted.subList(0, Math.min(MAX_CANDIDATES, sorted.size()));
    }

    private JSONArray loadTemplates() throws Exception {
        String tag = model.getModelIdentifier().getLanguageTag();
        // The templates come from a classpath resource rather than the downloaded model, so
        // recognition does not need RemoteModelManager's marker file; a tag with no such resource
        // makes the task fail.
        try (InputStream in = DigitalInkRecognizer.class.getResourceAsStream("models/" + tag + ".json")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    // The strokes joined into one path, fitted into a unit box around its centre and resampled to
    // SAMPLES points at equal distances along it.
    private static float[] shape(List<float[]> strokes) {
        int count = 0;
        for (float[] xy : strokes) {
            count += xy.length;
        }
        float[] path = new float[count];
        int at = 0;
        for (float[] xy : strokes) {
            System.arraycopy(xy, 0, path, at, xy.length);
            at += xy.length;
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < path.length; i += 2) {
            minX = Math.min(minX, path[i]);
            maxX = Math.max(maxX, path[i]);
            minY = Math.min(minY, path[i + 1]);
            maxY = Math.max(maxY, path[i + 1]);
        }
        float size = Math.max(Math.max(maxX - minX, maxY - minY), 1e-6f);
        float[] length = new float[path.length / 2];
        for (int i = 0; i < path.length; i += 2) {
            path[i] = (path[i] - (minX + maxX) / 2) / size;
            path[i + 1] = (path[i + 1] - (minY + maxY) / 2) / size;
            if (i > 0) {
                length[i / 2] = length[i / 2 - 1] + (float) Math.hypot(path[i] - path[i - 2], path[i + 1] - path[i - 1]);
            }
        }
        float[] samples = new float[SAMPLES * 2];
        int segment = 0;
        for (int s = 0; s < SAMPLES; s++) {
            float target = length[length.length - 1] * s / (SAMPLES - 1);
            while (segment < length.length - 2 && length[segment + 1] < target) {
                segment++;
            }
            int next = Math.min(segment + 1, length.length - 1);
            float span = length[next] - length[segment];
            float f = span > 0 ? Math.min(1f, (target - length[segment]) / span) : 0f;
            samples[2 * s] = path[2 * segment] + (path[2 * next] - path[2 * segment]) * f;
            samples[2 * s + 1] = path[2 * segment + 1] + (path[2 * next + 1] - path[2 * segment + 1]) * f;
        }
        return samples;
    }
}
