/*
 * Its only method takes nothing and returns nothing.
 */
package watermark.callback;

/**
 * Injector of WatermarkSaveActivity, served by the activity component (Hilt's generated injector).
 */
public interface WatermarkCallback {
    void injectWatermarkSaveActivity();
}
