/*
 * Runs a suspending Apollo request on the given dispatcher, returning Result.Success with its
 * value, or logging the message and returning Result.Failure for an ApolloException; other
 * exceptions propagate.
 */
package app.vacation3

import android.util.Log
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal object ApolloCalls {

    suspend fun <T> safeApolloCall(
        dispatcher: CoroutineDispatcher,
        request: suspend () -> T
    ): Result<T> = withContext(dispatcher) {
        try {
            Result.Success(request())
        } catch (exception: ApolloException) {
            Log.e("safeApolloCall", exception.message.toString())
            Result.Failure(exception)
        }
    }
}
