/*
 * Holds the common reply envelope that Gson fills from JSON: a numeric status plus two message
 * strings, and it is Serializable so it can be passed on as-is. Because Gson uses the no-arg
 * constructor, both strings start as "" and stay that way when the reply omits them.
 */
package app.http;

public class BaseResponse implements java.io.Serializable {
    /**
     * Stays 0 when the reply has no status field.
     */
    private int status;
    @org.jetbrains.annotations.NotNull
    private java.lang.String message = "";
    @org.jetbrains.annotations.NotNull
    private java.lang.String sysmsg = "";
    
    public BaseResponse() {
        super();
    }
    
    public final int getStatus() {
        return status;
    }
    
    public final void setStatus(int status) {
        this.status = status;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getMessage() {
        return message;
    }
    
    public final void setMessage(@org.jetbrains.annotations.NotNull
    java.lang.String message) {
        this.message = message;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getSysmsg() {
        return sysmsg;
    }
    
    public final void setSysmsg(@org.jetbrains.annotations.NotNull
    java.lang.String sysmsg) {
        this.sysmsg = sysmsg;
    }
}
