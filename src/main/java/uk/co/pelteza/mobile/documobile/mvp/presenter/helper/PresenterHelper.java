/*
 * Static status-code tests on a Retrofit HttpException that BasePresenter uses to choose an error
 * message; any other throwable never counts as 400 or 401.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter.helper;

import retrofit2.HttpException;

public class PresenterHelper {

    public static boolean isHttp400(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() == 400;
    }

    public static boolean isHttp401(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() == 401;
    }

    public static boolean isHttp403(Throwable e) {
        return false;
    }

    public static boolean isHttp500(Throwable e) {
        return false;
    }
}
