// Stand-in for Google Play services tasks: a task that is complete when it is made.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
