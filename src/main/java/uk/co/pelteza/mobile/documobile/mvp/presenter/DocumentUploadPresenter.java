package uk.co.pelteza.mobile.documobile.mvp.presenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload;
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.MvpView;

/**
 * Deals with uploads in Realm.
 *
 */
public class DocumentUploadPresenter extends BasePresenter<MvpView> {


    public DocumentUploadPresenter(MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Deletes a not uploaded file and, if that succeeds, its entry in Realm
     * @param id
     * @param fileLocation
     */
    public void deleteFromUploadQueue(final long id, String fileLocation) {
        // The file is removed first. If File.delete() returns false, the Realm entry stays in the
        // queue.
        File toDelete = new File(fileLocation);
        if (toDelete.delete()) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Upload upload = realm.where(Upload.class)
                            .equalTo("id", id).findFirst();
                    upload.deleteFromRealm();
                }
            });
            realm.close();
        }
    }

    /**
     * Method that gets all unuploaded entries from Realm
     * @return Arraylist of unuploaded documents
     */
    public ArrayList<Upload> getUploads() {
        // Copies every Upload row into a plain list. No sort is applied, so the order is Realm's
        // default.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Upload> sorted = realm.where(Upload.class).findAll();

        ArrayList<Upload> list = new ArrayList<>();
        list.addAll(realm.copyFromRealm(sorted));
        realm.close();

        return list;
    }
}
