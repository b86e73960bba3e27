// Stand-in for the real-person verification SDK (not served): runs the steps of a verification one after another.
package app.net.request;

import java.util.ArrayList;
import java.util.List;

public class TaskChain {
    public final List<TrackTask> tasks = new ArrayList<>();
    public VerifyListener listener;
    public volatile boolean cancelled;

    public void setHead(TrackTask head, VerifyListener listener) throws IllegalAccessException {
        if (head == null) {
            throw new IllegalAccessException("a chain needs a head step");
        }
        tasks.clear();
        tasks.add(head);
        this.listener = listener;
    }

    public void append(TrackTask task) {
        tasks.add(task);
    }

    public void start(TaskRequest request) {
        cancelled = false;
        run(0, request);
    }

    /** A step that ends without success ends the chain with its result; all steps done means passed. */
    public void run(final int index, final TaskRequest request) {
        if (cancelled) {
            return;
        }
        if (index >= tasks.size()) {
            if (listener != null) {
                listener.onError(request);
            }
            return;
        }
        tasks.get(index).execute(request, new TaskListener() {
            @Override
            public void onCached(TaskType taskType, BaseFlow baseFlow) {
                next(taskType, baseFlow);
            }

            @Override
            public void onSuccess(TaskType taskType, BaseFlow baseFlow, boolean dismissible) {
                next(taskType, baseFlow);
            }

            @Override
            public void onError(TaskType taskType, BaseFlow baseFlow, String errorMessage, boolean dismissible) {
                request.putResult(taskType, baseFlow.getFlowResult());
                if (!cancelled && listener != null) {
                    listener.onStepResult(taskType, request, errorMessage);
                }
            }

            void next(TaskType taskType, BaseFlow baseFlow) {
                BaseFlow.FlowResult result = baseFlow.getFlowResult();
                request.putResult(taskType, result);
                if (result != null && result.isSuccess()) {
                    run(index + 1, request);
                } else if (!cancelled && listener != null) {
                    listener.onStepDone(taskType, request);
                }
            }
        });
    }

    public void cancel(EmptyResult error) {
        cancelled = true;
    }
}
