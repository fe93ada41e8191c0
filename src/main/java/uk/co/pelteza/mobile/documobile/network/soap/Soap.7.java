package uk.co.pelteza.mobile.documobile.network.soap;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.ksoap2.serialization.SoapObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData;
import uk.co.pelteza.mobile.documobile.data.model.appointments.Task;
import uk.co.pelteza.mobile.documobile.data.model.explorer.DocHistory;
import uk.co.pelteza.mobile.documobile.data.model.tasks.AnnotationObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Attendee;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingAttachment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingDocument;
import uk.co.pelteza.mobile.documobile.data.model.tasks.MeetingSectionsObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionDocumentsObject;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Component;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;

/**
 * Turns the SOAP reply held in result into model objects, according to method. The parsed data
 * goes to the callback interface that belongs to that method.
 */
public class Soap  extends CustomExecutor<Object,Integer,String> {

	private static final Logger logger = LoggerFactory.getLogger(Soap.class);

    private final Context context;

    /**
     * This selects the parsing branches and decides which callback receives the parsed data.
     */
    private final String method;
    /**
     * Every parse method reads property 0 of this object, so it must be set before any of them
     * runs.
     */
    private SoapObject result;
    private final Bundle bundle;




    /** Checks whether all forms of the passed task are completed, i.e. no
     *  submitted form of the task is still in status 0, 1 or 3.
     */
    private boolean isTaskAllFormCompleted( Task my_task ) {

        // This starts as false, so a failed or throwing query reports the task as not completed.
        boolean isFormCompleted = false;
        Cursor cursor = null;
        try {

            // The TaskID and AdapterID values are bound through the two placeholders. The form
            // name and the status list are fixed text inside the clause.
            String whereClause = String.format("%1$s=? AND %2$s=? AND %3$s='%4$s' AND %5$s IN %6$s",
                    "TaskID",
                    "AdapterID",
                    "SavedFormName", "SUBMITTED_FORM",
                    "Status", "(0, 1, 3)");
            // The order must match the placeholders: TaskID first, then AdapterID.
            String[] whereArgs = new String[]{
                    String.valueOf(my_task.taskID),
                    String.valueOf(my_task.adapterID)};

            cursor = context.getContentResolver().query(Base.Forms.CONTENT_URI,
                    new String[]{"_id"},
                    whereClause , whereArgs, null);

            // Zero matching rows means no submitted form is still pending. For example, forms in
            // status 2 only give 0 rows and a result of true.
            if ( cursor.getCount() == 0 ){
                isFormCompleted = true;
            }
        }catch (Exception e){
            logger.error("SOAP: - Exception in isTaskAllFormCompleted",e);
        }finally {
            // The cursor is closed in finally so it is released even when the query or getCount
            // throws.
            if ( cursor != null ){
                cursor.close();
            }
        }
        return isFormCompleted;
    }


