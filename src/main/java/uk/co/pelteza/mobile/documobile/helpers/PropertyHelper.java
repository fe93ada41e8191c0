/*
 * Saves and loads property records through the app's content provider, keyed by PlaceRef.
 * savePropertyData first queries by PlaceRef and inserts a row only when none matches.
 * getPropertyFromDB queries by PlaceRef, fills a Property through getPropertyFromCursor, then sets
 * Address by joining the five address lines and the postcode. getContentValueFromProperty and
 * getPropertyFromCursor map the same column names to and from Property fields, except that the
 * write adds ManuallySaved and the read adds _id, so a new column has to be added in both places.
 */
package uk.co.pelteza.mobile.documobile.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;

public class PropertyHelper {

    /**
     * Used only to reach the content resolver, so every query and insert goes through
     * Base.Property.CONTENT_URI.
     */
    private final Context context;

    public PropertyHelper(Context context) {
        this.context = context;
    }

    /**
     * Insert-only: a second call with a PlaceRef already stored leaves that row untouched even if
     * other fields differ, and a null cursor means nothing is inserted and no error is raised.
     */
    public void savePropertyData(Property property, boolean manuallySaved) {
        String query = "PlaceRef=?";
        // String.valueOf turns a null PlaceRef into the text "null", so such a property is matched
        // against that literal value.
        String[] queryArgs = {String.valueOf(property.PlaceRef)};
        //Check if the property is already in the DB, if not insert it
        Cursor data = context.getContentResolver().query(Base.Property.CONTENT_URI, null, query, queryArgs, null);
        if (data != null) {
            // A count of zero is the only case that writes; one or more matching rows skip the
            // insert entirely.
            if (data.getCount() == 0) {
                ContentValues values = getContentValueFromProperty(manuallySaved, property);

                context.getContentResolver().insert(Base.Property.CONTENT_URI, values);
            }
            // The cursor is closed whether or not an insert happened, but only after the insert so
            // the query result is released last.
            data.close();
        }//data not null
    }

    /**
     * Never returns null: with no matching row the result is a fresh Property with its fields left
     * at their defaults, and Address is then the empty string.
     */
    public Property getPropertyFromDB(String propertyRef) {
        String query = "PlaceRef=?";
        String[] queryArgs = {String.valueOf(propertyRef)};

        Cursor latestDataQuery = context.getContentResolver().query(Base.Property.CONTENT_URI, null, query, queryArgs, null);

        // Called before the null check because getPropertyFromCursor handles a null cursor itself
        // and still returns an empty Property.
        Property property = getPropertyFromCursor(latestDataQuery);

        // With a null cursor Address is left unset and there is nothing to close.
        if (latestDataQuery != null) {
            // Order here fixes the order of the joined text: address lines one to five, then the
            // postcode last.
            String addressFromProperty[] = {property.Address1, property.Address2, property.Address3, property.Address4, property.Address5, property.Postcode};
            StringBuilder addressBuilder = new StringBuilder();
            // Starts empty so the first non-empty part gets no leading separator; after that every
            // part is preceded by a comma and space.
            String delimiter = "";

            for (String i : addressFromProperty) {
                // Null and empty parts are skipped entirely, so no doubled commas appear; for
                // example "A", null, "", null, null, "P" yields "A, P".
                if (i != null && !i.isEmpty()) {
                    addressBuilder.append(delimiter).append(i);
                    delimiter = ", ";
                }
            }
            String computedAddress = addressBuilder.toString();
            property.Address =  computedAddress;

            // Closed here rather than in getPropertyFromCursor, which leaves cursor ownership with
            // the caller.
            latestDataQuery.close();
        }

        return property;
    }

