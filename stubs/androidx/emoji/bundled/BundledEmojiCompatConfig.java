// Stand-in for androidx.emoji:emoji-bundled (not served on Maven Central): the config that names the
// bundled emoji font; the stand-in EmojiCompat needs no font file.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
        super();
    }
}
