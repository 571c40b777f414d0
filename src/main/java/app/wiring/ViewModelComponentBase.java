/*
 * Abstract parent of FragmentInjector, joining fragment injection and the destroy callback under
 * FragmentComponent.
 */
package app.wiring;

import fragment.BaseFragmentInjector;
import lifecycle.DestroyListener;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements BaseFragmentInjector, DestroyListener, GeneratedComponent, FragmentComponent {
}
