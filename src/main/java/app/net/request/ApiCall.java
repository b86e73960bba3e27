/*
 * Abstract named operation that runs an ApiRequest and reports its outcome through a
 * ResponseHandler.
 */
package app.net.request;

public abstract class ApiCall {

    public abstract void execute(ApiRequest apiRequest, ResponseHandler responseHandler);

    public abstract String getName();
}
