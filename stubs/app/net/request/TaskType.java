// Stand-in for the real-person verification SDK (not served): the steps of a verification, in the order they run.
package app.net.request;

public enum TaskType {
    START, BIOMETRICS, UPLOADFILE, UPLOADRESULT, SUBMIT
}
