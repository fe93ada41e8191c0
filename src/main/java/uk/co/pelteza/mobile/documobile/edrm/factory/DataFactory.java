/*
 * Static helpers that shape EDRM model data for display and navigation. The category builders
 * group entities or search responses under each entity type, in the order of the type list. The
 * recent-documents builder reads every stored EDRMDocument from the default Realm, filters them by
 * title and buckets them by last-viewed time into Today, Yesterday and Last Week sections. The
 * link getters scan a link list for one relation with method GET; the rest pick creator details
 * from histories or turn a selection index into entity type ids. No state is kept between calls,
 * and each Realm instance opened is closed before the method returns.
 */
package uk.co.pelteza.mobile.documobile.edrm.factory;

import android.text.format.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMSearchResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmDocumentDateType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmDocumentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmEntityType;

public class DataFactory {

    /**
     * Scans every entity once per type, so each group keeps the input order of its entities. Types
     * with no matching entity are dropped, so the result can be shorter than the type list.
     */
    public static List<EdrmEntityType> makeCategories(List<EntityType> entityTypeArray, List<EDRMEntity> entitiesArray) {
        List<EdrmEntityType> cats = new ArrayList<>();
        EdrmEntityType entityType;
        for (EntityType et : entityTypeArray) {
            List<EDRMEntity> entities = new ArrayList<>();
            for (EDRMEntity entity : entitiesArray) {
                if (entity.getEntityTypeId().equals(et.getEntityTypeId())) {
                    entities.add(entity);
                }
            }
            if (entities.size() > 0) {
                entityType = (new EdrmEntityType(et.getEntityTypeName(), entities));
                cats.add(entityType);
            }
        }
        return cats;
    }

    /**
     * Works like makeCategories, but it matches search responses through their wrapped entity and
     * sorts each group by entity name.
     */
    public static List<EdrmDocumentType> makeDocumentCategories(List<EntityType> entityTypeArray, List<EDRMSearchResponse> entitiesArray) {
        List<EdrmDocumentType> cats = new ArrayList<>();
        EdrmDocumentType entityType;
        for (EntityType et : entityTypeArray) {
            List<EDRMSearchResponse> entities = new ArrayList<>();
            for (EDRMSearchResponse entity : entitiesArray) {
                if (entity.getEntity().getEntityTypeId().equals(et.getEntityTypeId())) {
                    entities.add(entity);
                }
            }

            // The order ignores case, so names "beta", "Alpha", "gamma" come out as Alpha, beta,
            // gamma. The sort runs before the empty check, and sorting an empty group has no
            // effect.
            Collections.sort(entities, new Comparator<EDRMSearchResponse>() {
                @Override
                public int compare(EDRMSearchResponse lhs, EDRMSearchResponse rhs) {
                    return lhs.getEntity().getName().compareToIgnoreCase(rhs.getEntity().getName());
                }
            });

            if (entities.size() > 0) {
                entityType = (new EdrmDocumentType(et.getEntityTypeName(), entities));
                cats.add(entityType);
            }
        }
        return cats;
    }

    public static List<EdrmDocumentDateType> makeRecentDocumentCategories(String filterValue) {

        List<EdrmDocumentDateType> cats = new ArrayList<>();

        List<EDRMDocument> docs = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<EDRMDocument> r = realm.where(EDRMDocument.class).findAll();
            // copyFromRealm detaches the results, so the documents can still be read after
            // realm.close() in the finally block. Managed objects cannot be read once their Realm
            // is closed.
            docs.addAll(realm.copyFromRealm(r));
        } finally {
            realm.close();
        }

        List<EDRMDocument> todayDocs = new ArrayList<>();
        List<EDRMDocument> yesterdayDocs = new ArrayList<>();
        List<EDRMDocument> lastWeekDocs = new ArrayList<>();

