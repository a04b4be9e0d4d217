/*
 * Draws a fixed vector wordmark made of filled outlines into a caller-given rectangle of an
 * Android Canvas. The single entry point creates its Paint, Path and Matrix objects on the first
 * call and reuses them afterwards. It then translates and scales the canvas so a fixed 2168 by 226
 * unit drawing space fills the rectangle. Each outline is rebuilt from hard-coded coordinates and
 * drawn with one shared fill paint inside its own save/restore pair, and an outer save/restore
 * wraps the whole sequence. A static point buffer is shared by every instance and every call.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * Holds reusable drawing objects per instance; nothing is allocated until the first drawLogo call,
 * and every field below except the static buffer is null until then.
 */
public final class  VectorLogoRenderer
{
    /**
     * Set on the first drawLogo call; guards the one-time allocation so later calls reuse the same
     * Path, Paint and Matrix objects instead of creating new ones on each draw.
     */
    private boolean initialized;
    private Matrix baseMatrix;
    private Matrix finalInverseMatrix;
    private Paint fillPaint;
    /**
     * Snapshot of the canvas transform taken after the translate, scale and identity concat of the
     * current call; every per-outline inverse matrix is derived from it.
     */
    private Matrix canvasMatrix;
    private Paint textPaint;
    private Typeface sansTypeface;
    /**
     * Eight floats, i.e. four x,y pairs, starting at zero. Being static, it is one array for all
     * instances, and each mapPoints call in drawLogo writes its result back into it in place.
     */
    private static final float[] pointBuffer = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
    /**
     * Each outline has a Path, refilled from scratch on every call, and a Matrix used only for the
     * buffer mapping after that outline is built.
     */
    private Path glyphMPath;
    private Matrix glyphMInverseMatrix;
    private Path glyphRectPath;
    private Matrix glyphRectInverseMatrix;
    private Path glyphIPath;
    private Matrix glyphIInverseMatrix;
    private Path glyphLPath;
    private Matrix glyphLInverseMatrix;
    private Path logoPath;
    private Matrix logoInverseMatrix;
    private Path glyphNPath;
    private Matrix glyphNInverseMatrix;
    private Path glyphXPath;
    private Matrix glyphXInverseMatrix;

