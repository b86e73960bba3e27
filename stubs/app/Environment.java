// Stand-in for the real-person verification SDK (not served): which verification host the client talks to.
package app;

public enum Environment {
    ONLINE, PRE, DAILY
}
