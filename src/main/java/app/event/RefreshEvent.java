package app.event;

/**
 * Asks the "me" tab to reload the signed-in user's profile.
 */
public final class RefreshEvent {
}
