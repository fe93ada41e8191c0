package uk.co.pelteza.mobile.documobile.mvp.model.realm;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saving a model again under the same key replaces the stored one: profiles by name, submitted
 * forms by submission guid, queued uploads by id.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmModelKeyTest {

    private Realm realm;

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("model-key-test-" + System.nanoTime() + ".realm").build());
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    @Test
    public void profileSavedUnderTheSameNameReplacesIt() {
        Profile created = new Profile("Housing", "https://old.example/", "corp", "jo", "pw");
        created.setId(0);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(created));
        // an edit builds a new Profile with the same name and no id
        Profile edited = new Profile("Housing", "https://new.example/", "corp", "jo", "pw", 1, 1, "Equans", 2);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(edited));

        RealmResults<Profile> profiles = realm.where(Profile.class).equalTo("profile", "Housing").findAll();
        assertEquals(1, profiles.size());
        assertEquals("https://new.example/", profiles.get(0).getService());
        assertEquals(2, profiles.get(0).getEnvironment());
    }

    @Test
    public void submittedFormUpdatedByItsGuid() {
        SubmittedForm failed = new SubmittedForm("guid-1");
        failed.setStatusCode("Error");
        failed.setErrorMessage("Timeout");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(failed));
        SubmittedForm resent = new SubmittedForm("guid-1");
        resent.setStatusCode("Received");
        resent.setName("Gas check");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(resent));

        RealmResults<SubmittedForm> forms = realm.where(SubmittedForm.class).findAll();
        assertEquals(1, forms.size());
        assertEquals("Gas check", forms.get(0).getName());
        assertEquals(false, forms.get(0).isErrored());
    }

    @Test
    public void uploadQueuedAgainUnderTheSameIdReplacesIt() {
        Upload first = new Upload();
        first.setId(7);
        first.setTitle("draft.pdf");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(first));
        Upload again = new Upload();
        again.setId(7);
        again.setTitle("final.pdf");
        again.setSize(2048L);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(again));

        RealmResults<Upload> uploads = realm.where(Upload.class).equalTo("id", 7).findAll();
        assertEquals(1, uploads.size());
        assertEquals("final.pdf", uploads.get(0).getTitle());
        assertEquals(2048L, uploads.get(0).getSize());
    }
}
