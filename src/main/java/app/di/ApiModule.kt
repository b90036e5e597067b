/*
 * Hands out the network and team API clients, each created on first use and then reused. The init
 * block wraps one ApiProvider per id in DoubleCheck.provider, so the first networkApi() or
 * teamApi() call builds the client through NetworkService and later calls return that same object.
 * retainedComponentCreator passes this module itself to ActivityRetainedComponentCreator.
 */
package app.di

import api.NetworkApi
import api.TeamApi
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import network.NetworkService

class ApiModule() : ApiModuleBase() {

    /**
     * Kept so retainedComponentCreator can pass this exact module instance on.
     */
    private val self: ApiModule = this
    private var networkApiProvider: Provider<NetworkApi>
    @JvmField
    var teamApiProvider: Provider<TeamApi>

    override fun flags(): Set<Boolean> {
        return emptySet()
    }

    override fun networkApi(): NetworkApi {
        return this.networkApiProvider.get()
    }

    override fun teamApi(): TeamApi {
        return this.teamApiProvider.get()
    }

    /**
     * There are no members to inject here, so this does nothing.
     */
    override fun inject() {
    }

    override fun retainedComponentCreator(): ActivityRetainedComponentCreator {
        return ActivityRetainedComponentCreator(this.self)
    }

    init {
        // DoubleCheck caches the first get() result, so each API client is created at most once
        // per module.
        this.networkApiProvider = DoubleCheck.provider(ApiProvider<NetworkApi>(0))

        this.teamApiProvider = DoubleCheck.provider(ApiProvider<TeamApi>(1))
    }

    /**
     * The id picks the API: 0 for network and 1 for team. Any other id throws AssertionError.
     */
    class ApiProvider<T>(
        private val id: Int
    ) : Provider<T> {

        override fun get(): T {
            when (this.id) {
                0 -> {
                    val service: Any = NetworkService.instance().create(NetworkApi::class.java)
                    // checkNotNull throws NullPointerException with this message if create returns
                    // null. The cast to T holds only because init pairs id 0 with NetworkApi and
                    // id 1 with TeamApi.
                    return Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method") as T
                }
                1 -> {
                    val service: Any = NetworkService.instance().create(TeamApi::class.java)
                    return Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method") as T
                }
                else -> throw AssertionError(this.id)
            }
        }
    }
}
