/*
 * Copies one property record from the "Property" child of a SOAP response into local tables, marks
 * the agile task as having its property loaded, and reads a stored property back. saveProperty
 * fills a Property object through reflection, reformatting the fields named in dateFields, and
 * inserts a row only when no row has the same PlaceRef. After that insert, components are linked
 * by the new row id, repairs by PlaceRef, and custom screen data is saved. loadPropertyFromDB
 * reverses the mapping from a cursor's first row and builds a comma-separated Address.
 */
package uk.co.pelteza.mobile.documobile.helpers.agiletasks;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobNoteDaoImpl;
import uk.co.pelteza.mobile.documobile.data.DAO.RepairJobSorItemDaoImpl;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairJobNoteDao;
import uk.co.pelteza.mobile.documobile.data.Interfaces.RepairSorItemDao;
import uk.co.pelteza.mobile.documobile.helpers.PeopleHelper;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * load property helper
 */

public class LoadPropertyHelper {

    /**
     * Response whose "Property" child is read.
     */
    private final SoapObject obj;
    private final Context context;
    /**
     * _id of the AgileTask row that updatePropertyLoadedFlag writes to.
     */
    private final long liteID;

    /**
     * Names of Property fields that are passed through Utils.getFormatDate with code 4 before
     * assignment; every other field is copied as plain text.
     */
    private final String[] dateFields = {
        "HeatDate",
        "HeatWarrantyDate",
        "LeaseExpiryDate",
        "LetDate",
        "ProjectedReadyDate",
        "ReadyDate",
        "VoidDate",
        "VoidStatusChangeDate"
    };

    public LoadPropertyHelper(Context context, SoapObject obj, long liteID) {
        this.obj = obj;
        this.context = context;
        this.liteID = liteID;
    }

