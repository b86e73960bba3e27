/*
 * Declares an empty final class that holds no state and no methods.
 */
package app.share.bean;

public final class Tip {
}
