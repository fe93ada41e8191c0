/*
 * Maps an XML root named ArrayOfExchangeAppointment to a list of Appointment objects through
 * Simple XML, with strict set to false so unknown elements are skipped.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.tasks;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;

/**
 * Represents model of appointments response
 */
@Root(name = "ArrayOfExchangeAppointment", strict = false)
public class AppointmentsResponse {

    /**
     * Inline means each ExchangeAppointment element sits directly under the root with no wrapper,
     * and required false lets a response with none of them still parse.
     */
    @ElementList(inline = true, name = "ExchangeAppointment", required = false)
    List<Appointment> appointmentTasks;

    public List<Appointment> getAppointmentTasks() {
        return appointmentTasks;
    }

    public void setAppointmentTasks(List<Appointment> appointmentTasks) {
        this.appointmentTasks = appointmentTasks;
    }
}
