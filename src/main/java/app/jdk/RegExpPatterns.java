/*
 * Holds string constants tagged @Language("RegExp") so that IntelliJ tooling treats them as
 * regular expressions; the annotation has no effect at runtime.
 */
package app.jdk;

import org.intellij.lang.annotations.Language;

public class RegExpPatterns {

    public static final @Language("RegExp") String regexA = "";

    public static final @Language("RegExp") String regexB = "";

    public static final @Language("RegExp") String regexC = "";

    public static final @Language("RegExp") String regexD = "";

    public static final @Language("RegExp") String regexE = "";

    public static final @Language("RegExp") String regexF = "";

    public static final @Language("RegExp") String regexG = "";

}