    /**
     * Draws the outlines so the drawing space (0..2168 across, 0..226 down) lands on the rectangle
     * whose top-left is (x, y) with width w and height h in current canvas units. The aspect ratio
     * is not kept: the x and y axes scale independently. Outlines are drawn left to right, each in
     * its own save/restore, and saves and restores are balanced so the save count on return equals
     * the one on entry.
     */
    public final void drawLogo(Canvas canvas, int x, int y, int w, int h) {
        // First-call allocation, reached once per instance; all later calls skip straight to
        // drawing with the objects created here.
        if (!initialized) {
            initialized = true;
            textPaint = new Paint();
            sansTypeface = Typeface.create(Typeface.SANS_SERIF, 0);
            baseMatrix = new Matrix();
            fillPaint = new Paint();
            glyphMPath = new Path();
            glyphMInverseMatrix = new Matrix();
            glyphRectPath = new Path();
            glyphRectInverseMatrix = new Matrix();
            glyphIPath = new Path();
            glyphIInverseMatrix = new Matrix();
            glyphLPath = new Path();
            glyphLInverseMatrix = new Matrix();
            logoPath = new Path();
            logoInverseMatrix = new Matrix();
            glyphNPath = new Path();
            glyphNInverseMatrix = new Matrix();
            glyphXPath = new Path();
            glyphXInverseMatrix = new Matrix();
            finalInverseMatrix = new Matrix();
        }

        // Outer save matching the final restore, so the translate and scale below do not leak into
        // the caller's canvas. Scale example: w = 1084 and h = 113 give factors 1084 / 2168 = 0.5
        // and 113 / 226 = 0.5. The int is promoted to float, so small widths do not truncate to
        // zero, but a w or h of 0 gives a zero scale that collapses everything.
        canvas.save();

        //translate to correct position
        canvas.translate(x, y);
        //scale to fit in the required size
        canvas.scale(w / 2168f, h / 226f);

        // The paint is reset on each call, so state from a previous draw is discarded before the
        // fixed settings below are applied. The typeface is set twice; the later sansTypeface
        // value is the one that stays.
        textPaint.reset();
        textPaint.setFlags(385);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(-16777216);
        textPaint.setTextSize(16.0F);
        textPaint.setTypeface(sansTypeface);
        textPaint.setStrikeThruText(false);
        textPaint.setUnderlineText(false);
        // An identity matrix, so the concat leaves the canvas transform unchanged.
        baseMatrix.reset();
        canvas.concat(baseMatrix);
        // Captured once here; the per-outline save/restore pairs below apply no transforms of
        // their own, so this snapshot matches the canvas transform in force at each drawPath.
        canvasMatrix = canvas.getMatrix();
        fillPaint.reset();
        // fillPaint copies every setting of textPaint (flags, FILL style, typeface, size) and then
        // replaces only the color; it is the one paint used for every drawPath below.
        fillPaint.set(textPaint);
        fillPaint.setColor(-11947805);
        // Per-outline save; paired with the restore after drawPath.
        canvas.save();
        glyphMPath.reset();
        // A single closed polygon with two upright legs (x 0 to 29.14 and 194.852 to 224) joined
        // by diagonal strokes that meet near y 167.8; y runs from 5 to 220.
        glyphMPath.moveTo(180.593F, 5.0F);
        glyphMPath.lineTo(112.9F, 167.77101F);
        glyphMPath.lineTo(111.69701F, 167.77101F);
        glyphMPath.lineTo(43.407F, 5.0F);
        glyphMPath.lineTo(0.0F, 5.0F);
        glyphMPath.lineTo(0.0F, 220.0F);
        glyphMPath.lineTo(29.14F, 220.0F);
        glyphMPath.lineTo(29.14F, 43.264004F);
        glyphMPath.lineTo(29.746002F, 43.264004F);
        glyphMPath.lineTo(102.284004F, 220.0F);
        glyphMPath.lineTo(121.70801F, 220.0F);
        glyphMPath.lineTo(194.246F, 43.264004F);
        glyphMPath.lineTo(194.852F, 43.264004F);
        glyphMPath.lineTo(194.852F, 220.0F);
        glyphMPath.lineTo(224.0F, 220.0F);
        glyphMPath.lineTo(224.0F, 5.0F);
        glyphMPath.close();
        // With one contour that does not cross itself, the non-zero winding rule fills the same
        // area that even-odd would.
        glyphMPath.setFillType(Path.FillType.WINDING);
        // The reset matters: Matrix.invert leaves its target untouched when the source cannot be
        // inverted, so a singular canvas matrix (for example from a w or h of 0) leaves this as
        // the identity rather than stale values.
        glyphMInverseMatrix.reset();
        canvasMatrix.invert(glyphMInverseMatrix);
        // Pre-concatenating the canvas matrix onto its inverse gives the identity up to float
        // rounding when the inverse exists; when it does not, the result is the canvas matrix
        // itself.
        glyphMInverseMatrix.preConcat(canvasMatrix);
        // Rewrites the shared static buffer in place through the matrix built above; with the
        // identity product the stored points stay where they were.
        glyphMInverseMatrix.mapPoints(pointBuffer);
        canvas.drawPath(glyphMPath, fillPaint);
        canvas.restore();
        canvas.save();
        glyphRectPath.reset();
        // Solid rectangle from x 314 to 343 and y 5 to 220, wound as four corners.
        glyphRectPath.moveTo(314.0F, 220.0F);
        glyphRectPath.lineTo(343.0F, 220.0F);
        glyphRectPath.lineTo(343.0F, 5.0F);
        glyphRectPath.lineTo(314.0F, 5.0F);
        glyphRectPath.close();
        glyphRectPath.setFillType(Path.FillType.WINDING);
        glyphRectInverseMatrix.reset();
        canvasMatrix.invert(glyphRectInverseMatrix);
        glyphRectInverseMatrix.preConcat(canvasMatrix);
        glyphRectInverseMatrix.mapPoints(pointBuffer);
        canvas.drawPath(glyphRectPath, fillPaint);
        canvas.restore();
        canvas.save();
        // Several contours in one path; the even-odd fill type set before drawing makes a contour
        // nested inside another cut a hole instead of filling over it.
        logoPath.reset();
        // First contour, a thick open curve. It runs along an inner curve from (578.8, 52.1)
        // around x 446.7 to (583.0, 169.8), steps out along a straight segment to (607.6, 188.4),
        // and returns along an outer curve through x 415.8. A second straight segment closes it
        // back at the start.
        logoPath.moveTo(578.7913F, 52.066483F);
        logoPath.cubicTo(572.71643F, 44.17474F, 565.0203F, 38.10039F, 555.71967F, 33.85162F);
        logoPath.cubicTo(546.41077F, 29.602848F, 536.7907F, 27.482557F, 526.876F, 27.482557F);
        logoPath.cubicTo(514.73425F, 27.482557F, 503.75513F, 29.750206F, 493.93863F, 34.310062F);
        logoPath.cubicTo(484.1221F, 38.861732F, 475.722F, 45.08344F, 468.74646F, 52.975178F);
        logoPath.cubicTo(461.75452F, 60.86692F, 456.34274F, 70.12581F, 452.49475F, 80.75182F);
        logoPath.cubicTo(448.64676F, 91.37784F, 446.73096F, 102.75701F, 446.73096F, 114.90571F);
        logoPath.cubicTo(446.73096F, 126.24395F, 448.5567F, 136.96002F, 452.2F, 147.07028F);
        logoPath.cubicTo(455.83517F, 157.20512F, 461.09955F, 166.1038F, 467.98505F, 173.79088F);
        logoPath.cubicTo(474.86234F, 181.48616F, 483.26245F, 187.55232F, 493.1772F, 192.00574F);
        logoPath.cubicTo(503.09198F, 196.45918F, 514.3249F, 198.67772F, 526.876F, 198.67772F);
        logoPath.cubicTo(539.22235F, 198.67772F, 550.0459F, 196.15627F, 559.3629F, 191.08887F);
        logoPath.cubicTo(568.6719F, 186.03783F, 576.5644F, 178.94835F, 583.0405F, 169.845F);
        logoPath.lineTo(607.62683F, 188.3546F);
        logoPath.cubicTo(606.00574F, 190.5895F, 603.18115F, 193.78221F, 599.1284F, 197.91637F);
        logoPath.cubicTo(595.07574F, 202.0669F, 589.7213F, 206.21742F, 583.0405F, 210.36797F);
        logoPath.cubicTo(576.35974F, 214.5185F, 568.3198F, 218.16147F, 558.9045F, 221.29688F);
        logoPath.cubicTo(549.4973F, 224.43228F, 538.61646F, 225.99591F, 526.2701F, 225.99591F);
        logoPath.cubicTo(509.27335F, 225.99591F, 493.93863F, 222.76225F, 480.2823F, 216.28677F);
        logoPath.cubicTo(466.61774F, 209.81947F, 454.9755F, 201.30556F, 445.36368F, 190.78596F);
        logoPath.cubicTo(435.7518F, 180.26637F, 428.41605F, 168.37964F, 423.35632F, 155.11758F);
        logoPath.cubicTo(418.2966F, 141.87189F, 415.76675F, 128.46248F, 415.76675F, 114.90571F);
        logoPath.cubicTo(415.76675F, 98.30358F, 418.50128F, 82.97854F, 423.96216F, 68.91421F);
        logoPath.cubicTo(429.43127F, 54.849876F, 437.0618F, 42.70118F, 446.8865F, 32.48448F);
        logoPath.cubicTo(456.69482F, 22.267786F, 468.48444F, 14.326923F, 482.24722F, 8.65371F);
        logoPath.cubicTo(496.01822F, 2.99687F, 511.18918F, 0.15617F, 527.7929F, 0.15617F);
        logoPath.cubicTo(541.94867F, 0.15617F, 555.867F, 2.890446F, 569.5315F, 8.350811F);
        logoPath.cubicTo(583.1879F, 13.819364F, 594.37164F, 22.218668F, 603.0829F, 33.54872F);
        logoPath.lineTo(578.7913F, 52.066483F);
        logoPath.close();
        // Inner contour spanning x 704.9 to 789.3 and y 31.1 to 100.3; it lies inside the next
        // contour, so even-odd leaves it unfilled as a hole.
        logoPath.moveTo(704.8865F, 100.32973F);
        logoPath.lineTo(743.1373F, 100.32973F);
        logoPath.cubicTo(748.80286F, 100.32973F, 754.4194F, 99.871284F, 759.9867F, 98.96259F);
        logoPath.cubicTo(765.5541F, 98.053894F, 770.5155F, 96.38386F, 774.863F, 93.96067F);
        logoPath.cubicTo(779.2104F, 91.52929F, 782.7063F, 88.03367F, 785.3345F, 83.482F);
        logoPath.cubicTo(787.9626F, 78.930336F, 789.2889F, 73.01153F, 789.2889F, 65.72558F);
        logoPath.cubicTo(789.2889F, 58.439636F, 787.9626F, 52.52083F, 785.3345F, 47.969162F);
        logoPath.cubicTo(782.7063F, 43.417492F, 779.2104F, 39.921875F, 774.863F, 37.4905F);
        logoPath.cubicTo(770.5155F, 35.06731F, 765.5541F, 33.39727F, 759.9867F, 32.488575F);
        logoPath.cubicTo(754.4194F, 31.579878F, 748.80286F, 31.121437F, 743.1373F, 31.121437F);
        logoPath.lineTo(704.8865F, 31.121437F);
        logoPath.lineTo(704.8865F, 100.32973F);
        logoPath.close();
        // Outer contour containing the previous hole; its lower right runs out to (828.4, 220.5)
        // and back to (792.0, 220.5), forming a diagonal leg.
        logoPath.moveTo(675.73987F, 5.628815F);
        logoPath.lineTo(751.341F, 5.628815F);
        logoPath.cubicTo(765.0955F, 5.628815F, 776.4267F, 7.495327F, 785.3345F, 11.236537F);
        logoPath.cubicTo(794.2422F, 14.985933F, 801.275F, 19.734077F, 806.43304F, 25.497343F);
        logoPath.cubicTo(811.591F, 31.268793F, 815.19336F, 37.752464F, 817.21564F, 44.931988F);
        logoPath.cubicTo(819.2379F, 52.111507F, 820.2449F, 59.045433F, 820.2449F, 65.72558F);
        logoPath.cubicTo(820.2449F, 72.6022F, 819.03314F, 79.23324F, 816.60974F, 85.602295F);
        logoPath.cubicTo(814.1781F, 91.979546F, 810.69037F, 97.751F, 806.13007F, 102.90846F);
        logoPath.cubicTo(801.578F, 108.065926F, 796.0106F, 112.42931F, 789.4363F, 115.96586F);
        logoPath.cubicTo(782.8537F, 119.51059F, 775.51794F, 121.68F, 767.42896F, 122.49046F);
        logoPath.lineTo(828.4485F, 220.53963F);
        logoPath.lineTo(792.02344F, 220.53963F);
        logoPath.lineTo(737.3735F, 125.830536F);
        logoPath.lineTo(704.8865F, 125.830536F);
        logoPath.lineTo(704.8865F, 220.53963F);
        logoPath.lineTo(675.73987F, 220.53963F);
        logoPath.lineTo(675.73987F, 5.628815F);
        logoPath.close();
        // Inner closed curve centred near (992.8, 113.1), reaching x 911.7 to 1073.8. It is not
        // explicitly closed, but filling closes each contour, and even-odd makes it the hole in
        // the ring drawn next.
        logoPath.moveTo(992.79205F, 198.67934F);
        logoPath.cubicTo(1005.1384F, 198.67934F, 1016.26495F, 196.4035F, 1026.1879F, 191.85184F);
        logoPath.cubicTo(1036.1027F, 187.29198F, 1044.6011F, 181.1767F, 1051.683F, 173.48961F);
        logoPath.cubicTo(1058.7731F, 165.79436F, 1064.2422F, 156.74013F, 1068.082F, 146.31879F);
        logoPath.cubicTo(1071.9219F, 135.89743F, 1073.846F, 124.821144F, 1073.846F, 113.081764F);
        logoPath.cubicTo(1073.846F, 101.34239F, 1071.9219F, 90.26612F, 1068.082F, 79.83658F);
        logoPath.cubicTo(1064.2422F, 69.42341F, 1058.7731F, 60.361F, 1051.683F, 52.673916F);
        logoPath.cubicTo(1044.6011F, 44.986835F, 1036.1027F, 38.863365F, 1026.1879F, 34.3117F);
        logoPath.cubicTo(1016.26495F, 29.751844F, 1005.1384F, 27.484196F, 992.79205F, 27.484196F);
        logoPath.cubicTo(980.4457F, 27.484196F, 969.31104F, 29.751844F, 959.4045F, 34.3117F);
        logoPath.cubicTo(949.4815F, 38.863365F, 940.98315F, 44.986835F, 933.9012F, 52.673916F);
        logoPath.cubicTo(926.81104F, 60.361F, 921.3501F, 69.42341F, 917.51025F, 79.83658F);
        logoPath.cubicTo(913.6623F, 90.26612F, 911.74646F, 101.34239F, 911.74646F, 113.081764F);
        logoPath.cubicTo(911.74646F, 124.821144F, 913.6623F, 135.89743F, 917.51025F, 146.31879F);
        logoPath.cubicTo(921.3501F, 156.74013F, 926.81104F, 165.79436F, 933.9012F, 173.48961F);
        logoPath.cubicTo(940.98315F, 181.1767F, 949.4815F, 187.29198F, 959.4045F, 191.85184F);
        logoPath.cubicTo(969.31104F, 196.4035F, 980.4457F, 198.67934F, 992.79205F, 198.67934F);
        // Outer closed curve about the same centre, reaching x 880.8 to 1104.8 and y 0.16 to
        // 226.0; together with the previous curve it fills only the band between them.
        logoPath.moveTo(992.79205F, 225.99753F);
        logoPath.cubicTo(976.4012F, 225.99753F, 961.32025F, 223.1159F, 947.5657F, 217.34447F);
        logoPath.cubicTo(933.79474F, 211.58119F, 922.00507F, 203.64034F, 912.18854F, 193.52187F);
        logoPath.cubicTo(902.3721F, 183.40343F, 894.69244F, 171.46758F, 889.12506F, 157.69795F);
        logoPath.cubicTo(883.54956F, 143.93651F, 880.77405F, 129.06992F, 880.77405F, 113.081764F);
        logoPath.cubicTo(880.77405F, 97.101814F, 883.54956F, 82.218834F, 889.12506F, 68.457405F);
        logoPath.cubicTo(894.69244F, 54.695976F, 902.3721F, 42.76012F, 912.18854F, 32.641663F);
        logoPath.cubicTo(922.00507F, 22.523203F, 933.79474F, 14.582341F, 947.5657F, 8.81089F);
        logoPath.cubicTo(961.32025F, 3.047626F, 976.4012F, 0.157807F, 992.79205F, 0.157807F);
        logoPath.cubicTo(1009.1911F, 0.157807F, 1024.2638F, 3.047626F, 1038.0266F, 8.81089F);
        logoPath.cubicTo(1051.7894F, 14.582341F, 1063.5708F, 22.523203F, 1073.3956F, 32.641663F);
        logoPath.cubicTo(1083.212F, 42.76012F, 1090.8917F, 54.695976F, 1096.4673F, 68.457405F);
        logoPath.cubicTo(1102.0345F, 82.218834F, 1104.8182F, 97.101814F, 1104.8182F, 113.081764F);
        logoPath.cubicTo(1104.8182F, 129.06992F, 1102.0345F, 143.93651F, 1096.4673F, 157.69795F);
        logoPath.cubicTo(1090.8917F, 171.46758F, 1083.212F, 183.40343F, 1073.3956F, 193.52187F);
        logoPath.cubicTo(1063.5708F, 203.64034F, 1051.7894F, 211.58119F, 1038.0266F, 217.34447F);
        logoPath.cubicTo(1024.2638F, 223.1159F, 1009.1911F, 225.99753F, 992.79205F, 225.99753F);
        // First of two holes in the contour started further down, covering y 120.4 to 195.0.
        logoPath.moveTo(1205.2284F, 195.03392F);
        logoPath.lineTo(1248.0394F, 195.03392F);
        logoPath.cubicTo(1252.477F, 195.03392F, 1257.3893F, 194.58365F, 1262.752F, 193.67496F);
        logoPath.cubicTo(1268.1228F, 192.76627F, 1273.1252F, 190.94069F, 1277.7838F, 188.20642F);
        logoPath.cubicTo(1282.4341F, 185.48032F, 1286.3804F, 181.78822F, 1289.6307F, 177.12195F);
        logoPath.cubicTo(1292.8566F, 172.47205F, 1294.4775F, 166.29945F, 1294.4775F, 158.61238F);
        logoPath.cubicTo(1294.4775F, 145.86606F, 1290.3348F, 136.2961F, 1282.0331F, 129.92703F);
        logoPath.cubicTo(1273.7311F, 123.557976F, 1262.4982F, 120.36526F, 1248.3342F, 120.36526F);
        logoPath.lineTo(1205.2284F, 120.36526F);
        logoPath.lineTo(1205.2284F, 195.03392F);
        logoPath.close();
        // Second hole, covering y 31.1 to 94.9; it is separated from the first by the solid band
        // between y 94.9 and 120.4.
        logoPath.moveTo(1205.2284F, 94.87264F);
        logoPath.lineTo(1244.9938F, 94.87264F);
        logoPath.cubicTo(1250.4547F, 94.87264F, 1255.621F, 94.30777F, 1260.476F, 93.2026F);
        logoPath.cubicTo(1265.3391F, 92.08924F, 1269.5801F, 90.21454F, 1273.2317F, 87.57851F);
        logoPath.cubicTo(1276.875F, 84.95884F, 1279.757F, 81.61877F, 1281.8774F, 77.55829F);
        logoPath.cubicTo(1284.0061F, 73.514175F, 1285.0704F, 68.56137F, 1285.0704F, 62.69168F);
        logoPath.cubicTo(1285.0704F, 54.194145F, 1282.3359F, 46.80996F, 1276.875F, 40.53095F);
        logoPath.cubicTo(1271.4059F, 34.260124F, 1262.8011F, 31.12471F, 1251.077F, 31.12471F);
        logoPath.lineTo(1205.2284F, 31.12471F);
        logoPath.lineTo(1205.2284F, 94.87264F);
        logoPath.close();
        // Outer contour enclosing both holes above, reaching from x 1176.1 out to about 1325.5.
        logoPath.moveTo(1176.0818F, 5.623903F);
        logoPath.lineTo(1250.7659F, 5.623903F);
        logoPath.cubicTo(1260.0665F, 5.623903F, 1268.7206F, 6.737261F, 1276.7194F, 8.963977F);
        logoPath.cubicTo(1284.7102F, 11.190693F, 1291.5957F, 14.473461F, 1297.3677F, 18.828657F);
        logoPath.cubicTo(1303.1315F, 23.18385F, 1307.6918F, 28.75064F, 1311.024F, 35.529026F);
        logoPath.cubicTo(1314.3645F, 42.307407F, 1316.0345F, 50.240086F, 1316.0345F, 59.351612F);
        logoPath.cubicTo(1316.0345F, 71.696785F, 1312.5878F, 81.76613F, 1305.7106F, 89.551445F);
        logoPath.cubicTo(1298.8333F, 97.34495F, 1289.9337F, 103.067276F, 1278.9955F, 106.702065F);
        // A short vertical step of about 0.6 units where the upper bulge of the outline meets the
        // lower one.
        logoPath.lineTo(1278.9955F, 107.30786F);
        logoPath.cubicTo(1285.4717F, 107.717186F, 1291.5465F, 109.38722F, 1297.2122F, 112.31798F);
        logoPath.cubicTo(1302.8777F, 115.256905F, 1307.7819F, 119.104546F, 1311.9329F, 123.86087F);
        logoPath.cubicTo(1316.0837F, 128.6172F, 1319.375F, 134.13487F, 1321.7985F, 140.39752F);
        logoPath.cubicTo(1324.2301F, 146.67653F, 1325.45F, 153.45491F, 1325.45F, 160.74084F);
        logoPath.cubicTo(1325.45F, 170.45F, 1323.4686F, 179.00484F, 1319.5223F, 186.38083F);
        logoPath.cubicTo(1315.5844F, 193.78139F, 1310.1562F, 199.99492F, 1303.2871F, 205.05414F);
        logoPath.cubicTo(1296.4016F, 210.12155F, 1288.4109F, 213.96918F, 1279.2985F, 216.58885F);
        logoPath.cubicTo(1270.2024F, 219.2167F, 1260.3695F, 220.53471F, 1249.8489F, 220.53471F);
        logoPath.lineTo(1176.0818F, 220.53471F);
        logoPath.lineTo(1176.0818F, 5.623903F);
        logoPath.close();
        logoInverseMatrix.reset();
        canvasMatrix.invert(logoInverseMatrix);
        logoInverseMatrix.preConcat(canvasMatrix);
        logoInverseMatrix.mapPoints(pointBuffer);
        // Set after the buffer mapping but still before drawPath, which is the only point where
        // the fill type takes effect.
        logoPath.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(logoPath, fillPaint);
        canvas.restore();
        canvas.save();
        glyphLPath.reset();
        // Closed polygon: an upright bar from x 1403.8 to 1432.9, with a foot extending to x
        // 1531.6 along the bottom between y 193.2 and 220.5.
        glyphLPath.moveTo(1403.7611F, 5.626F);
        glyphLPath.lineTo(1432.916F, 5.626F);
        glyphLPath.lineTo(1432.916F, 193.21901F);
        glyphLPath.lineTo(1531.5641F, 193.21901F);
        glyphLPath.lineTo(1531.5641F, 220.53702F);
        glyphLPath.lineTo(1403.7611F, 220.53702F);
        glyphLPath.close();
        glyphLPath.setFillType(Path.FillType.WINDING);
        glyphLInverseMatrix.reset();
        canvasMatrix.invert(glyphLInverseMatrix);
        glyphLInverseMatrix.preConcat(canvasMatrix);
        glyphLInverseMatrix.mapPoints(pointBuffer);
        canvas.drawPath(glyphLPath, fillPaint);
        canvas.restore();
        canvas.save();
        glyphIPath.reset();
        // Solid rectangle from x 1597.7 to 1626.9 and y 5.6 to 220.5, close to the 29-unit width
        // of the rectangle at x 314.
        glyphIPath.moveTo(1597.743F, 220.54F);
        glyphIPath.lineTo(1626.8971F, 220.54F);
        glyphIPath.lineTo(1626.8971F, 5.629F);
        glyphIPath.lineTo(1597.743F, 5.629F);
        glyphIPath.close();
        glyphIPath.setFillType(Path.FillType.WINDING);
        glyphIInverseMatrix.reset();
        canvasMatrix.invert(glyphIInverseMatrix);
        glyphIInverseMatrix.preConcat(canvasMatrix);
        glyphIInverseMatrix.mapPoints(pointBuffer);
        canvas.drawPath(glyphIPath, fillPaint);
        canvas.restore();
        canvas.save();
        glyphNPath.reset();
        // Closed polygon: upright bars at x 1718.6 to 1747.7 and 1875.8 to 1905.0, joined by a
        // diagonal band running from top left to bottom right.
        glyphNPath.moveTo(1718.571F, 5.626F);
        glyphNPath.lineTo(1756.8221F, 5.626F);
        glyphNPath.lineTo(1875.2181F, 182.29F);
        glyphNPath.lineTo(1875.832F, 182.29F);
        glyphNPath.lineTo(1875.832F, 5.626F);
        glyphNPath.lineTo(1904.9781F, 5.626F);
        glyphNPath.lineTo(1904.9781F, 220.53702F);
        glyphNPath.lineTo(1867.931F, 220.53702F);
        glyphNPath.lineTo(1748.331F, 43.873F);
        glyphNPath.lineTo(1747.7261F, 43.873F);
        glyphNPath.lineTo(1747.7261F, 220.53702F);
        glyphNPath.lineTo(1718.571F, 220.53702F);
        glyphNPath.close();
        glyphNPath.setFillType(Path.FillType.WINDING);
        glyphNInverseMatrix.reset();
        canvasMatrix.invert(glyphNInverseMatrix);
        glyphNInverseMatrix.preConcat(canvasMatrix);
        glyphNInverseMatrix.mapPoints(pointBuffer);
        canvas.drawPath(glyphNPath, fillPaint);
        canvas.restore();
        canvas.save();
        glyphXPath.reset();
        // Closed polygon: an upright bar from x 1993.1 to 2022.3 with two diagonal arms leaving it
        // near y 98.5 and 113.1. One arm rises to x 2160.4 and the other falls to x 2167.4, the
        // rightmost point of the drawing space.
        glyphXPath.moveTo(1993.1161F, 5.626F);
        glyphXPath.lineTo(2022.2699F, 5.626F);
        glyphXPath.lineTo(2022.2699F, 98.509995F);
        glyphXPath.lineTo(2024.6941F, 98.509995F);
        glyphXPath.lineTo(2119.715F, 5.626F);
        glyphXPath.lineTo(2160.3982F, 5.626F);
        glyphXPath.lineTo(2056.5671F, 104.88701F);
        glyphXPath.lineTo(2167.373F, 220.53702F);
        glyphXPath.lineTo(2124.873F, 220.53702F);
        glyphXPath.lineTo(2024.6941F, 113.08201F);
        glyphXPath.lineTo(2022.2699F, 113.08201F);
        glyphXPath.lineTo(2022.2699F, 220.53702F);
        glyphXPath.lineTo(1993.1161F, 220.53702F);
        glyphXPath.close();
        glyphXPath.setFillType(Path.FillType.WINDING);
        glyphXInverseMatrix.reset();
        canvasMatrix.invert(glyphXInverseMatrix);
        glyphXInverseMatrix.preConcat(canvasMatrix);
        glyphXInverseMatrix.mapPoints(pointBuffer);
        canvas.drawPath(glyphXPath, fillPaint);
        canvas.restore();
        // One more mapping of the shared buffer after the last outline, built the same way as the
        // per-outline matrices, while the outer save is still active.
        finalInverseMatrix.reset();
        canvasMatrix.invert(finalInverseMatrix);
        finalInverseMatrix.preConcat(canvasMatrix);
        finalInverseMatrix.mapPoints(pointBuffer);
        // Matches the outer save, undoing the translate and scale so the caller gets its canvas
        // transform and clip back.
        canvas.restore();
    }
}
