/*
 * Serializable holder for an array of action names, nothing more.
 */
package app.net.request;

import java.io.Serializable;

public class ActionConfig implements Serializable {

    public String[] actionNames;
}
