/*
 * Turns any failure from a network call into a user-facing message read from the app's string
 * resources. HTTP errors are sorted by status code, and other failures by exception type. The
 * first matching branch wins, and anything unmatched gets the generic http_error text. Only the
 * message string is returned, never an exception object.
 */
package com.prilarex.xinmei.merchant.common.net.nethelper;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.BaseApplication;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @describe：异常处理工具类
 */
class ExceptionHandle {
    /**
     * Every branch reads its text through BaseApplication.getmContext().
     */
    static String getErrorMessage(Throwable e) {
        if (e instanceof HttpException) {             //HTTP错误
            HttpException exception = (HttpException) e;
            // The wrapper only carries the chosen message, and its code field is not read before
            // returning. Example: a 504 response falls through the shared 500 case and returns
            // http_error_500_504.
            ResponeThrowable responeThrowable = new ResponeThrowable(e, exception.code());
            switch (exception.code()) {
                case 401:
                    responeThrowable.message = BaseApplication.getmContext().getString(R.string.http_error_401);
                    break;
                case 404:
                    responeThrowable.message = BaseApplication.getmContext().getString(R.string.http_error_404);
                    break;
                case 408:
                    responeThrowable.message = BaseApplication.getmContext().getString(R.string.http_error_408);
                    break;
                case 500:
                case 504:
                    responeThrowable.message = BaseApplication.getmContext().getString(R.string.http_error_500_504);
                    break;
                default:
                    responeThrowable.message = BaseApplication.getmContext().getString(R.string.http_error);
                    break;
            }
            return responeThrowable.message;
        } else if (e instanceof ServerException) {    //服务器返回的异常
            // Any ServerException gets the generic text, and its own code and message are not
            // used.
            return BaseApplication.getmContext().getString(R.string.http_error);
        } else if (e instanceof JSONException
                || e instanceof ParseException
                || e instanceof EOFException) {//解析错误
            return BaseApplication.getmContext().getString(R.string.parse_error);
        } else if (e instanceof ConnectException) {
            // Refused connections reuse the 500/504 text, and socket timeouts below reuse the 408
            // text, so users see the same wording for those server and network cases.
            return BaseApplication.getmContext().getString(R.string.http_error_500_504);//均视为网络错误
        } else if (e instanceof SocketTimeoutException) {
            return BaseApplication.getmContext().getString(R.string.http_error_408);//均视为请求超时
        } else if (e instanceof UnknownHostException || e instanceof SSLException) {
            return BaseApplication.getmContext().getString(R.string.http_error_network);
        } else {
            return BaseApplication.getmContext().getString(R.string.http_error);//未知错误
        }
    }

    public static class ResponeThrowable extends Exception {
        String message;
        int code;

        ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * ExceptionHandle instance.
     */
    public class ServerException extends RuntimeException {
        int code;
        String message;

        public ServerException(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
