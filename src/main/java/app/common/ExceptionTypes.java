/*
 * Both helpers look for an exception of one exact class, either the throwable itself or one of the
 * direct children of an RxJava CompositeException. Subclasses do not match, because the test
 * compares getClass() with ==. Exceptions nested inside an inner CompositeException are not
 * searched.
 */
package app.common;

import java.util.List;

import io.reactivex.exceptions.CompositeException;

public class ExceptionTypes {

    public static boolean isType(Class type, Throwable exception) {
        // The throwable must not be null, since getClass() is called on it before anything else.
        if (exception.getClass() == type) {
            return true;
        }

        if (exception instanceof CompositeException) {
            CompositeException composite = (CompositeException) exception;
            for (Throwable inner : (List<Throwable>) composite.getExceptions()) {

                if (inner.getClass() == type) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same matching rule as isType. Calling isType first is what lets a caller avoid the
     * ClassCastException at the end.
     */
    public static Throwable asType(Class type, Throwable exception) {
        if (exception.getClass() == type) {
            return exception;
        }

        if (exception instanceof CompositeException) {
            CompositeException composite = (CompositeException) exception;
            for (Throwable inner : (List<Throwable>) composite.getExceptions()) {

                if (inner.getClass() == type) {
                    return inner;
                }
            }
        }

        throw new ClassCastException(exception.getClass().getName() +
                " can't be casted to " +
                type.getName() + ". Maybe call isType to check first");
    }
}
