/*
 * Touch-drawing surface. Each gesture is drawn as a stroke and, when a StrokeManager is set,
 * recorded twice: as pixel-based ML Kit Ink points, and as Points scaled to the view size that
 * build up a Character. Finished strokes are painted into an offscreen bitmap that onDraw copies
 * to the screen, with the stroke in progress drawn on top from a Path. Four optional horizontal
 * guide lines are drawn last. Their positions come from a chain of lazy values derived from the
 * view's height and width.
 */
package com.telnonix.myanmaralphabet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telnonix.myanmaralphabet.R;
import com.telnonix.myanmaralphabet.model.Line;
import com.telnonix.myanmaralphabet.model.Point;

import com.telnonix.myanmaralphabet.stroke.StrokeManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.digitalink.Ink;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawingView extends View {
    /**
     * Holds every finished stroke; replaced, and so emptied, on each size change.
     */
    public Bitmap canvasBitmap;
    public final Paint bitmapPaint;
    /**
     * Draws into canvasBitmap; onTouchEvent paints a completed stroke through it.
     */
    public Canvas drawCanvas;
    /**
     * When false, onTouchEvent ignores touches, so nothing is drawn or recorded.
     */
    public boolean drawable;
    /**
     * Guide-line geometry. Each Lazy is computed on its first read from onDraw, using the view
     * size at that moment, and keeps that value afterwards.
     */
    public final Lazy eachPartHeightLazy;
    public final Paint innerLinePaint;
    public final Lazy innerBottomLineLazy;
    public final Lazy innerTopLineLazy;
    public final Lazy leftRightMarginLazy;
    public final Lazy leftStartPointLazy;
    public final Lazy marginLazy;
    public final Paint paint;
    /**
     * Holds only the stroke in progress; it is cleared after the stroke is painted into the bitmap
     * on ACTION_UP.
     */
    public final Path path;
    public final Lazy rightEndPointLazy;
    /**
     * Off by default; when true, onDraw adds the four guide lines.
     */
    public boolean show4Line;
    /**
     * Set through setStrokeManager. Until then, touches are drawn but not recorded.
     */
    public StrokeManager strokeManager;
    public final Lazy upperBottomLineLazy;
    public final Lazy upperTopLineLazy;
    public final Paint upperTopLinePaint;

    public DrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint();
        this.drawable = true;
        this.upperTopLinePaint = new Paint();
        this.innerLinePaint = new Paint();
        // The order of creation does not matter, because no provider runs until a getter is
        // called, and a provider that needs another value evaluates it first.
        this.marginLazy = LazyKt.lazy(new HeightTenthProvider(this));
        this.upperTopLineLazy = LazyKt.lazy(new UpperTopLineProvider(this));
        this.eachPartHeightLazy = LazyKt.lazy(new EachPartHeightProvider(this));
        this.innerTopLineLazy = LazyKt.lazy(new InnerTopLineProvider(this));
        this.innerBottomLineLazy = LazyKt.lazy(new InnerBottomLineProvider(this));
        this.upperBottomLineLazy = LazyKt.lazy(new UpperBottomLineProvider(this));
        this.leftRightMarginLazy = LazyKt.lazy(new LeftRightMarginProvider(this));
        this.leftStartPointLazy = LazyKt.lazy(new LeftStartPointProvider(this));
        this.rightEndPointLazy = LazyKt.lazy(new RightEndPointProvider(this));
        this.paint.setColor(ContextCompat.getColor(context, R.color.colorBlack));
        this.paint.setAntiAlias(true);
        // The stroke is 1 dp wide at any screen density.
        this.paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics()));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.path = new Path();
        // Filters the offscreen bitmap when it is drawn to the screen.
        this.bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The outer two guide lines use this colorRed paint, and the inner two use innerLinePaint
        // with colorBlue; both are 1 dp wide.
        this.upperTopLinePaint.setColor(ContextCompat.getColor(context, R.color.colorRed));
        this.upperTopLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics()));
        this.innerLinePaint.setColor(ContextCompat.getColor(context, R.color.colorBlue));
        this.innerLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics()));
    }

    public final void setDrawable(boolean drawable) {
        this.drawable = drawable;
    }

    public final void setShow4Line(boolean show4Line) {
        this.show4Line = show4Line;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new bitmap of the current size replaces the old one, so all finished strokes are
        // dropped on every size change; getWidth and getHeight are used, not the passed sizes.
        // ARGB_8888 takes 4 bytes per pixel, so 1080 x 1080 needs 4,665,600 bytes.
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
        this.canvasBitmap = createBitmap;
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap != null) {
            this.drawCanvas = new Canvas(bitmap);
            invalidate();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
        throw null;
    }

    public final void resetCanvas() {
        // Discards any stroke still in progress.
        this.path.reset();
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap != null) {
            // Calling onSizeChanged with the unchanged size is what clears the drawing, since it
            // makes a fresh empty bitmap.
            onSizeChanged(bitmap.getWidth(), bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight());
            // Any Throwable from the StrokeManager reset is swallowed, including the one raised
            // when strokeManager is unset, so the canvas is still cleared.
            try {
                StrokeManager strokeManager = this.strokeManager;
                if (strokeManager != null) {
                    strokeManager.reset();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("strokeManager");
                    throw null;
                }
            } catch (Throwable unused) {
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
            throw null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap != null) {
            // Finished strokes first, then the live path, then the guide lines, so the lines stay
            // visible over any ink.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.bitmapPaint);
            canvas.drawPath(this.path, this.paint);
            if (this.show4Line) {
                // Each line spans from 12 dp inside the left edge to 12 dp inside the right edge.
                canvas.drawLine(getLeftStartPoint(), getUpperTopLine(), getRightEndPoint(), getUpperTopLine(), this.upperTopLinePaint);
                canvas.drawLine(getLeftStartPoint(), getInnerTopLine(), getRightEndPoint(), getInnerTopLine(), this.innerLinePaint);
                canvas.drawLine(getLeftStartPoint(), getInnerBottomLine(), getRightEndPoint(), getInnerBottomLine(), this.innerLinePaint);
                canvas.drawLine(getLeftStartPoint(), getUpperBottomLine(), getRightEndPoint(), getUpperBottomLine(), this.upperTopLinePaint);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
        throw null;
    }

    /**
     * Top and bottom margin, a tenth of the height: 50 px for a 500 px view.
     */
    public static final class HeightTenthProvider extends Lambda implements Function0 {
        final DrawingView view;

        public HeightTenthProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(((float) this.view.getHeight()) / 10.0f);
        }
    }

    /**
     * The left end of each guide line equals the 12 dp side margin.
     */
    public static final class LeftStartPointProvider extends Lambda implements Function0 {
        final DrawingView view;

        public LeftStartPointProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(this.view.getLeftRightMargin());
        }
    }

    /**
     * For width 1080 px at density 3, the margin is 36 px, so the lines end at 1044 px.
     */
    public static final class RightEndPointProvider extends Lambda implements Function0 {
        final DrawingView view;

        public RightEndPointProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(((float) this.view.getWidth()) - this.view.getLeftRightMargin());
        }
    }

    /**
     * 12 dp converted to pixels for the display density, for example 36 px at density 3.
     */
    public static final class LeftRightMarginProvider extends Lambda implements Function0 {
        final DrawingView view;

        public LeftRightMarginProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, this.view.getResources().getDisplayMetrics()));
        }
    }

    /**
     * Splits the height between the margins into three bands: for height 500, (500 - 50 - 50) / 3
     * = 133.33. The int height minus the float margins gives a float, so the division by 3 keeps
     * the fraction.
     */
    public static final class EachPartHeightProvider extends Lambda implements Function0 {
        final DrawingView view;

        public EachPartHeightProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf((this.view.getHeight() - this.view.getMargin() - this.view.getMargin()) / 3);
        }
    }

    /**
     * First line, at the top margin: 50 for height 500.
     */
    public static final class UpperTopLineProvider extends Lambda implements Function0 {
        final DrawingView view;

        public UpperTopLineProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(this.view.getMargin());
        }
    }

    /**
     * Third line, one band below the second: 183.33 + 133.33 = 316.67 for height 500.
     */
    public static final class InnerBottomLineProvider extends Lambda implements Function0 {
        final DrawingView view;

        public InnerBottomLineProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(this.view.getInnerTopLine() + this.view.getEachPartHeight());
        }
    }

    /**
     * Second line, one band below the first: 50 + 133.33 = 183.33.
     */
    public static final class InnerTopLineProvider extends Lambda implements Function0 {
        final DrawingView view;

        public InnerTopLineProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(this.view.getUpperTopLine() + this.view.getEachPartHeight());
        }
    }

    /**
     * Fourth line, at 316.67 + 133.33 = 450, which is the height minus the margin.
     */
    public static final class UpperBottomLineProvider extends Lambda implements Function0 {
        final DrawingView view;

        public UpperBottomLineProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(this.view.getInnerBottomLine() + this.view.getEachPartHeight());
        }
    }

    /**
     * Each getter unboxes its cached Float; the first read runs its provider and any provider it
     * depends on.
     */
    private final float getLeftStartPoint() {
        return ((Number) this.leftStartPointLazy.getValue()).floatValue();
    }

    private final float getUpperTopLine() {
        return ((Number) this.upperTopLineLazy.getValue()).floatValue();
    }

    private final float getEachPartHeight() {
        return ((Number) this.eachPartHeightLazy.getValue()).floatValue();
    }

    private final float getInnerTopLine() {
        return ((Number) this.innerTopLineLazy.getValue()).floatValue();
    }

    private final float getInnerBottomLine() {
        return ((Number) this.innerBottomLineLazy.getValue()).floatValue();
    }

    private final float getUpperBottomLine() {
        return ((Number) this.upperBottomLineLazy.getValue()).floatValue();
    }

    private final float getLeftRightMargin() {
        return ((Number) this.leftRightMarginLazy.getValue()).floatValue();
    }

    private final float getMargin() {
        return ((Number) this.marginLazy.getValue()).floatValue();
    }

    private final float getRightEndPoint() {
        return ((Number) this.rightEndPointLazy.getValue()).floatValue();
    }

    public final void setStrokeManager(StrokeManager strokeManager) {
        Intrinsics.checkNotNullParameter(strokeManager, "strokeManager");
        this.strokeManager = strokeManager;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false passes the event on. Returning true at the end claims the gesture, so
        // the MOVE and UP events that follow come here.
        if (!this.drawable) {
            return false;
        }
        // A null event leaves action null and the coordinates 0, so the path is untouched and
        // nothing is recorded, but the view is still invalidated.
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getActionMasked()) : null;
        float y = 0.0f;
        float x = motionEvent != null ? motionEvent.getX() : 0.0f;
        if (motionEvent != null) {
            y = motionEvent.getY();
        }
        // ACTION_DOWN starts a subpath, ACTION_MOVE extends it and ACTION_UP finishes it. Any
        // other action leaves the path as it is.
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                    // The release point ends the subpath, which is painted into the bitmap and
                    // then cleared, so the finished stroke stays after the path empties.
                    this.path.lineTo(x, y);
                    Canvas canvas = this.drawCanvas;
                    if (canvas != null) {
                        canvas.drawPath(this.path, this.paint);
                        this.path.reset();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawCanvas");
                        throw null;
                    }
                }
            } else {
                this.path.lineTo(x, y);
            }
        } else {
            this.path.moveTo(x, y);
        }
        if (motionEvent != null) {
            StrokeManager strokeManager = this.strokeManager;
            if (strokeManager != null) {
                // Record the raw touch position for the recognizer
                int actionMasked = motionEvent.getActionMasked();
                float eventX = motionEvent.getX();
                float eventY = motionEvent.getY();
                // Timestamps come from the wall clock when the event is handled, not from the
                // MotionEvent's own event time.
                long inkTimeMillis = System.currentTimeMillis();
                if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_MOVE) {
                    // Ink points stay in view pixels and build up in strokeBuilder until
                    // ACTION_UP.
                    strokeManager.strokeBuilder.addPoint(Ink.Point.create(eventX, eventY, inkTimeMillis));
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    strokeManager.strokeBuilder.addPoint(Ink.Point.create(eventX, eventY, inkTimeMillis));
                    // On release, the stroke is built and added to the ink, a fresh builder is
                    // started, and the content is flagged as changed.
                    strokeManager.inkBuilder.addStroke(strokeManager.strokeBuilder.build());
                    strokeManager.strokeBuilder = Ink.Stroke.builder();
                    strokeManager.contentChanged = true;
                }
                // Record the position relative to the view size for the character model
                int width = getWidth();
                int height = getHeight();
                // Dividing by the view size maps each axis to 0..1: a touch at (540, 300) in a
                // 1080 x 600 view becomes (0.5, 0.5). A touch outside the bounds gives a value
                // below 0 or above 1.
                float relativeX = motionEvent.getX() / width;
                float relativeY = motionEvent.getY() / height;
                long pointTimeMillis = System.currentTimeMillis();
                if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_MOVE) {
                    strokeManager.currentLine.points.add(new Point(relativeX, relativeY, pointTimeMillis));
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    strokeManager.currentLine.points.add(new Point(relativeX, relativeY, pointTimeMillis));
                    // Requires drawCharacter.lines to be a mutable list. currentLine is then replaced,
                    // so the stored Line gets no further points. The listener runs after the line
                    // is stored, so it sees the new line.
                    strokeManager.drawCharacter.lines.add(strokeManager.currentLine);
                    strokeManager.currentLine = new Line(new ArrayList<>());
                    StrokeManager.RecognitionListener listener = strokeManager.recognitionListener;
                    if (listener != null) {
                        listener.onStrokeAdded();
                    }
                }
            }
        }
        // Redraws so the live path and any newly painted stroke appear.
        invalidate();
        return true;
    }
}
