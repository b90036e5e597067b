/*
 * Holds only a marker interface that declares no methods.
 */
package v4

/** Layout callbacks; DeviceUtils keeps one in its layoutCallback field. */
object LayoutCallbacks {
    interface LayoutCallback
}
