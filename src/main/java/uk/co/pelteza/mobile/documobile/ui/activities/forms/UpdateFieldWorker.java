/*
 * Defines a WorkManager worker whose doWork returns success without doing anything else, so any
 * scheduled run finishes at once.
 */
package uk.co.pelteza.mobile.documobile.ui.activities.forms;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class UpdateFieldWorker extends Worker {

    public UpdateFieldWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        return Result.success();
    }
}
