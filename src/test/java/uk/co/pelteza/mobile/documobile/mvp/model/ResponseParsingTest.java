package uk.co.pelteza.mobile.documobile.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.OauthToken;
import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatusResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.ChargesResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.NotesResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.PaymentResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.PeopleResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.People.StatementResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.ComponentResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.PropertyResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.RepositoryResponse;

/**
 * The server answers as the models read them: the XML lists of the REST service (SimpleXML, as
 * the Retrofit converter reads them) and the JSON of the Twitter and EDRM token calls (Gson).
 */
public class ResponseParsingTest {

    private static final String NS = " xmlns=\"http://schemas.datacontract.org/2004/07/Service\""
            + " xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"";

    private static <T> T xml(Class<T> type, String body) throws Exception {
        return new Persister().read(type, body);
    }

    @Test
    public void peopleSearchListsEachPerson() throws Exception {
        PeopleResponse response = xml(PeopleResponse.class, "<ArrayOfPerson" + NS + ">"
                + "<Person><PersonReference>P1</PersonReference><Surname>Smith</Surname></Person>"
                + "<Person><PersonReference>P2</PersonReference><Unknown>x</Unknown></Person>"
                + "</ArrayOfPerson>");
        assertEquals(2, response.getPeopleList().size());
        assertEquals("Smith", response.getPeopleList().get(0).Surname);
        assertEquals("P2", response.getPeopleList().get(1).PersonReference);
    }

    @Test
    public void notesReadEntryTextAsDescription() throws Exception {
        NotesResponse response = xml(NotesResponse.class, "<ArrayOfNote" + NS + "><Note>"
                + "<CreatedDate>2024-01-02T10:00:00</CreatedDate><CreatedUser>jo</CreatedUser>"
                + "<EntryDate>2024-01-03T00:00:00</EntryDate><EntryStatus>Open</EntryStatus>"
                + "<EntryText>Called tenant</EntryText></Note></ArrayOfNote>");
        Notes note = response.getNotes().get(0);
        assertEquals("Called tenant", note.Description);
        assertEquals("jo", note.CreatedUser);
        assertEquals("Open", note.EntryStatus);
    }

    @Test
    public void statementsListEachLine() throws Exception {
        StatementResponse response = xml(StatementResponse.class, "<ArrayOfStatement" + NS + "><Statement>"
                + "<TransactionDesc>Rent</TransactionDesc><TransactionAmount>100.00</TransactionAmount>"
                + "</Statement></ArrayOfStatement>");
        assertEquals("Rent", response.getStatementList().get(0).Description);
        assertEquals("100.00", response.getStatementList().get(0).TransactionAmount);
    }

    @Test
    public void chargesListEachCharge() throws Exception {
        ChargesResponse response = xml(ChargesResponse.class, "<ArrayOfCharge" + NS + "><Charge>"
                + "<Description>Water</Description><NetAmount>5.50</NetAmount></Charge></ArrayOfCharge>");
        assertEquals("Water", response.getCharges().get(0).Description);
        assertEquals("5.50", response.getCharges().get(0).NetAmount);
    }

    @Test
    public void paymentReplyCarriesStatusAndMessage() throws Exception {
        PaymentResponse response = xml(PaymentResponse.class, "<PaymentResponse" + NS + ">"
                + "<errorMessage>Card declined</errorMessage><status>ERROR</status></PaymentResponse>");
        assertEquals("ERROR", response.status);
        assertEquals("Card declined", response.getDetails());
    }

    @Test
    public void propertySearchListsEachProperty() throws Exception {
        PropertyResponse response = xml(PropertyResponse.class, "<ArrayOfPropertySearchResult" + NS + ">"
                + "<PropertySearchResult><PlaceRef>PL1</PlaceRef><Address1>1 High St</Address1></PropertySearchResult>"
                + "</ArrayOfPropertySearchResult>");
        assertEquals("PL1", response.getProperties().get(0).PlaceRef);
        assertEquals("1 High St", response.getProperties().get(0).Address1);
    }

    @Test
    public void componentsListEachComponent() throws Exception {
        ComponentResponse response = xml(ComponentResponse.class, "<ArrayOfPropertyComponent" + NS + ">"
                + "<PropertyComponent><Component>BOIL</Component><ComponentDescription>Boiler</ComponentDescription>"
                + "</PropertyComponent></ArrayOfPropertyComponent>");
        assertEquals("BOIL", response.getComponents().get(0).Component);
        assertEquals("Boiler", response.getComponents().get(0).ComponentDescription);
    }

