package app.storage;

/**
 * Declares no fields or methods.
 */
public class EmptyStub {
}
