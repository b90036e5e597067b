/*
 * Carries one piece of queued GL work as a kind plus a target object, and run dispatches on the
 * kind. Kind 1 treats the target as a CurveFilter. It generates, fills and uploads that filter's
 * tone-curve lookup texture, and stores the texture name in the filter's textureIds[0]. Every step
 * issues GLES20 calls directly, so run must execute on the thread that has the filter's GL context
 * current.
 */
package app.tasks;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

import app.gl2.CurveFilter;

/** Work a GL filter queues to run on the GL thread before its next draw; {@code kind} says which. */
public final class FilterTask implements Runnable {
    public final int kind;
    public final Object target;

    public FilterTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 1 does nothing, and the cast assumes a kind-1 target is a
        // CurveFilter.
        if (kind == 1) setUpCurve((CurveFilter) target);
    }

    /**
     * The tone-curve texture, 256x2 RGBA: row 0 holds one curve per colour channel (a whitening lift, a little
     * stronger in blue), row 1 the curve then applied to all channels (a soft contrast).
     */
    private static void setUpCurve(CurveFilter filter) {
        // The new texture name lands in textureIds[0] and is bound, so the parameter and upload
        // calls below apply to it.
        GLES20.glGenTextures(1, filter.textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filter.textureIds[0]);
        // Linear filtering blends neighbouring curve entries when sampling falls between texels,
        // and clamping stops edge samples from wrapping into the far end or the other row.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The buffer is 256 texels by 2 rows by 4 bytes, so row 1 starts at byte 1024. Each
        // 1024-byte row is a multiple of the default 4-byte unpack alignment, so no padding is
        // needed.
        byte[] curve = new byte[256 * 2 * 4];
        for (int i = 0; i < 256; i++) {
            int row0 = i * 4;
            // For i = 128 this gives red 151, green 153 and blue 159.
            curve[row0] = (byte) lift(i, 0.18f);
            curve[row0 + 1] = (byte) lift(i, 0.20f);
            curve[row0 + 2] = (byte) lift(i, 0.24f);
            curve[row0 + 3] = (byte) 255;
            int row1 = (256 + i) * 4;
            float x = i / 255f;
            // For i = 64, x ≈ 0.251 and the result is round(255 × 0.2369) = 60. For i = 191 it is
            // 195, while 128 stays 128, so shadows darken and highlights brighten.
            int all = Math.round(255f * (x + 0.15f * x * (1f - x) * (2f * x - 1f)));
            // Both curves rise steadily from 0 to 255, so the byte cast keeps the low 8 bits,
            // which GL_UNSIGNED_BYTE reads back unchanged.
            curve[row1] = curve[row1 + 1] = curve[row1 + 2] = (byte) all;
            curve[row1 + 3] = (byte) 255;
        }
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 2, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(curve));
    }

    /** Raises value {@code v} (0..255), by {@code amount / 2} of the range at mid-grey, keeping black and white. */
    private static int lift(int v, float amount) {
        float x = v / 255f;
        return Math.round(255f * (x + amount * 2f * x * (1f - x)));
    }
}
