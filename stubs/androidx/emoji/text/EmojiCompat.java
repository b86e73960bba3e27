// Stand-in for androidx.emoji:emoji (not served on Maven Central): only the members this app calls.
// The platform's own emoji font draws the characters, so process hands the text back unchanged.
package androidx.emoji.text;

public class EmojiCompat {
    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        return new EmojiCompat();
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    public abstract static class Config {
        protected Config() {
        }
    }
}
