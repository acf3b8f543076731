/*
 * RxJava observer base that turns responses and failures into an onSuccess / onError(String) pair
 * implemented by subclasses. onStart shows the view's loading indicator when it is enabled. onNext
 * routes each item by the code in its BaseDataModel. onError hides the loader and maps network and
 * parsing exception types to fixed user messages, and onComplete hides the loader.
 */
package com.team.cleaner.base;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.team.cleaner.config.Common;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;


public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * Defaults to true, so every constructor that receives a view shows and hides loading unless
     * it is told otherwise.
     */
    private boolean isShowLoading = true;
    protected BaseView view;

    public BaseObserver() {
    }

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean isShowLoading) {
        this.view = view;
        this.isShowLoading = isShowLoading;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (view != null && isShowLoading) {
            view.showLoading();
        }
    }

    //不管啥请求成功都会到这里
    @Override
    public void onNext(T t) {
        try {
            // Every emitted item must be a BaseDataModel. Any other type throws
            // ClassCastException, which the catch below reports through onError(String).
            BaseDataModel result = (BaseDataModel) t; //得到T
            // Code 200 goes to onSuccess, and 4001 goes to the subclass's onError with the API
            // message. Any other code goes to view.onError and is dropped when there is no view.
            switch (result.getCode()) {
                case 200://代表从服务器获取数据成功
                    onSuccess(t);
                    break;
                case 4001:
                    onError(result.getApiMsg());
                    break;
                default:
                    if (view != null) {
                        view.onError(result.getCode(), result.getApiMsg());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Uses a fixed fallback text when the exception carries no message.
            if (e.getMessage() != null) {
                onError(e.getMessage());
            } else {
                onError("数据错误");
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        if (Common.isDebug && e != null)
            e.printStackTrace();
        // Hides the loader here because, under the Rx contract, onComplete does not follow an
        // error.
        if (view != null && isShowLoading) {
            view.hideLoading();
        }
        // An HTTP error status comes from a reached server, so it takes the generic branch below.
        if (e instanceof ConnectException) {
            onException(BAD_NETWORK, e);
        } else if (e instanceof UnknownHostException) {   //   连接错误
            onException(CONNECT_ERROR, e);
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            // Matches SocketTimeoutException, which extends InterruptedIOException.
            onException(CONNECT_TIMEOUT, e);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //解析错
            // The ParseException checked here is android.net.ParseException, as imported.
            onException(PARSE_ERROR, e);
        } else {
            // Unmatched errors pass their toString text to the subclass; a null error gets a fixed
            // text.
            if (e != null) {
                onError(e.toString());
            } else {
                onError("未知错误");    //未知错误
            }
        }
    }

    /**
     * 请求异常
     */
    private void onException(int errorCode, Throwable e) {
        // Each of the four codes passed in by onError maps to its own fixed message.
        switch (errorCode) {
            case CONNECT_ERROR:
                onError("网络连接失败，请检查您的网络");    //  均视为网络错误
                break;
            case CONNECT_TIMEOUT:
                onError("连接超时");    //  均视为网络错误
                break;
            case BAD_NETWORK:
                onError("未连接到网络，请检查网络");    //   均视为网络错误
                break;
            case PARSE_ERROR:
                onError("解析数据失败");    //  均视为解析错误
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete() {
        if (view != null && isShowLoading) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String message);

    /**
     * Used only as keys between onError and onException.
     */
    public static final int BAD_NETWORK = 1002;
    public static final int CONNECT_ERROR = 1003;
    public static final int CONNECT_TIMEOUT = 1004;
    public static final int PARSE_ERROR = 1001;

}