    @Test
    public void repairJobsCarryTheirNotes() throws Exception {
        RepairResponse response = xml(RepairResponse.class, "<ArrayOfRepairJob" + NS + "><RepairJob>"
                + "<JobNo>J7</JobNo><Notes><RepairJobNote><CreatedBy>ann</CreatedBy>"
                + "<CreatedDate>2024-02-01</CreatedDate><JobNum>J7</JobNum><Status>Open</Status>"
                + "<Text>Leak under sink</Text></RepairJobNote></Notes></RepairJob></ArrayOfRepairJob>");
        Repairs repair = response.getRepairs().get(0);
        assertEquals("J7", repair.JobNo);
        List<RepairJobNote> notes = repair.getRepairJobNoteList();
        assertEquals(1, notes.size());
        assertEquals("Leak under sink", notes.get(0).getText());
        assertEquals("ann", notes.get(0).getCreatedBy());
        assertEquals("J7", notes.get(0).getJobNum());
    }

    @Test
    public void repositoriesListEachRepository() throws Exception {
        RepositoryResponse response = xml(RepositoryResponse.class, "<ArrayOfRepository" + NS + ">"
                + "<Repository><ID>3</ID><Name>Housing</Name><MaxVideoLength>60</MaxVideoLength></Repository>"
                + "</ArrayOfRepository>");
        assertEquals(Integer.valueOf(3), response.getRepositories().get(0).getID());
        assertEquals("Housing", response.getRepositories().get(0).getName());
        assertNull(response.getRepositories().get(0).getRetentionDays());
    }

    @Test
    public void formHistoryListsEachStatus() throws Exception {
        FormStatusResponse response = xml(FormStatusResponse.class, "<ArrayOfFormStatus" + NS + ">"
                + "<FormStatus><StatusCode>Received</StatusCode><SubmissionId>g1</SubmissionId></FormStatus>"
                + "<FormStatus><StatusCode>Error</StatusCode><SubmissionId>g1</SubmissionId></FormStatus>"
                + "</ArrayOfFormStatus>");
        assertEquals(2, response.getFormStatuses().size());
        assertEquals("Error", response.getFormStatuses().get(1).getStatusCode());
    }

    @Test
    public void retweetCarriesTheOriginalTweet() {
        String json = "[{\"id\":1001,\"id_str\":\"1001\",\"created_at\":\"Wed Aug 27 13:08:45 +0000 2008\","
                + "\"text\":\"RT hello\",\"user\":{\"name\":\"Council\",\"screen_name\":\"council\","
                + "\"profile_image_url\":\"http://img/c.png\"},"
                + "\"retweeted_status\":{\"id_str\":\"900\",\"text\":\"hello\","
                + "\"created_at\":\"Tue Aug 26 09:00:00 +0000 2008\",\"user\":{\"screen_name\":\"orig\"}}}]";
        Tweet[] tweets = new Gson().fromJson(json, Tweet[].class);
        assertEquals("1001", tweets[0].getId());
        assertEquals("Wed Aug 27 13:08:45 +0000 2008", tweets[0].getDateCreated());
        assertEquals("council", tweets[0].getUser().getScreenName());
        assertEquals("http://img/c.png", tweets[0].getUser().getProfileImageUrl());
        assertEquals("hello", tweets[0].getRetweet().getText());
        assertEquals("orig", tweets[0].getRetweet().getUser().getScreenName());
        assertNull(tweets[0].getRetweet().getRetweet());
    }

    @Test
    public void tokenAnswerGivesBearerHeaderValue() {
        OauthToken token = new Gson().fromJson(
                "{\"access_token\":\"abc123\",\"token_type\":\"Bearer\",\"expires_in\":3600}", OauthToken.class);
        assertEquals("Bearer abc123", token.bearer());
    }

    @Test
    public void stringArraysBecomeRealmStrings() {
        Type type = new TypeToken<RealmList<RealmString>>() {}.getType();
        Gson gson = new GsonBuilder().registerTypeAdapter(type, new RealmStringDeserializer()).create();
        RealmList<RealmString> list = gson.fromJson("[\"a\", 2]", type);
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).toString());
        assertEquals("2", list.get(1).toString());
    }
}
