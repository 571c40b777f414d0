package session;

import com.telnonix.myanmaralphabet.stroke.StrokeManager;

/**
 * The one StrokeManager the screens share, as the dependency graph provides it.
 */
public final class SessionManager extends StrokeManager {
}
