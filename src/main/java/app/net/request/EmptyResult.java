/*
 * Serializable class with no fields and only a no-argument constructor.
 */
package app.net.request;

import java.io.Serializable;

public class EmptyResult implements Serializable {
    public EmptyResult() {
    }
}
