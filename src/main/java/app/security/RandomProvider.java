package app.security;

// Base of DefaultRandomProvider; its callers use no members of it.
public class RandomProvider {
}
