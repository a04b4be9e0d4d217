/*
 * Draws eight filled quadrilaterals in one solid colour onto a caller's Canvas, scaled so that a
 * 572 by 571 design fits the requested destination rectangle. drawLogo is the only entry point:
 * the first call allocates every Paint, Path and Matrix, and each call after that resets and
 * refills those same objects. Each call translates and scales the canvas, shifts it by a fixed
 * offset, and then rebuilds and fills each shape in turn. Its save and restore calls are balanced,
 * so the canvas matrix and clip are the same on return as on entry.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * Class that draws the logo.
 */
public final class LogoDrawer {

    /**
     * Shifts every path coordinate by (-9, -5.865) before scaling, so a point drawn at (9.792,
     * 274.056) ends up at design position (0.792, 268.191).
     */
    private Matrix offsetMatrix;
    /**
     * Base paint that is reset and rebuilt on each call; fillPaint copies its flags, style and
     * typeface, then replaces its colour.
     */
    private Paint textPaint;
    private Typeface sansTypeface;
    private Matrix logoMatrix;
    private Paint fillPaint;
    private Path diagonalTopLeftPath;
    private Matrix diagonalTopLeftMatrix;
    private Path barLeftBottomPath;
    private Matrix barLeftBottomMatrix;
    private Path diagonalTopRightPath;
    private Matrix diagonalTopRightMatrix;
    private Path barTopCenterPath;
    private Matrix barTopCenterMatrix;
    private Path barRightBottomPath;
    private Matrix barRightBottomMatrix;
    private Path diagonalBottomRightPath;
    private Matrix diagonalBottomRightMatrix;
    private Path diagonalBottomLeftPath;
    private Matrix diagonalBottomLeftMatrix;
    private Path barBottomCenterPath;
    private Matrix barBottomCenterMatrix;

    private Matrix savedCanvasMatrix;
    private Matrix finalInverseMatrix;
    private static final float[] finalInversePoints = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    private Matrix canvasMatrix;
    /**
     * Set on the first drawLogo call so the drawing objects are created only once and are reused
     * by every later call.
     */
    private boolean initialized = false;