        for (EDRMDocument d : docs) {
            boolean shouldAdd = true;

            // A null or empty filter keeps every document. Otherwise the filter is a
            // case-insensitive substring match on the title, so "Inv" matches "Q3 invoice".
            if (filterValue != null && filterValue.length() != 0) {
                if (!d.getDocumentTitle().toLowerCase().contains(filterValue.toLowerCase())) {
                    shouldAdd = false;
                }
            }

            // The else-if chain puts each document in at most one bucket, checked in the order
            // today, yesterday, this week. A document viewed today therefore never also appears
            // under Last Week. A document with none of these dates, or with a null date, is left
            // out.
            if (isDateToday(d.getLastViewedDate())) {
                if (shouldAdd) {
                    todayDocs.add(d);
                }
            } else if (isDateYesterday(d.getLastViewedDate())) {
                if (shouldAdd) {
                    yesterdayDocs.add(d);
                }
            } else if (isDateLastWeek(d.getLastViewedDate())) {
                if (shouldAdd) {
                    lastWeekDocs.add(d);
                }
            }
        }

        EdrmDocumentDateType entityType;

        // Sections are added in a fixed order, Today then Yesterday then Last Week, and empty ones
        // are omitted.
        if (todayDocs.size() > 0) {
            entityType = (new EdrmDocumentDateType("Today", todayDocs));
            cats.add(entityType);
        }

        if (yesterdayDocs.size() > 0) {
            entityType = (new EdrmDocumentDateType("Yesterday", yesterdayDocs));
            cats.add(entityType);
        }

        if (lastWeekDocs.size() > 0) {
            entityType = (new EdrmDocumentDateType("Last Week", lastWeekDocs));
            cats.add(entityType);
        }

