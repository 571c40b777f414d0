package app.init;

import com.telnonix.myanmaralphabet.R;

import java.io.Reader;
import java.util.List;

import app.alphabet.model.Alphabet;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts the Kotlin coroutine blocks from Java, reads text and holds each letter's sound.
 */
public class CoroutineScopeLauncher {
    // Each letter's sound, in Alphabet order.
    private static final int[] SOUNDS = {
            R.raw.sound_ka, R.raw.sound_kha, R.raw.sound_ga, R.raw.sound_gha, R.raw.sound_nga, R.raw.sound_sa,
            R.raw.sound_tsa, R.raw.sound_za, R.raw.sound_zaa, R.raw.sound_nya, R.raw.sound_ta, R.raw.sound_tha,
            R.raw.sound_da, R.raw.sound_dha, R.raw.sound_na, R.raw.sound_taa, R.raw.sound_hta, R.raw.sound_daa,
            R.raw.sound_dhaa, R.raw.sound_naa, R.raw.sound_pa, R.raw.sound_pha, R.raw.sound_ba, R.raw.sound_bha,
            R.raw.sound_ma, R.raw.sound_ya, R.raw.sound_ra, R.raw.sound_la, R.raw.sound_wa, R.raw.sound_thaaa,
            R.raw.sound_ha, R.raw.sound_lla, R.raw.sound_a
    };

    /**
     * Launches the block in the scope; a null context, or bit 1 of the mask, means none.
     */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if (context == null || (mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    public static List<String> readLines(Reader reader) {
        return TextStreamsKt.readLines(reader);
    }

    public static int soundRawResId(Alphabet alphabet) {
        return SOUNDS[alphabet.ordinal()];
    }
}
