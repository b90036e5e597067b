package app.di;

/**
 * Holds only the singleton module reference and defines no behaviour.
 */
public final class ServiceHolder {
    public final ApiModule singletonComponent;

    public ServiceHolder(ApiModule singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
