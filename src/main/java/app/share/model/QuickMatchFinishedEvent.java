package app.share.model;

/**
 * Posted on the EventBus when the quick match screen closes itself after its timed wait.
 */
public final class QuickMatchFinishedEvent {
}
