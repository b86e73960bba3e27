/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.net.request;

public abstract class BaseModel {
}
