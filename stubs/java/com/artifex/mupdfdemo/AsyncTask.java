/*
 * Stand-in for com.artifex.mupdfdemo.AsyncTask from the MuPDF viewer (a PDF renderer no registry
 * in use serves). The app uses only this class of it, as a general background task
 * (LoadAgileTaskHelper, ReceiptHandler): onPreExecute on the calling thread, doInBackground on a
 * worker thread, onPostExecute with its result on the main thread. Written from those calls.
 */
package com.artifex.mupdfdemo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * Tasks started with execute() run one after another on this executor.
     */
    public static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Tasks run in parallel on this executor when passed to executeOnExecutor.
     */
    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final AtomicBoolean started = new AtomicBoolean();
    private final AtomicBoolean cancelled = new AtomicBoolean();

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    /**
     * A task runs once; a second start throws IllegalStateException.
     */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        if (!started.compareAndSet(false, true)) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled.get()) {
                            onCancelled();
                        } else {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    /**
     * Marks the task cancelled: onCancelled runs instead of onPostExecute. A running
     * doInBackground is not interrupted.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return cancelled.compareAndSet(false, true);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }
}
