/*
 * Callback contract through which a presenter hands a screen its loaded appointments.
 */
package uk.co.pelteza.mobile.documobile.mvp.view;

import java.util.List;

import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;

public interface AppointmentsMvpView extends MvpView {
    void showSuccess(List<Appointment> appointments);
}
