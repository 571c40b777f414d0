/*
 * Handles clicks for one fragment, with the behaviour fixed by actionId at construction. The
 * fragment's views and name input are read at click time, and an unset one throws Kotlin's
 * uninitialized-property exception instead of being skipped. Saving and loading use the same file
 * rule: the typed name plus ".txt" inside the app cache directory, so a character loads back under
 * the name it was saved with. Characters go through Moshi as JSON text stored in UTF-8 in both
 * directions. Any IOException from the file work leaves onClick unchecked and unwrapped.
 */
package app.wiring;

import android.graphics.Path;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.telnonix.myanmaralphabet.FirstFragment;
import com.telnonix.myanmaralphabet.model.Character;
import com.telnonix.myanmaralphabet.view.DrawingView;
import com.telnonix.myanmaralphabet.view.RecognizedView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okio.Buffer;

/**
 * One listener class shared by FirstFragment's buttons. actionId 0 clears the drawing, 1
 * recognizes it, 2 shows the recording, 3 saves it, and any other value loads a file.
 */
public final class FragmentActionListener implements View.OnClickListener {

    public final int actionId;

    /**
     * Only dereferenced inside onClick, so the fragment's views may be assigned after this
     * listener is built, as long as they are set before the first click.
     */
    public final FirstFragment fragment;

