package app.wiring;

import fragment.BaseFragmentInjector;
import lifecycle.DestroyListener;

/**
 * FragmentInjector extends this and implements fragment injection and the destroy callback.
 */
public abstract class ViewModelComponentBase implements BaseFragmentInjector, DestroyListener, g8.a_2 {
}
