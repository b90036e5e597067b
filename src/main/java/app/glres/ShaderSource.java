/*
 * Loads shader source text from a raw resource through the context of the GlCameraxUtils
 * singleton, decoding it as UTF-8.
 */
package app.glres;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import camera.GlCameraxUtils;

/** Shader sources kept as raw resources of the GL camera module. */
public final class ShaderSource {
    private ShaderSource() {
    }

    /** The text of raw resource {@code resId}, read with the module's app context. */
    public static String readRaw(int resId) {
        GlCameraxUtils utils = GlCameraxUtils.getInstance();
        // Fails fast when the utility singleton has not been created yet.
        if (utils == null) throw new IllegalStateException("GLCameraxUtils instance == null!");
        StringBuilder text = new StringBuilder();
        try (InputStream in = utils.getContext().getResources().openRawResource(resId);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            char[] buf = new char[1024];
            // read returns -1 at the end of the stream, and each chunk appends only the n chars
            // actually read. A 2500-char file, for example, arrives as 1024, 1024 and 452.
            for (int n; (n = reader.read(buf)) != -1; ) text.append(buf, 0, n);
        } catch (IOException e) {
            // IO errors become unchecked exceptions whose message carries the resource id.
            throw new IllegalStateException("cannot read raw resource " + resId, e);
        }
        return text.toString();
    }
}
