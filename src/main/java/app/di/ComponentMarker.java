/*
 * Cannot be instantiated: the only constructor is private, and nothing here calls it.
 */
package app.di;

/**
 * Parameter type that keeps the component constructors apart from any others; always passed as null.
 */
public final class ComponentMarker {
    private ComponentMarker() {
    }
}
