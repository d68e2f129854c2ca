/*
 * Runs one slice of a two-pass stack blur over a packed pixel array, changing the array in place.
 * Each task owns a band picked by threadIndex out of threadCount: transformIndex 1 sweeps whole
 * rows, 2 sweeps whole columns, and any other value does nothing. Each line is blurred by a
 * sliding, triangle-weighted window of div = 2*radius+1 pixels held in a ring buffer, with the
 * edge pixels repeated past both ends. All tasks share one pixels array, so for the two passes to
 * compose, column tasks must start only after every row task has returned.
 */
package app.ads.interstitial;

import java.util.concurrent.Callable;

public final class BlurTask implements Callable {
    /**
     * Shared by all tasks of one blur and overwritten in place. Pixel (x, y) sits at index y *
     * width + x, with alpha in the top byte, then red, green and blue.
     */
    public final int[] pixels;
    public final int width;
    public final int height;
    /**
     * Must be a valid index into BlurConfig.multipliers and BlurConfig.shifts. The window reaches
     * radius pixels to each side of the centre.
     */
    public final int radius;
    public final int threadCount;
    /**
     * Expected in 0..threadCount-1. It selects the contiguous band of rows or columns this task
     * owns.
     */
    public final int threadIndex;
    public final int transformIndex;

