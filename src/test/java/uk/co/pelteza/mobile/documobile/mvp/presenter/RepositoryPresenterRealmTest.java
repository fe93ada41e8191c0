package uk.co.pelteza.mobile.documobile.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simpleframework.xml.core.Persister;

import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.RepositoryResponse;

/**
 * The repository list as the browse job caches it in Realm: a GetRepositories response replaces
 * the stored repositories (ID is the primary key), which are then looked up by name and counted.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryPresenterRealmTest {

    private Realm realm;
    private RepositoryPresenter presenter;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("repository-test-" + System.nanoTime() + ".realm").build());
        realm = Realm.getDefaultInstance();
        presenter = new RepositoryPresenter(null);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private static RepositoryResponse response(String repositories) throws Exception {
        return new Persister().read(RepositoryResponse.class,
                "<ArrayOfRepository>" + repositories + "</ArrayOfRepository>");
    }

    @Test
    public void responseReplacesTheStoredRepositories() throws Exception {
        Repository old = new Repository();
        old.setID(9);
        old.setName("Retired");
        realm.executeTransaction(r -> r.copyToRealm(old));

        ArrayList<Repository> shown = presenter.insertShareData(response(
                "<Repository><ID>1</ID><Name>Photos</Name><Path>\\\\srv\\photos</Path></Repository>"
                        + "<Repository><ID>2</ID><Name>Plans</Name><Path>\\\\srv\\plans</Path><RetentionDays>30</RetentionDays></Repository>"));

        assertEquals(2, shown.size());
        assertEquals(2, presenter.getRepositoryCount());
        assertNull(presenter.getRepositoryByName("Retired"));
        assertFalse(old.isValid());
        assertEquals("\\\\srv\\plans", presenter.getRepositoryByName("Plans").getPath());
        assertEquals(Integer.valueOf(30), presenter.getRepositoryByName("Plans").getRetentionDays());
    }

    @Test
    public void sameIdInALaterResponseUpdatesTheRepository() throws Exception {
        presenter.insertShareData(response("<Repository><ID>1</ID><Name>Photos</Name><Path>old</Path></Repository>"));
        Repository before = realm.where(Repository.class).equalTo("Name", "Photos").findFirst();

        presenter.insertShareData(response("<Repository><ID>1</ID><Name>Photos</Name><Path>new</Path></Repository>"));

        assertEquals(1, presenter.getRepositoryCount());
        assertEquals("new", presenter.getRepositoryByName("Photos").getPath());
        // the delete step removed the earlier object, so the one read before is no longer valid
        assertFalse(before.isValid());
    }
}
