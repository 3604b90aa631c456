// Stand-in for the game's text: a literal, or a key translated through the language the host loaded; with a formatting.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translated;
    private class_124 formatting;

    private class_2561(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public static class_2561 method_43470(String literal) { return new class_2561(literal, false); }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public String getString() { return translated ? LANGUAGE.getOrDefault(text, text) : text; }
}