        return cats;
    }

    /**
     * Parses with the default time zone and checks the instant against the device's current day.
     * It returns false for null or for text that does not fit the pattern.
     */
    private static boolean isDateToday(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date;
        if (dateString != null) {
            try {
                date = dateFormat.parse(dateString);
                return DateUtils.isToday(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Both times are cut to midnight in the default zone before they are compared, so any time
     * during the previous day, even late evening, counts. Text that does not fit the pattern makes
     * parseDateTime throw IllegalArgumentException, which is not caught here.
     */
    private static boolean isDateYesterday(String dateString) {
        if (dateString == null) {
            return false;
        }

        DateTime date = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss").parseDateTime(dateString);
        DateTime today = new DateTime().withTimeAtStartOfDay();
        DateTime yesterday = today.minusDays(1);
        return date.withTimeAtStartOfDay().isEqual(yesterday);
    }

    /**
     * Returns true when the date has the same YEAR and WEEK_OF_YEAR as now, which means the
     * current calendar week. Where the week starts depends on the default Calendar locale.
     */
    private static boolean isDateLastWeek(String dateString) {
        if (dateString == null) {
            return false;
        }

        DateTime date = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss").parseDateTime(dateString);

        Calendar cal1 = Calendar.getInstance();
        int year1 = cal1.get(Calendar.YEAR);
        int week1 = cal1.get(Calendar.WEEK_OF_YEAR);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date.getMillis());
        int year2 = cal2.get(Calendar.YEAR);
        int week2 = cal2.get(Calendar.WEEK_OF_YEAR);

        if (year1 == year2 && week1 == week2) {
            return true;
        }

        return false;
    }

    /**
     * Returns the first link whose relation is "entities" and whose method is "GET", or null if no
     * link matches. Both comparisons are case-sensitive. The other single-relation getters below
     * follow the same pattern with their own relation name.
     */
    public static EDRMLink getEdrmLinkForEntityTypeEntities(EntityType entityTypeItem) {
        for (EDRMLink link : entityTypeItem.getEntityTypeLinks()) {
            if (link.getLinkRelation().equals("entities") && link.getLinkMethod().equals(("GET"))) {
                return link;
            }
        }
        return null;
    }

    public static EDRMLink getEdrmLinkForLinkedEntityType(EDRMEntity entityItem) {
        for (EDRMLink link : entityItem.getLinks()) {
            if (link.getLinkRelation().equals("linkedentities") && link.getLinkMethod().equals(("GET"))) {
                return link;
            }
        }
        return null;
    }

    public static EDRMLink getEdrmLinkForDocuments(EDRMEntity entityItem) {
        for (EDRMLink link : entityItem.getLinks()) {
            if (link.getLinkRelation().equals("documents") && link.getLinkMethod().equals(("GET"))) {
                return link;
            }
        }
        return null;
    }

    public static EDRMLink getEdrmLinkForContentTypes(EntityType entityItem) {
        for (EDRMLink link : entityItem.getEntityTypeLinks()) {
            if (link.getLinkRelation().equals("contenttypes") && link.getLinkMethod().equals(("GET"))) {
                return link;
            }
        }
        return null;
    }

    public static EDRMLink getEdrmLinkForDocumentContent(EDRMDocument document) {
        for (EDRMLink link : document.getLinks()) {
            if (link.getLinkRelation().equals("content") && link.getLinkMethod().equals(("GET"))) {
                return link;
            }
        }
        return null;
    }

    public static EDRMLink getEdrmLinkForDocumentPdf(EDRMDocument document) {
        for (EDRMLink link : document.getLinks()) {
            if (link.getLinkRelation().equals("contentaspdf") && link.getLinkMethod().equals(("GET"))) {
                return link;
            }
        }
        return null;
    }


    public static EDRMLink getEdrmLinkForDocumentSelf(EDRMDocument document) {
        for (EDRMLink link : document.getLinks()) {
            if (link.getLinkRelation().equals("self") && link.getLinkMethod().equals(("GET"))) {
                return link;
            }
        }
        return null;
    }


    /**
     * Unlike the getters above, this loop keeps the last match rather than the first. If the
     * document has no metadata link, it looks up the owning EDRMEntity in Realm by the document's
     * entity id and searches that entity's links the same way. It returns null if neither has a
     * match.
     */
    public static EDRMLink getEdrmLinkForMetadata(EDRMDocument document) {
        EDRMLink edrmLink = null;
        for (EDRMLink link : document.getLinks()) {
            if (link.getLinkRelation().equals("metadata") && link.getLinkMethod().equals(("GET"))) {
                edrmLink = link;
            }
        }
        if (edrmLink == null) {
            Realm realm = Realm.getDefaultInstance();
            EDRMEntity entity;
            try {
                entity = realm.where(EDRMEntity.class).equalTo("id", document.getEntityId()).findFirst();
                if (entity != null) {
                    // The entity is copied before the Realm closes in the finally block, so its
                    // links can still be read after the close.
                    entity = realm.copyFromRealm(entity);
                }
            } finally {
                realm.close();
            }
            if (entity != null) {
                for (EDRMLink link : entity.getLinks()) {
                    if (link.getLinkRelation().equals("metadata") && link.getLinkMethod().equals(("GET"))) {
                        edrmLink = link;
                    }
                }
            }
        }

        return edrmLink;
    }

    /**
     * Keeps the last matching history link and, unlike the metadata getter, has no fallback to the
     * entity.
     */
    public static EDRMLink getEdrmLinkForHistory(EDRMDocument document) {
        EDRMLink edrmLink = null;
        for (EDRMLink link : document.getLinks()) {
            if (link.getLinkRelation().equals("history") && link.getLinkMethod().equals(("GET"))) {
                edrmLink = link;
            }
        }
        return edrmLink;
    }

    /**
     * Returns the account name of the first history entry with audit action 1, or null if there is
     * none. getCreatedDate scans in the same way, so both read the same entry.
     */
    public static String getCreatedBy(EDRMDocument document) {
        for (EDRMHistory history : document.getHistories()) {
            if (history.getAuditAction() == 1) {
                return history.getAccountName();
            }
        }
        return null;
    }

    public static String getCreatedDate(EDRMDocument document) {
        for (EDRMHistory history : document.getHistories()) {
            if (history.getAuditAction() == 1) {
                return history.getAuditDate();
            }
        }
        return null;
    }

    /**
     * Unwraps each response's entity in input order, so the result has one element per response.
     */
    public static ArrayList<EDRMEntity> getEntitiesArrayFromSearchResults(List<EDRMSearchResponse> searchResults) {
        ArrayList<EDRMEntity> entities = new ArrayList<>();

        for (EDRMSearchResponse response : searchResults) {
            entities.add(response.getEntity());
        }

        return entities;
    }

    /**
     * Index 0 yields every type id. Any other index is shifted down by one, so itemSelected 2
     * reads entityTypesresults.get(1). An index past the list end throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<String> getEntityTypesArray(int itemSelected, List<EntityType> entityTypesresults) {
        ArrayList<String> entityTypes = new ArrayList<>();

        if (itemSelected == 0) {
            //All documents selected
            for (EntityType et : entityTypesresults) {
                entityTypes.add(et.getEntityTypeId());
            }
        } else {
            entityTypes.add(entityTypesresults.get(itemSelected - 1).getEntityTypeId());
        }

        return entityTypes;
    }


}
