/*
 * View callbacks for property data: a list or a single property, repairs and components tagged
 * with their property id, results read from the database, and dismissal of the add-to-library
 * prompt.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;

public interface PropertyMvpView extends MvpView {
    void showSuccess(List<Property> properties);

    void showSuccess(Property property);

    void showSuccessRepairs(List<Repairs> repairs, String propertyId);

    void showSuccessComponents(List<Component> components, String propertyId);

    void showDatabaseResults(ArrayList<Property> properties);

    void dismissAddToLibrary();
}
