// Stand-in for the real-person verification SDK (not served): HTTP methods of the cloud API.
package app.api.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
