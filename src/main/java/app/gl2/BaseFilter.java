/*
 * The base for OpenGL ES 2.0 filters that draw one texture over a full-screen quad. init compiles
 * and links the program, lets onInit look up locations, then has the subclass queue its texture
 * setup. draw first runs the queued tasks, then binds the camera texture to unit 0 and lets the
 * subclass bind its own textures. It then draws four vertices as a triangle strip and undoes the
 * bindings. destroy deletes the subclass textures and the program. Every method except runOnDraw
 * makes GL calls, so each must run on the thread that owns the GL context.
 */
package app.gl2;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;

/**
 * A GL filter over the camera texture: a program from a vertex and a fragment shader, drawn on a full-frame
 * quad. Filters with textures of their own set them up, bind, unbind and delete them through the hooks.
 */
public abstract class BaseFilter {
    /**
     * Clip-space corners in strip order: bottom-left, bottom-right, top-left, top-right.
     */
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates for the same corners in the same order; (0,0) pairs with the bottom-left
     * vertex.
     */
    private static final float[] QUAD_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final String vertex;
    private final String fragment;
    /**
     * Tasks can be queued from any thread; they are drained under this deque's own lock at the
     * start of draw.
     */
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private final FloatBuffer cube = buffer(QUAD);
    private final FloatBuffer coords = buffer(QUAD_COORDS);
    public int program;
    public int positionLocation;
    public int coordLocation;
    public int inputTextureLocation;

    public BaseFilter(String vertex, String fragment) {
        this.vertex = vertex;
        this.fragment = fragment;
    }

    /** Builds the program on the GL thread, then queues the filter's own textures. */
    public final void init() {
        program = GLES20.glCreateProgram();
        int vs = compile(GLES20.GL_VERTEX_SHADER, vertex);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, fragment);
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        // Shaders can be deleted right after linking, because GL frees them only once the program
        // that holds them is deleted.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        onInit();
        queueTextureSetup();
    }

    /**
     * A subclass that overrides this must call super, or these three locations stay 0.
     */
    public void onInit() {
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        coordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
    }

    public abstract void bindTexture();

    public abstract void unbindTexture();

    public abstract void queueTextureSetup();

    public abstract void deleteTexture();

    /** Runs {@code task} on the GL thread before the next draw. */
    protected final void runOnDraw(Runnable task) {
        synchronized (pending) {
            pending.add(task);
        }
    }

    /** Draws the camera texture {@code textureId} through the filter. */
    public final void draw(int textureId) {
        synchronized (pending) {
            while (!pending.isEmpty()) pending.poll().run();
        }
        GLES20.glUseProgram(program);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(coordLocation, 2, GLES20.GL_FLOAT, false, 0, coords);
        GLES20.glEnableVertexAttribArray(coordLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Setting the sampler uniform to 0 points it at GL_TEXTURE0, where the camera texture was
        // just bound.
        GLES20.glUniform1i(inputTextureLocation, 0);
        bindTexture();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(coordLocation);
        unbindTexture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public final void destroy() {
        deleteTexture();
        GLES20.glDeleteProgram(program);
        // Zeroed so the old handle is not used again. A second destroy would delete program 0,
        // which GL silently ignores.
        program = 0;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer buffer(float[] values) {
        // A float takes four bytes, so eight values need 32 bytes. A direct buffer in native byte
        // order is what glVertexAttribPointer reads.
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The position is reset to 0 so that GL reads from the first value.
        b.put(values).position(0);
        return b;
    }
}
