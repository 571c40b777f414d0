package lifecycle;

/**
 * Told when the component's owner is destroyed.
 */
public interface DestroyListener {
    void onDestroyed();
}
