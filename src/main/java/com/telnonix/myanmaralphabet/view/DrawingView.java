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

/**
 * Freehand drawing surface. Finished strokes are painted into an offscreen bitmap, while path
 * holds only the stroke in progress. When show4Line is set, four horizontal guide lines are drawn
 * over the writing. Touches are also recorded into the StrokeManager: once in pixels for ink, and
 * once as fractions of the view size for the Character model.
 */
public final class DrawingView extends View {
    public Bitmap canvasBitmap;
    public final Paint bitmapPaint;
    public Canvas drawCanvas;
    public boolean drawable;
    public final Lazy eachPartHeightLazy;
    public final Paint innerLinePaint;
    public final Lazy innerBottomLineLazy;
    public final Lazy innerTopLineLazy;
    public final Lazy leftRightMarginLazy;
    public final Lazy leftStartPointLazy;
    public final Lazy marginLazy;
    public final Paint paint;
    public final Path path;
    public final Lazy rightEndPointLazy;
    public boolean show4Line;
    public StrokeManager strokeManager;
    public final Lazy upperBottomLineLazy;
    public final Lazy upperTopLineLazy;
    public final Paint upperTopLinePaint;

    public DrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint2 = new Paint();
        this.paint = paint2;
        this.drawable = true;
        this.upperTopLinePaint = new Paint();
        this.innerLinePaint = new Paint();
        this.marginLazy = LazyKt.lazy(new HeightTenthProvider(this));
        this.upperTopLineLazy = LazyKt.lazy(new UpperTopLineProvider(this));
        this.eachPartHeightLazy = LazyKt.lazy(new EachPartHeightProvider(this));
        this.innerTopLineLazy = LazyKt.lazy(new InnerTopLineProvider(this));
        this.innerBottomLineLazy = LazyKt.lazy(new InnerBottomLineProvider(this));
        this.upperBottomLineLazy = LazyKt.lazy(new UpperBottomLineProvider(this));
        this.leftRightMarginLazy = LazyKt.lazy(new LeftRightMarginProvider(this));
        this.leftStartPointLazy = LazyKt.lazy(new LeftStartPointProvider(this));
        this.rightEndPointLazy = LazyKt.lazy(new RightEndPointProvider(this));
        paint2.setColor(ContextCompat.getColor(context, R.color.colorBlack));
        paint2.setAntiAlias(true);
        // Unit 1 is COMPLEX_UNIT_DIP, so the stroke is 1 dp wide at any screen density.
        paint2.setStrokeWidth((float) TypedValue.applyDimension(1, 1.0f, getResources().getDisplayMetrics()));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        this.path = new Path();
        // Flag 4 is Paint.FILTER_BITMAP_FLAG, used when the offscreen bitmap is drawn to the
        // screen.
        this.bitmapPaint = new Paint(4);
        Paint paint3 = new Paint(paint2);
        paint3.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        Paint paint4 = this.upperTopLinePaint;
        paint4.setColor(ContextCompat.getColor(context, R.color.colorRed));
        this.upperTopLinePaint.setStrokeWidth((float) TypedValue.applyDimension(1, 1.0f, getResources().getDisplayMetrics()));
        this.innerLinePaint.setColor(ContextCompat.getColor(context, R.color.colorBlue));
        this.innerLinePaint.setStrokeWidth((float) TypedValue.applyDimension(1, 1.0f, getResources().getDisplayMetrics()));
    }

    /**
     * When false, onTouchEvent ignores touches, so nothing is drawn or recorded.
     */
    public final void setDrawable(boolean drawable2) {
        this.drawable = drawable2;
    }

    public final void setShow4Line(boolean show4Line2) {
        this.show4Line = show4Line2;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // A new, empty bitmap replaces the old one, so anything drawn before a size change is
        // lost. Bitmap.createBitmap rejects a width or height of 0.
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

    /**
     * Clears the drawing. It discards the live path, recreates the bitmap at its current size,
     * then resets the stroke manager.
     */
    public final void resetCanvas() {
        this.path.reset();
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            Bitmap bitmap2 = this.canvasBitmap;
            if (bitmap2 != null) {
                int height = bitmap2.getHeight();
                Bitmap bitmap3 = this.canvasBitmap;
                if (bitmap3 != null) {
                    int width2 = bitmap3.getWidth();
                    Bitmap bitmap4 = this.canvasBitmap;
                    if (bitmap4 != null) {
                        int height2 = bitmap4.getHeight();
                        // Called only to get an empty bitmap and canvas; the old and new sizes
                        // passed here are the same.
                        onSizeChanged(width, height, width2, height2);
                        // Any failure here is swallowed, including an unset strokeManager, so the
                        // canvas is still cleared when no StrokeManager was given.
                        try {
                            StrokeManager strokeManager2 = this.strokeManager;
                            if (strokeManager2 != null) {
                                strokeManager2.reset();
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
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
                throw null;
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
        // Throws until the first onSizeChanged has created the bitmap.
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap != null) {
            // Order matters: committed strokes first, the live path over them, then the guide
            // lines on top.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.bitmapPaint);
            canvas.drawPath(this.path, this.paint);
            if (this.show4Line) {
                // Red outer lines and blue inner lines. All of them run from 12 dp in from the
                // left edge to 12 dp in from the right edge.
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

    public static final class HeightTenthProvider extends Lambda implements Function0 {
        final DrawingView view;

        public HeightTenthProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            // The top and bottom margin is one tenth of the height, e.g. 100 px for a 1000 px tall
            // view.
            return Float.valueOf(((float) this.view.getHeight()) / 10.0f);
        }
    }

    public static final class LeftStartPointProvider extends Lambda implements Function0 {
        final DrawingView view;

        public LeftStartPointProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(this.view.getLeftRightMergin());
        }
    }

    public static final class RightEndPointProvider extends Lambda implements Function0 {
        final DrawingView view;

        public RightEndPointProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            // Example at density 3: 1080 - 36 = 1044 px.
            return Float.valueOf(((float) this.view.getWidth()) - this.view.getLeftRightMergin());
        }
    }

    public static final class LeftRightMarginProvider extends Lambda implements Function0 {
        final DrawingView view;

        public LeftRightMarginProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            // 12 dp in pixels, e.g. 36 px at density 3.
            return Float.valueOf((float) TypedValue.applyDimension(1, 12.0f, this.view.getResources().getDisplayMetrics()));
        }
    }

    public static final class EachPartHeightProvider extends Lambda implements Function0 {
        final DrawingView view;

        public EachPartHeightProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            // Splits the space between the margins into three bands. For height 1000 this is (1000
            // - 100 - 100) / 3 ≈ 266.7. The operands are float, so nothing is truncated.
            return Float.valueOf((this.view.getHeight() - this.view.getMergin() - this.view.getMergin()) / 3);
        }
    }

    public static final class UpperTopLineProvider extends Lambda implements Function0 {
        final DrawingView view;

        public UpperTopLineProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            return Float.valueOf(this.view.getMergin());
        }
    }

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

    public static final class UpperBottomLineProvider extends Lambda implements Function0 {
        final DrawingView view;

        public UpperBottomLineProvider(DrawingView drawingView) {
            super(0);
            this.view = drawingView;
        }

        @Override
        public final Float invoke() {
            // This is margin plus three bands, which equals height minus margin. For 1000 px the
            // four lines fall at 100, 366.7, 633.3 and 900.
            return Float.valueOf(this.view.getInnerBottomLine() + this.view.getEachPartHeight());
        }
    }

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

    private final float getLeftRightMergin() {
        return ((Number) this.leftRightMarginLazy.getValue()).floatValue();
    }

    private final float getMergin() {
        return ((Number) this.marginLazy.getValue()).floatValue();
    }

    private final float getRightEndPoint() {
        return ((Number) this.rightEndPointLazy.getValue()).floatValue();
    }

    public final void setStrokeManager(StrokeManager strokeManager2) {
        Intrinsics.checkNotNullParameter(strokeManager2, "strokeManager");
        this.strokeManager = strokeManager2;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the event to other handlers.
        if (!this.drawable) {
            return false;
        }
        // A null event leaves the action null. The path is then unchanged and nothing is recorded,
        // but the view still redraws and claims the event.
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getActionMasked()) : null;
        float f = 0.0f;
        float x = motionEvent != null ? motionEvent.getX() : 0.0f;
        if (motionEvent != null) {
            f = motionEvent.getY();
        }
        Path path2 = this.path;
        // 0 is ACTION_DOWN and starts a subpath, 2 is ACTION_MOVE and extends it, 1 is ACTION_UP
        // and finishes it. Any other action leaves the path as it is.
        if (valueOf == null || valueOf.intValue() != 0) {
            if (valueOf == null || valueOf.intValue() != 2) {
                if (valueOf != null && valueOf.intValue() == 1) {
                    path2.lineTo(x, f);
                    Canvas canvas = this.drawCanvas;
                    if (canvas != null) {
                        // The finished stroke is painted into the bitmap so it persists, and the
                        // path is emptied for the next stroke.
                        canvas.drawPath(path2, this.paint);
                        path2.reset();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawCanvas");
                        throw null;
                    }
                }
            } else {
                path2.lineTo(x, f);
            }
        } else {
            path2.moveTo(x, f);
        }
        // Recording happens only when a StrokeManager is set; drawing works without one.
        if (motionEvent != null) {
            StrokeManager strokeManager2 = this.strokeManager;
            if (strokeManager2 != null) {
                // Record the raw touch position for the recognizer
                int actionMasked = motionEvent.getActionMasked();
                float eventX = motionEvent.getX();
                float eventY = motionEvent.getY();
                // Timestamps come from the wall clock at handling time, not from the event's own
                // time.
                long currentTimeMillis = System.currentTimeMillis();
                // Down and move add a sample; up adds the final sample and closes the stroke.
                if (actionMasked == 0 || actionMasked == 2) {
                    strokeManager2.strokeBuilder.addPoint(Ink.Point.create(eventX, eventY, currentTimeMillis));
                } else if (actionMasked == 1) {
                    strokeManager2.strokeBuilder.addPoint(Ink.Point.create(eventX, eventY, currentTimeMillis));
                    Ink.Builder inkBuilder = strokeManager2.inkBuilder;
                    // The finished trace becomes one Stroke. The builder is then replaced so the
                    // next stroke starts empty, and contentChanged marks the ink as new.
                    inkBuilder.addStroke(strokeManager2.strokeBuilder.build());
                    strokeManager2.strokeBuilder = Ink.Stroke.builder();
                    strokeManager2.contentChanged = true;
                }
                StrokeManager strokeManager3 = this.strokeManager;
                if (strokeManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("strokeManager");
                    throw null;
                }
                // Record the position relative to the view size for the character model
                int width = getWidth();
                int height = getHeight();
                int actionMasked2 = motionEvent.getActionMasked();
                // Fractions of the view size, e.g. x = 270 in a 1080 px wide view gives 0.25. A
                // zero width or height gives an infinite or NaN value.
                float relativeX = motionEvent.getX() / width;
                float relativeY = motionEvent.getY() / height;
                long currentTimeMillis2 = System.currentTimeMillis();
                if (actionMasked2 == 0 || actionMasked2 == 2) {
                    strokeManager3.currentLine.points.add(new Point(relativeX, relativeY, currentTimeMillis2));
                } else if (actionMasked2 == 1) {
                    strokeManager3.currentLine.points.add(new Point(relativeX, relativeY, currentTimeMillis2));
                    // Requires drawCharacter.lines to be a mutable list. currentLine is then replaced,
                    // so the stored Line gets no further points. The listener runs after the line
                    // is stored, so it sees the new line.
                    strokeManager3.drawCharacter.lines.add(strokeManager3.currentLine);
                    strokeManager3.currentLine = new Line(new ArrayList<>());
                    StrokeManager.RecognitionListener listener = strokeManager3.recognitionListener;
                    if (listener != null) {
                        listener.onStrokeAdded();
                    }
                }
            }
        }
        // Redraws after every handled event so the live path stays visible.
        invalidate();
        return true;
    }
}
