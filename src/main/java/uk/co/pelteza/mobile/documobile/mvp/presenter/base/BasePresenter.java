/*
 * Holds the state shared by every presenter: the attached view and one Rx subscription, both
 * released in detachView. Error handling runs through handleError, which first stops any scheduled
 * job, then checks connectivity, then routes HTTP failures by status code to view or listener
 * messages. The other helpers read Realm (next key, entities by id, document counts over a node
 * subtree) and build an auth header and token hashes from stored preferences. Helpers that need a
 * Context take it from the attached view, so getContext and getString return null while no view is
 * attached.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;

import org.ksoap2.transport.HttpResponseException;

import retrofit2.HttpException;

import rx.Scheduler;
import rx.Subscription;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile;
import uk.co.pelteza.mobile.documobile.mvp.presenter.Presenter;
import uk.co.pelteza.mobile.documobile.mvp.presenter.helper.PresenterHelper;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Generic over the view type so subclasses can call view-specific callbacks through getMvpView
 * without casts.
 */
public abstract class BasePresenter<MvpViewType extends MvpView> implements Presenter<MvpViewType> {

    /**
     * Null whenever no view is attached; every Context-dependent helper here reads it.
     */
    private MvpViewType mvpView;
    /**
     * Only one subscription is tracked; setSubscription overwrites this reference without
     * unsubscribing the previous one.
     */
    private Subscription subscription;

