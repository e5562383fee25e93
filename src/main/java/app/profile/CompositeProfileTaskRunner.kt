/*
 * Turns one profile request into two, applying the nz factory and then the lr factory to the same
 * UpdateProfileModel and returning both results in that order.
 */
package app.profile

import java.util.Arrays

class CompositeProfileTaskRunner(
    private val nzTaskFactory: ObservableActionFactory,
    private val lrTaskFactory: ObservableActionFactory
) : BatchRequestProcessor() {
    override fun buildRequests(request: AccountRequest): List<Any?> {
        return Arrays.asList(nzTaskFactory, lrTaskFactory).map { t: ObservableActionFactory ->
            t.apply(
                request.value as UpdateProfileModel
            )
        }
    }
}