    /**
     * Builds one Appointment per item of property 0. Organizer, attendees, attachments and meeting
     * details are parsed only for the three appointment and meeting methods. The Task node is
     * parsed only for GetMyAppointmentTasks.
     */
    private void getMeetings( String response ) {

        ArrayList<Appointment> appointment_list = new ArrayList<>();
        // Only the exact text "REQUEST SUCCESS" triggers parsing. Any other response updates no
        // appointments.
        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject objectInside = (SoapObject) array.getProperty(i);

                Appointment meeting = new Appointment();

                meeting.Body = objectInside.getPropertySafelyAsString("Body", "");
                meeting.StartDate = objectInside.getPropertySafelyAsString("StartDate", "");
                meeting.EndDate = objectInside.getPropertySafelyAsString("EndDate", "");
                meeting.Location = objectInside.getPropertySafelyAsString("Location", "");
                meeting.Importance = objectInside.getPropertySafelyAsString("Importance", "");
                meeting.IsRecurring = objectInside.getPropertySafelyAsString("IsRecurring", "");
                // This keeps the raw text form of OptionalAttendees. The parsed attendee list is
                // stored separately in optionalAttendees.
                meeting.OptionalAttendees = objectInside.getPropertySafelyAsString("OptionalAttendees", "");
                meeting.Subject = objectInside.getPropertySafelyAsString("Subject", "");
                meeting.UniqueId = objectInside.getPropertySafelyAsString("UniqueId", "");

                // For other methods the organizer, attendee, attachment and meeting lists are not
                // assigned by this code.
                if ( method.equals( "GetMyAppointmentTasks" ) || method.equals( "GetMyMeetings" )
                    || method.equals("GetMyAppointments") ){

                    // Organizer and RequiredAttendees are expected in every item of these three
                    // methods. They are read without the null check that Meeting and Task get.
                    SoapObject organizer = (SoapObject) objectInside.getProperty("Organizer");
                    Attendee organizerObject = new Attendee();

                    organizerObject.EmailAddress = organizer.getPropertySafelyAsString("EmailAddress","");
                    organizerObject.Name = organizer.getPropertySafelyAsString("Name", "");
                    organizerObject.UniqueId = organizer.getPropertySafelyAsString("UniqueId","");

                    SoapObject requiredAttendees = (SoapObject) objectInside.getProperty("RequiredAttendees");

                    ArrayList<Attendee> requiredAttendeesArray = new ArrayList<>();

                    for (int j = 0; j < requiredAttendees.getPropertyCount(); j++) {
                        SoapObject attendee = (SoapObject) requiredAttendees.getProperty(j);

                        Attendee attendeeObject = new Attendee();

                        attendeeObject.EmailAddress = attendee.getPropertySafelyAsString("EmailAddress", "");
                        attendeeObject.Name = attendee.getPropertySafelyAsString("Name", "");
                        attendeeObject.UniqueId = attendee.getPropertySafelyAsString("UniqueId", "");

                        requiredAttendeesArray.add(attendeeObject);
                    }

                    ArrayList<Attendee> optionalAttendeesArray = new ArrayList<>();
                    // An absent or empty OptionalAttendees node reads as an empty string. The list
                    // then stays empty, so getProperty is never called for a missing node.
                    if (!objectInside.getPropertySafelyAsString("OptionalAttendees").isEmpty()) {
                        SoapObject optionalAttendees = (SoapObject) objectInside.getProperty("OptionalAttendees");

                        for (int j = 0; j < optionalAttendees.getPropertyCount(); j++) {
                            SoapObject attendee = (SoapObject) optionalAttendees.getProperty(j);

                            Attendee attendeeObject = new Attendee();

                            attendeeObject.EmailAddress = attendee.getPropertySafelyAsString("EmailAddress", "");
                            attendeeObject.Name = attendee.getPropertySafelyAsString("Name", "");
                            attendeeObject.UniqueId = attendee.getPropertySafelyAsString("UniqueId", "");

                            optionalAttendeesArray.add(attendeeObject);
                        }
                    }

                    ArrayList<MeetingAttachment> attachmentArray = new ArrayList<>();
                    if (!objectInside.getPropertySafelyAsString("Attachments").isEmpty()) {
                        SoapObject attachments = (SoapObject) objectInside.getProperty("Attachments");

                        for (int j = 0; j < attachments.getPropertyCount(); j++) {
                            SoapObject attachment = (SoapObject) attachments.getProperty(j);

                            MeetingAttachment attachmentObject = new MeetingAttachment();

                            attachmentObject.Name = attachment.getPropertySafelyAsString("Name", "");
                            attachmentObject.ContentId = attachment.getPropertySafelyAsString("ContentId", "");
                            attachmentObject.ContentLocation = attachment.getPropertySafelyAsString("ContentLocation", "");
                            attachmentObject.ContentType = attachment.getPropertySafelyAsString("ContentType", "");
                            attachmentObject.Id = attachment.getPropertySafelyAsString("Id", "");
                            attachmentObject.LastModifiedTime = attachment.getPropertySafelyAsString("LastModifiedTime", "");
                            attachmentObject.Name = attachment.getPropertySafelyAsString("Name", "");
                            attachmentObject.Size = attachment.getPropertySafelyAsString("Size", "");
                            attachmentObject.Source = attachment.getPropertySafelyAsString("Source", "");

                            attachmentArray.add(attachmentObject);
                        }
                    }

                    // Meeting may be absent. The document and section lists then stay empty, and
                    // Latitude and Longitude are not set.
                    SoapObject meetingObject = (SoapObject) objectInside.getProperty("Meeting");

                    ArrayList<MeetingDocument> meetingDocumentsArray = new ArrayList<>();
                    ArrayList<MeetingSectionsObject> meetingSectionsArray = new ArrayList<>();
                    if (meetingObject != null) {
                        // Missing coordinates fall back to 0, which parses to 0.0. A non-numeric
                        // value makes Double.valueOf throw NumberFormatException.
                        meeting.Latitude = Double.valueOf(meetingObject.getPropertySafelyAsString("Latitude", 0));
                        meeting.Longitude = Double.valueOf(meetingObject.getPropertySafelyAsString("Longitude", 0));

                        if (!meetingObject.getPropertySafelyAsString("MeetingDocuments").isEmpty()) {
                            SoapObject meetingDocuments = (SoapObject) meetingObject.getProperty("MeetingDocuments");

                            for (int j = 0; j < meetingDocuments.getPropertyCount(); j++) {
                                SoapObject meetingDocument = (SoapObject) meetingDocuments.getProperty(j);

                                MeetingDocument meetingDocumentObject = new MeetingDocument();

                                meetingDocumentObject.DocumentID = meetingDocument.getPropertySafelyAsString("DocumentID", "");
                                meetingDocumentObject.ID = meetingDocument.getPropertySafelyAsString("ID", "");
                                meetingDocumentObject.MeetingID = meetingDocument.getPropertySafelyAsString("MeetingID", "");
                                meetingDocumentObject.Name = meetingDocument.getPropertySafelyAsString("Name", "");
                                meetingDocumentObject.Repository = meetingDocument.getPropertySafelyAsString("Repository", "");
                                meetingDocumentObject.Size = meetingDocument.getPropertySafelyAsString("Size", "");
                                meetingDocumentObject.Title = meetingDocument.getPropertySafelyAsString("Title", "");

                                meetingDocumentsArray.add(meetingDocumentObject);
                            }
                        }

                        if (!meetingObject.getPropertySafelyAsString("MeetingSectionsActivity").isEmpty()) {
                            SoapObject meetingSections = (SoapObject) meetingObject.getProperty("MeetingSectionsActivity");

                            for (int j = 0; j < meetingSections.getPropertyCount(); j++) {
                                SoapObject meetingSection = (SoapObject) meetingSections.getProperty(j);

                                MeetingSectionsObject meetingSectionObject = new MeetingSectionsObject();

                                meetingSectionObject.ID = meetingSection.getPropertySafelyAsString("ID", "");
                                meetingSectionObject.Title = meetingSection.getPropertySafelyAsString("Title", "");


                                // SectionDocuments, SectionNotes and, further down, Annotations
                                // are read without the emptiness check used for the meeting-level
                                // lists. Every section and section document must carry these
                                // nodes.
                                SoapObject sectionDocuments = (SoapObject) meetingSection.getProperty("SectionDocuments");
                                ArrayList<SectionDocumentsObject> sectionDocumentsArray = new ArrayList<>();

                                for (int k = 0; k < sectionDocuments.getPropertyCount(); k++) {
                                    SoapObject sectionDocument = (SoapObject) sectionDocuments.getProperty(k);

                                    SectionDocumentsObject sectionDocumentObject = new SectionDocumentsObject();

                                    sectionDocumentObject.DocumentID = sectionDocument.getPropertySafelyAsString("DocumentID", "");
                                    sectionDocumentObject.ID = sectionDocument.getPropertySafelyAsString("ID", "");
                                    sectionDocumentObject.MeetingID = sectionDocument.getPropertySafelyAsString("MeetingID", "");
                                    sectionDocumentObject.Name = sectionDocument.getPropertySafelyAsString("Name", "");
                                    sectionDocumentObject.Repository = sectionDocument.getPropertySafelyAsString("Repository", "");
                                    sectionDocumentObject.Title = sectionDocument.getPropertySafelyAsString("Title", "");
                                    // Size defaults to 0 here, while the other Size reads default
                                    // to "".
                                    sectionDocumentObject.Size = sectionDocument.getPropertySafelyAsString("Size", 0);

                                    SoapObject annotations = (SoapObject) sectionDocument.getProperty("Annotations");
                                    ArrayList<AnnotationObject> annotationObjectsArray = new ArrayList<>();

                                    for (int l = 0; l < annotations.getPropertyCount(); l++) {
                                        SoapObject annotation = (SoapObject) annotations.getProperty(l);

                                        AnnotationObject annotationObject = new AnnotationObject();

                                        annotationObject.CanEdit = annotation.getPropertySafelyAsString("CanEdit", "");
                                        annotationObject.DocumentID = annotation.getPropertySafelyAsString("DocumentID", "");
                                        annotationObject.DateAdded = annotation.getPropertySafelyAsString("DateAdded", "");
                                        annotationObject.ID = annotation.getPropertySafelyAsString("ID", "");
                                        annotationObject.LastUpdate = annotation.getPropertySafelyAsString("LastUpdate", "");
                                        annotationObject.Private = annotation.getPropertySafelyAsString("Private", "");
                                        annotationObject.Size = annotation.getPropertySafelyAsString("Size", "");
                                        annotationObject.Title = annotation.getPropertySafelyAsString("Title", "");
                                        annotationObject.UserName = annotation.getPropertySafelyAsString("UserName", "");

                                        annotationObjectsArray.add(annotationObject);
                                    }

                                    sectionDocumentObject.annotation = annotationObjectsArray;

                                    sectionDocumentsArray.add(sectionDocumentObject);
                                }

                                SoapObject sectionNotes = (SoapObject) meetingSection.getProperty("SectionNotes");
                                ArrayList<SectionNotesObject> sectionNotesArray = new ArrayList<>();

                                for (int k = 0; k < sectionNotes.getPropertyCount(); k++) {
                                    SoapObject sectionNote = (SoapObject) sectionNotes.getProperty(k);

                                    SectionNotesObject sectionNoteObject = new SectionNotesObject();

                                    sectionNoteObject.CanEdit = sectionNote.getPropertySafelyAsString("CanEdit", "");
                                    sectionNoteObject.DateAdded = sectionNote.getPropertySafelyAsString("DateAdded", "");
                                    sectionNoteObject.ID = sectionNote.getPropertySafelyAsString("ID", "");
                                    sectionNoteObject.Note = sectionNote.getPropertySafelyAsString("Note", "");
                                    sectionNoteObject.Private = sectionNote.getPropertySafelyAsString("Private", "");
                                    sectionNoteObject.UserName = sectionNote.getPropertySafelyAsString("UserName", "");

                                    sectionNotesArray.add(sectionNoteObject);
                                }

                                meetingSectionObject.sectionDocumentsObjects = sectionDocumentsArray;
                                meetingSectionObject.sectionNotesObjects = sectionNotesArray;

                                meetingSectionsArray.add(meetingSectionObject);
                            }
                        }
                    }

                    // The lists are attached only after all nested parsing has finished. An
                    // exception part way through leaves this meeting unadded, and no callback is
                    // made.
                    meeting.organizer = organizerObject;
                    meeting.requiredAttendees = requiredAttendeesArray;
                    meeting.optionalAttendees = optionalAttendeesArray;
                    meeting.exchangeAttachments = attachmentArray;
                    meeting.meetingDocuments = meetingDocumentsArray;
                    meeting.meetingSectionsObjects = meetingSectionsArray;
                }

                if (method.equals( "GetMyAppointmentTasks" ) ) {
                    //Now Task object
                    SoapObject task = (SoapObject) objectInside.getProperty("Task");

                    // Without a Task node the appointment is still added, just with no task
                    // attached.
                    if (task != null) {
                        Task task_object = new Task();

                        task_object.setCompletedForms(task.getPropertySafelyAsString("CompletedForms", ""));
                        // FormPackID must parse as an int. An absent value falls back to "", and
                        // Integer.parseInt("") throws NumberFormatException, which this method
                        // does not catch.
                        task_object.setFormPackID(Integer.parseInt(task.getPropertySafelyAsString("FormPackID", "")));
                        task_object.setFormPackName(task.getPropertySafelyAsString("FormPackName", ""));
                        task_object.setForms(task.getPropertySafelyAsString("Forms", ""));

                        task_object.setCompletedForms(task.getPropertySafelyAsString("CompletedForms", ""));
                        // An empty element reads as "anyType{}", the text form of an empty
                        // SoapObject. It is mapped to "" so an empty list of completed forms reads
                        // as an empty string.
                        task_object.setCompletedForms(task_object.getCompletedForms().equals("anyType{}") ? "" : task_object.getCompletedForms());
                        task_object.setTaskName(task.getPropertySafelyAsString("TaskName", ""));
                        task_object.setTaskID(task.getPropertySafelyAsString("TaskID", ""));

                        ArrayList<MetaData> meta_data_list = new ArrayList<>();
                        // Metadata must be present on the task. Entries are kept in server order,
                        // and duplicate keys are all kept.
                        SoapObject metaData = (SoapObject) task.getProperty("Metadata");
                        String key = "", value = "";
                        int cnt = metaData.getPropertyCount();
                        for (int j = 0; j < cnt; j++) {
                            SoapObject temp = (SoapObject) metaData.getProperty(j);
                            key = temp.getPropertySafelyAsString("Key", "");
                            value = temp.getPropertySafelyAsString("Value", "");
                            // An empty Value arrives as "anyType{}" and is stored as "". A Key
                            // with the same text is kept as it is.
                            value = value.equals("anyType{}") ? "" : value;
                            meta_data_list.add(new MetaData(key, value));
                        }

                        task_object.setMetaData(meta_data_list);

                        People person = new People();
                        SoapObject personObject = (SoapObject) task.getProperty("Person");
                        // copy every public String field of People from the SOAP property of the same name
                        for (Field field : person.getClass().getFields()) {
                            try {
                                // Each public field, inherited ones included, is matched to a
                                // Person property with exactly the same name. Fields with no
                                // matching property get "".
                                String fieldValue = personObject.getPropertySafelyAsString(field.getName(), "");
                                if (fieldValue.equals("anyType{}")) {
                                    fieldValue = "";
                                }
                                // The check passes for fields declared as String or as a supertype
                                // such as Object or CharSequence. Fields of other types keep
                                // whatever the People constructor gave them.
                                if (field.getType().isAssignableFrom(String.class)) {
                                    field.set(person, fieldValue);
                                }
                            } catch (IllegalAccessException e) {
                                // A public final field makes Field.set throw
                                // IllegalAccessException. The trace is printed, that field keeps
                                // its value, and the loop goes on with the next field.
                                e.printStackTrace();
                            }
                        }
                        task_object.setPerson(person);

                        meeting.task = task_object;
                    }
                }

                // Every item is added, whether or not the nested parts were parsed.
                appointment_list.add(meeting);
            }

