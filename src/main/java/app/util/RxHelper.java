/*
 * Wraps RxJava 2 Observables so that work can be delayed, merged or moved to the io scheduler,
 * with results delivered to plain callback interfaces on the Android main thread. runAfterDelay
 * fires a DoneCallback after a timer, createSource and mergeWithCallback build and combine streams
 * reported through MergeCallback, and loadAsync and runTask run LoadCallback.produce on an io
 * thread, then call onSuccess or onError on the main thread. None of these methods returns a
 * Disposable, so a started operation can't be cancelled by the caller.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Delay in milliseconds used by runAfterDefaultDelay.
     */
    private static final int defaultDelayMillis = 500;

    // 延迟指定毫秒后在主线程回调
    public static void runAfterDelay(int milliSeconds, final DoneCallback callback) {
        // timer emits a single 0L on the main-thread scheduler and then completes; the callback is
        // tied to completion, not to the emitted value.
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Long aLong) {

            }

            // Errors are dropped, so the callback simply never fires if the timer fails.
            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                callback.onDone();
            }
        });
    }

    public static void runAfterDefaultDelay(final DoneCallback callback){
        runAfterDelay(defaultDelayMillis, callback);
    }

    // 创建1个ObservableOnSubscribe来产生数据
    public static Observable createSource(final EmitterSource source, final boolean complete) {
        // The emit step runs synchronously on the subscribing thread for each subscriber; with
        // complete false the stream stays open unless the source ends it itself.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                if (source != null) {
                    source.emit(emitter);
                }
                if (complete) {
                    emitter.onComplete();
                }
            }
        });
    }

    // 聚合合并两个或两个以上Observable的发射物
    public static void mergeWithCallback(final MergeCallback callback, Observable<Object>... observables) {
        // mergeArray subscribes to every source; onMergeComplete fires only after all of them
        // complete, and the first error ends the merge with onMergeError. A source from
        // createSource with complete false that never completes keeps onMergeComplete from ever
        // being called.
        Observable.mergeArray(observables)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Logger.logDebug("merge onSubscribe() called with: d = [" + d + "]");
                }

                @Override
                public void onNext(@NonNull Object o) {
                    // Emitted values are only logged and otherwise discarded.
                    Logger.logDebug("merge onNext() called with: o = [" + o + "]");
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Logger.logDebug("merge onError() called with: e = [" + e + "]");
                    callback.onMergeError();
                }

                @Override
                public void onComplete() {
                    Logger.logDebug("merge onCompleted() called with: ");
                    callback.onMergeComplete();
                }
            });
    }

    private void loadTestBitmap() {
        // The first argument only seeds the stream; the bitmap comes from produce, which decodes
        // the file on an io thread.
        loadAsync("xxx/test1.jpg", new LoadCallback<Bitmap>() {
            @Override
            public Bitmap produce() {
                return  BitmapFactory.decodeFile("xxx/test1.jpg");
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 在io线程生成结果，并在主线程回调
     *
     * @param callback
     */
    @SuppressLint("CheckResult")
    public static <T1, T2> void loadAsync(T1 t, final LoadCallback<T2> callback) {
        // just(t) emits the argument once, but map ignores it and returns callback.produce(),
        // which runs on an io thread because of subscribeOn.
        io.reactivex.Observable.just(t)
                .map(new Function<T1, T2>() {
                    @Override
                    public T2 apply(T1 t1) throws Exception {
                        // RxJava 2 rejects a null from map, so a produce that returns null is
                        // reported through onError as a NullPointerException instead of reaching
                        // onSuccess.
                        if (callback != null) {
                            return callback.produce();
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T2>() {
                    // Runs on the main thread because of observeOn.
                    @Override
                    public void accept(T2 t2) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(t2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 在异步线程执行还有结果的执行
     *
     * @param callback
     */
    public static void runTask(final LoadCallback<Void> callback) {
        // An exception thrown by produce inside create is routed to onError; otherwise onComplete
        // follows and onSuccess gets null, since the produced value is discarded.
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Object> e) throws Exception {
                if (callback != null) {
                    callback.produce();
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public interface EmitterSource {
        void emit(ObservableEmitter<Object> emitter);
    }

    /**
     * produce runs on an io thread; loadAsync and runTask call onSuccess or onError on the main
     * thread.
     */
    public interface LoadCallback<T2> {
        T2 produce();

        void onSuccess(T2 t);

        void onError(Throwable throwable);

    }

    public interface DoneCallback {
        void onDone();
    }

    /**
     * One of these two methods is called when the merge terminates.
     */
    public interface MergeCallback {
        void onMergeError();

        void onMergeComplete();
    }
}
