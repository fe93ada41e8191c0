/*
 * View callbacks for submitted forms: a list or a single form on success, a form together with its
 * fetched statuses, and a signal that the service was not found.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.mvp.model.Form.FormStatus;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;

public interface FormsUploadMvpView extends MvpView {
    void showSuccess(ArrayList<SubmittedForm> submittedForms);

    void showSuccess(SubmittedForm submittedForm);


    void showSuccessStatuses(SubmittedForm submittedForm, List<FormStatus> statusResponses);

    void showServiceNotFound();
}
