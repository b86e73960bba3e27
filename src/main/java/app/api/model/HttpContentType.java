/*
 * Enum pairing each request body kind with its MIME type string, kept in the public field name.
 */
package app.api.model;

public enum HttpContentType{
    JSON("application/json"),
    FORM("multipart/form-data");
    public String name;
    HttpContentType(String name){
        this.name = name;
    }
}
