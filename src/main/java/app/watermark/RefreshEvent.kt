/*
 * A mutable flag carrier; refresh stays false until a sender sets it.
 */
package app.watermark

/**
 * Posted on the EventBus when a template's content changed outside a layout pass (brand image loaded).
 */
class RefreshEvent {
    var refresh: Boolean = false
}
