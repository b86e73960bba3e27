/*
 * Abstract ResponseBuilder subtype declaring no members of its own.
 */
package app.net.request;

public abstract class AbstractTrackEvent extends ResponseBuilder {
}
