/*
 * Repeats doWork on a pool thread until stop clears the volatile flag, which is checked only
 * between calls.
 */
package com.galnotor.common;

public abstract class MyLoopTask extends MyTask {
    protected volatile boolean mIsWork = false;

    public void stop() {
        mIsWork = false;
    }

    @Override
    protected void work() throws InterruptedException {
        mIsWork = true;
        while(mIsWork) {
            doWork();
        }
    }
}
