/*
 * Copies one person record, held under "Person" in a SOAP response, into local content-provider
 * tables and marks the owning agile task as having its person loaded. savePerson fills a People
 * object from same-named SOAP properties, reformats its date strings, copies its public fields
 * into ContentValues and inserts a row only when no row has the same Reference. The new row's id
 * then links the statements, charges, notes and repairs that the private save methods insert, and
 * custom screen data and rent details are saved alongside them. The loaded flag is written after
 * the lookup whether or not a row was inserted, as long as the query returned a cursor.
 */
package uk.co.pelteza.mobile.documobile.helpers.agiletasks;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobNoteDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobSorItemDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairJobNoteDao;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairSorItemDao;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Utils for People and their relations
 */

public class LoadPersonHelper {

    /**
     * Response whose "Person" child is read; the child objects under it are rewritten in place by
     * clearValues.
     */
    private final SoapObject obj;
    private final Context context;
    /**
     * _id of the AgileTask row that updatePeopleLoadedFlag writes to.
     */
    private final long liteID;

    public LoadPersonHelper(Context context, SoapObject obj, long liteID) {
        this.obj = obj;
        this.context = context;
        this.liteID = liteID;
    }


    /**
     * Reads and stores the "Person" child of obj; does nothing when that child is absent.
     */
    public void savePerson() {

        SoapObject soapPerson = (SoapObject) obj.getProperty("Person");

        if (soapPerson != null) {

            People person = new People();

            // Only fields whose type accepts a String are assigned; other field types keep their
            // defaults. A missing SOAP property yields the "" default rather than null.
            for (Field field : person.getClass().getFields()) {
                try {
                    String value = soapPerson.getPropertySafelyAsString(field.getName(), "");

                    // "anyType{}" is the text form of an empty SOAP element, so it is stored as an
                    // empty string.
                    if (value.equals("anyType{}")) {

                        value = "";
                    }

                    if (field.getType().isAssignableFrom(String.class)) {

                        field.set(person, value);
                    }
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
            }

            // The numeric argument picks the output format in Utils.getFormatDate; LastContact is
            // formatted with a different code from the other four dates.
            person.DOB = Utils.getFormatDate(person.DOB, 4);
            person.LastCompletedService = Utils.getFormatDate(person.LastCompletedService, 4);
            person.TenancyEnd = Utils.getFormatDate(person.TenancyEnd, 4);
            person.TenancyStart = Utils.getFormatDate(person.TenancyStart, 4);
            person.LastContact = Utils.getFormatDate(person.LastContact, 5);

            ContentValues values = new ContentValues();
            // Every public field, of any type, is stored as its toString() text, and a null field
            // is stored as null.
            for (Field field : person.getClass().getFields()) {
                try {
                    values.put(field.getName(), field.get(person) != null
                            ? field.get(person).toString()
                            : null);
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
            }

            //remove unused parameters
            values.remove("ID");
            // These keys are dropped so that the insert does not write them. getFields also
            // returns public static fields, which is how serialVersionUID can end up among the
            // keys.
            values.remove("FullName");
            values.remove("Address");
            values.remove("HasExtendedBalances");
            values.remove("serialVersionUID");


            // Reference is the duplicate key: a person already stored under the same Reference is
            // neither inserted again nor refreshed.
            String where = "Reference=?";
            Cursor c = context.getContentResolver().query(Base.People.CONTENT_URI, new String[]{"_id"}, where,
                    new String[]{person.Reference}, null);
            if (c != null) {
                try {
                // Child records are saved only on this first-insert path, so an existing person's
                // statements, charges, notes and repairs are left untouched.
                if (!c.moveToFirst()) { //There are no records
                    // There is no person created yet, create new people
                    Uri peopleUri = context.getContentResolver().insert(Base.People.CONTENT_URI, values);
                    if (peopleUri != null) {
                        // The id parsed from the returned URI becomes the "ID" column of every
                        // child row saved below.
                        long peopleLiteID = ContentUris.parseId(peopleUri);

                        saveStatements(soapPerson, peopleLiteID);

                        saveCharges(soapPerson, peopleLiteID);

                        saveNotes(soapPerson, peopleLiteID); //save person notes

                        saveRepairs(soapPerson, peopleLiteID);

                        Shared.saveCustomScreen(context, soapPerson, person.Reference);

                        saveRentDetails(soapPerson);
                    }
                }
                // This runs on both paths, so the task is marked loaded even when the person was
                // already stored.
                updatePeopleLoadedFlag(person.Reference);

                } finally {
                    // The finally block closes the cursor even if one of the inserts throws.
                    c.close();
                }
            }
        }
    }

    /**
     * save rent details to database
     * @param soapPerson current soapobject
     */
    private void saveRentDetails(SoapObject soapPerson) {
        // Parsing and storage are delegated to PeopleHelper; no person row id is passed, so any
        // link to the person is made there.
        SoapObject soapSummary = (SoapObject) soapPerson.getProperty("RentDetailsObj");

        if (soapSummary != null) {
            // parse rent details
            PeopleHelper peopleHelper = new PeopleHelper(context);
            peopleHelper.saveRentDetailsToDB(peopleHelper.parseRentTenancyDetails(soapSummary));
        }
    }

    /**
     * update people loaded flag in agile tasks table
     *
     * @param reference people reference
     */
    public void updatePeopleLoadedFlag(String reference) {
        // Writes the person Reference and PeopleLoaded = 1 onto the single AgileTask row whose _id
        // equals liteID, which is concatenated into the selection.
        ContentValues values = new ContentValues();
        values.put("UniquePeopleReference", reference);
        values.put("PeopleLoaded", 1);

        context.getContentResolver().update(Base.AgileTask.CONTENT_URI, values, "_id=" + liteID, null);
    }

    /**
     * Works in two passes: it first builds a Charges object for each child of "ChargeObjs", then
     * inserts one Charges row per object. An absent list inserts nothing.
     */
    private void saveCharges(SoapObject soapPerson, long peopleLiteID) {
        ArrayList<Charges> charges = new ArrayList<>();

        SoapObject soapCharges = (SoapObject) soapPerson.getProperty("ChargeObjs");
        if (soapCharges != null) {
            for (int j = 0; j < soapCharges.getPropertyCount(); j++) {
                // Each child is expected to be a SoapObject; the cast throws for any other value.
                SoapObject soapCharge = (SoapObject) soapCharges.getProperty(j);

                // create a new local charge
                Charges localCharge = new Charges();
                // Blank and null properties are normalised to "" before the reads below.
                clearValues(soapCharge);
                localCharge.AccountCode = soapCharge.getPropertySafelyAsString("AccountCode", "");
                localCharge.AccountType = soapCharge.getPropertySafelyAsString("AccountType", "");
                localCharge.Description = soapCharge.getPropertySafelyAsString("Description", "");
                localCharge.NetAmount = soapCharge.getPropertySafelyAsString("NetAmount", "");
                localCharge.VATAmount = soapCharge.getPropertySafelyAsString("VATAmount", "");

                charges.add(localCharge);
            }
        }

        // save the charges
        for (Charges charge : charges) {
            ContentValues cv = new ContentValues();
            for (Field field : charge.getClass().getFields()) {
                try {
                    cv.put(field.getName(), field.get(charge) != null
                            ? field.get(charge).toString()
                            : null);
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
            }
            // Set after the reflective copy, so this value replaces anything copied from a field
            // named "ID" and the row always points at the person.
            cv.put("ID", peopleLiteID);

            context.getContentResolver().insert(Base.Charges.CONTENT_URI, cv);
        }


    }

    /**
     * PeopleHelper turns "RepairJobObjs" into Repairs objects. Each object becomes one Repairs row
     * with ID set to the person row id, and its SOR items and notes are inserted through their
     * DAOs.
     */
    private void saveRepairs(SoapObject soapPerson, long peopleLiteID) {
        SoapObject soapRepairs = (SoapObject) soapPerson.getProperty("RepairJobObjs");
        if (soapRepairs != null) {
            PeopleHelper peopleHelper = new PeopleHelper(context);

            for (Repairs repairs : peopleHelper.parseRepairDetails(soapRepairs)) {

                // store data in DB
                ContentValues cv = new ContentValues();
                for (Field field : repairs.getClass().getFields()) {
                    try {
                        cv.put(field.getName(), field.get(repairs) != null ?
                                field.get(repairs).toString() : null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                cv.put("ID", peopleLiteID);
                context.getContentResolver().insert(Base.Repairs.CONTENT_URI, cv);

                // save associated repair items and associated notes
                if (repairs.getRepairJobSorItemList() != null) {
                    RepairSorItemDao repairJobSorItemDao = new RepairJobSorItemDaoImpl(context);
                    for (RepairJobSorItem repairJobSorItem : repairs.getRepairJobSorItemList()) {

                        // The link is the person row id as text, for example 42 becomes "42";
                        // LoadPropertyHelper stores a PlaceRef here instead.
                        repairJobSorItem.setPeoplePropertyRef(String.valueOf(peopleLiteID));
                        repairJobSorItemDao.insertRepairSorItem(repairJobSorItem);
                    }
                }
                if (repairs.getRepairJobNoteList() != null) {
                    RepairJobNoteDao repairJobNoteDao = new RepairJobNoteDaoImpl(context);
                    for (RepairJobNote repairJobNote : repairs.getRepairJobNoteList()) {

                        repairJobNote.setPeoplePropertyRef(String.valueOf(peopleLiteID));
                        repairJobNoteDao.insertRepairJobNote(repairJobNote);
                    }
                }
            }
        }
    }

    /**
     * Builds one Notes object per child of "NoteObjs" and then inserts each object with ID set to
     * the person row id. Both dates use format code 2.
     */
    private void saveNotes(SoapObject soapPerson, long peopleLiteID) {
        SoapObject soapNotes = (SoapObject) soapPerson.getProperty("NoteObjs");
        ArrayList<Notes> notes = new ArrayList<>();
        if (soapNotes != null) {
            for (int j = 0; j < soapNotes.getPropertyCount(); j++) {
                SoapObject soapNote = (SoapObject) soapNotes.getProperty(j);

                // create a new local note
                Notes localNote = new Notes();

                clearValues(soapNote);

                localNote.CreatedDate = Utils.getFormatDate(soapNote
                        .getPropertySafelyAsString("CreatedDate", ""), 2);
                localNote.CreatedUser = soapNote.getPropertySafelyAsString("CreatedUser", "");
                localNote.EntryDate = Utils.getFormatDate(soapNote
                        .getPropertySafelyAsString("EntryDate", ""), 2);
                localNote.EntryStatus = soapNote.getPropertySafelyAsString("EntryStatus", "");
                // The SOAP element EntryText is stored in the Description field.
                localNote.Description = soapNote.getPropertySafelyAsString("EntryText", "");

                notes.add(localNote);
            }
        }
        // save the notes
        for (Notes note : notes) {

            ContentValues values = new ContentValues();
            for (Field field : note.getClass().getFields()) {
                try {
                    values.put(field.getName(), field.get(note) != null
                            ? field.get(note).toString()
                            : null);
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
            }

            values.put("ID", peopleLiteID);
            context.getContentResolver().insert(Base.Notes.CONTENT_URI, values);
        }
    }

    /**
     * Builds one Statement per child of "StatementObjs", formatting TransactionDate with code 4,
     * and then inserts each statement with ID set to the person row id.
     */
    private void saveStatements(SoapObject soapPerson, long peopleLiteID) {
        ArrayList<Statement> statementList = new ArrayList<>();

        SoapObject soapStatements = (SoapObject) soapPerson.getProperty("StatementObjs");
        if (soapStatements != null) {
            for (int j = 0; j < soapStatements.getPropertyCount(); j++) {
                SoapObject soapStatement = (SoapObject) soapStatements.getProperty(j);

                // create a new local statement
                Statement localStatement = new Statement();
                clearValues(soapStatement);
                localStatement.AccountCode = soapStatement.getPropertySafelyAsString("AccountCode", "");
                localStatement.AccountType = soapStatement.getPropertySafelyAsString("AccountType", "");
                localStatement.Description = soapStatement.getPropertySafelyAsString("Comment", "");
                localStatement.Source = soapStatement.getPropertySafelyAsString("Source", "");
                localStatement.TransactionAmount = soapStatement.getPropertySafelyAsString("TransactionAmount", "");

                localStatement.TransactionDate = Utils.getFormatDate(soapStatement
                        .getPropertySafelyAsString("TransactionDate", ""), 4);

                // This assignment replaces the Comment value set above, so the stored Description
                // is TransactionDesc, and Comment keeps its own field.
                localStatement.Description = soapStatement.getPropertySafelyAsString("TransactionDesc", "");
                localStatement.Comment = soapStatement.getPropertySafelyAsString("Comment", "");
                localStatement.RunningBalance = soapStatement.getPropertySafelyAsString("RunningBalance", "");

                statementList.add(localStatement);
            }
        }
        // save the statements
        for (Statement statement : statementList) {

            ContentValues cv = new ContentValues();
            for (Field field : statement.getClass().getFields()) {
                try {
                    cv.put(field.getName(), field.get(statement) != null
                            ? field.get(statement).toString()
                            : null);
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
            }
            cv.put("ID", peopleLiteID);
            context.getContentResolver().insert(Base.Statement.CONTENT_URI, cv);
        }
    }

    /**
     * Rewrites a SoapObject's children in place so that null children and "anyType{}" become "".
     * For example, children [null, "anyType{}", "5"] become ["", "", "5"].
     */
    private void clearValues(SoapObject person) {
        for (int i = 0; i < person.getPropertyCount(); i++) {
            if (person.getProperty(i) != null) {
                String property = person.getPropertyAsString(i);
                if (property.equals("anyType{}")) {
                    person.setProperty(i, "");
                }
            } else {
                person.setProperty(i, "");
            }
        }
    }
}