    public FragmentActionListener(FirstFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the save and load branches can raise IOException; the catch turns it into an
        // undeclared rethrow of the same object.
        try {
            switch(actionId) {
                case 0:
                    // Clear the drawing and the recognized output
                    DrawingView drawingView = fragment.drawingView;
                    // Stands in for a Kotlin lateinit check; the helper always throws, and the
                    // following throw null only ends the branch for the compiler.
                    if (drawingView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                        throw null;
                    } else {
                        drawingView.resetCanvas();
                        RecognizedView recognizedView = fragment.recognizedView;
                        if (recognizedView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recognizedView");
                            throw null;
                        } else {
                            // Any running animation is cancelled first, then an empty Path
                            // replaces the drawn one and invalidate() asks for a redraw, so the
                            // view comes up blank.
                            recognizedView.animator.cancel();
                            recognizedView.path = new Path();
                            recognizedView.invalidate();
                            return;
                        }
                    }
                case 1:
                    fragment.strokeManager.recognize();
                    return;
                case 2:
                    RecognizedView recognizedView = fragment.recognizedView;
                    if (recognizedView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recognizedView");
                        throw null;
                    } else {
                        // Replays the character the stroke manager has recorded so far; case 3
                        // saves this same object.
                        recognizedView.drawCharacter(fragment.strokeManager.drawCharacter);
                        return;
                    }
                case 3:
                    // Save the recorded character as JSON into a cache file
                    final Character character = fragment.strokeManager.drawCharacter;
                    EditText saveNameInput = fragment.characterNameInput;
                    if (saveNameInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("characterNameInput");
                        throw null;
                    } else {
                        // Only an empty name is rejected; a name made of spaces passes and becomes
                        // part of the file name.
                        final String fileName = saveNameInput.getText().toString();
                        if (fileName.length() == 0) {
                            Toast.makeText(fragment.requireContext(), "Empty File Name", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // A new Moshi instance is built on every save; an IOException while
                            // writing to the in-memory buffer becomes an AssertionError, not the
                            // rethrow used for file errors.
                            final Moshi.Builder moshiBuilder = new Moshi.Builder();
                            JsonAdapter<Character> adapter = moshiBuilder.build().adapter(Character.class);
                            Buffer buffer = new Buffer();
                            try {
                                adapter.toJson(JsonWriter.of(buffer), character);
                            } catch (IOException e) {
                                throw new AssertionError(e);
                            }
                            // readUtf8 drains the buffer, giving the whole JSON document as one
                            // string.
                            String jsonString = buffer.readUtf8();
                            Logger.log("Myanmar " + jsonString);
                            Logger.log("Character " + character.lines.size());
                            File cacheDir = fragment.requireContext().getCacheDir();
                            // A name like "ka" maps to <cache>/ka.txt; a name containing "/"
                            // points into a subdirectory, which is why missing parent directories
                            // are created next.
                            File file = new File(cacheDir, fileName + ".txt");
                            File parentFile = file.getParentFile();
                            if (parentFile != null && !parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            // Opening the stream truncates an existing file, so saving under a
                            // name already used replaces the old character.
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            Charset charset = Charsets.UTF_8;
                            Writer writer = new OutputStreamWriter(fileOutputStream, charset);
                            BufferedWriter bufferedWriter = new BufferedWriter(writer, 8192);

                            // Closing the BufferedWriter flushes its 8192-char buffer to the file;
                            // without that close the JSON could stay in memory and the file could
                            // end up short or empty.
                            try {
                                bufferedWriter.write(jsonString);
                            } finally {
                                bufferedWriter.close();
                                fileOutputStream.close();
                            }
                            // Reached only after the write and close succeed; a failure skips this
                            // toast and propagates.
                            Toast.makeText(fragment.requireContext(), "Save Finished", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                default:
                    // Load a character from a cache file and show it
                    EditText readNameInput = fragment.characterNameInput;
                    if (readNameInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("characterNameInput");
                        throw null;
                    } else {
                        // Same empty-name rule as saving, so both branches resolve a name to the
                        // same cache path.
                        final String fileName = readNameInput.getText().toString();
                        if (fileName.length() == 0) {
                            Toast.makeText(fragment.requireContext(), "Empty File Name", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            File cacheDir = fragment.requireContext().getCacheDir();
                            File file = new File(cacheDir, fileName + ".txt");
                            Charset charset = Charsets.UTF_8;
                            // A name with no saved file gets a toast instead of a read.
                            if (!file.exists()) {
                                Toast.makeText(fragment.requireContext(), "File Not Found", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Decoded as UTF-8, matching the charset used when saving.
                            Reader reader = new InputStreamReader(new FileInputStream(file), charset);
                            BufferedReader bufferedReader = new BufferedReader(reader, 8192);

                            StringBuilder stringBuilder = new StringBuilder();
                            // Reads in 100-char chunks; a 250-char file gives reads of 100, 100
                            // and 50, then -1. Appending only the first read characters keeps a
                            // short final chunk from adding leftover characters.
                            char[] cbuf = new char[100];
                            int read = bufferedReader.read(cbuf);

                            try {
                                while (read != -1) {
                                    stringBuilder.append(cbuf, 0, read);
                                    cbuf = new char[100];
                                    read = bufferedReader.read(cbuf);
                                }
                            } finally {
                                bufferedReader.close();
                            }

                            String jsonString = stringBuilder.toString();
                            Intrinsics.checkNotNullExpressionValue(jsonString, "stringBuilder.toString()");
                            final Moshi.Builder moshiBuilder = new Moshi.Builder();
                            // Moshi returns null for a JSON document that is just null, handled
                            // below; malformed text throws instead, and its IOException subtypes
                            // reach the rethrow at the end.
                            final Character readCharacter = moshiBuilder.build().adapter(Character.class).fromJson(jsonString);
                            if (readCharacter == null) {
                                Toast.makeText(fragment.requireContext(), "Empty Character", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                RecognizedView readFromFileView = fragment.readFromFileView;
                                if (readFromFileView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("readFromFileView");
                                    throw null;
                                } else {
                                    // Drawn into readFromFileView, a separate view from
                                    // recognizedView used by cases 0 and 2.
                                    readFromFileView.drawCharacter(readCharacter);
                                }
                            }
                        }
                    }
            }
        } catch (IOException e) {
            // sneakyThrow never returns; the throw here only lets the compiler treat this path as
            // finished.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no check and the original exception object is
        // thrown unchanged.
        throw (T) thrown;
    }
}