    /**
     * save Property
     */
    public void saveProperty() {
        // Does nothing when the response has no "Property" child.
        SoapObject soapProperty = (SoapObject) obj.getProperty("Property");
        if (soapProperty != null) {
            Property property = new Property();
            //Fill with data from SoapObject
            for (Field field : property.getClass().getFields()){
                try {
                    String value;
                    // if the field is a date convert it from soap format
                    if (Arrays.asList(dateFields)
                            .contains(field.getName())) {
                        // Date values use the one-argument lookup, which has no "" default, and
                        // they are checked against "anyType{}" only after formatting.
                        value = Utils.getFormatDate(soapProperty.getPropertySafelyAsString(field.getName()), 4);
                    } else {
                        value = soapProperty.getPropertySafelyAsString(field.getName(), "");
                    }
                    if (value.equals("anyType{}")){
                        value = "";
                    }
                    // Only fields that accept a String are filled; other field types keep their
                    // defaults.
                    if (field.getType().isAssignableFrom(String.class)) {
                        field.set(property, value);
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Store data in database
            ContentValues values = new ContentValues();
            for (Field field : property.getClass().getFields()){
                try {
                    values.put(field.getName(), field.get(property)!=null
                            ? field.get(property).toString()
                            : null);
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
            }

            //remove unused parameters
            values.remove("ID");
            // ID is dropped here because loadPropertyFromDB takes it from the row's _id column.
            values.remove("Address");
            values.remove("serialVersionUID");


            // PlaceRef is the duplicate key: a property already stored under the same PlaceRef is
            // neither re-inserted nor refreshed.
            String where = "PlaceRef=?";

            Cursor c = context.getContentResolver().query(Base.Property.CONTENT_URI
                    , new String[]{"_id"}
                    , where, new String[]{property.PlaceRef}, null);
            if (c != null) {
                try {
                    //There is no record in property so create the new record
                    if (!c.moveToFirst()) {
                        // There is no property created yet, create new property
                        Uri propertyUri = context.getContentResolver().insert(Base.Property.CONTENT_URI, values);
                        // Components, repairs and custom screen data are saved only on this
                        // first-insert path.
                        if (propertyUri != null) {
                            long propertyLiteID = ContentUris.parseId(propertyUri);

                            storeComponents(soapProperty, propertyLiteID);

                            // Repairs are keyed by PlaceRef rather than by the new row id, whereas
                            // components use the row id.
                            saveRepairs(soapProperty, property.PlaceRef);

                            Shared.saveCustomScreen(context, soapProperty, property.PlaceRef);
                        }
                    }
                    //update property loaded flag in agiletasks table
                    updatePropertyLoadedFlag(property.PlaceRef);
                } finally {
                    c.close();
                }
            }
        }
    }

    /**
     * save property repairs
     * @param soapProperty soap object
     * @param propertyRef property place ref
     */
    private void saveRepairs(SoapObject soapProperty, String propertyRef) {
        // Same flow as the person version. PeopleHelper parses "RepairJobObjs", one Repairs row is
        // inserted per object, and then its SOR items and notes are inserted, all linked by
        // propertyRef.
        SoapObject soapRepairs = (SoapObject) soapProperty.getProperty("RepairJobObjs");
        if (soapRepairs != null) {
            PeopleHelper peopleHelper = new PeopleHelper(context);

            for (Repairs repairs : peopleHelper.parseRepairDetails(soapRepairs)) {

                // store data in DB
                ContentValues cv = new ContentValues();
                for (Field field : repairs.getClass().getFields()) {
                    try {
                        cv.put(field.getName(), field.get(repairs) != null ?
                                field.get(repairs).toString() :
                                null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // Set after the reflective copy, so this replaces any value taken from an "ID"
                // field with the PlaceRef text.
                cv.put("ID", propertyRef);
                context.getContentResolver().insert(Base.Repairs.CONTENT_URI, cv);

                // save associated repair items and associated notes
                if (repairs.getRepairJobSorItemList() != null) {
                    RepairSorItemDao repairJobSorItemDao = new RepairJobSorItemDaoImpl(context);
                    for (RepairJobSorItem repairJobSorItem : repairs.getRepairJobSorItemList()) {

                        // String.valueOf on a String passes it through unchanged, and a null
                        // reference becomes the text "null".
                        repairJobSorItem.setPeoplePropertyRef(String.valueOf(propertyRef));
                        repairJobSorItemDao.insertRepairSorItem(repairJobSorItem);
                    }
                }
                if (repairs.getRepairJobNoteList() != null) {
                    RepairJobNoteDao repairJobNoteDao = new RepairJobNoteDaoImpl(context);
                    for (RepairJobNote repairJobNote : repairs.getRepairJobNoteList()) {

                        repairJobNote.setPeoplePropertyRef(String.valueOf(propertyRef));
                        repairJobNoteDao.insertRepairJobNote(repairJobNote);
                    }
                }
            }
        }
    }

    /**
     * update property loaded flag in agile tasks table
     *
     * @param placeRef place ref
     */
    public void updatePropertyLoadedFlag(String placeRef) {
        // Writes the PlaceRef and PropertyLoaded = 1 onto the AgileTask row whose _id equals
        // liteID.
        ContentValues values = new ContentValues();
        values.put("UniquePropertyReference", placeRef);
        values.put("PropertyLoaded", 1);

        context.getContentResolver().update(Base.AgileTask.CONTENT_URI
                // get the agile task from agile table using id
                , values, "_id=" + liteID, null);
    }


    /**
     * load Property details
     *
     * @param propertiesDb cursor over the property rows
     * @return property object
     */
    public Property loadPropertyFromDB(Cursor propertiesDb) {
        // Reads only the cursor's first row and returns an empty Property when the cursor has no
        // rows. getDeclaredFields includes non-public fields; setting one that is inaccessible
        // throws IllegalAccessException, which is caught and printed.
        Property property = new Property();
        if (propertiesDb.moveToFirst()) {
            Field[] fields = property.getClass().getDeclaredFields();
            for (Field field : fields) {
                try {
                    Class<?> klass = field.getType();

                    // getColumnIndex returns -1 for an unknown column, so fields that have no
                    // matching column keep their defaults.
                    int columnIndex = propertiesDb.getColumnIndex(field.getName());
                    if(columnIndex >= 0){
                        if (klass == String.class) {
                            field.set(property, propertiesDb.getString(columnIndex));
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // The id comes from _id because the ID key was removed on save; getColumnIndexOrThrow
            // fails if the cursor lacks _id.
            property.ID = propertiesDb.getLong(propertiesDb.getColumnIndexOrThrow("_id"));

            //Combine address data
            List<String> addressList = new ArrayList<>();
            // The address lines and postcode must all be non-null, because isEmpty is called on
            // each one below.
            addressList.add(property.Address1);
            addressList.add(property.Address2);
            addressList.add(property.Address3);
            addressList.add(property.Address4);
            addressList.add(property.Address5);
            addressList.add(property.Postcode);

            StringBuilder propertyAddressBuilder = new StringBuilder();
            String separator = "";
            for (String string : addressList) {
                // Empty parts are skipped so that no doubled separators appear. For example, "Flat
                // 2", "", "", "", "Town" and "AB1 2CD" give "Flat 2, Town, AB1 2CD".
                if(!string.isEmpty()){
                    propertyAddressBuilder.append(separator).append(string);
                    // The separator is empty until the first part is written, so the result never
                    // starts with ", ".
                    separator = ", ";
                }
            }

            property.Address = propertyAddressBuilder.toString();
        }
        return property;
    }

    /**
     * store components in the database
     *
     * @param soapProperty  property object
     * @param propertyLiteID property id
     */
    private void storeComponents(SoapObject soapProperty, long propertyLiteID) {
        // Builds one Component per child of "ComponentObjs" and then inserts each one into the
        // Components table. Components are linked to the property through the propertyLiteID
        // column.
        ArrayList<Component> components = new ArrayList<>();

        SoapObject soapComponents = (SoapObject) soapProperty.getProperty("ComponentObjs");
        if (soapComponents == null) {
            return;
        }

        for (int j = 0; j < soapComponents.getPropertyCount(); j++) {
            SoapObject soapComponent = (SoapObject) soapComponents.getProperty(j);

            // create a new local component
            Component localComponent = new Component();

            // Only "anyType{}" children are cleared here; null children are not rewritten, unlike
            // the person helper's version.
            clearValues(soapComponent);

            localComponent.BarCode = soapComponent.getPropertySafelyAsString("BarCode", "");
            localComponent.Component = soapComponent.getPropertySafelyAsString("Component", "");
            localComponent.ComponentDescription = soapComponent.getPropertySafelyAsString("ComponentDescription", "");
            localComponent.CombinationBoiler = soapComponent.getPropertySafelyAsString("CombinationBoiler", "");
            localComponent.Condition = soapComponent.getPropertySafelyAsString("Condition", "");
            localComponent.DefectDate = soapComponent.getPropertySafelyAsString("DefectDate", "");
            localComponent.Effect = soapComponent.getPropertySafelyAsString("Effect", "");
            localComponent.InstalledDate = soapComponent.getPropertySafelyAsString("InstalledDate", "");
            localComponent.MakeCode = soapComponent.getPropertySafelyAsString("MakeCode", "");
            localComponent.MakeDescription = soapComponent.getPropertySafelyAsString("MakeDescription", "");
            localComponent.ModelCode = soapComponent.getPropertySafelyAsString("ModelCode", "");
            localComponent.ModelDescription = soapComponent.getPropertySafelyAsString("ModelDescription", "");
            localComponent.NextReplaceDate = soapComponent.getPropertySafelyAsString("NextReplaceDate", "");
            localComponent.OrgCode = soapComponent.getPropertySafelyAsString("OrgCode", "");
            localComponent.OverrideDate = soapComponent.getPropertySafelyAsString("OverrideDate", "");
            localComponent.OverrideReason = soapComponent.getPropertySafelyAsString("OverrideReason", "");
            localComponent.OverrideUser = soapComponent.getPropertySafelyAsString("OverrideUser", "");
            localComponent.Quantity = soapComponent.getPropertySafelyAsString("Quantity", "");
            localComponent.StartDate = soapComponent.getPropertySafelyAsString("StartDate", "");
            localComponent.SubLocationCode = soapComponent.getPropertySafelyAsString("SubLocationCode", "");
            localComponent.SubLocationDescription = soapComponent.getPropertySafelyAsString("SubLocationDescription", "");
            localComponent.SupercedingComp = soapComponent.getPropertySafelyAsString("SupercedingComp", "");

            components.add(localComponent);
        }

        // save the components
        for (Component component : components) {
            ContentValues cv = new ContentValues();
            for (Field field : component.getClass().getFields()) {
                try {
                    // The propertyLiteID field is replaced by the id of the row just inserted,
                    // which links the component to its property.
                    if (field.getName().equals("propertyLiteID")) {
                        cv.put(field.getName(), propertyLiteID); //makes parent child relationship working
                    } else {
                        // Every other public field is written as toString() text, so each field
                        // must be non-null; the fields set above are always strings.
                        cv.put(field.getName(), field.get(component).toString());
                    }
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
            }
            context.getContentResolver().insert(Base.Components.CONTENT_URI, cv);
        }
    }

    /**
     * clear soap object values
     *
     * @param obj soap object
     */
    private void clearValues(SoapObject obj) {
        // Replaces each child whose text is "anyType{}" with "" in place. getPropertyAsString is
        // called on every child, including null ones.
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            String property = obj.getPropertyAsString(i);
            if (property.equals("anyType{}")) {
                obj.setProperty(i, "");
            }
        }
    }
}
