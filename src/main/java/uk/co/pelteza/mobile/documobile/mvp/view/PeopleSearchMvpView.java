/*
 * View callbacks for people search results and per-person extras. Statements, charges and notes
 * each arrive with a long count, and there are also callbacks for custom rows, an error message
 * and the notice that additional info was retrieved.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.data.model.custom.CustomRows;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Charges;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Notes;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Statement;

public interface PeopleSearchMvpView extends MvpView {
    void showPeople(List<People> people, boolean queryEnd);

    void showAdditionalInfoRetrieved();

    void showStatements(List<Statement> statements, long count);

    void showCharges(List<Charges> charges, long count);

    void showNotes(List<Notes> notes, long count);

    void showErrorMessage(String message);

    void showRows(List<CustomRows> customRows);
}
