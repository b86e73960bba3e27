// Stand-in for androidx.emoji:emoji (not served on Maven Central): only the members this app calls.
// The platform's own emoji font draws the characters, so process hands the text back unchanged.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;
    private final Config mConfig;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    public static EmojiCompat init(Config config) {
        EmojiCompat instance = new EmojiCompat(config);
        sInstance = instance;
        return instance;
    }

    public static EmojiCompat get() {
        if (sInstance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return sInstance;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    public abstract static class Config {
        protected Config() {
        }
    }
}
