/*
 * Orders TestLevel values by their level field through ViewBindingUtils.compareInts;
 * ProgressLevelUseCase sorts completed tests with it before taking the last.
 */
package app.alphabet;

import com.telnonix.myanmaralphabet.app.binding.ViewBindingUtils;
import java.util.Comparator;
import app.alphabet.model.TestLevel;

public final class TestLevelComparator<T> implements Comparator<TestLevel> {
	@Override // java.util.Comparator
	public final int compare(TestLevel a, TestLevel b) {
		return ViewBindingUtils.compareInts(a.level, b.level);
	}
}
