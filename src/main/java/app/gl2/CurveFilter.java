/*
 * Runs a two-input shader filter. The vertex stage passes position and texture coordinate straight
 * through, and the fragment stage is read from a raw resource. Besides the base filter's input, it
 * samples a second 2D texture, the curve, on texture unit 3. textureIds[0] holds that texture's
 * name, and -1 means there is none, which turns binding and unbinding into no-ops.
 */
package app.gl2;

import android.opengl.GLES20;

import com.melody.opengl.camerax.R;

import app.glres.ShaderSource;
import app.tasks.FilterTask;

public final class CurveFilter extends BaseFilter {
    public int curveLocation;
    /**
     * One-slot array so it can be passed straight to glDeleteTextures; it holds -1 until a texture
     * name is stored.
     */
    public final int[] textureIds = new int[]{-1};

    public CurveFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                ShaderSource.readRaw(R.raw.whitecat));
    }

    @Override
    public final void onInit() {
        super.onInit();
        // The lookup reads program, so it must follow super.onInit(). If the shader has no curve
        // uniform, the location is -1 and GL silently ignores the later glUniform1i.
        curveLocation = GLES20.glGetUniformLocation(program, "curve");
    }

    @Override
    public final void bindTexture() {
        if (textureIds[0] == -1) return;
        //激活纹理 参数是纹理单元名称，0x84C0代表 GL_TEXTURE0 ,如果是1，则是0x84C1，依此类推
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // The sampler value 3 must match the GL_TEXTURE3 unit activated above, or the shader reads
        // the wrong unit.
        GLES20.glUniform1i(curveLocation, 3);
    }

    @Override
    public final void queueTextureSetup() {
        runOnDraw(new FilterTask(1, this));
    }

    @Override
    public final void unbindTexture() {
        if (textureIds[0] == -1) return;
        androidx.camera.core.impl.GlTextures.bindTexture(GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_TEXTURE0);
    }

    @Override
    public final void deleteTexture() {
        GLES20.glDeleteTextures(1, textureIds, 0);
        // Resetting to -1 makes bindTexture and unbindTexture skip their work until a new texture
        // name is stored.
        textureIds[0] = -1;
    }
}
