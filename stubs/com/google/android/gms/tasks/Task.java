// Stand-in for Google Play services tasks: a task that is complete when it is made.
package com.google.android.gms.tasks;

public class Task<T> {
    private final Exception exception;

    /** A task that failed with exception, or succeeded when it is null. */
    public Task(Exception exception) {
        this.exception = exception;
    }

    /** Tells the listener on the main thread. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Never pending, unlike Play services tasks, so the listener is always posted at once.
        TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this));
        return this;
    }

    /** Whether it succeeded. */
    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
