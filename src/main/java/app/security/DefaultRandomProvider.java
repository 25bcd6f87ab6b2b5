/*
 * Final subclass of RandomProvider that adds no members of its own.
 */
package app.security;

public final class DefaultRandomProvider extends RandomProvider {
}
