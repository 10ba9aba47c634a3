/*
 * Base presenter holding the view plus its own ApiWrapper and Gson. newMyConsumer subscribes a
 * request on the io scheduler and observes on the Android main thread, hides the view's loading
 * before each item or the error reaches the SimpleMyCallBack, and turns every throwable into an
 * APIException with a readable message. Subscribe and complete events do nothing.
 */
package com.prilania.commonlibrary.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.prilania.commonlibrary.api.ApiWrapper;
import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.entitys.APIException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Base of the presenters: holds the view, the requests and a Gson.
 */
public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {

    protected V view;
    protected ApiWrapper mApiWrapper;
    protected Gson mGson;

    public BaseCommonPresenter(V view) {
        this.view = view;
        mApiWrapper = new ApiWrapper();
        mGson = new Gson();
    }

    /**
     * Runs the request on an io thread and delivers on the main thread. The view's loading dialog
     * is hidden before the callback gets the result or the error.
     */
    protected <T> void newMyConsumer(Observable<T> observable, final SimpleMyCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T t) {
                        // Runs for every emitted item; a Retrofit call emits once, so the dialog
                        // is hidden once per success.
                        view.hideLoading();
                        callBack.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also hides it, so a failed request does not leave the
                        // loading dialog open.
                        view.hideLoading();
                        callBack.onError(toApiException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 把请求的异常转成给用户看的提示
     */
    private APIException toApiException(Throwable e) {
        // Checked from most specific: an APIException passes through unchanged, then HTTP status,
        // network, parse, and anything else in turn.
        if (e instanceof APIException) {
            return (APIException) e;
        }
        if (e instanceof HttpException) {
            // A 404 response, for instance, gives the HTTP-error text with 404 inside the
            // parentheses.
            return new APIException("网络错误(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof IOException) {
            // Covers connect failures and timeouts; a null message is appended as the text "null".
            return new APIException("网络连接失败:" + e.getMessage(), e);
        }
        if (e instanceof JsonParseException) {
            return new APIException("数据解析错误", e);
        }
        // Fallback for all other throwables, with the same null-message behaviour.
        return new APIException("未知错误:" + e.getMessage(), e);
    }
}
