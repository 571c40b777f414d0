package com.telnonix.myanmaralphabet.stroke;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.vision.digitalink.DigitalInkRecognition;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions;
import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.telnonix.myanmaralphabet.model.Character;
import com.telnonix.myanmaralphabet.model.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the drawn strokes, as ink in pixels for the handwriting recognizer and as a Character in
 * fractions of the view, readies the Myanmar recognition model and recognizes the ink.
 */
public class StrokeManager {
    public RecognitionListener recognitionListener;
    public Character drawCharacter = new Character(new ArrayList<>());
    public Line currentLine = new Line(new ArrayList<>());
    public Ink.Builder inkBuilder = Ink.builder();
    public Ink.Stroke.Builder strokeBuilder = Ink.Stroke.builder();
    public boolean contentChanged;
    private DigitalInkRecognizer recognizer;
    private StrokeManagerCallback callback;
    private Task<Void> preparation;

    /**
     * Downloads the Myanmar model when it is not there yet and creates the recognizer; the outcome
     * reaches the callback later on the main thread.
     */
    public void prepare() {
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        preparation = Tasks.call(() -> DigitalInkRecognitionModel.builder(
                        DigitalInkRecognitionModelIdentifier.fromLanguageTag("my")).build())
                .onSuccessTask(model -> modelManager.isModelDownloaded(model)
                        .onSuccessTask(downloaded -> downloaded
                                ? Tasks.forResult((Void) null)
                                : modelManager.download(model, new DownloadConditions.Builder().build()))
                        .onSuccessTask(unused -> {
                            recognizer = DigitalInkRecognition.getClient(DigitalInkRecognizerOptions.builder(model).build());
                            return Tasks.forResult((Void) null);
                        }));
        preparation.addOnCompleteListener(task -> {
            if (task == preparation) {
                report();
            }
        });
    }

    /**
     * Sets the callback; an outcome that came before it is given to it at once.
     */
    public void setCallback(StrokeManagerCallback callback) {
        this.callback = callback;
        if (preparation != null && preparation.isComplete()) {
            report();
        }
    }

    private void report() {
        if (callback == null) {
            return;
        }
        if (preparation.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onError(preparation.getException());
        }
    }

    /**
     * Recognizes the recorded ink once the recognizer is ready (readying it first if nothing did);
     * the first candidate's text, or null, goes to the listener.
     */
    public void recognize() {
        if (preparation == null) {
            prepare();
        }
        Ink ink = inkBuilder.build();
        preparation.onSuccessTask(unused -> recognizer.recognize(ink)).addOnSuccessListener(result -> {
            List<RecognitionCandidate> candidates = result.getCandidates();
            if (recognitionListener != null) {
                recognitionListener.onRecognized(candidates.isEmpty() ? null : candidates.get(0).getText());
            }
        });
    }

    /**
     * Starts a new drawing: new ink and a new Character, so one already handed on stays whole.
     */
    public void reset() {
        inkBuilder = Ink.builder();
        strokeBuilder = Ink.Stroke.builder();
        drawCharacter = new Character(new ArrayList<>());
        currentLine = new Line(new ArrayList<>());
        contentChanged = false;
    }

    public interface RecognitionListener {
        void onRecognized(String text);

        void onStrokeAdded();
    }

    public interface StrokeManagerCallback {
        void onSuccess();

        void onError(Exception e);
    }
}
