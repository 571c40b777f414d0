/*
 * Replays a stored Character over 1500 ms. drawCharacter keeps the character and restarts the
 * animator. Each frame rebuilds the path to hold the leading share of all points, scaled to this
 * view's current width and height, and onDraw strokes it with a round paint in the colorBlack
 * resource. A size change rebuilds the path at the current fraction so it matches the new size.
 */
package com.telnonix.myanmaralphabet.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.model.Character;
import com.telnonix.myanmaralphabet.model.Line;
import com.telnonix.myanmaralphabet.model.Point;

/**
 * Replays a Character stroke by stroke. Its points are fractions of the view they were drawn in,
 * so they are scaled to this view's own size when the path is built.
 */
public final class RecognizedView extends View {
    /**
     * Runs from 0 to 1 once per drawCharacter; only its animated fraction is used.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Replaced rather than edited on each frame, so onDraw always strokes a finished path.
     */
    public Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Character character;

    public RecognizedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setColor(ContextCompat.getColor(context, R.color.colorBlack));
        paint.setStyle(Paint.Style.STROKE);
        // 3 dp converted to pixels through the display density, for example 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        animator.setDuration(1500);
        animator.addUpdateListener(animation -> {
            path = buildPath(animation.getAnimatedFraction());
            invalidate();
        });
    }

    public void drawCharacter(Character character) {
        this.character = character;
        // Cancelling first stops a replay already running from writing its path over the empty
        // one.
        animator.cancel();
        path = new Path();
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first drawCharacter there is nothing to scale, and this guard keeps buildPath
        // from reading a null character.
        if (character != null) {
            path = buildPath(animator.getAnimatedFraction());
        }
    }

    // The first part of the character, by point count, that the replay has reached.
    private Path buildPath(float fraction) {
        Path built = new Path();
        // A first pass counts every point so the fraction maps to a point count. Example: lines of
        // 4 and 6 points at fraction 0.55 give total 10 and shown round(5.5) = 6, which is the
        // whole first line plus the first 2 points of the second.
        int total = 0;
        for (Line line : character.lines) {
            total += line.points.size();
        }
        int shown = Math.round(fraction * total);
        for (Line line : character.lines) {
            // shown counts down across lines, and once it reaches 0 the later lines add nothing. i
            // restarts at 0 for each line, so each line begins with moveTo and is not joined to
            // the one before.
            for (int i = 0; i < line.points.size() && shown > 0; i++, shown--) {
                Point point = line.points.get(i);
                // A line cut to a single point adds only a moveTo, which draws nothing.
                if (i == 0) {
                    // Points are fractions of the view, so x 0.5 on a 200 px wide view lands at
                    // 100.
                    built.moveTo(point.x * getWidth(), point.y * getHeight());
                } else {
                    built.lineTo(point.x * getWidth(), point.y * getHeight());
                }
            }
        }
        return built;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
