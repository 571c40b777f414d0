package app.wiring;

public final class ActivityRetainedComponentImpl extends ServiceComponentBase {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl selfComponent = this;

    public i8.a_2<y7.a_2> lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // lifecycleProvider is typed i8.a_2<y7.a_2>, so each d8.d_2 built below must be a y7.a_2.
        // Otherwise the unchecked cast fails only in the caller.
        this.lifecycleProvider =
                h8.a_2.a(
                        new ProvidedInstance<>());
    }

    @Override
    public final ViewModelFactory a() {
        return new ViewModelFactory(singletonComponent, selfComponent);
    }

    @Override
    public final y7.a_2 b() {
        return lifecycleProvider.get();
    }

    public static final class ProvidedInstance<T> implements i8.a_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new d8.d_2();
        }
    }
}
