package uk.co.pelteza.mobile.documobile.mvp.presenter;

/**
 * Base interface that any Presenters should extend from.
 */
public interface Presenter<V> {

    /**
     * Binds the view that the presenter reports results to. detachView undoes this.
     */
    void attachView(V mvpView);

    void detachView();

}
