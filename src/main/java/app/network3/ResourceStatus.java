/*
 * Three states of a Resource, each tested by an identity check; isSuccess is one of the conditions
 * in Resource.isSuccessful.
 */
package app.network3;

public enum ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR;

    public final boolean isError() {
        return this == ERROR;
    }

    public final boolean isLoading() {
        return this == LOADING;
    }

    public final boolean isSuccess() {
        return this == SUCCESS;
    }
}
