/*
 * Holds one SecureRandom created when the class loads; getRandom on the shared instance returns
 * that same object on every call.
 */
package app.security;

import java.security.SecureRandom;

import org.jetbrains.annotations.NotNull;

public final class SecureRandomHolder {
   @NotNull
   public static final SecureRandomHolder instance = new SecureRandomHolder();
   @NotNull
   public static final SecureRandom random = new SecureRandom();

   @NotNull
   public final SecureRandom getRandom() {
      return random;
   }
}