    /**
     * Builds one ContentValues entry per column name, copying each Property field unchanged; the
     * keys must match the provider's column names exactly.
     */
    public ContentValues getContentValueFromProperty(Boolean manuallySaved, Property property) {
        ContentValues values = new ContentValues();
        values.put("Address1", property.Address1);
        values.put("Address2", property.Address2);
        values.put("Address3", property.Address3);
        values.put("Address4", property.Address4);
        values.put("Address5", property.Address5);
        values.put("Bedrooms", property.Bedrooms);
        values.put("BuildDate", property.BuildDate);
        values.put("EstateOfficer", property.EstateOfficer);
        values.put("LocationType", property.LocationType);
        values.put("LocationTypeDescription", property.LocationTypeDescription);
        values.put("PlaceRef", property.PlaceRef);
        values.put("Postcode", property.Postcode);
        values.put("SchemeDescription", property.SchemeDescription);
        values.put("Notes", property.Notes);
        values.put("AreaCode", property.AreaCode);
        values.put("ArrearsOfficer", property.ArrearsOfficer);
        values.put("BlockRef", property.BlockRef);
        values.put("EstateCode", property.EstateCode);
        values.put("EstateDescription", property.EstateDescription);
        values.put("Floor", property.Floor);
        values.put("HeatAppliance", property.HeatAppliance);
        values.put("HeatCode", property.HeatCode);
        values.put("HeatContractor", property.HeatContractor);
        values.put("HeatDate", property.HeatDate);
        values.put("HeatWarrantyDate", property.HeatWarrantyDate);
        values.put("ISBlock", property.ISBlock);
        values.put("ISLeased", property.ISLeased);
        values.put("Latitude", property.Latitude);
        values.put("LeaseExpiryDate", property.LeaseExpiryDate);
        values.put("LetDate", property.LetDate);
        values.put("LocationStatus", property.LocationStatus);
        values.put("LocationStatusDescription", property.LocationStatusDescription);
        values.put("Longitude", property.Longitude);
        values.put("MGTArea", property.MGTArea);
        values.put("MaxOccupants", property.MaxOccupants);
        values.put("ProjectedReadyDate", property.ProjectedReadyDate);
        values.put("ReadyDate", property.ReadyDate);
        values.put("RentGroup", property.RentGroup);
        values.put("RentOfficer", property.RentOfficer);
        values.put("Scheme", property.Scheme);
        values.put("SubAreaCode", property.SubAreaCode);
        values.put("SubStatus", property.SubStatus);
        values.put("SubStatusDescription", property.SubStatusDescription);
        values.put("VoidDate", property.VoidDate);
        values.put("VoidStatusChangeDate", property.VoidStatusChangeDate);
        // The flag is stored as the text "true" or "false", and a null Boolean is stored as
        // "false" rather than as a null column.
        values.put("ManuallySaved", manuallySaved == null ? "false" : String.valueOf(manuallySaved));
        return values;
    }

    /**
     * Returns a new Property even for a null or empty cursor, and does not close the cursor. Each
     * row overwrites the same object, so when several rows match, the fields end up holding the
     * last row's values.
     */
    public Property getPropertyFromCursor(Cursor latestDataQuery) {
        Property property = new Property();
        // moveToFirst returns false for an empty cursor, which skips the loop and leaves every
        // field unset.
        if (latestDataQuery != null && latestDataQuery.moveToFirst()) {
            while (!latestDataQuery.isAfterLast()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a named column is
                // missing from the result, so a projection that omits any of these columns fails
                // here.
                property.Address1 = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Address1"));
                property.Address2 = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Address2"));
                property.Address3 = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Address3"));
                property.Address4 = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Address4"));
                property.Address5 = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Address5"));
                property.Bedrooms = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Bedrooms"));
                property.BuildDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("BuildDate"));
                property.EstateOfficer = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("EstateOfficer"));
                property.LocationType = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("LocationType"));
                property.LocationTypeDescription = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("LocationTypeDescription"));
                property.PlaceRef = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("PlaceRef"));
                property.Postcode = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Postcode"));
                property.SchemeDescription = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("SchemeDescription"));
                property.Notes = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Notes"));
                property.AreaCode = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("AreaCode"));
                property.ArrearsOfficer = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("ArrearsOfficer"));
                property.BlockRef = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("BlockRef"));
                property.EstateCode = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("EstateCode"));
                property.EstateDescription = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("EstateDescription"));
                property.Floor = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Floor"));
                property.HeatAppliance = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("HeatAppliance"));
                property.HeatCode = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("HeatCode"));
                property.HeatContractor = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("HeatContractor"));
                property.HeatDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("HeatDate"));
                property.HeatWarrantyDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("HeatWarrantyDate"));
                property.ISBlock = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("ISBlock"));
                property.ISLeased = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("ISLeased"));
                property.Latitude = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Latitude"));
                property.LeaseExpiryDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("LeaseExpiryDate"));
                property.LetDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("LetDate"));
                property.LocationStatus = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("LocationStatus"));
                property.LocationStatusDescription = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("LocationStatusDescription"));
                property.Longitude = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Longitude"));
                property.MGTArea = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("MGTArea"));
                property.MaxOccupants = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("MaxOccupants"));
                property.ProjectedReadyDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("ProjectedReadyDate"));
                property.ReadyDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("ReadyDate"));
                property.RentGroup = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("RentGroup"));
                property.RentOfficer = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("RentOfficer"));
                property.Scheme = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("Scheme"));
                property.SubAreaCode = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("SubAreaCode"));
                property.SubStatus = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("SubStatus"));
                property.SubStatusDescription = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("SubStatusDescription"));
                property.VoidDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("VoidDate"));
                property.VoidStatusChangeDate = latestDataQuery.getString(latestDataQuery.getColumnIndexOrThrow("VoidStatusChangeDate"));
                // _id is read as a long into ID, while getContentValueFromProperty never writes
                // it.
                property.ID = latestDataQuery.getLong(latestDataQuery.getColumnIndexOrThrow("_id"));

                // Advancing is what ends the loop; without it isAfterLast would never become true.
                latestDataQuery.moveToNext();
            }

        }
        return property;
    }
}
