package app.jdk;

public class RegExpPatterns {

    public static final @LanguageHint("RegExp") String regexA = "";

    public static final @LanguageHint("RegExp") String regexB = "";

    public static final @LanguageHint("RegExp") String regexC = "";

    public static final @LanguageHint("RegExp") String regexD = "";

    public static final @LanguageHint("RegExp") String regexE = "";

    public static final @LanguageHint("RegExp") String regexF = "";

    public static final @LanguageHint("RegExp") String regexG = "";

}
