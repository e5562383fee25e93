/*
 * A checked Throwable subclass that adds no fields or methods.
 */
package app.di4;

public class InjectionException extends Throwable {
}
