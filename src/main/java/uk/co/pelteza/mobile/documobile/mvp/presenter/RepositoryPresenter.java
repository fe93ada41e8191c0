/*
 * Loads the repository list from the REST service, replaces the locally stored Realm copy with it,
 * and gives the stored list and its size to the attached RepositoryMvpView. getRepositories drives
 * the request. onNext calls insertShareData, which rewrites the Repository table and returns
 * detached copies, and onCompleted forwards the count and the list held in fields.
 * getRepositoryByName and getRepositoryCount read the same table later, each opening and closing
 * its own default Realm instance.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.RepositoryResponse;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.RepositoryMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class RepositoryPresenter extends BasePresenter<RepositoryMvpView> {

    private final Logger logger = LoggerFactory.getLogger(RepositoryPresenter.class);

    public RepositoryPresenter(RepositoryMvpView view){
        attachView(view);
    }

    @Override
    public void attachView(RepositoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    private RepositoryResponse repositoryResponse;

    /**
     * repositoryArrayList and countToReturn are filled in onNext and read in onCompleted.
     */
    ArrayList<Repository> repositoryArrayList;
    private int countToReturn;


    /**
     * Any earlier in-flight request is cancelled first. The token sent comes from
     * getAccessTokenHash rather than from a hash of the request fields.
     */
    public void getRepositories(){
        // Check if the phone is Online.
        if (Utils.isOnline(getContext())) {
            // Bind Progress Indicator.
            if (getMvpView() != null) {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }
            if (getSubscription() != null) getSubscription().unsubscribe();

            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), PrefsHelper.getAccessToken(), Utils.getDateTime(new Date(), 3))
                    .getRepositories(
                            Utils.getUniquePsuedoID(getContext()),
                            Utils.getDateTime(new Date(), 0),
                            getAccessTokenHash())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())
                    .subscribe(new Subscriber<RepositoryResponse>() {
                        @Override
                        public void onCompleted() {
                            if (getMvpView() != null) {
                                getMvpView().showSuccessRepository(countToReturn);
                                getMvpView().showSuccessRepository(repositoryArrayList);
                                getMvpView().hideProgressIndicator();
                            }

                            logger.info(getString(R.string.log_info_get_repositories_api_complete),RepositoryPresenter.class.getName());
                        }

                        @Override
                        public void onError(Throwable e) {
                            onBaseError(e);
                            logger.error(e.getMessage(),RepositoryPresenter.class.getName());
                        }

                        // Runs on the main thread because of observeOn, so the Realm writes in
                        // insertShareData happen on that thread too.
                        @Override
                        public void onNext(RepositoryResponse _repositoryResponse) {
                            repositoryResponse = _repositoryResponse;
                            repositoryArrayList = insertShareData(_repositoryResponse);
                            countToReturn = repositoryArrayList.size();
                        }
                    }));
        } else {
            logger.info(getString(R.string.msg_no_internet),RepositoryPresenter.class.getName());

            if (getMvpView() != null)
                getMvpView().showOffline();
        }
    }

    /**
     * Returns an unmanaged copy of the first repository whose Name field equals name, or null if
     * there is none. The copy stays readable after the Realm is closed in finally.
     */
    public Repository getRepositoryByName(String name){
        Realm realm = Realm.getDefaultInstance();
        try {
            Repository repository = realm.where(Repository.class).equalTo("Name", name).findFirst();
            return repository == null ? null : realm.copyFromRealm(repository);
        } finally {
            realm.close();
        }
    }

    /**
     * Counts the stored repositories; the result is 0 when the table is empty.
     */
    public long getRepositoryCount(){
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(Repository.class).count();
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes every stored repository and then writes the repositories from the response, so
     * entries missing from the response disappear. The two steps are separate transactions, so if
     * the second one throws, the table is left empty. The returned list is read back from Realm as
     * detached copies, so it reflects what was stored.
     */
    public ArrayList<Repository> insertShareData(RepositoryResponse repositoriesResponse) {

        Realm localRealm = Realm.getDefaultInstance();
        try {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(Repository.class);
                }
            });

            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(repositoriesResponse.getRepositories());
                }
            });

            ArrayList<Repository> repositories = new ArrayList<>();
            repositories.addAll(localRealm.copyFromRealm(localRealm.where(Repository.class).findAll()));

            return repositories;
        } finally {
            localRealm.close();
        }
    }
}
