/*
 * Holds one shared EmojiCompat instance and a fixed list of emoji strings in static state.
 * initTranslator builds the instance from a bundled config for the given Context and stores it in
 * translator, and translate then runs text through it, so initTranslator must be called before
 * translate. getEmojis does not touch that state.
 */
package app.chat.room;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EmojiTranslator {
    /**
     * Shared by every caller; null until initTranslator has run, and replaced by each later call.
     */
    public static EmojiCompat translator;
    public static final EmojiTranslator INSTANCE = new EmojiTranslator();

    /**
     * Builds a new mutable list of 66 surrogate-pair strings on every call, so a caller may change
     * the result without affecting later calls. The list keeps insertion order, including entries
     * that occur more than once.
     */
    public final List<String> getEmojis() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("\ud83d\ude03");
        arrayList.add("\ud83d\udd23");
        arrayList.add("\ud83e\udd29");
        arrayList.add("\ud83e\udd2a");
        arrayList.add("\ud83e\udd2d");
        arrayList.add("\ud83e\udd2b");
        arrayList.add("\ud83e\udd28");
        arrayList.add("\ud83e\udd2e");
        arrayList.add("\ud83e\udd2f");
        arrayList.add("\ud83e\uddd0");
        arrayList.add("\ud83e\udd2c");
        arrayList.add("\ud83e\udde1");
        arrayList.add("\ud83e\udd1f");
        arrayList.add("\ud83e\udd32");
        arrayList.add("\ud83e\udde0");
        arrayList.add("\ud83e\uddd2");
        arrayList.add("\ud83e\uddd1");
        arrayList.add("\ud83e\uddd4");
        arrayList.add("\ud83e\uddd3");
        arrayList.add("\ud83e\uddd5");
        arrayList.add("\ud83e\udd31");
        arrayList.add("\ud83e\uddd9");
        arrayList.add("\ud83e\uddda");
        arrayList.add("\ud83e\udddb");
        arrayList.add("\ud83e\udddc");
        arrayList.add("\ud83e\udddd");
        arrayList.add("\ud83e\uddde");
        arrayList.add("\ud83e\udddf");
        arrayList.add("\ud83e\uddd6");
        arrayList.add("\ud83e\uddd7");
        arrayList.add("\ud83e\uddd8");
        arrayList.add("\ud83e\udd93");
        arrayList.add("\ud83e\udd92");
        arrayList.add("\ud83e\udd94");
        arrayList.add("\ud83e\udd95");
        arrayList.add("\ud83e\udd96");
        arrayList.add("\ud83e\udd97");
        arrayList.add("\ud83e\udd65");
        arrayList.add("\ud83e\udd66");
        arrayList.add("\ud83e\udd68");
        arrayList.add("\ud83e\udd69");
        arrayList.add("\ud83e\udd6a");
        arrayList.add("\ud83e\udd63");
        arrayList.add("\ud83e\udd6b");
        arrayList.add("\ud83e\udd5f");
        arrayList.add("\ud83e\udd60");
        arrayList.add("\ud83e\udd61");
        arrayList.add("\ud83e\udd67");
        arrayList.add("\ud83e\udd64");
        arrayList.add("\ud83e\udd62");
        arrayList.add("\ud83d\udef8");
        arrayList.add("\ud83d\udef7");
        arrayList.add("\ud83e\udd4c");
        arrayList.add("\ud83e\udde3");
        arrayList.add("\ud83e\udde4");
        arrayList.add("\ud83e\udde5");
        arrayList.add("\ud83e\udde6");
        arrayList.add("\ud83e\udde2");
        arrayList.add("\ud83d\ude03");
        arrayList.add("\ud83c\udf07");
        arrayList.add("\ud83d\udc3b");
        arrayList.add("\ud83c\udf07");
        arrayList.add("\ud83c\udf54");
        arrayList.add("\ud83c\udf07");
        arrayList.add("\ud83c\udf07");
        arrayList.add("\ud83d\udca1");
        return arrayList;
    }

    public final String translate(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Read once into a local so the null check and the process call see the same instance,
        // even if initTranslator replaces it in between.
        EmojiCompat current = translator;
        // String.valueOf converts the CharSequence returned by process. If no instance exists yet,
        // the null branch is passed to valueOf instead of the input text.
        return String.valueOf(current == null ? null : current.process(text));
    }

    public final void initTranslator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The bundled config uses the emoji font packaged with the app, and the value
        // EmojiCompat.init returns is kept in the static field for translate.
        translator = EmojiCompat.init(new androidx.emoji.bundled.BundledEmojiCompatConfig(context));
    }
}
