/*
 * Singleton holder whose DEFAULT_ENVIRONMENT constant selects Environment.RELEASE.
 */
package app.pay.core;

import app.env.Environment;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
    public static final Environment DEFAULT_ENVIRONMENT = Environment.RELEASE;
}
