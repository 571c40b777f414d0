package app.wiring;

/**
 * Fixes the interface set for the view-level component and adds no members.
 */
public abstract class ViewComponentBase implements d8.c.b_2, g8.a_2 {
}
