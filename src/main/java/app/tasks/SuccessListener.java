package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task success listener that takes a result of any type. */
public interface SuccessListener extends OnSuccessListener<Object> {
}