    /**
     * Draws the shapes into the rectangle whose top-left corner is (sourceX, sourceY) and whose
     * size is dstWidth by dstHeight, in the canvas's current units. A zero width or height gives a
     * zero scale on that axis, so nothing visible is drawn.
     */
    public final void drawLogo(Canvas canvas, int sourceX, int sourceY,
                                                       int dstWidth, int dstHeight) {
        if (!initialized) {
            initialized = true;

            offsetMatrix = new Matrix();
            textPaint = new Paint();
            sansTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            logoMatrix = new Matrix();
            fillPaint = new Paint();
            diagonalTopLeftPath = new Path();
            diagonalTopLeftMatrix = new Matrix();
            barLeftBottomPath = new Path();
            barLeftBottomMatrix = new Matrix();
            diagonalTopRightPath = new Path();
            diagonalTopRightMatrix = new Matrix();
            barTopCenterPath = new Path();
            barTopCenterMatrix = new Matrix();
            barRightBottomPath = new Path();
            barRightBottomMatrix = new Matrix();
            diagonalBottomRightPath = new Path();
            diagonalBottomRightMatrix = new Matrix();
            diagonalBottomLeftPath = new Path();
            diagonalBottomLeftMatrix = new Matrix();
            barBottomCenterPath = new Path();
            barBottomCenterMatrix = new Matrix();
            finalInverseMatrix = new Matrix();
        }


        // prepare canvas
        canvas.save();
        // Translating before scaling keeps sourceX and sourceY in unscaled canvas units, so the
        // scale does not move the origin.
        canvas.translate(sourceX, sourceY);
        // scale canvas to destination dimensions
        // original dimensions - 572 x 571 px
        final float scaleX = (float)dstWidth / 572.f;
        // With dstWidth 286 and dstHeight 571, scaleX is 0.5 and scaleY is 1, so a design x of 572
        // lands at sourceX + 286.
        final float scaleY = (float)dstHeight / 571.f;

        canvas.scale(scaleX, scaleY);

        offsetMatrix.reset();
        // reset is needed because the matrix is reused; without it, each call would add another
        // (-9, -5.865) shift on top of the last.
        offsetMatrix.preTranslate(-9.f, -5.865f);

        // prepare paint
        textPaint.reset();
        // Anti-aliasing is carried into fillPaint by the copy below, which smooths the diagonal
        // edges of the shapes.
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(0xff000000);
        textPaint.setTextSize(16.0f);
        textPaint.setTypeface(sansTypeface);
        textPaint.setStrikeThruText(false);
        textPaint.setUnderlineText(false);

        logoMatrix.reset();
        canvas.concat(logoMatrix);

        canvasMatrix = canvas.getMatrix();

        canvas.save();
        // draw path
        {
            // turn fillPaint into fill paint from textPaint object
            fillPaint.reset();
            // set copies every textPaint attribute, then the colour is replaced with 0xff48b2e8,
            // which is fully opaque because its alpha byte is ff.
            fillPaint.set(textPaint);
            fillPaint.setColor(0xff48b2e8);

            // This offset is applied after the translate and scale, so a path point (x, y) reaches
            // the device at sourceX + (x - 9) * scaleX and sourceY + (y - 5.865) * scaleY.
            canvas.concat(offsetMatrix);

            savedCanvasMatrix = canvas.getMatrix();

            // prepare canvas
            canvas.save();
            // draw path
            {
                // Each Path is reused across calls, so it must be reset here; otherwise every call
                // would append another copy of the same outline.
                diagonalTopLeftPath.reset();

                // Four-point outline with sides at 45 degrees, running from about (21, 43) to
                // (109, 82) near the top-left corner of the design.
                diagonalTopLeftPath.moveTo(21.384f, 42.529003f);
                diagonalTopLeftPath.lineTo(84.832f, 105.976006f);
                diagonalTopLeftPath.lineTo(109.22201f, 81.586006f);
                diagonalTopLeftPath.lineTo(45.766003f, 18.139f);
                diagonalTopLeftPath.close();
                // The outline is a simple convex quadrilateral, so any fill rule would fill the
                // same area; WINDING is set explicitly because the path object is reused.
                diagonalTopLeftPath.setFillType(Path.FillType.WINDING);

                diagonalTopLeftMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(diagonalTopLeftMatrix);

                diagonalTopLeftMatrix.preConcat(savedCanvasMatrix);

                diagonalTopLeftMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = diagonalTopLeftPath;
                    // Filled with fillPaint under the canvas state saved just above, which already
                    // includes the offset.
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            // Each shape is drawn between its own save and restore, so every shape starts from the
            // same offset canvas state.
            canvas.restore();
            canvas.save();
            // draw path
            {
                barLeftBottomPath.reset();

                // Axis-aligned rectangle from x 9.792 to 99.53 and y 274.056 to 308.547, which
                // makes it about 89.7 wide and 34.5 tall.
                barLeftBottomPath.moveTo(9.792001f, 308.54703f);
                barLeftBottomPath.lineTo(99.53f, 308.54703f);
                barLeftBottomPath.lineTo(99.53f, 274.056f);
                barLeftBottomPath.lineTo(9.792001f, 274.056f);
                barLeftBottomPath.close();
                barLeftBottomPath.setFillType(Path.FillType.WINDING);

                barLeftBottomMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(barLeftBottomMatrix);

                barLeftBottomMatrix.preConcat(savedCanvasMatrix);

                barLeftBottomMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = barLeftBottomPath;
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            canvas.restore();
            canvas.save();
            // draw path
            {
                diagonalTopRightPath.reset();

                // Mirror of the top-left diagonal, near the right edge; its x values reach 567.4
                // before the -9 offset.
                diagonalTopRightPath.moveTo(543.01105f, 17.506f);
                diagonalTopRightPath.lineTo(479.56403f, 80.954f);
                diagonalTopRightPath.lineTo(503.946f, 105.344f);
                diagonalTopRightPath.lineTo(567.401f, 41.896004f);
                diagonalTopRightPath.close();
                diagonalTopRightPath.setFillType(Path.FillType.WINDING);

                diagonalTopRightMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(diagonalTopRightMatrix);

                diagonalTopRightMatrix.preConcat(savedCanvasMatrix);

                diagonalTopRightMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = diagonalTopRightPath;
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            canvas.restore();
            canvas.save();
            // draw path
            {
                barTopCenterPath.reset();

                // Vertical rectangle about 34.5 wide and 89.7 tall, covering x 276.986 to 311.484
                // and starting at y 5.92, which the offset moves to about 0.055.
                barTopCenterPath.moveTo(276.98602f, 95.659004f);
                barTopCenterPath.lineTo(311.484f, 95.659004f);
                barTopCenterPath.lineTo(311.484f, 5.92f);
                barTopCenterPath.lineTo(276.98602f, 5.92f);
                barTopCenterPath.close();
                barTopCenterPath.setFillType(Path.FillType.WINDING);

                barTopCenterMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(barTopCenterMatrix);

                barTopCenterMatrix.preConcat(savedCanvasMatrix);

                barTopCenterMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = barTopCenterPath;
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            canvas.restore();
            canvas.save();
            // draw path
            {
                barRightBottomPath.reset();

                // Mirror of the left-bottom rectangle; its right edge at 580.088 becomes 571.088
                // after the offset, so it stays inside the 572-wide design.
                barRightBottomPath.moveTo(490.35703f, 307.76602f);
                barRightBottomPath.lineTo(580.088f, 307.76602f);
                barRightBottomPath.lineTo(580.088f, 273.27502f);
                barRightBottomPath.lineTo(490.35703f, 273.27502f);
                barRightBottomPath.close();
                barRightBottomPath.setFillType(Path.FillType.WINDING);

                barRightBottomMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(barRightBottomMatrix);

                barRightBottomMatrix.preConcat(savedCanvasMatrix);

                barRightBottomMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = barRightBottomPath;
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            canvas.restore();
            canvas.save();
            // draw path
            {
                diagonalBottomRightPath.reset();

                // Diagonal shape near the bottom-right corner, with y values down to 564.152.
                diagonalBottomRightPath.moveTo(567.40405f, 539.762f);
                diagonalBottomRightPath.lineTo(503.94803f, 476.31503f);
                diagonalBottomRightPath.lineTo(479.566f, 500.696f);
                diagonalBottomRightPath.lineTo(543.01404f, 564.15204f);
                diagonalBottomRightPath.close();
                diagonalBottomRightPath.setFillType(Path.FillType.WINDING);

                diagonalBottomRightMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(diagonalBottomRightMatrix);

                diagonalBottomRightMatrix.preConcat(savedCanvasMatrix);

                diagonalBottomRightMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = diagonalBottomRightPath;
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            canvas.restore();
            canvas.save();
            // draw path
            {
                diagonalBottomLeftPath.reset();

                // Diagonal shape near the bottom-left corner, mirroring the top-left one about the
                // horizontal centre.
                diagonalBottomLeftPath.moveTo(45.769f, 564.784f);
                diagonalBottomLeftPath.lineTo(109.225006f, 501.329f);
                diagonalBottomLeftPath.lineTo(84.83501f, 476.94702f);
                diagonalBottomLeftPath.lineTo(21.388f, 540.395f);
                diagonalBottomLeftPath.close();
                diagonalBottomLeftPath.setFillType(Path.FillType.WINDING);

                diagonalBottomLeftMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(diagonalBottomLeftMatrix);

                diagonalBottomLeftMatrix.preConcat(savedCanvasMatrix);

                diagonalBottomLeftMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = diagonalBottomLeftPath;
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            canvas.restore();
            canvas.save();
            // draw path
            {
                barBottomCenterPath.reset();

                // Its bottom edge at 576.361 becomes 570.496 after the -5.865 offset, just inside
                // the 571-tall design.
                barBottomCenterPath.moveTo(277.30002f, 576.361f);
                barBottomCenterPath.lineTo(311.798f, 576.361f);
                barBottomCenterPath.lineTo(311.798f, 486.62997f);
                barBottomCenterPath.lineTo(277.30002f, 486.62997f);
                barBottomCenterPath.close();
                barBottomCenterPath.setFillType(Path.FillType.WINDING);

                barBottomCenterMatrix.reset();

                // obtain inverse of canvas matrix
                savedCanvasMatrix.invert(barBottomCenterMatrix);

                barBottomCenterMatrix.preConcat(savedCanvasMatrix);

                barBottomCenterMatrix.mapPoints(finalInversePoints);

                // start drawing path
                {
                    final Path currentPath = barBottomCenterPath;
                    canvas.drawPath(currentPath, fillPaint);
                }

                // finish drawing path
            }
            canvas.restore();
            // finish drawing path
            finalInverseMatrix.reset();

            canvasMatrix.invert(finalInverseMatrix);

            finalInverseMatrix.preConcat(savedCanvasMatrix);
            finalInverseMatrix.mapPoints(finalInversePoints);
        }
        // Matches the save made before fillPaint was set up, which removes the offset concat.
        canvas.restore();

        // Matches the first save of this call, which removes the translate and scale, so the
        // caller's canvas is back to the state it had on entry.
        canvas.restore();

        // finish drawing here
    }

}
