package app.wiring;

public final class ActivityRetainedHolder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedHolder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * The extra components are accepted but not stored, so both constructors keep only the
     * singleton component.
     */
    public ActivityRetainedHolder(SingletonComponentImpl singletonComponent,
                                  ActivityRetainedComponentImpl activityRetainedComponent,
                                  ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
    }
}
