/*
 * Singleton holder exposing Environment.DEBUG as the constant DEBUG.
 */
package app.pay.core;

import app.env.Environment;

public final class ReleaseLogger {
    public static final ReleaseLogger INSTANCE = new ReleaseLogger();
    public static final Environment DEBUG = Environment.DEBUG;
}