            // The callback runs once with the whole list, and also when the list is empty.
            taskMeetingsInterface.updateAppointments(appointment_list);
        } else if (method.equals("GetMyAppointments") ) {
            taskMeetingsInterface.onSocialError();
        }
    }

	private void getDocumentHistory( String response ) {

        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            ArrayList<DocHistory> historyArray = new ArrayList<>();

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject history = (SoapObject) array.getProperty(i);

                DocHistory historyObject = new DocHistory();

                // This rewrites the "anyType{}" placeholders to "" inside the result tree itself,
                // before the fields are read. The reads below then return "" for empty elements,
                // and the tree stays changed afterwards.
                for (int j = 0; j < history.getPropertyCount(); j++) {
                    if(history.getPropertyAsString(j).equals("anyType{}")) {
                        history.setProperty(j, "");
                    }
                }

                historyObject.AccountName = history.getPropertySafelyAsString("AccountName", "");
                historyObject.ApplicationName = history.getPropertySafelyAsString("ApplicationName", "");
                historyObject.ApplicationVersion = history.getPropertySafelyAsString("ApplicationVersion", "");
                historyObject.HistoryDate = Utils.getFormatDate(history.getPropertySafelyAsString("HistoryDate", ""), 2);
                historyObject.MachineIP = history.getPropertySafelyAsString("MachineIP", "");
                historyObject.MachineName = history.getPropertySafelyAsString("MachineName", "");
                historyObject.Message = history.getPropertySafelyAsString("Message", "");
                historyObject.ModuleName = history.getPropertySafelyAsString("ModuleName", "");
                historyObject.Subject = history.getPropertySafelyAsString("Subject", "");

                historyArray.add(historyObject);

            }

            // On a failed response the callback is never invoked.
            repositoryHistoryInterface.updateDocumentHistory(historyArray);

        }
	}

    private void getPropertyComponents( String response ) {

        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            ArrayList<Component> componentArray = new ArrayList<>();

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject component = (SoapObject) array.getProperty(i);

                Component componentObject = new Component();

                // Same in-place placeholder cleanup as in the history parsing, so empty elements
                // read as "".
                for (int j = 0; j < component.getPropertyCount(); j++) {
                    if(component.getPropertyAsString(j).equals("anyType{}")) {
                        component.setProperty(j, "");
                    }
                }

                componentObject.BarCode = component.getPropertySafelyAsString("BarCode", "");
                componentObject.Component = component.getPropertySafelyAsString("Component", "");
                componentObject.ComponentDescription = component.getPropertySafelyAsString("ComponentDescription", "");
                componentObject.CombinationBoiler = component.getPropertySafelyAsString("CombinationBoiler", "");
                componentObject.Condition = component.getPropertySafelyAsString("Condition", "");
                componentObject.DefectDate = component.getPropertySafelyAsString("DefectDate", "");
                componentObject.Effect = component.getPropertySafelyAsString("Effect", "");
                componentObject.InstalledDate = component.getPropertySafelyAsString("InstalledDate", "");
                componentObject.MakeCode = component.getPropertySafelyAsString("MakeCode", "");
                componentObject.MakeDescription = component.getPropertySafelyAsString("MakeDescription", "");
                componentObject.ModelCode = component.getPropertySafelyAsString("ModelCode", "");
                componentObject.ModelDescription = component.getPropertySafelyAsString("ModelDescription", "");
                componentObject.NextReplaceDate = component.getPropertySafelyAsString("NextReplaceDate", "");
                componentObject.OrgCode = component.getPropertySafelyAsString("OrgCode", "");
                componentObject.OverrideDate = component.getPropertySafelyAsString("OverrideDate", "");
                componentObject.OverrideReason = component.getPropertySafelyAsString("OverrideReason", "");
                componentObject.OverrideUser = component.getPropertySafelyAsString("OverrideUser", "");
                componentObject.Quantity = component.getPropertySafelyAsString("Quantity", "");
                componentObject.StartDate = component.getPropertySafelyAsString("StartDate", "");
                componentObject.SubLocationCode = component.getPropertySafelyAsString("SubLocationCode", "");
                componentObject.SubLocationDescription = component.getPropertySafelyAsString("SubLocationDescription", "");
                componentObject.SupercedingComp = component.getPropertySafelyAsString("SupercedingComp", "");

                componentArray.add(componentObject);

            }
            // The request bundle is passed through so the receiver can match the components to its
            // request.
            propertyDetailsInterface.updateComponents(componentArray, bundle);
        }

    }

    private void getPropertyDetails( String response ) {

        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);
            // The first property is handed on unparsed, so the receiver reads its fields itself.
            propertyDetailsInterface.updateProperty(array);
        }

    }



    private void getProperties( String response ) {
        if (response.equals("REQUEST SUCCESS")) {

            SoapObject array = (SoapObject) result.getProperty(0);

            ArrayList<Property> propertyArray = new ArrayList<>();

            for (int i = 0; i < array.getPropertyCount(); i++) {
                SoapObject property = (SoapObject) array.getProperty(i);

                Property propertyObject = new Property();

                for (int j = 0; j < property.getPropertyCount(); j++) {
                    if (property.getPropertyAsString(j).equals("anyType{}")) {
                        property.setProperty(j, "");
                    }
                }

                propertyObject.Address1 = property.getPropertySafelyAsString("Address1", "");
                propertyObject.Address2 = property.getPropertySafelyAsString("Address2", "");
                propertyObject.Address3 = property.getPropertySafelyAsString("Address3", "");
                propertyObject.Address4 = property.getPropertySafelyAsString("Address4", "");
                propertyObject.Address5 = property.getPropertySafelyAsString("Address5", "");
                propertyObject.Bedrooms = property.getPropertySafelyAsString("Bedrooms", "");
                propertyObject.BuildDate = property.getPropertySafelyAsString("BuildDate", "");
                propertyObject.EstateOfficer = property.getPropertySafelyAsString("EstateOfficer", "");
                propertyObject.LocationType = property.getPropertySafelyAsString("LocationType", "");
                propertyObject.LocationTypeDescription = property.getPropertySafelyAsString("LocationTypeDescription", "");
                propertyObject.PlaceRef = property.getPropertySafelyAsString("PlaceRef", "");
                propertyObject.Postcode = property.getPropertySafelyAsString("Postcode", "");
                propertyObject.SchemeDescription = property.getPropertySafelyAsString("SchemeDescription", "");

                // skip the property the block search was started from
                if ( method.equals( "SearchPropertyByBlock" ) && bundle.getString("placeRef").equals(propertyObject.PlaceRef)) {
                    continue;
                }

                propertyArray.add(propertyObject);

            }

            // Any other method parses the list but delivers it to no callback.
            if ( method.equals( "SearchProperty" ) ) {
                propertySearchInterface.updateProperties(propertyArray);
            }
            else if (method.equals( "SearchPropertyByBlock" ) ) {
                propertyDetailsInterface.updatePropertyByBlock(propertyArray);
            }

        }
    }



    /*
     * interface callback instances
     */
    private TasksMeetingsInterface taskMeetingsInterface;

    /**
     * Each parse method calls only its own interface, so only the one used by the current method
     * needs to be set.
     */
    private RepositoryHistoryInterface repositoryHistoryInterface;

    private PropertySearchInterface propertySearchInterface;

    private PropertyDetailsInterface propertyDetailsInterface;

}
