/*
 * Creates a StringBuilder with the given text; null text appends "null".
 */
package app.net.request;

public class StringBuilders {

    public static StringBuilder create(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(text);
        return stringBuilder;
    }

}
