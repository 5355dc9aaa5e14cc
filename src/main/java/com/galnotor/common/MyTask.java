/*
 * Runs a subclass's work on a thread pool shared by every task and reports the outcome on the main
 * thread. start queues the work; an InterruptedException posts a cancel message and a normal
 * return posts a complete message. The main-looper handler turns those messages into cancelWork or
 * completeWork calls, so those two run on the UI thread while doWork does not.
 */
package com.galnotor.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MyTask {

    private static final String TAG = "MyTask";
    private final int WORK_COMPLETE = 0;

    private final int WORK_CANCELED = 1;

    private final int WORK_ERROR = 2;
    /**
     * Sized to the processor count: with 4 cores, four tasks run at once and later ones wait in
     * the queue.
     */
    private static ExecutorService sThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

            case WORK_COMPLETE:
                completeWork();
                break;

            case WORK_CANCELED:
                cancelWork();
                break;

            default:
                break;
            }
        }
    };

    public void start() {

        if (sThreadPool != null) {

            sThreadPool.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        work();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(WORK_CANCELED);
                        return;
                    }
                    handler.sendEmptyMessage(WORK_COMPLETE);
                }
            });
        }
    }

    /**
     * Runs doWork once on the pool thread; subclasses may override this to repeat it.
     */
    protected void work() throws InterruptedException {
        doWork();
    }

    protected abstract void doWork();

    protected abstract void cancelWork();

    protected abstract void completeWork();
}
