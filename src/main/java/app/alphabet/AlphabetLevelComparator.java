/*
 * Orders Alphabet values by their level field through ViewBindingUtils.compareInts;
 * ProgressLevelUseCase sorts completed alphabets with it before taking the last.
 */
package app.alphabet;

import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import java.util.Comparator;
import app.alphabet.model.Alphabet;

public final class AlphabetLevelComparator<T> implements Comparator<Alphabet> {
	@Override // java.util.Comparator
	public final int compare(Alphabet a, Alphabet b) {
		return ViewBindingUtils.compareInts(a.level, b.level);
	}
}