    @Override
    public void attachView(MvpViewType mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        // The view is cleared first, and the subscription is ended only if it is still active.
        mvpView = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public MvpViewType getMvpView() {
        return mvpView;
    }

    public Context getContext() {
        if (mvpView != null) {
            return mvpView.getContext();
        }
        return null;
    }

    public Scheduler getDefaultSubscribeScheduler() {
        // Goes through getContext, so it needs an attached view to supply the Context.
        return CastletonApplication.get(getContext()).defaultSubscribeScheduler();
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Returns the highest Profile id plus one, e.g. ids 1, 2 and 5 give 6. It returns 0 when the
     * table is empty (max returns null) or when Realm throws ArrayIndexOutOfBoundsException.
     */
    public int getNextKey(Class<Profile> tClass) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Number number = realm.where(tClass).max("id");
            if (number != null) {
                return number.intValue() + 1;
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        } finally {
            // Closing in finally releases the Realm instance on every path, including the early
            // return.
            if (realm != null) {
                realm.close();
            }
        }
        return 0;
    }

    public void handleError(Throwable e, Integer sessionExpiredResId) {
        handleError(e, sessionExpiredResId, null);
    }

    public void handleError(Throwable e, Integer sessionExpiredResId, Integer errorResId) {
        handleError(e, sessionExpiredResId, errorResId, null);
    }

    /**
     * Stops the listener's scheduled job before anything else, then reports no network if offline,
     * so status codes are examined only while online.
     */
    public void handleError(Throwable e, Integer sessionExpiredResId, Integer errorResId,
                            ScheduleListener listener) {
        try {
            if (listener != null) {
                listener.stopScheduleJobSubscription();
            }
            if (!Utils.isOnline(getContext())) {
                getMvpView().showNoNetworkConnection();
                return;
            }
            if (e instanceof HttpException) {
                handleHttpError(e, sessionExpiredResId, errorResId, listener);
            } else if (e instanceof JsonSyntaxException) {
                getMvpView().showErrorRequest(getString(R.string.api_error_request));
            } else {
                getMvpView().showMessage(getString(R.string.api_error_occurred));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleHttpError(Throwable e, Integer sessionExpiredResId, Integer errorResId,
                                 ScheduleListener listener) {
        // Computed up front because both the 400 branch and the final fallback use it.
        String genericErrorMessage = Utils.getGenericErrorMessage(e, null, null);

        if (PresenterHelper.isHttp400(e)) {
            // For a 400 the message is chosen in this order: the generic message if non-empty,
            // else the errorResId string, else null.
            String errorMessage = !TextUtils.isEmpty(genericErrorMessage) ?
                    genericErrorMessage :
                    errorResId != null ?
                            getString(errorResId) :
                            null;
            // When a listener is given, the 400 message goes to it instead of to the view.
            if (listener != null) {
                listener.error400Message(errorMessage);
            } else {
                getMvpView().showErrorRequest(errorMessage);
            }
        } else if (PresenterHelper.isHttp401(e) && sessionExpiredResId != null) {
            getMvpView().showSessionExpired(sessionExpiredResId);
        } else if (PresenterHelper.isHttp403(e) && sessionExpiredResId != null) {
            getMvpView().showSessionExpired(sessionExpiredResId);
        } else if (PresenterHelper.isHttp500(e)) {
            getMvpView().showErrorRequest(getString(R.string.api_error_500));
        } else if (errorResId != null) {
            getMvpView().showErrorRequest(getString(errorResId));
        } else {
            getMvpView().showErrorRequest(genericErrorMessage);
        }
    }

    public String getString(int resId) {
        if (getContext() != null) {
            return getContext().getString(resId);
        }
        return null;
    }

    /**
     * True only when one of the three HTTP exception types carries 404; null or any other
     * throwable leaves code at 200 and yields false.
     */
    public boolean isServiceNotFound(Throwable e) {
        if (e == null) {
            return false;
        }
        int code = 200;
        if (e instanceof HttpResponseException) {
            code = ((HttpResponseException) e).getStatusCode();
        } else if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        } else if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            code = ((retrofit2.adapter.rxjava.HttpException) e).code();
        }
        if (code == 401) {
            return false;
        }
        return code == 404;
    }

    /**
     * Base64.NO_WRAP keeps the output on one line, so the header value has no line breaks.
     */
    public String getAuthorisationString() {
        final String crypt = Shared.cryptString(PrefsHelper.getAuthString(), Cipher.ENCRYPT_MODE);
        byte[] byteString = crypt.getBytes();
        return "Basic " + Base64.encodeToString(byteString, Base64.NO_WRAP).trim();
    }

    /**
     * Hashes the device pseudo ID, the current date-time and the stored maintain token together;
     * returns an empty string if any step throws.
     */
    public String getMaintainAccessTokenHash() {
        final Date date = new Date();
        String hash = "";
        try {
            hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(date, 2),
                    PrefsHelper.getMaintainAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * Same steps as getMaintainAccessTokenHash, but it uses the regular access token.
     */
    public String getAccessTokenHash() {
        final Date date = new Date();
        String hash = "";
        try {
            hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(date, 2),
                    PrefsHelper.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    public EDRMEntity getEntityFromId(String id) {
        return Realm.getDefaultInstance().where(EDRMEntity.class).equalTo("id", id).findFirst();
    }

    public EntityType getEntityTypeFromId(String id) {
        return Realm.getDefaultInstance().where(EntityType.class).
                equalTo("entityTypeId", id).findFirst();
    }

    public EDRMStructure getEntityStructureFromId(String id) {
        return Realm.getDefaultInstance().where(EDRMStructure.class).equalTo("id", id).findFirst();
    }

    public EDRMNode getEntityNodeFromId(String id) {
        return Realm.getDefaultInstance().where(EDRMNode.class).equalTo("id", id).findFirst();
    }

    /**
     * Counts EDRMDocument rows whose StructureNodeId is parentId or any id in the selected
     * subtree; an id that appears twice is counted twice.
     */
    public long getNumberOfChildrenWithin(String parentId, List<EDRMNode> selectedChildren) {
        long count = 0;
        ArrayList<String> children = getChildIdsFromTree(parentId, selectedChildren,
                new ArrayList<String>());
        Realm realm = Realm.getDefaultInstance();
        try {
            for (String element : children) {
                count += realm.where(EDRMDocument.class).
                        equalTo("StructureNodeId", element).count();
            }
        } finally {
            realm.close();
        }
        return count;
    }

    /**
     * Appends topId, then every id at this level, then each node's descendants, and returns the
     * same ids list it was given. For example, A with [B(child C), D] gives A, B, D, C.
     */
    public static ArrayList<String> getChildIdsFromTree(String topId, List<EDRMNode> nodes,
                                                        ArrayList<String> ids) {
        if (topId != null) {
            ids.add(topId);
        }
        for (EDRMNode node : nodes) {
            ids.add(node.getId());
        }
        // A separate second pass keeps each level's ids ahead of its children's ids.
        for (EDRMNode node : nodes) {
            if (node.getChildren() != null && !node.getChildren().isEmpty()) {
                // Passing null stops a parent already added at this level from being added again.
                ids.addAll(getChildIdsFromTree(null, node.getChildren(), new ArrayList<String>()));
            }
        }
        return ids;
    }

    public void onBaseError(Throwable throwable) {
        // Does nothing when no view is attached.
        if (getMvpView() != null) {
            Utils.onBaseError(getMvpView().getContext(), throwable);
        }
    }

    /**
     * Lets a caller route error handling into a scheduled job: stopScheduleJobSubscription runs at
     * the start of every handleError call, and error400Message takes the view's place for 400
     * messages.
     */
    public interface ScheduleListener {
        void error400Message(String errorMessage);

        void stopScheduleJobSubscription();
    }
}