    public BlurTask(int width, int height, int radius, int threadCount, int[] pixels, int threadIndex, int transformIndex) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.threadCount = threadCount;
        this.threadIndex = threadIndex;
        this.transformIndex = transformIndex;
    }

    // transformIndex 1 blurs this thread's slice of rows, 2 its slice of columns.
    @Override
    public final Object call() {
        int width = this.width;
        int maxX = width - 1;
        int height = this.height;
        int maxY = height - 1;
        int radius = this.radius;
        // Window length, so radius 2 gives 5 slots.
        int div = radius * 2 + 1;
        // A window's weighted sum becomes a channel value by multiplying by mulSum and shifting
        // right by shrSum, both looked up for this radius, rather than by dividing.
        short mulSum = BlurConfig.multipliers[radius];
        byte shrSum = BlurConfig.shifts[radius];
        // Ring buffer of copies of the window's source pixels. Because of these copies the line
        // can be overwritten as the sweep moves on, while pixels leaving the window are still
        // taken at their unblurred values.
        int[] stack = new int[div];
        int[] pixels = this.pixels;
        int threadCount = this.threadCount;
        int threadIndex = this.threadIndex;
        int transformIndex = this.transformIndex;
        if (transformIndex == 1) {
            // Integer division splits the rows into contiguous bands with no gap or overlap. For
            // example, height 10 with threadCount 3 gives rows 0-2, 3-5 and 6-9.
            int y = threadIndex * height / threadCount;
            int yEnd = (threadIndex + 1) * height / threadCount;
            for (; y < yEnd; y++) {
                int index = width * y;
                long sumRed = 0L;
                long sumGreen = 0L;
                long sumBlue = 0L;
                long outRed = 0L;
                long outGreen = 0L;
                long outBlue = 0L;
                int n = 0;
                // Fills slots 0..radius with the row's first pixel. index is not advanced, so the
                // left edge is repeated. Weights grow 1..radius+1 toward the centre, and out*
                // holds the plain sum of this half. Together with the right half's weights, radius
                // down to 1, the weights total (radius+1)^2, which is 4 for radius 1.
                while (n <= radius) {
                    stack[n] = pixels[index];
                    int pixel = pixels[index];
                    int red = pixel >>> 16 & 0xff;
                    n++;
                    sumRed += (long) (red * n);
                    int green = pixel >>> 8 & 0xff;
                    sumGreen += (long) (green * n);
                    int blue = pixel & 0xff;
                    sumBlue += (long) (blue * n);
                    outRed += (long) red;
                    outGreen += (long) green;
                    outBlue += (long) blue;
                }
                int srcIndex = index;
                long inRed = 0L;
                long inGreen = 0L;
                long inBlue = 0L;
                // Fills slots radius+1..2*radius with the pixels to the right, weighted radius
                // down to 1, and in* holds their plain sum. srcIndex stops moving once k passes
                // maxX, so a row shorter than the radius repeats its last pixel.
                for (int k = 1; k <= radius; k++) {
                    if (k <= maxX) {
                        srcIndex++;
                    }
                    stack[k + radius] = pixels[srcIndex];
                    int pixel = pixels[srcIndex];
                    int red = pixel >>> 16 & 0xff;
                    int weight = radius + 1 - k;
                    sumRed += (long) (red * weight);
                    int green = pixel >>> 8 & 0xff;
                    sumGreen += (long) (green * weight);
                    int blue = pixel & 0xff;
                    sumBlue += (long) (blue * weight);
                    inRed += (long) red;
                    inGreen += (long) green;
                    inBlue += (long) blue;
                }
                int xp;
                // xp is the column of the rightmost pixel read so far, clamped to the row's end.
                // readIndex tracks the same pixel as an array index.
                if (radius > maxX) {
                    xp = maxX;
                } else {
                    xp = radius;
                }
                int readIndex = xp + index;
                // stackPointer marks the centre slot of the ring buffer.
                int stackPointer = radius;
                for (int x = 0; x < width; x++) {
                    long oldPixel = pixels[index];
                    long multiplier = mulSum;
                    // Writes the blurred colour for x and keeps the original alpha. Each channel
                    // is masked to 8 bits after scaling.
                    pixels[index] = (int) ((oldPixel & 0xff000000L) | (sumRed * multiplier >>> shrSum & 0xffL) << 16
                            | (sumGreen * multiplier >>> shrSum & 0xffL) << 8
                            | multiplier * sumBlue >>> shrSum & 0xffL);
                    index++;
                    // Sliding one step right takes one unit of weight from every pixel in the left
                    // half, which is the same as subtracting out* from the sum.
                    long nextRed = sumRed - outRed;
                    long nextGreen = sumGreen - outGreen;
                    long nextBlue = sumBlue - outBlue;
                    // Slot of the leftmost window pixel, (stackPointer - radius) wrapped into
                    // 0..div-1. For radius 2, div 5 and stackPointer 2 this gives 5, which wraps
                    // to slot 0.
                    int stackStart = stackPointer + div - radius;
                    if (stackStart >= div) {
                        stackStart -= div;
                    }
                    int removed = stack[stackStart];
                    long keptOutRed = outRed - (removed >>> 16 & 0xff);
                    long keptOutGreen = outGreen - (removed >>> 8 & 0xff);
                    long keptOutBlue = outBlue - (removed & 0xff);
                    // The read position advances only while it is inside the row. At the right
                    // edge the last pixel keeps entering the window.
                    if (xp < maxX) {
                        readIndex++;
                        xp++;
                    }
                    // The incoming pixel takes the freed slot and joins the right half with weight
                    // 1. Adding the updated in* therefore raises every right-half weight by one.
                    stack[stackStart] = pixels[readIndex];
                    int incoming = pixels[readIndex];
                    long newInRed = inRed + (incoming >>> 16 & 0xff);
                    long newInGreen = inGreen + (incoming >>> 8 & 0xff);
                    long newInBlue = inBlue + (incoming & 0xff);
                    sumRed = nextRed + newInRed;
                    sumGreen = nextGreen + newInGreen;
                    sumBlue = nextBlue + newInBlue;
                    // The centre moves one slot. The pixel now at the centre passes from the
                    // right-half sum to the left-half sum, which keeps out* and in* consistent for
                    // the next step.
                    if (++stackPointer >= div) {
                        stackPointer = 0;
                    }
                    int current = stack[stackPointer];
                    long currentRed = current >>> 16 & 0xff;
                    outRed = keptOutRed + currentRed;
                    long currentGreen = current >>> 8 & 0xff;
                    outGreen = keptOutGreen + currentGreen;
                    long currentBlue = current & 0xff;
                    outBlue = keptOutBlue + currentBlue;
                    inRed = newInRed - currentRed;
                    inGreen = newInGreen - currentGreen;
                    inBlue = newInBlue - currentBlue;
                }
            }
        } else if (transformIndex == 2) {
            // Same banding as the rows, applied to columns. This pass mirrors the row pass with a
            // stride of width instead of 1.
            int x = threadIndex * width / threadCount;
            int xEnd = (threadIndex + 1) * width / threadCount;
            for (; x < xEnd; x++) {
                long sumRed = 0L;
                long sumGreen = 0L;
                long sumBlue = 0L;
                long outRed = 0L;
                long outGreen = 0L;
                long outBlue = 0L;
                int n = 0;
                // Seeds the window from the column's top pixel, repeated just as the row pass
                // repeats its first pixel.
                while (n <= radius) {
                    stack[n] = pixels[x];
                    int pixel = pixels[x];
                    int red = pixel >>> 16 & 0xff;
                    n++;
                    int green = pixel >>> 8 & 0xff;
                    sumGreen += (long) (green * n);
                    int blue = pixel & 0xff;
                    sumBlue += (long) (blue * n);
                    outRed += (long) red;
                    outGreen += (long) green;
                    outBlue += (long) blue;
                    sumRed += (long) (red * n);
                }
                int srcIndex = x;
                long inRed = 0L;
                long inGreen = 0L;
                long inBlue = 0L;
                int k = 1;
                while (k <= radius) {
                    // Stops stepping down after maxY, so a column shorter than the radius repeats
                    // its bottom pixel.
                    if (k <= maxY) {
                        srcIndex += width;
                    }
                    stack[k + radius] = pixels[srcIndex];
                    int pixel = pixels[srcIndex];
                    int red = pixel >>> 16 & 0xff;
                    int weight = radius + 1 - k;
                    int green = pixel >>> 8 & 0xff;
                    sumGreen += (long) (green * weight);
                    int blue = pixel & 0xff;
                    sumBlue += (long) (weight * blue);
                    inRed += (long) red;
                    inGreen += (long) green;
                    inBlue += (long) blue;
                    k++;
                    sumRed += (long) (red * weight);
                }
                int yp;
                if (radius > maxY) {
                    yp = maxY;
                } else {
                    yp = radius;
                }
                // readIndex points at row yp of this column.
                int readIndex = yp * width + x;
                int stackPointer = radius;
                int index = x;
                for (int y = 0; y < height; y++) {
                    int oldPixel = pixels[index];
                    long multiplier = mulSum;
                    // Same packing as the row pass, with alpha kept from the pixel being replaced.
                    pixels[index] = (int) (multiplier * sumBlue >>> shrSum & 0xffL
                            | ((oldPixel & 0xff000000) | (sumRed * multiplier >>> shrSum & 0xffL) << 16
                                    | (sumGreen * multiplier >>> shrSum & 0xffL) << 8));
                    index += width;
                    long nextRed = sumRed - outRed;
                    long nextGreen = sumGreen - outGreen;
                    long nextBlue = sumBlue - outBlue;
                    int stackStart = stackPointer + div - radius;
                    if (stackStart >= div) {
                        stackStart -= div;
                    }
                    int removed = stack[stackStart];
                    long keptOutRed = outRed - (removed >>> 16 & 0xff);
                    long keptOutGreen = outGreen - (removed >>> 8 & 0xff);
                    long keptOutBlue = outBlue - (removed & 0xff);
                    // Clamps at the bottom edge, as the row pass clamps at the right.
                    if (yp < maxY) {
                        readIndex += width;
                        yp++;
                    }
                    stack[stackStart] = pixels[readIndex];
                    int incoming = pixels[readIndex];
                    long newInRed = inRed + (incoming >>> 16 & 0xff);
                    long newInGreen = inGreen + (incoming >>> 8 & 0xff);
                    long newInBlue = inBlue + (incoming & 0xff);
                    sumRed = nextRed + newInRed;
                    sumGreen = nextGreen + newInGreen;
                    sumBlue = nextBlue + newInBlue;
                    if (++stackPointer >= div) {
                        stackPointer = 0;
                    }
                    int current = stack[stackPointer];
                    long currentRed = current >>> 16 & 0xff;
                    outRed = keptOutRed + currentRed;
                    long currentGreen = current >>> 8 & 0xff;
                    outGreen = keptOutGreen + currentGreen;
                    long currentBlue = current & 0xff;
                    outBlue = keptOutBlue + currentBlue;
                    inRed = newInRed - currentRed;
                    inGreen = newInGreen - currentGreen;
                    inBlue = newInBlue - currentBlue;
                }
            }
        }
        // Always null; the result is the in-place change to pixels.
        return null;
    }
}
