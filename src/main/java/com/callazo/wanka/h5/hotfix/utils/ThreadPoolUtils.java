/*
 * Hands Runnables either to one static background executor or to the main thread's message queue,
 * and drops null tasks without error. The executor is built once when the class loads. The lazily
 * created singleton from getInstance holds no state, so every caller shares the same pool.
 */
package com.callazo.wanka.h5.hotfix.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 *     通用的线程池
 */
public final class ThreadPoolUtils {
    /**
     * 用于异步、非主线程处理
     */
    private static final Executor THREAD_POOL_EXECUTOR;
    /**
     * 自由修改的线程池配置
     */
    private static final int CORE_POOL_SIZE=1;
    private static final int MAXIMUM_POOL_SIZE=20;
    private static final int KEEP_ALIVE_SECONDS=3;

    static {
        // Because the LinkedBlockingQueue is unbounded, ThreadPoolExecutor only adds threads
        // beyond the core size when the queue is full, which never happens here. Tasks therefore
        // run one at a time on a single worker, in the order they were submitted.
        THREAD_POOL_EXECUTOR=new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),new MyThreadFactory());
    }

    /***
     * 单例模式
     */
    public static ThreadPoolUtils getInstance(){
        return Inner.getInstance2();
    }

    /**
     * 静态内部类的单例
     */
    private static class Inner{
        private static final ThreadPoolUtils INSTANCE=new ThreadPoolUtils();
        static ThreadPoolUtils getInstance2(){
            return INSTANCE;
        }
    }


    private ThreadPoolUtils(){

    }

    /**
     * 在异步线程中执行任务
     */
    public void executor(Runnable runnable){
        if (runnable!=null) THREAD_POOL_EXECUTOR.execute(runnable);
    }

    /**
     * 用于UI线程更新
     */
    public void executorUIThread(Runnable runnable){
        if (runnable!=null){
           new Handler(Looper.getMainLooper()).post(runnable);
        }

    }


    /**
     * 自定义线程工厂类
     */
    static class MyThreadFactory implements ThreadFactory{

        private final AtomicInteger mCount=new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            // Threads are numbered from 1 per factory, giving names such as PoolTask: 1 and
            // PoolTask: 2.
            return new Thread(r,"PoolTask: "+mCount.getAndIncrement());
        }
    }
}
