/*
 * A screen fragment that lets the user draw on a drawing view and act on the strokes through five
 * buttons. onCreateView inflates the layout and stores its four views in fields. onViewCreated
 * then reads drawingView and attaches the fragment's single StrokeManager to it. It next wires the
 * clear, recognize, redraw, save and read buttons to one listener class, each with its own index
 * from 0 to 4. Last, it prepares the manager, installs its callbacks and turns on the four-line
 * guide. The order of calls matters: onViewCreated fails if onCreateView has not set drawingView
 * first.
 */
package com.telnonix.myanmaralphabet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.telnonix.myanmaralphabet.view.DrawingView;
import com.telnonix.myanmaralphabet.view.RecognizedView;

import com.telnonix.myanmaralphabet.stroke.StrokeManager;
import app.wiring.ExceptionCallback;
import app.wiring.FragmentActionListener;
import app.wiring.ResultTextCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FirstFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The fragment owns this manager. onViewCreated attaches it to a new drawing view each time the view is
     * built.
     */
    public final StrokeManager strokeManager = new StrokeManager();
    /**
     * Null until onCreateView runs. onViewCreated throws an uninitialized-property error if it is
     * still unset.
     */
    public DrawingView drawingView;
    public RecognizedView recognizedView;
    public RecognizedView readFromFileView;
    public EditText characterNameInput;

    /**
     * Inflates the layout and caches its views in fields. drawingView must be set here because
     * onViewCreated reads it next.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Fails fast on a null inflater. The layout is inflated with attachToRoot false because
        // the fragment framework adds the returned view to the container itself.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // Each lookup is checked right away, so a missing id fails while the view is built rather
        // than on a later click.
        DrawingView foundDrawingView = view.findViewById(R.id.drawingView);
        Intrinsics.checkNotNullExpressionValue(foundDrawingView, "view.findViewById<DrawingView>(R.id.drawingView)");
        this.drawingView = foundDrawingView;
        RecognizedView foundRecognizedView = view.findViewById(R.id.recognizedView);
        Intrinsics.checkNotNullExpressionValue(foundRecognizedView, "view.findViewById(R.id.recognizedView)");
        this.recognizedView = foundRecognizedView;
        RecognizedView foundReadView = view.findViewById(R.id.readFromFielView);
        Intrinsics.checkNotNullExpressionValue(foundReadView, "view.findViewById(R.id.readFromFielView)");
        this.readFromFileView = foundReadView;
        EditText foundNameInput = view.findViewById(R.id.etCharacterName);
        Intrinsics.checkNotNullExpressionValue(foundNameInput, "view.findViewById<EditText>(R.id.etCharacterName)");
        this.characterNameInput = foundNameInput;
        return view;
    }

    /**
     * Runs after onCreateView. The stroke manager is attached to the drawing view before the buttons or
     * callbacks are set.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DrawingView drawingView = this.drawingView;
        // The helper always throws. The throw that follows only marks the branch as ending, for
        // the compiler.
        if (drawingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingView");
            throw null;
        }
        // Attached before any button or callback is set, so strokes drawn from now on go to the
        // same manager the buttons act on.
        drawingView.setStrokeManager(this.strokeManager);
        // All five buttons share one listener type. The index passed with the fragment tells it
        // which action to run.
        view.findViewById(R.id.button_clear).setOnClickListener(new FragmentActionListener(this, 0));
        view.findViewById(R.id.button_recognize).setOnClickListener(new FragmentActionListener(this, 1));
        view.findViewById(R.id.button_redraw).setOnClickListener(new FragmentActionListener(this, 2));
        view.findViewById(R.id.button_save).setOnClickListener(new FragmentActionListener(this, 3));
        view.findViewById(R.id.button_read).setOnClickListener(new FragmentActionListener(this, 4));
        this.strokeManager.prepare();
        StrokeManager manager = this.strokeManager;
        manager.setCallback(new ExceptionCallback());
        // recognitionListener is a plain field, so each view rebuild replaces the listener bound
        // to the previous root view.
        manager.recognitionListener = new ResultTextCallback(view);
        // Turns the four-line guide on every time the view is created.
        drawingView.setShow4Line(true);
    }


}
