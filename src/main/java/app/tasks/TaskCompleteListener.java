package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/** A task completion listener that takes a task of any result type. */
public interface TaskCompleteListener extends OnCompleteListener {
}
