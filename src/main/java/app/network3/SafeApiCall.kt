/*
 * Base for API wrappers that time a suspending call and turn its Retrofit Response, or any
 * exception it throws, into a Resource.
 */
package app.network3

import retrofit2.Response
import app.timing.ElapsedTimer

abstract class SafeApiCall {

    protected suspend fun <T> runCall(timer: ElapsedTimer, block: suspend () -> Resource<T>): Resource<T> {
        // The timer starts before the block runs, and it is given the resulting resource, whether
        // success or error.
        timer.start()
        return block
            .invoke()
            .also {
                timer.recordElapsed(it)
            }
    }

    // Any failure while calling or mapping the response becomes an error resource
    protected suspend fun <T> callWithErrorHandling(
        timer: ElapsedTimer,
        block: suspend () -> Response<T>
    ): Resource<T> = runCall(
        timer
    ) {
        try {
            toResult(block())
        } catch (e: Throwable) {
            Resource.error(e)
        }
    }

    protected fun <T> toResult(response: Response<T>): Resource<T> {
        val body = response.body()
        // 204 No Content carries no body
        return if (response.code() == 204) {
            Resource.noContent(null as T)
        } else if (body != null) {
            Resource.success(body, response.raw())
        } else {
            // Any other response without a body, such as a 404, becomes apiError carrying its
            // status code.
            Resource.apiError<T>(ApiException(response.code()), response.raw())
        }
    }
}
