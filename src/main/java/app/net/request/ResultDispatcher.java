/*
 * Response handler that passes each success or failure response to one target builder, then calls
 * the matching subclass hook with that builder.
 */
package app.net.request;

public abstract class ResultDispatcher extends ResponseHandler {

    public ResponseBuilder target;

    public ResultDispatcher(ResponseBuilder task) {
        target = task;
    }

    @Override
    public void onFailure(BaseResponse errorResponse) {
        if (target != null) {
            target.withResponse(errorResponse);
        }
        // Runs even when target is null, so subclass hooks must accept a null builder.
        onFailure(target);
    }

    @Override
    public void onSuccess(BaseResponse successResponse) {
        if (target != null) {
            target.withResponse(successResponse);
        }
        onSuccess(target);
    }

    public abstract void onSuccess(ResponseBuilder task);

    public abstract void onFailure(ResponseBuilder task);
}
