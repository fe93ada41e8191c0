/*
 * Part of the back-end service stand-in (see StubServer): the SOAP case methods. The app maps each
 * reply's properties onto its case models by field name, so the store keeps records under those
 * names. Store lists (COMMUNICATION_ID is the case id throughout):
 *   "cases"        one record per case: the CaseModel and CaseDetailsModel fields, store-only
 *                  "_personReference" (GetCasesForPerson), "_linkedCases" and "_linkedJobs" (ids);
 *   "caseEvents", "caseActions", "caseSources", "caseThirdParties", "caseIncidents",
 *   "caseRiskAssessments", "caseSubjects", "caseQuestions"   the case's records, by COMMUNICATION_ID;
 *   "caseJobs"     jobs that can be linked (CaseJobModel: JOBNO, JOBDESC, ...);
 *   "caseActionPlans" {ID, "_actions": [action records]};
 *   "caseLookups"  {method: [Key/Value records]} for the pick lists (GetCaseTypes, GetCaseCategories,
 *                  ...); a record key named like a request parameter (e.g. "_parentCategoryId") filters;
 *                  a case type's "_targetDays" gives GetTargetDate; GetUsers keys are the users' StaffIDs;
 *   "caseRiskTemplate" the Questions a new risk assessment starts with; a survey record holds its
 *                  "Header" and "Questions" (GetRiskAssessment), UpdateRiskAssessment keeps the answers
 *                  and the total score.
 * Writes change these lists and answer the new id or "true"; an unknown case is fault 1.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Cases {
    private static final String ID = "COMMUNICATION_ID";

    private Cases() {
    }

    private static List<JsonObject> ofCase(Store store, String list, String caseId) {
        return store.where(list, ID, caseId);
    }

    private static String userName(Store store, Store.Device device) {
        JsonObject user = store.userOf(device);
        return user == null ? device.user : (Store.str(user, "Firstname") + " " + Store.str(user, "Surname")).trim();
    }

    /** The label (Value) of the pick list entry with that Key. */
    private static String lookup(Store store, String method, String id) {
        JsonObject lookups = store.data().has("caseLookups") ? store.data().getAsJsonObject("caseLookups") : new JsonObject();
        if (lookups.has(method)) {
            for (JsonElement e : lookups.getAsJsonArray(method)) {
                if (Store.str(e.getAsJsonObject(), "Key").equals(id)) {
                    return Store.str(e.getAsJsonObject(), "Value");
                }
            }
        }
        return "";
    }

    /** The name of the case's source, subject or third party with that reference, or the reference itself. */
    private static String personName(Store store, String caseId, String reference) {
        String name = reference;
        for (String list : new String[]{"caseSources", "caseSubjects", "caseThirdParties"}) {
            for (JsonObject person : ofCase(store, list, caseId)) {
                if (Store.str(person, "PERSON_REFERENCE").equals(reference)) {
                    name = Store.str(person, "PERSON_NAME");
                }
            }
        }
        return name;
    }

    private static List<JsonObject> lookups(Store store, String method) {
        JsonObject all = store.data().has("caseLookups") ? store.data().getAsJsonObject("caseLookups") : new JsonObject();
        return all.has(method) ? SoapApi.objects(all.getAsJsonArray(method)) : new ArrayList<>();
    }

    /** The answers of a saved survey (UpdateRiskAssessment's surveyXml) onto the survey record, with the scores. */
    private static void saveSurvey(JsonObject survey, org.w3c.dom.Element xml, String user, String now) {
        org.w3c.dom.Element head = Xml.firstChild(xml, "header");
        JsonObject header = survey.has("Header") ? survey.getAsJsonObject("Header") : new JsonObject();
        for (String key : new String[]{"CHECKED_BY", "CHECKED_BY_ID", "COMPLETED_BY", "COMPLETED_BY_ID", "DATE_COMPLETED",
                "NEXT_REVIEW_DATE", "NOTES", "OUTCOME", "POST_VISIT_MEETING"}) {
            org.w3c.dom.Element e = head == null ? null : Xml.firstChild(head, key);
            if (e != null) {
                header.addProperty(key, e.getTextContent().trim());
                survey.addProperty(key, e.getTextContent().trim());
            }
        }
        int total = 0;
        JsonArray questions = survey.has("Questions>RiskAssessmentSurveyQuestion") ? survey.getAsJsonArray("Questions>RiskAssessmentSurveyQuestion") : new JsonArray();
        org.w3c.dom.Element answers = Xml.firstChild(xml, "questions");
        for (JsonObject q : SoapApi.objects(questions)) {
            for (org.w3c.dom.Node n = answers == null ? null : answers.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element) || Xml.firstChild((org.w3c.dom.Element) n, "Question_Id") == null
                        || !Xml.firstChild((org.w3c.dom.Element) n, "Question_Id").getTextContent().trim().equals(Store.str(q, "Question_Id"))) {
                    continue;
                }
                org.w3c.dom.Element a = (org.w3c.dom.Element) n;
                String text = Xml.firstChild(a, "Answer") == null ? "" : Xml.firstChild(a, "Answer").getTextContent().trim();
                String answerId = Xml.firstChild(a, "AllowableAnswerID") == null ? "" : Xml.firstChild(a, "AllowableAnswerID").getTextContent().trim();
                String score = "0";
                JsonArray allowed = q.has("AllowableAnswers>AllowableAnswer") ? q.getAsJsonArray("AllowableAnswers>AllowableAnswer") : new JsonArray();
                for (JsonObject option : SoapApi.objects(allowed)) {
                    if (Store.str(option, "ALLOWABLE_ANSER_TEXT").equals(text)) {
                        score = Store.str(option, "SCORE");
                        answerId = Store.str(option, "RISK_ASSESSMENT_ALLOWABLE_ANSWER_ID");
                    }
                }
                q.addProperty("Answer", text);
                q.addProperty("ANSWER_TEXT", text);
                q.addProperty("RISK_ASSESSMENT_ALLOWABLE_ANSWER_ID", answerId);
                q.addProperty("COMMENT", Xml.firstChild(a, "COMMENT") == null ? "" : Xml.firstChild(a, "COMMENT").getTextContent().trim());
                q.addProperty("SCORE", score);
            }
            total += Integer.parseInt(Store.str(q, "SCORE").isEmpty() ? "0" : Store.str(q, "SCORE"));
        }
        header.addProperty("TOTAL_SCORE", String.valueOf(total));
        survey.addProperty("TOTAL_SCORE", String.valueOf(total));
        survey.addProperty("RISK_ASSESSMENT_SURVEY_UPDATED_DATE", now);
        survey.addProperty("RISK_ASSESSMENT_SURVEY_USER_UPDATED", user);
        survey.add("Header", header);
    }

    private static JsonArray ids(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static boolean remove(JsonArray a, String value) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            if (it.next().getAsString().equals(value)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private static JsonObject record(Store store, String list, String caseId) {
        JsonObject r = new JsonObject();
        r.addProperty(ID, caseId);
        store.array(list).add(r);
        return r;
    }

    static SoapApi.Result soap(Store store, String method, Map<String, String> p, Store.Device device) throws Auth.Refused {
        synchronized (store) {
            String caseId = p.getOrDefault("caseId", "");
            JsonObject theCase = caseId.isEmpty() ? null : store.first("cases", ID, caseId);
            String now = RestApi.now();
            switch (method) {
                case "GetCases": {
                    List<JsonObject> out = new ArrayList<>();
                    String status = p.getOrDefault("status", "");
                    String category = p.getOrDefault("categories", "");
                    String assignee = p.getOrDefault("username", "Any");
                    if (assignee.isEmpty()) {
                        assignee = userName(store, device);
                    }
                    for (JsonObject c : SoapApi.objects(store.array("cases"))) {
                        if (!assignee.equalsIgnoreCase("Any") && !Store.str(c, "ASSIGNED_TO").equalsIgnoreCase(assignee)) {
                            continue;
                        }
                        if (!status.isEmpty() && !status.equals("0") && !status.equalsIgnoreCase("all")
                                && !Store.str(c, "COMMUNICATION_STATUS").equalsIgnoreCase(status) && !Store.str(c, "COMMUNICATION_STATUS_ID").equals(status)) {
                            continue;
                        }
                        if (!category.isEmpty() && !category.equals("0") && !category.equalsIgnoreCase("all")
                                && !("," + category + ",").contains("," + Store.str(c, "CATEGORY_ID") + ",")
                                && !Store.str(c, "CALL_TYPE").equalsIgnoreCase(category)) {
                            continue;
                        }
                        out.add(c);
                    }
                    return SoapApi.Result.items("Case", out);
                }
                case "GetCasesForPerson": {
                    String person = p.containsKey("personReference") ? p.get("personReference") : caseId;
                    return SoapApi.Result.items("Case", store.where("cases", "_personReference", person));
                }
                case "GetCaseDetails":
                    if (theCase == null) {
                        throw new Auth.Refused(1, "No such case");
                    }
                    return SoapApi.Result.record(theCase);
                case "GetCaseEvents":
                    return SoapApi.Result.items("Event", ofCase(store, "caseEvents", caseId));
                case "GetCaseActions":
                    return SoapApi.Result.items("Action", ofCase(store, "caseActions", caseId));
                case "GetCaseSources":
                    return SoapApi.Result.items("Source", ofCase(store, "caseSources", caseId));
                case "GetThirdParties":
                    return SoapApi.Result.items("ThirdParty", ofCase(store, "caseThirdParties", caseId));
                case "GetIncidents":
                    return SoapApi.Result.items("Incident", ofCase(store, "caseIncidents", caseId));
                case "GetCaseRoleDetails": {
                    List<JsonObject> out = new ArrayList<>();
                    String role = p.getOrDefault("roleId", "");
                    for (String list : new String[]{"caseSources", "caseSubjects", "caseThirdParties"}) {
                        for (JsonObject person : ofCase(store, list, caseId)) {
                            if (role.isEmpty() || Store.str(person, "ROLE_ID").isEmpty() || Store.str(person, "ROLE_ID").equals(role)) {
                                JsonObject kv = new JsonObject();
                                kv.addProperty("Key", Store.str(person, "PERSON_REFERENCE"));
                                kv.addProperty("Value", Store.str(person, "PERSON_NAME"));
                                out.add(kv);
                            }
                        }
                    }
                    return SoapApi.Result.items("KeyValueOfstringstring", out);
                }
                case "GetRiskAssessments":
                    return SoapApi.Result.items("RiskAssessment", ofCase(store, "caseRiskAssessments", caseId));
                case "GetRiskAssessment": {
                    JsonObject survey = store.first("caseRiskAssessments", "RISK_ASSESSMENT_SURVEY_ID", p.get("surveyId"));
                    if (survey == null) {
                        throw new Auth.Refused(1, "No such risk assessment");
                    }
                    return SoapApi.Result.record(survey);
                }
                case "GetTargetDate": {
                    String days = "";
                    for (JsonObject type : lookups(store, "GetCaseTypes")) {
                        if (Store.str(type, "Key").equals(p.getOrDefault("caseTypeId", ""))) {
                            days = Store.str(type, "_targetDays");
                        }
                    }
                    return SoapApi.Result.text(days.isEmpty() ? "" : java.time.LocalDate.now().plusDays(Long.parseLong(days)) + "T17:00:00");
                }
                case "GetSubjects":
                    return SoapApi.Result.items("Subject", ofCase(store, "caseSubjects", caseId));
                case "GetASBQuestionAnswers":
                    return SoapApi.Result.items("Question", ofCase(store, "caseQuestions", caseId));
                case "GetLinkedJobs":
                case "GetAvailableJobs": {
                    List<JsonObject> out = new ArrayList<>();
                    JsonArray linked = theCase == null ? new JsonArray() : ids(theCase, "_linkedJobs");
                    for (JsonObject j : SoapApi.objects(store.array("caseJobs"))) {
                        boolean isLinked = linked.toString().contains("\"" + Store.str(j, "JOBNO") + "\"");
                        if (isLinked == method.equals("GetLinkedJobs")) {
                            out.add(j);
                        }
                    }
                    return SoapApi.Result.items("Job", out);
                }
                case "GetLinkedCases":
                case "GetUnlinkedCases": {
                    List<JsonObject> out = new ArrayList<>();
                    JsonArray linked = theCase == null ? new JsonArray() : ids(theCase, "_linkedCases");
                    String term = p.getOrDefault("searchTerm", "").toLowerCase();
                    for (JsonObject c : SoapApi.objects(store.array("cases"))) {
                        String id = Store.str(c, ID);
                        boolean isLinked = linked.toString().contains("\"" + id + "\"");
                        if (id.equals(caseId) || isLinked != method.equals("GetLinkedCases")) {
                            continue;
                        }
                        JsonObject row = new JsonObject();
                        if (isLinked) {
                            row.addProperty("CaseId", id);
                            row.addProperty("Subject", Store.str(c, "SHORT_DESCRIPTION"));
                            row.addProperty("Status", Store.str(c, "COMMUNICATION_STATUS"));
                            row.addProperty("Priority", Store.str(c, "CALL_PRIORITY"));
                            row.addProperty("Assignee", Store.str(c, "ASSIGNED_TO"));
                            row.addProperty("ContactName", Store.str(c, "ContactName"));
                            row.addProperty("Address", Store.str(c, "CONTACT_ADDRESS1"));
                        } else {
                            if (!(Store.str(c, "SHORT_DESCRIPTION") + " " + id + " " + Store.str(c, "ContactName")).toLowerCase().contains(term)) {
                                continue;
                            }
                            row.addProperty(ID, id);
                            row.addProperty("SHORT_DESCRIPTION", Store.str(c, "SHORT_DESCRIPTION"));
                            row.addProperty("CONTACT_NAME", Store.str(c, "ContactName"));
                            row.addProperty("ADDRESS1", Store.str(c, "CONTACT_ADDRESS1"));
                            row.addProperty("SECURE_CASE", Store.str(c, "SECURE_CASE"));
                            row.addProperty("COMMUNICATION_TYPE_ID", Store.str(c, "COMMUNICATION_TYPE_ID"));
                        }
                        out.add(row);
                    }
                    return SoapApi.Result.items("Case", out);
                }
                default:
                    break;
            }
            JsonObject lookups = store.data().has("caseLookups") ? store.data().getAsJsonObject("caseLookups") : new JsonObject();
            if (method.startsWith("Get") && lookups.has(method)) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : SoapApi.objects(lookups.getAsJsonArray(method))) {
                    boolean keep = true;
                    for (Map.Entry<String, String> param : p.entrySet()) {
                        for (String key : r.keySet()) {
                            String name = key.startsWith("_") ? key.substring(1) : key;
                            if (name.equalsIgnoreCase(param.getKey()) && !Store.str(r, key).equals(param.getValue())) {
                                keep = false;
                            }
                        }
                    }
                    if (keep) {
                        out.add(r);
                    }
                }
                return SoapApi.Result.items("Item", out);
            }
            if (!java.util.Arrays.asList("CreateCase", "UpdateCase", "CloseCase", "CreateCaseEvent", "CreateCaseAction",
                    "UpdateCaseAction", "AddActionPlan", "AddSource", "AddSubject", "AddThirdParty", "AddIncident",
                    "UpdateIncident", "CreateRiskAssessment", "UpdateRiskAssessment", "AddLinkedJob", "RemoveLinkedJob",
                    "AddLinkedCase", "RemoveLinkedCase").contains(method)) {
                return null;
            }
            if (theCase == null && !method.equals("CreateCase") && !method.equals("UpdateCaseAction")
                    && !method.equals("UpdateRiskAssessment") && !method.equals("UpdateIncident")) {
                throw new Auth.Refused(1, "No such case");
            }
            String user = userName(store, device);
            switch (method) {
                case "CreateCase": {
                    JsonObject c = new JsonObject();
                    String id = String.valueOf(store.newId());
                    c.addProperty(ID, id);
                    c.addProperty("CALL_TYPE_ID", p.getOrDefault("caseTypeId", ""));
                    c.addProperty("CALL_TYPE", lookup(store, "GetCaseTypes", p.getOrDefault("caseTypeId", "")));
                    c.addProperty("COMMUNICATION_STATUS", "Open");
                    c.addProperty("LOGGED_DATE", now);
                    c.addProperty("LOGGED_BY", user);
                    c.addProperty("USER_NAME", user);
                    c.addProperty("CREATED_USER_EMAIL", device.user);
                    c.addProperty("CREATED_USER_NAME", user);
                    c.addProperty("COMMUNICATION_TYPE_ID", p.getOrDefault("caseTypeId", ""));
                    c.addProperty("COMMUNICATION_STATUS_ID", "1");
                    c.addProperty("CALL_STATUS", "Open");
                    c.addProperty("SHORT_DESCRIPTION", p.getOrDefault("shortDescription", ""));
                    c.addProperty("LONG_DESCRIPTION", p.getOrDefault("longDescription", ""));
                    c.addProperty("CONTACT_METHOD", lookup(store, "GetContactMethods", p.getOrDefault("contactMethodId", "")));
                    c.addProperty("CONTACT_METHOD_DESC", Store.str(c, "CONTACT_METHOD"));
                    c.addProperty("STAGE_ID", p.getOrDefault("stageId", ""));
                    c.addProperty("STAGE", lookup(store, "GetStages", p.getOrDefault("stageId", "")));
                    c.addProperty("TARGET_DATE", p.getOrDefault("targetDate", ""));
                    c.addProperty("ASSIGNED_TO", user);
                    c.addProperty("ASSIGNED_TO_TYPE", "User");
                    c.addProperty("USER_EMAIL", device.user);
                    c.addProperty("SECURE_CASE", "false");
                    c.addProperty("CATEGORY_ID", "0");
                    c.addProperty("SUB_CATEGORY_ID", "0");
                    c.addProperty("PRIORITY_ID", "0");
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        if (!e.getKey().equals("imei") && !e.getKey().equals("dateTime") && !e.getKey().equals("accessTokenHash")) {
                            c.addProperty("_" + e.getKey(), e.getValue());
                        }
                    }
                    JsonObject person = store.first("people", "Reference", p.get("personReference"));
                    if (person != null) {
                        c.addProperty("ContactName", Store.str(person, "Forenames") + " " + Store.str(person, "Surname"));
                        c.addProperty("CONTACT_ADDRESS1", Store.str(person, "Address1"));
                    }
                    store.array("cases").add(c);
                    return SoapApi.Result.text(id);
                }
                case "UpdateCase":
                    theCase.addProperty("CATEGORY_ID", p.getOrDefault("categoryId", Store.str(theCase, "CATEGORY_ID")));
                    theCase.addProperty("CATEGORY", lookup(store, "GetCaseCategories", Store.str(theCase, "CATEGORY_ID")));
                    theCase.addProperty("SUB_CATEGORY_ID", p.getOrDefault("subCategoryId", Store.str(theCase, "SUB_CATEGORY_ID")));
                    theCase.addProperty("SUB_CATEGORY", lookup(store, "GetCaseSubCategories", Store.str(theCase, "SUB_CATEGORY_ID")));
                    theCase.addProperty("PRIORITY_ID", p.getOrDefault("priorityId", Store.str(theCase, "PRIORITY_ID")));
                    theCase.addProperty("CALL_PRIORITY", lookup(store, "GetCasePriorities", Store.str(theCase, "PRIORITY_ID")));
                    if (!lookup(store, "GetUsers", p.getOrDefault("assignedTo", "")).isEmpty()) {
                        theCase.addProperty("ASSIGNED_TO", lookup(store, "GetUsers", p.get("assignedTo")));
                        theCase.addProperty("USER_NAME", Store.str(theCase, "ASSIGNED_TO"));
                        theCase.addProperty("USER_EMAIL", Store.str(store.first("users", "StaffID", p.get("assignedTo")), "EmailAddress"));
                    }
                    theCase.addProperty("LAST_UPDATED", now);
                    return SoapApi.Result.text("true");
                case "CloseCase":
                    theCase.addProperty("COMMUNICATION_STATUS", "Closed");
                    theCase.addProperty("CALL_STATUS", "Closed");
                    theCase.addProperty("CLOSURE_NOTE", p.getOrDefault("notes", ""));
                    theCase.addProperty("COMPLETED_DATE", p.getOrDefault("closureDate", now));
                    theCase.addProperty("CLOSURE_TYPE_ID", p.getOrDefault("closureType", ""));
                    theCase.addProperty("CLOSURE_TYPE_DESC", lookup(store, "GetCaseClosureTypes", p.getOrDefault("closureType", "")));
                    theCase.addProperty("OUTCOME_ID", p.getOrDefault("closureReason", ""));
                    theCase.addProperty("METHOD_OF_RESPONSE_ID", p.getOrDefault("responseMethod", ""));
                    theCase.addProperty("METHOD_OF_RESPONSE", lookup(store, "GetCaseMethodsOfResponse", p.getOrDefault("responseMethod", "")));
                    theCase.addProperty("CALL_REASON", lookup(store, "GetCaseClosureReasons", p.getOrDefault("closureReason", "")));
                    theCase.addProperty("CLOSURE_USER", user);
                    return SoapApi.Result.text("true");
                case "CreateCaseEvent": {
                    JsonObject e = record(store, "caseEvents", caseId);
                    e.addProperty("EVENT_ID", String.valueOf(store.newId()));
                    e.addProperty("EVENT_DESCRIPTION_ID", p.getOrDefault("eventDescriptionId", ""));
                    e.addProperty("EVENT_DESCRIPTION_DESC", lookup(store, "GetCaseEventDescriptions", p.getOrDefault("eventDescriptionId", "")));
                    e.addProperty("SOURCE_REFERENCE", p.getOrDefault("roleDetails", ""));
                    e.addProperty("SOURCE_REFERENCE_TYPE", p.getOrDefault("roleId", ""));
                    e.addProperty("SOURCE_NAME", personName(store, caseId, p.getOrDefault("roleDetails", "")));
                    e.addProperty("EVENT_OCCURRED_DATE", p.getOrDefault("dateOccurred", now));
                    e.addProperty("EVENT_CREATED_DATE", now);
                    e.addProperty("EVENT_REPORTED_DATE", now);
                    String notes = p.getOrDefault("notes", "");
                    e.addProperty("NOTES_FULL", notes);
                    e.addProperty("NOTES_SHORT", notes.length() > 100 ? notes.substring(0, 100) : notes);
                    e.addProperty("OVER_CHAR_LIMIT", String.valueOf(notes.length() > 100));
                    e.addProperty("EVENT_USER_CREATED", device.user);
                    e.addProperty("EVENT_USER_CREATED_DESC", user);
                    e.addProperty("REMOVED", "false");
                    return SoapApi.Result.text(Store.str(e, "EVENT_ID"));
                }
                case "CreateCaseAction": {
                    JsonObject a = record(store, "caseActions", caseId);
                    a.addProperty("ACTION_ID", String.valueOf(store.newId()));
                    a.addProperty("ACTION_DESCRIPTION_ID", p.getOrDefault("actionDescriptionId", ""));
                    a.addProperty("ACTION_DESCRIPTION", lookup(store, "GetCaseActionTypes", p.getOrDefault("actionDescriptionId", "")));
                    a.addProperty("ASSIGNED_TO", p.getOrDefault("assignedTo", ""));
                    a.addProperty("ASSIGNED_TO_DESC", lookup(store, "GetUsers", p.getOrDefault("assignedTo", "")));
                    a.addProperty("STAGE", p.getOrDefault("stage", ""));
                    a.addProperty("ACTION_TEXT", p.getOrDefault("notes", ""));
                    a.addProperty("ACTION_CREATED_DATE", now);
                    a.addProperty("REMOVED", "false");
                    return SoapApi.Result.text(Store.str(a, "ACTION_ID"));
                }
                case "UpdateCaseAction": {
                    JsonObject a = store.first("caseActions", "ACTION_ID", p.get("actionId"));
                    if (a == null) {
                        throw new Auth.Refused(1, "No such action");
                    }
                    a.addProperty("ASSIGNED_TO", p.getOrDefault("assignedTo", Store.str(a, "ASSIGNED_TO")));
                    a.addProperty("ASSIGNED_TO_DESC", lookup(store, "GetUsers", Store.str(a, "ASSIGNED_TO")));
                    a.addProperty("ACTION_COMPLETED_DATE", p.getOrDefault("completedDate", ""));
                    a.addProperty("STAGE", p.getOrDefault("stage", Store.str(a, "STAGE")));
                    return SoapApi.Result.text("true");
                }
                case "AddActionPlan": {
                    JsonObject plan = store.first("caseActionPlans", "ID", p.get("actionPlanId"));
                    if (plan == null) {
                        throw new Auth.Refused(1, "No such action plan");
                    }
                    for (JsonObject template : SoapApi.objects(plan.has("_actions") ? plan.getAsJsonArray("_actions") : new JsonArray())) {
                        JsonObject a = template.deepCopy();
                        a.addProperty(ID, caseId);
                        a.addProperty("ACTION_ID", String.valueOf(store.newId()));
                        a.addProperty("ACTION_CREATED_DATE", now);
                        store.array("caseActions").add(a);
                    }
                    return SoapApi.Result.text("true");
                }
                case "AddSource":
                case "AddSubject":
                case "AddThirdParty": {
                    JsonObject person = store.first("people", "Reference", p.get("personReference"));
                    String list = method.equals("AddSource") ? "caseSources" : method.equals("AddSubject") ? "caseSubjects" : "caseThirdParties";
                    JsonObject s = record(store, list, caseId);
                    s.addProperty("PERSON_REFERENCE", p.getOrDefault("personReference", ""));
                    s.addProperty("REFERENCE", p.getOrDefault("personReference", ""));
                    s.addProperty("ROLE_ID", p.getOrDefault("roleId", ""));
                    if (person != null) {
                        s.addProperty("PERSON_NAME", Store.str(person, "Forenames") + " " + Store.str(person, "Surname"));
                        String[][] map = {{"Address1", "CONTACT_ADDRESS1"}, {"Address2", "CONTACT_ADDRESS2"}, {"Postcode", "CONTACT_POSTCODE"},
                                {"TelephoneNo", "CONTACT_TELEPHONE"}, {"MobileNo", "CONTACT_MOBILE"}, {"EmailAddress", "CONTACT_EMAIL"},
                                {"DOB", "CONTACT_DOB"}, {"Gender", "CONTACT_GENDER"}, {"TenancyReference", "Tenancy_Ref"}, {"PlaceRef", "PlaceRef"},
                                {"TenancyStatus", "TenancyStatus"}, {"TenancyStart", "TenancyStart"}, {"CurrentBalance", "CURRENT_BALANCE"}};
                        for (String[] m : map) {
                            s.addProperty(m[1], Store.str(person, m[0]));
                        }
                    }
                    return SoapApi.Result.text("true");
                }
                case "AddIncident":
                case "UpdateIncident": {
                    JsonObject i;
                    if (method.equals("AddIncident")) {
                        i = record(store, "caseIncidents", caseId);
                        i.addProperty("INCIDENT_HISTORY_ID", String.valueOf(store.newId()));
                        i.addProperty("INCIDENT_HISTORY_CREATED_DATE", now);
                        i.addProperty("INCIDENT_HISTORY_USER_CREATED", user);
                    } else {
                        i = store.first("caseIncidents", "INCIDENT_HISTORY_ID", p.get("incidentId"));
                        if (i == null) {
                            throw new Auth.Refused(1, "No such incident");
                        }
                        i.addProperty("INCIDENT_HISTORY_UPDATED_DATE", now);
                        i.addProperty("INCIDENT_HISTORY_USER_UPDATED", user);
                    }
                    String[][] map = {{"address", "ADDRESS"}, {"postcode", "POSTCODE"}, {"postCode", "POSTCODE"}, {"incidentDate", "INCIDENT_DATE"},
                            {"crimeReference", "CRIME_REFERENCE"}, {"incidentDescription", "OTHER_INCIDENT_DESCRIPTION"}, {"notes", "NOTES"},
                            {"reportedByReference", "REPORTED_BY_REFERENCE"}, {"reportedByRole", "REPORTED_BY_ROLE"},
                            {"subjectReference", "INCIDENT_SUBJECT_REFERENCE"}, {"subjectRole", "INCIDENT_SUBJECT_ROLE"}};
                    for (String[] m : map) {
                        if (p.containsKey(m[0])) {
                            i.addProperty(m[1], p.get(m[0]));
                        }
                    }
                    i.addProperty("FULL_ADDRESS_FOR_GEOCODING", (Store.str(i, "ADDRESS") + ", " + Store.str(i, "POSTCODE")).replaceAll("^, |, $", ""));
                    i.addProperty("DELETED", "false");
                    return SoapApi.Result.text(Store.str(i, "INCIDENT_HISTORY_ID"));
                }
                case "CreateRiskAssessment": {
                    JsonObject r = record(store, "caseRiskAssessments", caseId);
                    r.addProperty("RISK_ASSESSMENT_SURVEY_ID", String.valueOf(store.newId()));
                    r.addProperty("ROLE_ID", p.getOrDefault("roleId", ""));
                    r.addProperty("NAME", personName(store, caseId, p.getOrDefault("roleDetails", "")));
                    r.addProperty("SURVEY_REFERENCE", p.getOrDefault("roleDetails", ""));
                    r.addProperty("ROLE", lookup(store, "GetCaseRoles", p.getOrDefault("roleId", "")));
                    r.addProperty("TOTAL_SCORE", "0");
                    JsonObject header = new JsonObject();
                    for (String key : new String[]{"NAME", "SURVEY_REFERENCE", "ROLE", "ROLE_ID", "TOTAL_SCORE", ID}) {
                        header.addProperty(key, Store.str(r, key));
                    }
                    JsonObject template = store.data().has("caseRiskTemplate") ? store.data().getAsJsonObject("caseRiskTemplate") : new JsonObject();
                    for (Map.Entry<String, JsonElement> e : template.entrySet()) {
                        r.add(e.getKey(), e.getValue().deepCopy());
                    }
                    r.addProperty("RISK_ASSESSMENT_SURVEY_CREATED_DATE", now);
                    r.addProperty("RISK_ASSESSMENT_SURVEY_USER_CREATED", user);
                    header.addProperty("RISK_ASSESSMENT_SURVEY_ID", Store.str(r, "RISK_ASSESSMENT_SURVEY_ID"));
                    r.add("Header", header);
                    return SoapApi.Result.text(Store.str(r, "RISK_ASSESSMENT_SURVEY_ID"));
                }
                case "UpdateRiskAssessment": {
                    String xml = p.getOrDefault("surveyXml", "");
                    org.w3c.dom.Element root;
                    try {
                        root = Xml.parse(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)).getDocumentElement();
                    } catch (Exception e) {
                        throw new Auth.Refused(1, "The survey is not well-formed XML");
                    }
                    org.w3c.dom.Element head = Xml.firstChild(root, "header");
                    org.w3c.dom.Element id = head == null ? null : Xml.firstChild(head, "RISK_ASSESSMENT_SURVEY_ID");
                    JsonObject survey = id == null ? null : store.first("caseRiskAssessments", "RISK_ASSESSMENT_SURVEY_ID", id.getTextContent().trim());
                    if (survey == null) {
                        throw new Auth.Refused(1, "No such risk assessment");
                    }
                    saveSurvey(survey, root, user, now);
                    JsonObject saved = new JsonObject();
                    saved.addProperty("surveyXml", xml);
                    saved.addProperty("by", user);
                    saved.addProperty("date", now);
                    store.array("caseRiskAssessmentUpdates").add(saved);
                    return SoapApi.Result.text("true");
                }
                case "AddLinkedJob":
                    if (ids(theCase, "_linkedJobs").toString().contains("\"" + p.getOrDefault("jobNo", "") + "\"")) {
                        throw new Auth.Refused(1, "The job is already linked");
                    }
                    ids(theCase, "_linkedJobs").add(p.getOrDefault("jobNo", ""));
                    return SoapApi.Result.text("true");
                case "RemoveLinkedJob":
                    return SoapApi.Result.text(String.valueOf(remove(ids(theCase, "_linkedJobs"), p.getOrDefault("jobNo", ""))));
                case "AddLinkedCase": {
                    String other = p.getOrDefault("linkedCaseId", "");
                    JsonObject otherCase = store.first("cases", ID, other);
                    if (otherCase == null) {
                        throw new Auth.Refused(1, "No such case to link");
                    }
                    if (other.equals(caseId) || ids(theCase, "_linkedCases").toString().contains("\"" + other + "\"")) {
                        throw new Auth.Refused(1, other.equals(caseId) ? "A case cannot be linked to itself" : "The case is already linked");
                    }
                    ids(theCase, "_linkedCases").add(other);
                    ids(otherCase, "_linkedCases").add(caseId);
                    return SoapApi.Result.text("true");
                }
                case "RemoveLinkedCase": {
                    String other = p.getOrDefault("linkedCaseId", "");
                    JsonObject otherCase = store.first("cases", ID, other);
                    if (otherCase != null) {
                        remove(ids(otherCase, "_linkedCases"), caseId);
                    }
                    return SoapApi.Result.text(String.valueOf(remove(ids(theCase, "_linkedCases"), other)));
                }
                default:
                    return null;
            }
        }
    }
}
