package app.alphabet;

import j3.ViewBindingUtils;
import java.util.Comparator;
import w6.TestLevel;

/**
 * Compares tests by their level field alone, so equal levels compare equal.
 */
public final class TestLevelComparator<T> implements Comparator<TestLevel> {
	@Override // java.util.Comparator
	public final int compare(TestLevel a, TestLevel b) {
		return ViewBindingUtils.compareInts(a.level, b.level);
	}
}
