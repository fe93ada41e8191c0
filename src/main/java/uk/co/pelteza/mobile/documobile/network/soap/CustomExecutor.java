/*
 * Runs a background job and hands its progress, result or cancellation back on the main thread. A
 * subclass implements doInBackground. execute sends the job to an unbounded cached pool of
 * threads; executeBulk sends it to a shared fixed-core pool. Both pools are static and shared by
 * every instance. The worker thread posts Messages to a handler tied to the main Looper, which
 * then calls onProgressUpdate, onPostExecute or onCancelled. mCancelled is shared between the
 * threads. The handler guarantees that onCancelled runs at most once, whether the cancel message
 * or the result message arrives first.
 */
package uk.co.pelteza.mobile.documobile.network.soap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CustomExecutor<Params, Progress, Result> {

    private static ExecutorService bulkExecutor;
    private static ExecutorService urgentExecutor;
    private static final Object LOCK = new Object();

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 CPUs, CORE_POOL_SIZE is max(6, 4) = 6 and MAX_POOL_SIZE is 12. With 8 CPUs they are 8
     * and 16.
     */
    private static final int CORE_POOL_SIZE = Math.max(6, CPU_COUNT);
    private static final int MAX_POOL_SIZE = CORE_POOL_SIZE * 2;
    private static final int MESSAGE_POST_CANCELLED = 300;
    private final int MESSAGE_POST_RESULT = 100;
    private final int MESSAGE_POST_PROGRESS = 200;
    private AtomicBoolean mCancelled = new AtomicBoolean();
    private final AtomicBoolean cancelCallbackInvoked = new AtomicBoolean(false);
    private volatile Future<?> future;
    /**
     * Because the handler is built on the main Looper, every callback it dispatches runs on the
     * main thread, whatever thread sent the Message.
     */
    private InternalHandler sHandler = new InternalHandler(Looper.getMainLooper());

    /**
     * Builds the pool lazily and rebuilds it if it has been shut down. Checking again inside the
     * lock stops two threads that race here from each creating a pool.
     */
    private static void initBulkExecutor() {
        if (bulkExecutor == null || bulkExecutor.isShutdown()) {
            synchronized (LOCK) {
                if (bulkExecutor == null || bulkExecutor.isShutdown()) {
                    bulkExecutor = new ThreadPoolExecutor(
                            CORE_POOL_SIZE,
                            MAX_POOL_SIZE,
                            60L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(),
                            new ThreadPoolExecutor.CallerRunsPolicy()
                    );
                }
            }
        }
    }


    private static void initUrgentExecutor() {
        if (urgentExecutor == null || urgentExecutor.isShutdown()) {
            synchronized (LOCK) {
                if (urgentExecutor == null || urgentExecutor.isShutdown()) {
                    // Every thread in this pool is given the same name, "UrgentExecutor". New
                    // threads are created on demand, so an urgent job does not wait behind queued
                    // bulk jobs.
                    urgentExecutor = Executors.newCachedThreadPool(
                            r -> new Thread(r, "UrgentExecutor")
                    );
                }
            }
        }
    }

    protected void onPreExecute() {}

    @SafeVarargs
    public final CustomExecutor<Params, Progress, Result> executeBulk(Params... params) {
        initBulkExecutor();
        return executeInternal(bulkExecutor, params);
    }

    @SafeVarargs
    public final CustomExecutor<Params, Progress, Result> execute(Params... params) {
        initUrgentExecutor();
        return executeInternal(urgentExecutor, params);
    }

    @SafeVarargs
    private CustomExecutor<Params, Progress, Result> executeInternal(ExecutorService executorService, Params... params) {
        // Runs synchronously on the thread that calls execute, before the job is submitted.
        onPreExecute();
        future = executorService.submit(() -> {
            try {
                // Lowers the worker thread's priority. If the priority cannot be set, the job
                // still runs.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Throwable throwable) {
            }

            Result result = null;
            // If the job is already cancelled, doInBackground is skipped. Any Throwable it raises
            // is swallowed and result stays null. Because postResult sits in finally, a result
            // message is always sent, so a job that fails without being cancelled reaches
            // onPostExecute with null.
            try {
                if (!isCancelled()) {
                    result = doInBackground(params);
                }
            } catch (Throwable throwable) {
            } finally {
                postResult(result);
            }

        });
        return this;
    }

    /**
     * Runs on the main thread. A job that was cancelled gets onCancelled instead of onPostExecute.
     * The compareAndSet prevents a second onCancelled when the MESSAGE_POST_CANCELLED message from
     * cancel has already been handled.
     */
    private void finish(Result result) {
        if (isCancelled()) {
            if (cancelCallbackInvoked.compareAndSet(false, true)) {
                onCancelled();
            }
        } else {
            onPostExecute(result);
        }
    }

    private void postResult(Result result) {
        // The result is wrapped as a one-element array, and the handler reads it back as mData[0].
        Message message = sHandler.obtainMessage(MESSAGE_POST_RESULT, new CustomExecutorResult<>(this, result));
        message.sendToTarget();
    }

    protected void onPostExecute(Result result) {}

    /**
     * Meant to be called from doInBackground. The values are handed to onProgressUpdate on the
     * main thread.
     */
    protected void publishProgress(Progress... values) {
        Message message = sHandler.obtainMessage(MESSAGE_POST_PROGRESS, new CustomExecutorResult<>(this, values));
        message.sendToTarget();
    }

    protected void onProgressUpdate(Progress... values) {}

    protected abstract Result doInBackground(Params... params);

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    protected void onCancelled() {}

    /**
     * Only the first call has any effect. If cancel runs before the job is submitted, future is
     * null and nothing is interrupted, but doInBackground will still be skipped. Otherwise
     * cancel(true) interrupts the running worker. The cancel message is posted either way.
     */
    public void cancel() {
        if (mCancelled.compareAndSet(false, true)) {
            Future<?> fut = future;
            if (fut != null) {
                try {
                    fut.cancel(true);
                } catch (Throwable ignored) {
                    // ignore
                }
            }
            Message message = sHandler.obtainMessage(MESSAGE_POST_CANCELLED, new CustomExecutorResult<>(this));
            message.sendToTarget();
        }
    }

    /**
     * Pairs a task with its data so the static handler plumbing knows which instance to call back.
     * A cancel message carries an empty data array.
     */
    private static final class CustomExecutorResult<Data> {
        final CustomExecutor mTask;
        final Data[] mData;

        @SafeVarargs
        CustomExecutorResult(CustomExecutor task, Data... data) {
            mTask = task;
            mData = data;
        }
    }

    private class InternalHandler extends Handler {

        public InternalHandler(Looper looper) {
            super(looper);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            CustomExecutorResult result = (CustomExecutorResult) msg.obj;

            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    result.mTask.finish((Result) result.mData[0]);
                    break;
                case MESSAGE_POST_PROGRESS:
                    result.mTask.onProgressUpdate((Progress[]) result.mData);
                    break;
                case MESSAGE_POST_CANCELLED:
                    // A result message may already have run onCancelled through finish. This flag
                    // keeps it to a single call.
                    if (result.mTask.cancelCallbackInvoked.compareAndSet(false, true)) {
                        result.mTask.onCancelled();
                    }
                    break;
            }
        }
    }
}
