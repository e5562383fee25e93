/*
 * Casts o to c if it is an instance of c, otherwise returns null.
 */
package app.time;

public class TypeCasts {
    public static Object safeCast(Class c, Object o)
    {
        if (c.isInstance(o)) {
            return c.cast(o);
        }
        return null;
    }
}
