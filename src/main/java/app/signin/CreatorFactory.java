/*
 * Creates a new CustomObjectCreator that uses the given ValueConverter to build the body of each
 * custom object.
 */
package app.signin;

import app.serialization.ValueConverter;

import inject.Factory;

public abstract class CreatorFactory implements Factory {

    public static CustomObjectCreator create(ValueConverter mapper) {
        return new CustomObjectCreator(mapper);
    }
}
