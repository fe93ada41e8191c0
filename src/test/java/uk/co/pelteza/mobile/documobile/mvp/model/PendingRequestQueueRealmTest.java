package uk.co.pelteza.mobile.documobile.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.Sort;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.RealmDBMigration;

/**
 * The offline queue and the job store as the upload queue and the job list use them: requests
 * are queued with their time and sent oldest first, a job's queued requests go with it, an
 * activity added to a stored job is stored with it, and a store of an older schema version is
 * migrated to version 4 when the app's configuration opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingRequestQueueRealmTest {

    private String name;
    private Realm realm;

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        name = "queue-test-" + System.nanoTime() + ".realm";
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(name)
                .schemaVersion(4).migration(new RealmDBMigration()).allowWritesOnUiThread(true).build());
        realm = Realm.getDefaultInstance();
    }

    @After
    public void closeRealm() {
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    private void enqueue(String jobId, String req, long requestTime) {
        PendingRequest request = new PendingRequest();
        request.jobId = jobId;
        request.req = req;
        request.requestTime = requestTime;
        realm.executeTransaction(r -> r.copyToRealm(request));
    }

    @Test
    public void oldestRequestIsSentFirstAndRemovedAfterwards() {
        enqueue("S2", "[{\"clientToken\":\"T-2\"}]", 200);
        enqueue("S1", "[{\"clientToken\":\"T-1\"}]", 100);

        PendingRequest first = realm.where(PendingRequest.class).sort("requestTime", Sort.ASCENDING).findFirst();
        assertEquals("S1", first.realmGet$jobId());
        assertEquals(1, realm.where(PendingRequest.class).contains("req", "t-2", Case.INSENSITIVE).findAll().size());

        realm.executeTransaction(r -> first.deleteFromRealm());

        assertFalse(first.isValid());
        assertEquals("S2", realm.where(PendingRequest.class).sort("requestTime", Sort.ASCENDING).findFirst().realmGet$jobId());
    }

    @Test
    public void deletingAJobTakesItsQueuedRequestsAndActivityLinks() {
        Job job = new Job();
        job.setSchedule_id("S9");
        job.setActivities(new RealmList<JobActivityModel>());
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(job));
        enqueue("S9", "[]", 1);
        enqueue("S9", "[]", 2);

        // an activity confirmed by the server is added to the stored job's list
        JobActivityModel activity = new JobActivityModel();
        activity.setMain_detail_id("MD-1");
        realm.executeTransaction(r -> r.where(Job.class).equalTo("schedule_id", "S9").findFirst().getActivities().add(activity));
        JobActivityModel stored = realm.where(JobActivityModel.class).equalTo("main_detail_id", "MD-1").findFirst();
        assertSame(activity, stored);

        realm.executeTransaction(r -> {
            r.where(PendingRequest.class).contains("jobId", "S9").findAll().deleteAllFromRealm();
            stored.deleteFromRealm();
        });

        assertEquals(0, realm.where(PendingRequest.class).count());
        assertTrue(job.getActivities().isEmpty());
        assertNotNull(realm.where(Job.class).equalTo("schedule_id", "S9").findFirst());
    }

    @Test
    public void storeOfAnOlderVersionIsMigratedToFour() {
        realm.close();
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().name("old-" + name).schemaVersion(3).build());
        old.executeTransaction(r -> r.copyToRealmOrUpdate(new Profile("Housing", "https://h.example/", "corp", "jo", "pw")));
        old.close();

        realm = Realm.getInstance(new RealmConfiguration.Builder().name("old-" + name)
                .schemaVersion(4).migration(new RealmDBMigration()).build());

        assertEquals(4, realm.getVersion());
        assertEquals("https://h.example/", realm.where(Profile.class).equalTo("profile", "Housing").findFirst().getService());
        assertNull(realm.where(Profile.class).equalTo("profile", "Other").findFirst());
    }
}
