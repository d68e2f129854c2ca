/*
 * Renders a one-dimensional barcode into a BitMatrix: a subclass turns the contents into a module
 * pattern through getBarcodePattern, and j widens each true module into a full-height column
 * centred in an image at least 200 wide. fillRuns writes alternating run lengths into such a
 * pattern array, and drawCircleIcon is a separate Canvas helper that draws a filled circle, an
 * outlined ring and a path.
 */
package Z8;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public abstract class LinearBarcodeWriter implements a9.d_2 {
    public static void drawCircleIcon(float density, int renderSize, Paint paint, Canvas canvas) {
        float strokeWidth = density * 3.0f;
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(-2013265920);
        canvas.drawOval(new RectF(0.0f, 0.0f, renderSize, renderSize), bgPaint);
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(-1);
        float circleRadius = renderSize / 2.0f;
        // Inset by half the stroke width so the ring stays within the renderSize square; every
        // path point is likewise scaled by density.
        canvas.drawCircle(circleRadius, circleRadius, circleRadius - (strokeWidth / 2.0f), circlePaint);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(-1);
        paint.setAntiAlias(true);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(23.0f * density, 38.0f * density);
        path.lineTo(density * 23.0f, 60.0f * density);
        path.lineTo(38.0f * density, 60.0f * density);
        path.lineTo(38.0f * density, 38.0f * density);
        path.lineTo(56.0f * density, 27.0f * density);
        path.lineTo(56.0f * density, 71.0f * density);
        path.lineTo(38.0f * density, 60.0f * density);
        path.moveTo(38.0f * density, 38.0f * density);
        path.lineTo(23.0f * density, 38.0f * density);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Writes each run length as that many copies of the current value from startPos onward,
     * flipping the value after each run, and returns the cells written rather than the end index:
     * pattern {2, 1} with isBlack true at startPos 4 sets runs[4] and runs[5] true and runs[6]
     * false, and returns 3.
     */
    public static int fillRuns(boolean[] runs, int startPos, int[] pattern, boolean isBlack) {
        int writePos = startPos;
        boolean currentVal = isBlack;
        int position = 0;
        for (int runLength : pattern) {
            for (int i = 0; i < runLength; i++) {
                runs[writePos] = currentVal;
                writePos++;
            }
            position += runLength;
            currentVal = !currentVal;
        }
        return position;
    }

    public abstract boolean[] getBarcodePattern(String str);

    public int getDefaultMargin() {
        return 10;
    }

    @Override // a9.d_2
    public BitMatrix j(String contents, int renderHint, EnumMap hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        int defaultMargin = getDefaultMargin();
        EncodeHintType encodeHintType2 = EncodeHintType.MARGIN;
        if (hints.containsKey(encodeHintType2)) {
            // A MARGIN hint overrides getDefaultMargin; its text must parse as an int or
            // NumberFormatException escapes.
            defaultMargin = Integer.parseInt(hints.get(encodeHintType2).toString());
        }
        boolean[] pattern = getBarcodePattern(contents);
        int length = pattern.length;
        // For 95 modules and margin 10: reqWidth = max(200, 105) = 200, module width qrWidth = 200
        // / 105 = 1, and leftPadding = (200 - 95) / 2 = 52, so the bars fill columns 52 to 146.
        int reqWidth = Math.max(200, length + defaultMargin);
        int reqHeight = Math.max(1, 200);
        int qrWidth = reqWidth / (length + defaultMargin);
        int leftPadding = (reqWidth - (length * qrWidth)) / 2;
        BitMatrix resultBits = new BitMatrix(reqWidth, reqHeight);
        for (int i = 0; i < length; i++) {
            if (pattern[i]) {
                // Each set module covers qrWidth columns from the current x over the whole height;
                // false modules stay clear.
                resultBits.setRegion(leftPadding, 0, qrWidth, reqHeight);
            }
            leftPadding += qrWidth;
        }
        return resultBits;
    }
}
