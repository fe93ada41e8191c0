/*
 * Routes Realm's per-model operations for 52 model classes to the matching proxy classes, picking
 * the target with an exact Class.equals or String.equals test in long if/else chains.
 * MODEL_CLASSES and getExpectedObjectSchemaInfoMap list the same 52 classes, and the dispatch
 * methods below compare against that same list in the same order. Most methods take one class,
 * either from an argument or from an object's class (the superclass when the object is a
 * RealmObjectProxy), and pass the remaining work to that class's proxy. In the dispatch methods, a
 * class outside the list ends in an exception. hasPrimaryKeyImpl is the exception to this and
 * answers false instead. The two bulk methods choose one proxy from the first element of the
 * collection.
 */
package io.realm;

import android.util.JsonReader;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest;
import uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.fcm.MapEntry;
import uk.co.pelteza.mobile.documobile.fcm.Notification;
import uk.co.pelteza.mobile.documobile.fcm.NotificationMessage;
import uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen;
import uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn;
import uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders;
import uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse;
import uk.co.pelteza.mobile.documobile.mvp.model.Job;
import uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes;
import uk.co.pelteza.mobile.documobile.mvp.model.JobProperty;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel;
import uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare;
import uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest;
import uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems;
import uk.co.pelteza.mobile.documobile.mvp.model.RealmString;
import uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments;
import uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository;
import uk.co.pelteza.mobile.documobile.mvp.model.StockModel;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCFile;
import uk.co.pelteza.mobile.documobile.mvp.model.UDCModel;
import uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm;
import uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed once class initialisation ends. It holds exactly the model classes entered in the
     * static block, each one once.
     *
     * Holds the module's model classes and is returned by getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 52 matches the number of add calls below, but HashSet sizes its table by
        // load factor rather than by count. A request for 52 rounds up to 64 buckets with a resize
        // threshold of 48 (64 × 0.75), so the 49th add doubles the table to 128 buckets. The
        // contents are the same whatever capacity is given. The number only decides when that one
        // resize happens, so adding or removing a model class later needs no change here for
        // correctness.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(52);
        // HashSet keeps no insertion order, so the order of these add calls is not the order a
        // caller sees when iterating getModelClasses. The 52 classes added here also appear, in
        // the same order, as keys in getExpectedObjectSchemaInfoMap and as branches in the if/else
        // chains further down. A class added here without matching branches would be listed by
        // getModelClasses yet end in the missing-proxy exception in the dispatch methods.
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.UDCModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.RealmString.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel.class);
        // add returns false for a class that is already present, so a repeated line would leave
        // the set unchanged rather than fail. The 52 lines name 52 distinct classes, so the set
        // ends with size 52. Job, JobProperty, JobNoteModel and the other names that start with
        // Job are separate Class objects, and none of these lines collapses into another entry
        // even though the names look alike.
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.Job.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.fcm.Notification.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.fcm.MapEntry.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class);
        // The last three entries come from a forms package rather than from the mvp or edrm model
        // packages used above. The set compares Class objects and ignores the package. The package
        // does decide the proxy name paired with the class in the methods below, where the path
        // appears with underscores ahead of FormPropertyDataRequestRealmProxy.
        modelClasses.add(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        // Collections.unmodifiableSet wraps the local set in a read-only view, so add, remove and
        // clear called through MODEL_CLASSES throw UnsupportedOperationException. The modelClasses
        // variable goes out of scope when this block ends, which leaves no other reference through
        // which the contents could change. getModelClasses can therefore hand the same instance to
        // every caller.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, from each of the 52 model classes to the OsObjectSchemaInfo
     * returned by the static getExpectedObjectSchemaInfo of that class's proxy. The keys are the
     * classes held in MODEL_CLASSES. Nothing is cached here, so each call repeats the 52 proxy
     * calls and returns a different HashMap object. Whether the values are shared between calls
     * depends on the proxies.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with the model class set, a capacity of 52 gives 64 buckets and a threshold of 48, so
        // the 49th put resizes the table to 128 buckets. The map is a plain HashMap returned
        // without a wrapper. The caller receives a mutable map and may add or remove entries
        // without affecting MODEL_CLASSES or the map built by the next call.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(52);
        // Each proxy call runs while the map is being filled, so an exception from one proxy stops
        // the method before the return, and the caller gets no partial map. The keys are the model
        // classes, not the proxy classes. They are the same Class objects that createColumnInfo
        // and the other dispatch methods compare against.
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.UDCModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.RealmString.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.getExpectedObjectSchemaInfo());
        // Job and the classes whose names begin with Job each get their own entry, because the map
        // compares Class objects, not names. put replaces the value when a key repeats, so a
        // duplicated line here would quietly keep only the later schema info for that class.
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.Job.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.getExpectedObjectSchemaInfo());
        // DisplayColumn, CustomScreen and Argument all come from one CustomScreen package, and
        // their proxies carry that package segment in their names. The keys are still plain model
        // classes, so the shared package has no effect on the map.
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage.class, io.realm.uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.fcm.Notification.class, io.realm.uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.fcm.MapEntry.class, io.realm.uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.getExpectedObjectSchemaInfo());
        // The edrm model classes start here. EntityType is listed by its simple name in
        // getSimpleClassNameImpl and getClazzImpl, but in this map it is the Class object that
        // matters. Another class called EntityType in a different package would be a different
        // key.
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class, io.realm.uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class, io.realm.uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class, io.realm.uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class, io.realm.uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map is the local HashMap itself, not a read-only view, unlike
        // getModelClasses. It holds 52 entries when every proxy call above succeeds, one for each
        // model class. None of the keys is null, because each one is a class literal.
        return infoMap;
    }

    /*
     * Maps model classes to their column information and to their simple class names.
     */
    /**
     * Returns the column info for one model class by delegating to that class's proxy, which reads
     * it from schemaInfo. The match uses Class.equals, so only the exact model class is accepted.
     * A subclass, or a proxy type such as
     * uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy, matches no branch and
     * reaches the exception at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before the chain, so whatever checks it makes on
        // clazz happen before any proxy is reached. If a null clazz got past it, clazz.equals
        // would throw NullPointerException at the first branch. schemaInfo is not examined here;
        // it is passed unchanged to whichever proxy matches.
        checkClass(clazz);

        if (clazz.equals(Upload.class)) {
            // The proxy name is the model's package and class name with dots turned into
            // underscores, followed by RealmProxy. For example,
            // uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload becomes
            // uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy. Moving or
            // renaming a model class therefore also moves the proxy it must be paired with here.
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubmittedForm.class)) {
            // SubmittedForm is matched by exact class, like Upload, and its proxy reads its own
            // column info from the same schemaInfo argument. Nothing computed for one class is
            // reused for another.
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Profile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobFormModel.class)) {
            // JobFormModel sits in a User subpackage, so its proxy name carries a User segment
            // before JobFormModelRealmProxy. In the code the model is referred to only by its
            // simple name. The import at the top of the file decides which JobFormModel this
            // branch compares against.
            return uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UDCModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UDCFile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StockModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Repository.class)) {
            // Repository is both the class name and the last segment of its package, which is why
            // the proxy name shows Repository_Repository. The test still compares the single
            // imported Repository class.
            return uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RelatedAppointments.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PendingRequest.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NetworkShare.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobPropertyContact.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobProperty.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobNoteModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobAssetsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobActivityModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Job.class)) {
            // Class.equals is an identity test on Class objects, so this branch matches Job alone.
            // JobProperty, JobNoteModel and DeletedJob have their own branches and are not caught
            // here despite the shared part of the name. For the same reason the order of the
            // branches does not change which proxy is chosen.
            return uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeletedJob.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DisplayColumn.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomScreen.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Argument.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BrandingColours.class)) {
            // BrandingColours is one of the classes that hasPrimaryKeyImpl reports as having a
            // primary key. Here it gets column info in the same way as the keyless classes,
            // because this method does not distinguish between them.
            return uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationMessage.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Notification.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapEntry.class)) {
            // MapEntry comes from the fcm package and is unrelated to java.util.Map despite the
            // name. The Map import at the top of the file refers to a different type, and this
            // test compares only the imported MapEntry class.
            return uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EntityType.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMStructure.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMRetention.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMNode.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMLink.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMHistory.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMEntity.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMDocument.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMContentType.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            // The three forms classes close the chain. Their proxy names include the data, model
            // and forms package segments, so moving these classes to another package means
            // changing the proxy names used in these branches.
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // The exception object comes from the base class helper, built from clazz, and is
            // thrown here. The method has no path that returns null, so a caller receives either
            // column info from a proxy or this exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, the check on clazz runs before the comparisons. The returned
        // names are string literals, so the result does not depend on calling Class.getSimpleName
        // at run time. If a model class is renamed without updating its literal here, the old name
        // is still returned.
        checkClass(clazz);

        if (clazz.equals(Upload.class)) {
            // This literal must match the string tested for Upload in getClazzImpl, because the
            // two methods convert in opposite directions. For example,
            // getClazzImpl(getSimpleClassNameImpl(Upload.class)) yields Upload.class because both
            // methods use "Upload".
            return "Upload";
        } else if (clazz.equals(SubmittedForm.class)) {
            return "SubmittedForm";
        } else if (clazz.equals(Profile.class)) {
            return "Profile";
        } else if (clazz.equals(JobFormModel.class)) {
            return "JobFormModel";
        } else if (clazz.equals(UDCModel.class)) {
            return "UDCModel";
        } else if (clazz.equals(UDCFile.class)) {
            return "UDCFile";
        } else if (clazz.equals(StockModel.class)) {
            return "StockModel";
        } else if (clazz.equals(Repository.class)) {
            return "Repository";
        } else if (clazz.equals(RelatedAppointments.class)) {
            return "RelatedAppointments";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return "PurchaseOrderItems";
        } else if (clazz.equals(PendingRequest.class)) {
            return "PendingRequest";
        } else if (clazz.equals(NetworkShare.class)) {
            // NetworkShare is the name of the class and also of its package segment, but only the
            // class part is returned. The same holds for Repository above and for CustomScreen
            // below, whose names also repeat their package segment.
            return "NetworkShare";
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return "JobPropertyScheduleModel";
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return "JobPropertyHistoryModel";
        } else if (clazz.equals(JobPropertyContact.class)) {
            return "JobPropertyContact";
        } else if (clazz.equals(JobProperty.class)) {
            return "JobProperty";
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return "JobOutcomeCodes";
        } else if (clazz.equals(JobNoteModel.class)) {
            return "JobNoteModel";
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return "JobInstructionsModel";
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return "JobAttachmentModel";
        } else if (clazz.equals(JobAssetsModel.class)) {
            return "JobAssetsModel";
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return "JobArrivalFormsModel";
        } else if (clazz.equals(JobActivityModel.class)) {
            return "JobActivityModel";
        } else if (clazz.equals(Job.class)) {
            // "Job" is returned for Job alone. JobProperty, DeletedJob and the other similar
            // classes return their own full simple names. No two branches of this chain return the
            // same string, so getClazzImpl can map each name back to a single class.
            return "Job";
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return "ImprestStockResponse";
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return "ImprestStockPurchaseOrders";
        } else if (clazz.equals(DeletedJob.class)) {
            return "DeletedJob";
        } else if (clazz.equals(DisplayColumn.class)) {
            return "DisplayColumn";
        } else if (clazz.equals(CustomScreen.class)) {
            // "CustomScreen" is the class name even though its package is also called
            // CustomScreen. DisplayColumn and Argument from the same package return only their own
            // names, with no package prefix.
            return "CustomScreen";
        } else if (clazz.equals(Argument.class)) {
            return "Argument";
        } else if (clazz.equals(BrandingColours.class)) {
            return "BrandingColours";
        } else if (clazz.equals(NotificationMessage.class)) {
            return "NotificationMessage";
        } else if (clazz.equals(Notification.class)) {
            // Notification and NotificationMessage both come from the fcm package, and they return
            // different strings here. getClazzImpl tests those strings with exact equals, so
            // neither name can be taken for the other.
            return "Notification";
        } else if (clazz.equals(MapEntry.class)) {
            return "MapEntry";
        } else if (clazz.equals(EntityType.class)) {
            return "EntityType";
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return "EdrmRetentionPoliciesValues";
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return "EdrmRetentionPolicies";
        } else if (clazz.equals(EDRMStructure.class)) {
            return "EDRMStructure";
        } else if (clazz.equals(EDRMRetention.class)) {
            return "EDRMRetention";
        } else if (clazz.equals(EDRMNode.class)) {
            return "EDRMNode";
        } else if (clazz.equals(EDRMLink.class)) {
            return "EDRMLink";
        } else if (clazz.equals(EDRMHistory.class)) {
            return "EDRMHistory";
        } else if (clazz.equals(EDRMEntity.class)) {
            return "EDRMEntity";
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return "EDRMDocumentTag";
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return "EDRMDocumentMetadataResponse";
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            // EDRMDocumentMetaData and EDRMDocumentMetadataResponse differ in the case of the D in
            // Data as well as in the suffix. The two literals must be copied exactly, because
            // getClazzImpl compares them case-sensitively.
            return "EDRMDocumentMetaData";
        } else if (clazz.equals(EDRMDocument.class)) {
            return "EDRMDocument";
        } else if (clazz.equals(EDRMContentType.class)) {
            return "EDRMContentType";
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return "FormPropertyDataRequest";
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return "FormPeopleDataRequest";
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            return "FormFieldJsonRequestData";
        } else {
            // A class that passed checkClass but equals none of the listed models ends here. The
            // method returns a name for the 52 listed classes and throws for anything else, so a
            // proxy class passed directly gets the exception, not a name.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName from the base mediator runs first, so its checks on the string happen
        // before any comparison. If a null className got past it, the first equals call would
        // throw NullPointerException.
        checkClassName(className);
        // The comparisons use simple names only, with no package, and they are case-sensitive. For
        // example, "Upload" matches, but "upload" and the full name
        // "uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload" do not. Two models with the
        // same simple name could not both be found here: the first branch would always win.
        if (className.equals("Upload")) {
            // The class literal returned here is the same Upload.class that
            // getSimpleClassNameImpl, createColumnInfo and the other methods compare against. A
            // name found here can therefore be passed straight back to them.
            return Upload.class;
        } else if (className.equals("SubmittedForm")) {
            return SubmittedForm.class;
        } else if (className.equals("Profile")) {
            return Profile.class;
        } else if (className.equals("JobFormModel")) {
            return JobFormModel.class;
        } else if (className.equals("UDCModel")) {
            return UDCModel.class;
        } else if (className.equals("UDCFile")) {
            return UDCFile.class;
        } else if (className.equals("StockModel")) {
            return StockModel.class;
        } else if (className.equals("Repository")) {
            return Repository.class;
        } else if (className.equals("RelatedAppointments")) {
            return RelatedAppointments.class;
        } else if (className.equals("RealmString")) {
            return RealmString.class;
        } else if (className.equals("PurchaseOrderItems")) {
            return PurchaseOrderItems.class;
        } else if (className.equals("PendingRequest")) {
            return PendingRequest.class;
        } else if (className.equals("NetworkShare")) {
            // The string "NetworkShare" matches this branch whichever package the caller had in
            // mind. A fully qualified name such as one ending in "NetworkShare.NetworkShare" is a
            // different string and fails the test.
            return NetworkShare.class;
        } else if (className.equals("JobPropertyScheduleModel")) {
            return JobPropertyScheduleModel.class;
        } else if (className.equals("JobPropertyHistoryModel")) {
            return JobPropertyHistoryModel.class;
        } else if (className.equals("JobPropertyContact")) {
            return JobPropertyContact.class;
        } else if (className.equals("JobProperty")) {
            return JobProperty.class;
        } else if (className.equals("JobOutcomeCodes")) {
            return JobOutcomeCodes.class;
        } else if (className.equals("JobNoteModel")) {
            return JobNoteModel.class;
        } else if (className.equals("JobInstructionsModel")) {
            return JobInstructionsModel.class;
        } else if (className.equals("JobAttachmentModel")) {
            return JobAttachmentModel.class;
        } else if (className.equals("JobAssetsModel")) {
            return JobAssetsModel.class;
        } else if (className.equals("JobArrivalFormsModel")) {
            return JobArrivalFormsModel.class;
        } else if (className.equals("JobActivityModel")) {
            return JobActivityModel.class;
        } else if (className.equals("Job")) {
            // equals requires the whole string, so "Job" matches here and nowhere else.
            // "JobProperty" fails this test and has already been matched by its own branch further
            // up. "DeletedJob" reaches its own branch further down.
            return Job.class;
        } else if (className.equals("ImprestStockResponse")) {
            return ImprestStockResponse.class;
        } else if (className.equals("ImprestStockPurchaseOrders")) {
            return ImprestStockPurchaseOrders.class;
        } else if (className.equals("DeletedJob")) {
            return DeletedJob.class;
        } else if (className.equals("DisplayColumn")) {
            return DisplayColumn.class;
        } else if (className.equals("CustomScreen")) {
            return CustomScreen.class;
        } else if (className.equals("Argument")) {
            return Argument.class;
        } else if (className.equals("BrandingColours")) {
            return BrandingColours.class;
        } else if (className.equals("NotificationMessage")) {
            return NotificationMessage.class;
        } else if (className.equals("Notification")) {
            // Worked case: for "NotificationMessage" the branch just above has already returned
            // NotificationMessage.class. For "Notification" that earlier test fails because the
            // lengths differ, and this branch returns Notification.class.
            return Notification.class;
        } else if (className.equals("MapEntry")) {
            return MapEntry.class;
        } else if (className.equals("EntityType")) {
            return EntityType.class;
        } else if (className.equals("EdrmRetentionPoliciesValues")) {
            // "EdrmRetentionPoliciesValues" is tested before "EdrmRetentionPolicies", but the
            // order does not matter because equals compares the full string.
            // "EdrmRetentionPolicies" fails this test and matches the next one.
            return EdrmRetentionPoliciesValues.class;
        } else if (className.equals("EdrmRetentionPolicies")) {
            return EdrmRetentionPolicies.class;
        } else if (className.equals("EDRMStructure")) {
            return EDRMStructure.class;
        } else if (className.equals("EDRMRetention")) {
            return EDRMRetention.class;
        } else if (className.equals("EDRMNode")) {
            return EDRMNode.class;
        } else if (className.equals("EDRMLink")) {
            return EDRMLink.class;
        } else if (className.equals("EDRMHistory")) {
            return EDRMHistory.class;
        } else if (className.equals("EDRMEntity")) {
            return EDRMEntity.class;
        } else if (className.equals("EDRMDocumentTag")) {
            return EDRMDocumentTag.class;
        } else if (className.equals("EDRMDocumentMetadataResponse")) {
            // Note the mixed case. "EDRMDocumentMetadataResponse" uses a lower-case d, whereas
            // "EDRMDocumentMetaData" in the next test uses a capital D. A caller passing
            // "EDRMDocumentMetaDataResponse" would match neither and reach the exception.
            return EDRMDocumentMetadataResponse.class;
        } else if (className.equals("EDRMDocumentMetaData")) {
            return EDRMDocumentMetaData.class;
        } else if (className.equals("EDRMDocument")) {
            return EDRMDocument.class;
        } else if (className.equals("EDRMContentType")) {
            return EDRMContentType.class;
        } else if (className.equals("FormPropertyDataRequest")) {
            return FormPropertyDataRequest.class;
        } else if (className.equals("FormPeopleDataRequest")) {
            return FormPeopleDataRequest.class;
        } else if (className.equals("FormFieldJsonRequestData")) {
            // FormFieldJsonRequestData is the last name tested. It is matched by its exact simple
            // name like the others, so a caller needs no knowledge of the forms package to look it
            // up.
            return FormFieldJsonRequestData.class;
        } else {
            // This method receives a name rather than a Class, so the exception is built from the
            // text the caller gave, for example "upload" or a fully qualified name. Neither of
            // those matches the simple names above.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers whether a class has a primary key by testing it against 17 of the 52 model classes
     * with isAssignableFrom. That test is true for the class itself and for any subclass of it, so
     * a proxy whose superclass is Job (the way copyOrUpdate treats proxies) also answers true. For
     * the other 35 models, and for classes outside the module, the result is false rather than an
     * exception, unlike the other lookups in this class.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Worked cases: hasPrimaryKeyImpl(Job.class) becomes true at the sixth test and stops
        // there. JobNoteModel, which is not one of the 17, gives false as long as it does not
        // extend one of them. A null clazz makes isAssignableFrom throw NullPointerException at
        // the first test, because no checkClass call comes before it in this method.
        return Upload.class.isAssignableFrom(clazz)
                || SubmittedForm.class.isAssignableFrom(clazz)
                || Profile.class.isAssignableFrom(clazz)
                || Repository.class.isAssignableFrom(clazz)
                || NetworkShare.class.isAssignableFrom(clazz)
                || Job.class.isAssignableFrom(clazz)
                || CustomScreen.class.isAssignableFrom(clazz)
                || BrandingColours.class.isAssignableFrom(clazz)
                || EntityType.class.isAssignableFrom(clazz)
                || EDRMStructure.class.isAssignableFrom(clazz)
                || EDRMRetention.class.isAssignableFrom(clazz)
                || EDRMNode.class.isAssignableFrom(clazz)
                || EDRMHistory.class.isAssignableFrom(clazz)
                || EDRMEntity.class.isAssignableFrom(clazz)
                || EDRMDocumentMetaData.class.isAssignableFrom(clazz)
                || EDRMDocument.class.isAssignableFrom(clazz)
                || EDRMContentType.class.isAssignableFrom(clazz)
;
    }

    /**
     * Creates the object for a model class after putting the realm, row, column info,
     * default-value flag and excluded fields into the object context. It clears that context
     * afterwards, whether creation succeeded or threw. The proxy constructors here take no
     * arguments, so these parameters leave this method only through objectContext.set.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // objectContext is fetched before the try block, so if fetching it throws there is nothing
        // to clear and the finally block does not run.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and cast here. A value that is not a BaseRealm throws
            // ClassCastException inside the try, so the finally block still runs. The set happens
            // before checkClass, so a class that fails the check still has its context set and
            // then cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set. If it throws, no proxy is built and the
            // finally block clears the context before the exception leaves the method.
            checkClass(clazz);

            if (clazz.equals(Upload.class)) {
                // clazz.cast returns the new proxy typed as E. If a branch paired a class with an
                // unrelated proxy, this cast would throw ClassCastException instead of returning
                // an object of the wrong type.
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy());
            } else if (clazz.equals(SubmittedForm.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy());
            } else if (clazz.equals(Profile.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy());
            } else if (clazz.equals(JobFormModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy());
            } else if (clazz.equals(UDCModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy());
            } else if (clazz.equals(UDCFile.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy());
            } else if (clazz.equals(StockModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy());
            } else if (clazz.equals(Repository.class)) {
                // For Repository the proxy name repeats the segment because the package and the
                // class share the name. The check still compares the imported Repository class, so
                // a different class named Repository elsewhere would not match.
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy());
            } else if (clazz.equals(RelatedAppointments.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy());
            } else if (clazz.equals(PurchaseOrderItems.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy());
            } else if (clazz.equals(PendingRequest.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy());
            } else if (clazz.equals(NetworkShare.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy());
            } else if (clazz.equals(JobPropertyScheduleModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy());
            } else if (clazz.equals(JobPropertyHistoryModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy());
            } else if (clazz.equals(JobPropertyContact.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy());
            } else if (clazz.equals(JobProperty.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy());
            } else if (clazz.equals(JobOutcomeCodes.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy());
            } else if (clazz.equals(JobNoteModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy());
            } else if (clazz.equals(JobInstructionsModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy());
            } else if (clazz.equals(JobAttachmentModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy());
            } else if (clazz.equals(JobAssetsModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy());
            } else if (clazz.equals(JobArrivalFormsModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy());
            } else if (clazz.equals(JobActivityModel.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy());
            } else if (clazz.equals(Job.class)) {
                // For Job the new object is a JobRealmProxy. copyOrUpdate and insert map such an
                // object back to Job through getSuperclass, so these methods depend on
                // JobRealmProxy having Job as its direct superclass.
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy());
            } else if (clazz.equals(ImprestStockResponse.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy());
            } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy());
            } else if (clazz.equals(DeletedJob.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy());
            } else if (clazz.equals(DisplayColumn.class)) {
                // Each proxy name is the model's full name with dots turned into underscores, plus
                // "RealmProxy". For example,
                // uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn gives
                // uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.
                // A model moved to another package therefore needs a different proxy name here.
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy());
            } else if (clazz.equals(CustomScreen.class)) {
                // CustomScreen is matched by its own Class object, so DisplayColumn and Argument
                // from the same package do not match this branch and get their own proxies.
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy());
            } else if (clazz.equals(Argument.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy());
            } else if (clazz.equals(BrandingColours.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy());
            } else if (clazz.equals(NotificationMessage.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy());
            } else if (clazz.equals(MapEntry.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy());
            } else if (clazz.equals(EntityType.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy());
            } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy());
            } else if (clazz.equals(EdrmRetentionPolicies.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy());
            } else if (clazz.equals(EDRMStructure.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy());
            } else if (clazz.equals(EDRMRetention.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy());
            } else if (clazz.equals(EDRMNode.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy());
            } else if (clazz.equals(EDRMLink.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy());
            } else if (clazz.equals(EDRMHistory.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy());
            } else if (clazz.equals(EDRMEntity.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy());
            } else if (clazz.equals(EDRMDocumentTag.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy());
            } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy());
            } else if (clazz.equals(EDRMDocumentMetaData.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy());
            } else if (clazz.equals(EDRMDocument.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy());
            } else if (clazz.equals(EDRMContentType.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy());
            } else if (clazz.equals(FormPropertyDataRequest.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy());
            } else if (clazz.equals(FormPeopleDataRequest.class)) {
                return clazz.cast(new uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy());
            } else if (clazz.equals(FormFieldJsonRequestData.class)) {
                // The forms proxies are built like the others. The context set at the top of the
                // try is available here, and the finally block below clears it after this branch
                // returns.
                return clazz.cast(new uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy());
            } else {
                // The exception is thrown from inside the try, so the finally block below clears
                // the context before the exception leaves the method. The context does not keep
                // this call's realm and row after the failure.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit from the try, whether normal or by exception, so the values set
            // above do not outlive this call. Without it, the context would still hold this call's
            // row and column info after the method returned.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built in the static block, the same instance on every call.
     * Callers can compare or keep it, and attempts to change it throw
     * UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /*
     * Mediator used by Realm to access 
     * methods that have to be generated at compile time and therefore cannot be part 
     * of the RealmProxyMediator base class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
        // clazz is the model class: the proxy's superclass for a managed object, or the object's
        // own class for an unmanaged one. A null obj would already have thrown
        // NullPointerException at obj.getClass() above, because instanceof is false for null. Each
        // branch fetches its model's column info through realm.getSchema() and casts it to the
        // proxy's own ColumnInfo type before passing the work on.
        if (clazz.equals(Upload.class)) {
            // The update flag, the cache map and the import flags go to the proxy unchanged, and
            // this method adds no logic of its own. The cast expects UploadColumnInfo. If the
            // schema returned a different ColumnInfo type for Upload.class, the cast would throw
            // ClassCastException before the proxy is called.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(Upload.class), (Upload) obj, update, cache, flags));
        } else if (clazz.equals(SubmittedForm.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.SubmittedFormColumnInfo) realm.getSchema().getColumnInfo(SubmittedForm.class), (SubmittedForm) obj, update, cache, flags));
        } else if (clazz.equals(Profile.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.ProfileColumnInfo) realm.getSchema().getColumnInfo(Profile.class), (Profile) obj, update, cache, flags));
        } else if (clazz.equals(JobFormModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.JobFormModelColumnInfo) realm.getSchema().getColumnInfo(JobFormModel.class), (JobFormModel) obj, update, cache, flags));
        } else if (clazz.equals(UDCModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.UDCModelColumnInfo) realm.getSchema().getColumnInfo(UDCModel.class), (UDCModel) obj, update, cache, flags));
        } else if (clazz.equals(UDCFile.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.UDCFileColumnInfo) realm.getSchema().getColumnInfo(UDCFile.class), (UDCFile) obj, update, cache, flags));
        } else if (clazz.equals(StockModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.StockModelColumnInfo) realm.getSchema().getColumnInfo(StockModel.class), (StockModel) obj, update, cache, flags));
        } else if (clazz.equals(Repository.class)) {
            // The column info class here is nested in the Repository_Repository proxy as
            // RepositoryColumnInfo. The doubled segment comes from the package and the class
            // sharing the name Repository, and it has to match the proxy class named in the same
            // line.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.RepositoryColumnInfo) realm.getSchema().getColumnInfo(Repository.class), (Repository) obj, update, cache, flags));
        } else if (clazz.equals(RelatedAppointments.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.RelatedAppointmentsColumnInfo) realm.getSchema().getColumnInfo(RelatedAppointments.class), (RelatedAppointments) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.PurchaseOrderItemsColumnInfo) realm.getSchema().getColumnInfo(PurchaseOrderItems.class), (PurchaseOrderItems) obj, update, cache, flags));
        } else if (clazz.equals(PendingRequest.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.PendingRequestColumnInfo) realm.getSchema().getColumnInfo(PendingRequest.class), (PendingRequest) obj, update, cache, flags));
        } else if (clazz.equals(NetworkShare.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.NetworkShareColumnInfo) realm.getSchema().getColumnInfo(NetworkShare.class), (NetworkShare) obj, update, cache, flags));
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.JobPropertyScheduleModelColumnInfo) realm.getSchema().getColumnInfo(JobPropertyScheduleModel.class), (JobPropertyScheduleModel) obj, update, cache, flags));
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.JobPropertyHistoryModelColumnInfo) realm.getSchema().getColumnInfo(JobPropertyHistoryModel.class), (JobPropertyHistoryModel) obj, update, cache, flags));
        } else if (clazz.equals(JobPropertyContact.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.JobPropertyContactColumnInfo) realm.getSchema().getColumnInfo(JobPropertyContact.class), (JobPropertyContact) obj, update, cache, flags));
        } else if (clazz.equals(JobProperty.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.JobPropertyColumnInfo) realm.getSchema().getColumnInfo(JobProperty.class), (JobProperty) obj, update, cache, flags));
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.JobOutcomeCodesColumnInfo) realm.getSchema().getColumnInfo(JobOutcomeCodes.class), (JobOutcomeCodes) obj, update, cache, flags));
        } else if (clazz.equals(JobNoteModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.JobNoteModelColumnInfo) realm.getSchema().getColumnInfo(JobNoteModel.class), (JobNoteModel) obj, update, cache, flags));
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.JobInstructionsModelColumnInfo) realm.getSchema().getColumnInfo(JobInstructionsModel.class), (JobInstructionsModel) obj, update, cache, flags));
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.JobAttachmentModelColumnInfo) realm.getSchema().getColumnInfo(JobAttachmentModel.class), (JobAttachmentModel) obj, update, cache, flags));
        } else if (clazz.equals(JobAssetsModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.JobAssetsModelColumnInfo) realm.getSchema().getColumnInfo(JobAssetsModel.class), (JobAssetsModel) obj, update, cache, flags));
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.JobArrivalFormsModelColumnInfo) realm.getSchema().getColumnInfo(JobArrivalFormsModel.class), (JobArrivalFormsModel) obj, update, cache, flags));
        } else if (clazz.equals(JobActivityModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.JobActivityModelColumnInfo) realm.getSchema().getColumnInfo(JobActivityModel.class), (JobActivityModel) obj, update, cache, flags));
        } else if (clazz.equals(Job.class)) {
            // The Job branch has the same shape. getColumnInfo(Job.class) is cast to
            // JobColumnInfo, obj is cast to Job, and the proxy's result comes back through
            // clazz.cast and an unchecked (E) cast. clazz was derived from obj, so reaching this
            // branch means obj is a Job or a proxy whose superclass is Job, and the (Job) cast
            // cannot fail.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.JobColumnInfo) realm.getSchema().getColumnInfo(Job.class), (Job) obj, update, cache, flags));
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.ImprestStockResponseColumnInfo) realm.getSchema().getColumnInfo(ImprestStockResponse.class), (ImprestStockResponse) obj, update, cache, flags));
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.ImprestStockPurchaseOrdersColumnInfo) realm.getSchema().getColumnInfo(ImprestStockPurchaseOrders.class), (ImprestStockPurchaseOrders) obj, update, cache, flags));
        } else if (clazz.equals(DeletedJob.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.DeletedJobColumnInfo) realm.getSchema().getColumnInfo(DeletedJob.class), (DeletedJob) obj, update, cache, flags));
        } else if (clazz.equals(DisplayColumn.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.DisplayColumnColumnInfo) realm.getSchema().getColumnInfo(DisplayColumn.class), (DisplayColumn) obj, update, cache, flags));
        } else if (clazz.equals(CustomScreen.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.CustomScreenColumnInfo) realm.getSchema().getColumnInfo(CustomScreen.class), (CustomScreen) obj, update, cache, flags));
        } else if (clazz.equals(Argument.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.ArgumentColumnInfo) realm.getSchema().getColumnInfo(Argument.class), (Argument) obj, update, cache, flags));
        } else if (clazz.equals(BrandingColours.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.BrandingColoursColumnInfo) realm.getSchema().getColumnInfo(BrandingColours.class), (BrandingColours) obj, update, cache, flags));
        } else if (clazz.equals(NotificationMessage.class)) {
            // A managed NotificationMessage resolves to NotificationMessage through getSuperclass,
            // and equals keeps it out of the Notification branch below, so each of the two fcm
            // classes reaches its own proxy.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.NotificationMessageColumnInfo) realm.getSchema().getColumnInfo(NotificationMessage.class), (NotificationMessage) obj, update, cache, flags));
        } else if (clazz.equals(Notification.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.NotificationColumnInfo) realm.getSchema().getColumnInfo(Notification.class), (Notification) obj, update, cache, flags));
        } else if (clazz.equals(MapEntry.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.MapEntryColumnInfo) realm.getSchema().getColumnInfo(MapEntry.class), (MapEntry) obj, update, cache, flags));
        } else if (clazz.equals(EntityType.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.EntityTypeColumnInfo) realm.getSchema().getColumnInfo(EntityType.class), (EntityType) obj, update, cache, flags));
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.EdrmRetentionPoliciesValuesColumnInfo) realm.getSchema().getColumnInfo(EdrmRetentionPoliciesValues.class), (EdrmRetentionPoliciesValues) obj, update, cache, flags));
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.EdrmRetentionPoliciesColumnInfo) realm.getSchema().getColumnInfo(EdrmRetentionPolicies.class), (EdrmRetentionPolicies) obj, update, cache, flags));
        } else if (clazz.equals(EDRMStructure.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.EDRMStructureColumnInfo) realm.getSchema().getColumnInfo(EDRMStructure.class), (EDRMStructure) obj, update, cache, flags));
        } else if (clazz.equals(EDRMRetention.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.EDRMRetentionColumnInfo) realm.getSchema().getColumnInfo(EDRMRetention.class), (EDRMRetention) obj, update, cache, flags));
        } else if (clazz.equals(EDRMNode.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.EDRMNodeColumnInfo) realm.getSchema().getColumnInfo(EDRMNode.class), (EDRMNode) obj, update, cache, flags));
        } else if (clazz.equals(EDRMLink.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.EDRMLinkColumnInfo) realm.getSchema().getColumnInfo(EDRMLink.class), (EDRMLink) obj, update, cache, flags));
        } else if (clazz.equals(EDRMHistory.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.EDRMHistoryColumnInfo) realm.getSchema().getColumnInfo(EDRMHistory.class), (EDRMHistory) obj, update, cache, flags));
        } else if (clazz.equals(EDRMEntity.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.EDRMEntityColumnInfo) realm.getSchema().getColumnInfo(EDRMEntity.class), (EDRMEntity) obj, update, cache, flags));
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.EDRMDocumentTagColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentTag.class), (EDRMDocumentTag) obj, update, cache, flags));
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.EDRMDocumentMetadataResponseColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentMetadataResponse.class), (EDRMDocumentMetadataResponse) obj, update, cache, flags));
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.EDRMDocumentMetaDataColumnInfo) realm.getSchema().getColumnInfo(EDRMDocumentMetaData.class), (EDRMDocumentMetaData) obj, update, cache, flags));
        } else if (clazz.equals(EDRMDocument.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.EDRMDocumentColumnInfo) realm.getSchema().getColumnInfo(EDRMDocument.class), (EDRMDocument) obj, update, cache, flags));
        } else if (clazz.equals(EDRMContentType.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.EDRMContentTypeColumnInfo) realm.getSchema().getColumnInfo(EDRMContentType.class), (EDRMContentType) obj, update, cache, flags));
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.FormPropertyDataRequestColumnInfo) realm.getSchema().getColumnInfo(FormPropertyDataRequest.class), (FormPropertyDataRequest) obj, update, cache, flags));
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.FormPeopleDataRequestColumnInfo) realm.getSchema().getColumnInfo(FormPeopleDataRequest.class), (FormPeopleDataRequest) obj, update, cache, flags));
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            // The forms class FormFieldJsonRequestData is the last branch. Its column info comes
            // from the same schema lookup as the others, so an object of a class missing from the
            // realm's schema depends on what getColumnInfo does for it.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.copyOrUpdate(realm, (uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.FormFieldJsonRequestDataColumnInfo) realm.getSchema().getColumnInfo(FormFieldJsonRequestData.class), (FormFieldJsonRequestData) obj, update, cache, flags));
        } else {
            // Reached when obj's class, or the superclass of a proxy, is not one of the 52 models.
            // For example, an unmanaged object whose class extends Job without implementing
            // RealmObjectProxy has that subclass as clazz, matches no branch, and ends here.
            // Unlike createColumnInfo, no checkClass call runs before this chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object by passing it to its proxy's static insert and returns that call's long
     * result unchanged. The class is found as in copyOrUpdate, and no checkClass runs first. The
     * caller's cache map is passed straight through, so entries the proxy puts into it stay
     * visible to the caller and to later calls that share the map.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxies; the model class is their superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // clazz is a raw Class here, unlike the typed variable in copyOrUpdate, so the comparisons
        // compile without an unchecked cast; equals gives the same result either way. A null
        // object has already thrown NullPointerException at getClass on the line above.
        if (clazz.equals(Upload.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insert(realm, (Upload) object, cache);
        } else if (clazz.equals(SubmittedForm.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.insert(realm, (SubmittedForm) object, cache);
        } else if (clazz.equals(Profile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.insert(realm, (Profile) object, cache);
        } else if (clazz.equals(JobFormModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insert(realm, (JobFormModel) object, cache);
        } else if (clazz.equals(UDCModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insert(realm, (UDCModel) object, cache);
        } else if (clazz.equals(UDCFile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insert(realm, (UDCFile) object, cache);
        } else if (clazz.equals(StockModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insert(realm, (StockModel) object, cache);
        } else if (clazz.equals(Repository.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.insert(realm, (Repository) object, cache);
        } else if (clazz.equals(RelatedAppointments.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insert(realm, (RelatedAppointments) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.insert(realm, (PurchaseOrderItems) object, cache);
        } else if (clazz.equals(PendingRequest.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.insert(realm, (PendingRequest) object, cache);
        } else if (clazz.equals(NetworkShare.class)) {
            // A NetworkShare, managed or unmanaged, is inserted by the NetworkShare_NetworkShare
            // proxy. The cast (NetworkShare) object holds because clazz was taken from object
            // itself.
            return uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.insert(realm, (NetworkShare) object, cache);
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insert(realm, (JobPropertyScheduleModel) object, cache);
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insert(realm, (JobPropertyHistoryModel) object, cache);
        } else if (clazz.equals(JobPropertyContact.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insert(realm, (JobPropertyContact) object, cache);
        } else if (clazz.equals(JobProperty.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insert(realm, (JobProperty) object, cache);
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insert(realm, (JobOutcomeCodes) object, cache);
        } else if (clazz.equals(JobNoteModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insert(realm, (JobNoteModel) object, cache);
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insert(realm, (JobInstructionsModel) object, cache);
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insert(realm, (JobAttachmentModel) object, cache);
        } else if (clazz.equals(JobAssetsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insert(realm, (JobAssetsModel) object, cache);
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insert(realm, (JobArrivalFormsModel) object, cache);
        } else if (clazz.equals(JobActivityModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insert(realm, (JobActivityModel) object, cache);
        } else if (clazz.equals(Job.class)) {
            // Job objects go to JobRealmProxy.insert with the same cache. The (Job) cast holds
            // because this branch is reached only when the object's class, or its proxy
            // superclass, is Job.
            return uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insert(realm, (Job) object, cache);
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insert(realm, (ImprestStockResponse) object, cache);
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insert(realm, (ImprestStockPurchaseOrders) object, cache);
        } else if (clazz.equals(DeletedJob.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insert(realm, (DeletedJob) object, cache);
        } else if (clazz.equals(DisplayColumn.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insert(realm, (DisplayColumn) object, cache);
        } else if (clazz.equals(CustomScreen.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.insert(realm, (CustomScreen) object, cache);
        } else if (clazz.equals(Argument.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insert(realm, (Argument) object, cache);
        } else if (clazz.equals(BrandingColours.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.insert(realm, (BrandingColours) object, cache);
        } else if (clazz.equals(NotificationMessage.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insert(realm, (NotificationMessage) object, cache);
        } else if (clazz.equals(Notification.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.insert(realm, (Notification) object, cache);
        } else if (clazz.equals(MapEntry.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insert(realm, (MapEntry) object, cache);
        } else if (clazz.equals(EntityType.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.insert(realm, (EntityType) object, cache);
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insert(realm, (EdrmRetentionPoliciesValues) object, cache);
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insert(realm, (EdrmRetentionPolicies) object, cache);
        } else if (clazz.equals(EDRMStructure.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.insert(realm, (EDRMStructure) object, cache);
        } else if (clazz.equals(EDRMRetention.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insert(realm, (EDRMRetention) object, cache);
        } else if (clazz.equals(EDRMNode.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insert(realm, (EDRMNode) object, cache);
        } else if (clazz.equals(EDRMLink.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, (EDRMLink) object, cache);
        } else if (clazz.equals(EDRMHistory.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insert(realm, (EDRMHistory) object, cache);
        } else if (clazz.equals(EDRMEntity.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.insert(realm, (EDRMEntity) object, cache);
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insert(realm, (EDRMDocumentTag) object, cache);
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.insert(realm, (EDRMDocumentMetadataResponse) object, cache);
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insert(realm, (EDRMDocumentMetaData) object, cache);
        } else if (clazz.equals(EDRMDocument.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.insert(realm, (EDRMDocument) object, cache);
        } else if (clazz.equals(EDRMContentType.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.insert(realm, (EDRMContentType) object, cache);
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.insert(realm, (FormPropertyDataRequest) object, cache);
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.insert(realm, (FormPeopleDataRequest) object, cache);
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            // FormFieldJsonRequestData is the final listed class. Its long result goes back to the
            // caller unchanged, like those of the other branches.
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insert(realm, (FormFieldJsonRequestData) object, cache);
        } else {
            // Thrown for an object whose class is outside the module's list. No proxy has been
            // called at this point, so no insert has started for the object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Bulk insert dispatch: for a collection of realm models, it picks the proxy
     * that matches the first model's class and inserts the whole collection through it.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Inserts a collection in two steps: the first element alone through the single-object
        // proxy insert, then, if more remain, the rest through the proxy's iterator overload. The
        // iterator is created once and shared by both steps, so the second step starts at the
        // second element and does not see the first one again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object is declared before the if, but it only gets a value when the collection has at
        // least one element. For an empty collection it stays null and is not used.
        RealmModel object = null;
        // The cache is sized from the collection; for example, 10 objects give a HashMap capacity
        // of 16 with a threshold of 12. The same map instance goes to the single insert and to the
        // iterator insert, so what the first step puts into it is visible to the second.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips the whole block: no proxy is chosen, nothing is inserted, and
        // no exception is thrown, even though no class was checked.
        if (iterator.hasNext()) {
            // The first element decides which proxy handles the rest of the collection.
            object = iterator.next();
            // Only the first element's class is looked at. Later elements are not compared with it
            // here; the method passes them to the same proxy through the iterator whatever their
            // own classes are.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class)) {
                // The first element goes through the same static insert used by the single-object
                // method, but the long it returns is dropped here, because this method returns
                // void.
                uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.UDCModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.UDCModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.UDCFile) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.StockModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.RealmString.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.RealmString) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobProperty) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.Job.class)) {
                // When the first element is a Job or a Job proxy, this call inserts it, and the
                // matching Job branch in the second chain sends the rest of the iterator to
                // JobRealmProxy as well.
                uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.Job) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class)) {
                // DisplayColumn, the first of the CustomScreen package classes in this chain, is
                // inserted with the fully qualified class name in the cast. Spelled out this way,
                // it refers to the same class as the short name used in the single-object method.
                uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage.class)) {
                uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.fcm.NotificationMessage) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.fcm.Notification.class)) {
                uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.fcm.Notification) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.fcm.MapEntry.class)) {
                uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.fcm.MapEntry) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class)) {
                uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class)) {
                uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class)) {
                // A collection whose first element is a FormFieldJsonRequestData starts here. Its
                // remaining elements, if there are any, go to the same forms proxy in the second
                // chain.
                uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) object, cache);
            } else {
                // If the first element's class is not a listed model, the method throws before
                // inserting anything, and no element of the collection reaches a proxy.
                throw getMissingProxyClassException(clazz);
            }

            // A one-element collection fails this test and returns through the else branch after
            // the single insert above. Only collections of two or more elements reach the iterator
            // overloads.
            if (iterator.hasNext()) {
                if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class)) {
                    // The iterator is already past the first element, so UploadRealmProxy.insert
                    // receives the second and later elements. The cache built above goes with them
                    // and holds whatever the first insert stored.
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.UDCModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.UDCFile.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.StockModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.RealmString.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobProperty.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.Job.class)) {
                    // This second Job test repeats the check made for the first element. clazz has
                    // not changed, so the proxy that took the first Job also takes the iterator
                    // with the remaining elements.
                    uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class)) {
                    // The remaining DisplayColumn elements go to the iterator overload of the same
                    // proxy that inserted the first one. The shared cache map lets that proxy see
                    // what the first insert put into it.
                    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage.class)) {
                    uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.fcm.Notification.class)) {
                    uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.fcm.MapEntry.class)) {
                    uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class)) {
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class)) {
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class)) {
                    // The remaining forms elements go to the FormFieldJsonRequestData proxy
                    // together with the shared cache, and the method returns as soon as that call
                    // ends.
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insert(realm, iterator, cache);
                    return;
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            } else {
                // A collection of exactly one element ends here, after its single insert. Its
                // result was dropped, and nothing further is written.
                return;
            }
        }
    }

    /*
     * Routes insertOrUpdate for each model class this module lists to the static insertOrUpdate of
     * that class's proxy. Every model needs its own branch below. A model without one reaches the
     * exception at the end of the method.
     */
    // Picks the proxy for the model's class (the superclass for managed proxies) and delegates to it.
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The cast to Class<? extends RealmModel> is unchecked because getSuperclass returns a
        // wider type. For a proxy the superclass is taken to be the model class, which is what the
        // branches compare against.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Unlike copyOrUpdate, no column info or import flags are fetched here. The proxy receives
        // only the realm, the object cast to its model type and the caller's cache, and its long
        // result is returned unchanged.
        if (clazz.equals(Upload.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insertOrUpdate(realm, (Upload) obj, cache);
        } else if (clazz.equals(SubmittedForm.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.insertOrUpdate(realm, (SubmittedForm) obj, cache);
        } else if (clazz.equals(Profile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.insertOrUpdate(realm, (Profile) obj, cache);
        } else if (clazz.equals(JobFormModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insertOrUpdate(realm, (JobFormModel) obj, cache);
        } else if (clazz.equals(UDCModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insertOrUpdate(realm, (UDCModel) obj, cache);
        } else if (clazz.equals(UDCFile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insertOrUpdate(realm, (UDCFile) obj, cache);
        } else if (clazz.equals(StockModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insertOrUpdate(realm, (StockModel) obj, cache);
        } else if (clazz.equals(Repository.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.insertOrUpdate(realm, (Repository) obj, cache);
        } else if (clazz.equals(RelatedAppointments.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insertOrUpdate(realm, (RelatedAppointments) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.insertOrUpdate(realm, (PurchaseOrderItems) obj, cache);
        } else if (clazz.equals(PendingRequest.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.insertOrUpdate(realm, (PendingRequest) obj, cache);
        } else if (clazz.equals(NetworkShare.class)) {
            // A NetworkShare object is handled by its proxy's insertOrUpdate. NetworkShare is one
            // of the 17 classes that hasPrimaryKeyImpl reports as having a primary key, which
            // concerns the proxy's own handling rather than this dispatch.
            return uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.insertOrUpdate(realm, (NetworkShare) obj, cache);
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, (JobPropertyScheduleModel) obj, cache);
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insertOrUpdate(realm, (JobPropertyHistoryModel) obj, cache);
        } else if (clazz.equals(JobPropertyContact.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insertOrUpdate(realm, (JobPropertyContact) obj, cache);
        } else if (clazz.equals(JobProperty.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insertOrUpdate(realm, (JobProperty) obj, cache);
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insertOrUpdate(realm, (JobOutcomeCodes) obj, cache);
        } else if (clazz.equals(JobNoteModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, (JobNoteModel) obj, cache);
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insertOrUpdate(realm, (JobInstructionsModel) obj, cache);
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, (JobAttachmentModel) obj, cache);
        } else if (clazz.equals(JobAssetsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insertOrUpdate(realm, (JobAssetsModel) obj, cache);
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insertOrUpdate(realm, (JobArrivalFormsModel) obj, cache);
        } else if (clazz.equals(JobActivityModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insertOrUpdate(realm, (JobActivityModel) obj, cache);
        } else if (clazz.equals(Job.class)) {
            // Job objects, managed or unmanaged, go to JobRealmProxy.insertOrUpdate. Whether the
            // call inserts or updates is decided inside the proxy. Job is one of the classes for
            // which hasPrimaryKeyImpl returns true.
            return uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insertOrUpdate(realm, (Job) obj, cache);
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insertOrUpdate(realm, (ImprestStockResponse) obj, cache);
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, (ImprestStockPurchaseOrders) obj, cache);
        } else if (clazz.equals(DeletedJob.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insertOrUpdate(realm, (DeletedJob) obj, cache);
        } else if (clazz.equals(DisplayColumn.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, (DisplayColumn) obj, cache);
        } else if (clazz.equals(CustomScreen.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.insertOrUpdate(realm, (CustomScreen) obj, cache);
        } else if (clazz.equals(Argument.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insertOrUpdate(realm, (Argument) obj, cache);
        } else if (clazz.equals(BrandingColours.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.insertOrUpdate(realm, (BrandingColours) obj, cache);
        } else if (clazz.equals(NotificationMessage.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insertOrUpdate(realm, (NotificationMessage) obj, cache);
        } else if (clazz.equals(Notification.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.insertOrUpdate(realm, (Notification) obj, cache);
        } else if (clazz.equals(MapEntry.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insertOrUpdate(realm, (MapEntry) obj, cache);
        } else if (clazz.equals(EntityType.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.insertOrUpdate(realm, (EntityType) obj, cache);
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insertOrUpdate(realm, (EdrmRetentionPoliciesValues) obj, cache);
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insertOrUpdate(realm, (EdrmRetentionPolicies) obj, cache);
        } else if (clazz.equals(EDRMStructure.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.insertOrUpdate(realm, (EDRMStructure) obj, cache);
        } else if (clazz.equals(EDRMRetention.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insertOrUpdate(realm, (EDRMRetention) obj, cache);
        } else if (clazz.equals(EDRMNode.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insertOrUpdate(realm, (EDRMNode) obj, cache);
        } else if (clazz.equals(EDRMLink.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, (EDRMLink) obj, cache);
        } else if (clazz.equals(EDRMHistory.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insertOrUpdate(realm, (EDRMHistory) obj, cache);
        } else if (clazz.equals(EDRMEntity.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.insertOrUpdate(realm, (EDRMEntity) obj, cache);
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, (EDRMDocumentTag) obj, cache);
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.insertOrUpdate(realm, (EDRMDocumentMetadataResponse) obj, cache);
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, (EDRMDocumentMetaData) obj, cache);
        } else if (clazz.equals(EDRMDocument.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.insertOrUpdate(realm, (EDRMDocument) obj, cache);
        } else if (clazz.equals(EDRMContentType.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.insertOrUpdate(realm, (EDRMContentType) obj, cache);
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.insertOrUpdate(realm, (FormPropertyDataRequest) obj, cache);
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.insertOrUpdate(realm, (FormPeopleDataRequest) obj, cache);
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            // The last branch treats FormFieldJsonRequestData like the others. The cache map goes
            // through unchanged, and the proxy's long result is returned.
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insertOrUpdate(realm, (FormFieldJsonRequestData) obj, cache);
        } else {
            // No proxy has been called when this throws, so an object of an unlisted class leaves
            // the realm and the cache as they were before the call.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> collection) {
        // Works like the bulk insert: the first element is written alone, then the rest go through
        // the proxy's iterator overload, with the proxy fixed by the first element's class. Both
        // steps share the iterator, so no element is passed twice.
        Iterator<? extends RealmModel> iterator = collection.iterator();
        // The map is sized from the collection; for 3 elements the HashMap gets capacity 4 and
        // threshold 3, so a fourth entry would cause a resize. The map exists only for the length
        // of this call.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(collection.size());
        // An empty collection returns without choosing a proxy or writing anything. Unlike
        // insert(Realm, Collection), the one-element case has no explicit else; it reaches the end
        // of the method after the first write.
        if (iterator.hasNext()) {
            // cache1 is another name for the same HashMap as cache, not a copy. Whatever the first
            // write puts in it is seen by the iterator write through cache2, which is the same map
            // again.
            HashMap<RealmModel, Long> cache1 = cache;
            // The first next() consumes the first element, so the later iterator call starts from
            // the second.
            RealmModel realmModel = iterator.next();
            // The first element decides which proxy handles the whole collection
            Class clazz = (realmModel instanceof RealmObjectProxy) ? realmModel.getClass().getSuperclass() : realmModel.getClass();
            // clazz is the raw Class of the first element, or of its superclass if that element is
            // a managed proxy. This method does not look at the later elements.
            if (clazz.equals(Upload.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insertOrUpdate(realm, (Upload) realmModel, cache1);
            } else if (clazz.equals(SubmittedForm.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.insertOrUpdate(realm, (SubmittedForm) realmModel, cache1);
            } else if (clazz.equals(Profile.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.insertOrUpdate(realm, (Profile) realmModel, cache1);
            } else if (clazz.equals(JobFormModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insertOrUpdate(realm, (JobFormModel) realmModel, cache1);
            } else if (clazz.equals(UDCModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insertOrUpdate(realm, (UDCModel) realmModel, cache1);
            } else if (clazz.equals(UDCFile.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insertOrUpdate(realm, (UDCFile) realmModel, cache1);
            } else if (clazz.equals(StockModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insertOrUpdate(realm, (StockModel) realmModel, cache1);
            } else if (clazz.equals(Repository.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.insertOrUpdate(realm, (Repository) realmModel, cache1);
            } else if (clazz.equals(RelatedAppointments.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insertOrUpdate(realm, (RelatedAppointments) realmModel, cache1);
            } else if (clazz.equals(RealmString.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) realmModel, cache1);
            } else if (clazz.equals(PurchaseOrderItems.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.insertOrUpdate(realm, (PurchaseOrderItems) realmModel, cache1);
            } else if (clazz.equals(PendingRequest.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.insertOrUpdate(realm, (PendingRequest) realmModel, cache1);
            } else if (clazz.equals(NetworkShare.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.insertOrUpdate(realm, (NetworkShare) realmModel, cache1);
            } else if (clazz.equals(JobPropertyScheduleModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, (JobPropertyScheduleModel) realmModel, cache1);
            } else if (clazz.equals(JobPropertyHistoryModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insertOrUpdate(realm, (JobPropertyHistoryModel) realmModel, cache1);
            } else if (clazz.equals(JobPropertyContact.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insertOrUpdate(realm, (JobPropertyContact) realmModel, cache1);
            } else if (clazz.equals(JobProperty.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insertOrUpdate(realm, (JobProperty) realmModel, cache1);
            } else if (clazz.equals(JobOutcomeCodes.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insertOrUpdate(realm, (JobOutcomeCodes) realmModel, cache1);
            } else if (clazz.equals(JobNoteModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, (JobNoteModel) realmModel, cache1);
            } else if (clazz.equals(JobInstructionsModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insertOrUpdate(realm, (JobInstructionsModel) realmModel, cache1);
            } else if (clazz.equals(JobAttachmentModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, (JobAttachmentModel) realmModel, cache1);
            } else if (clazz.equals(JobAssetsModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insertOrUpdate(realm, (JobAssetsModel) realmModel, cache1);
            } else if (clazz.equals(JobArrivalFormsModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insertOrUpdate(realm, (JobArrivalFormsModel) realmModel, cache1);
            } else if (clazz.equals(JobActivityModel.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insertOrUpdate(realm, (JobActivityModel) realmModel, cache1);
            } else if (clazz.equals(Job.class)) {
                // For a Job, the first element is written with JobRealmProxy.insertOrUpdate, and
                // its long result is dropped because this overload returns nothing.
                uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insertOrUpdate(realm, (Job) realmModel, cache1);
            } else if (clazz.equals(ImprestStockResponse.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insertOrUpdate(realm, (ImprestStockResponse) realmModel, cache1);
            } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, (ImprestStockPurchaseOrders) realmModel, cache1);
            } else if (clazz.equals(DeletedJob.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insertOrUpdate(realm, (DeletedJob) realmModel, cache1);
            } else if (clazz.equals(DisplayColumn.class)) {
                // A collection that starts with a DisplayColumn has its first element written
                // here, and the matching branch in the second chain sends the rest to the same
                // proxy.
                uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, (DisplayColumn) realmModel, cache1);
            } else if (clazz.equals(CustomScreen.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.insertOrUpdate(realm, (CustomScreen) realmModel, cache1);
            } else if (clazz.equals(Argument.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insertOrUpdate(realm, (Argument) realmModel, cache1);
            } else if (clazz.equals(BrandingColours.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.insertOrUpdate(realm, (BrandingColours) realmModel, cache1);
            } else if (clazz.equals(NotificationMessage.class)) {
                uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insertOrUpdate(realm, (NotificationMessage) realmModel, cache1);
            } else if (clazz.equals(Notification.class)) {
                uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.insertOrUpdate(realm, (Notification) realmModel, cache1);
            } else if (clazz.equals(MapEntry.class)) {
                uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insertOrUpdate(realm, (MapEntry) realmModel, cache1);
            } else if (clazz.equals(EntityType.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.insertOrUpdate(realm, (EntityType) realmModel, cache1);
            } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insertOrUpdate(realm, (EdrmRetentionPoliciesValues) realmModel, cache1);
            } else if (clazz.equals(EdrmRetentionPolicies.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insertOrUpdate(realm, (EdrmRetentionPolicies) realmModel, cache1);
            } else if (clazz.equals(EDRMStructure.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.insertOrUpdate(realm, (EDRMStructure) realmModel, cache1);
            } else if (clazz.equals(EDRMRetention.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insertOrUpdate(realm, (EDRMRetention) realmModel, cache1);
            } else if (clazz.equals(EDRMNode.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insertOrUpdate(realm, (EDRMNode) realmModel, cache1);
            } else if (clazz.equals(EDRMLink.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, (EDRMLink) realmModel, cache1);
            } else if (clazz.equals(EDRMHistory.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insertOrUpdate(realm, (EDRMHistory) realmModel, cache1);
            } else if (clazz.equals(EDRMEntity.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.insertOrUpdate(realm, (EDRMEntity) realmModel, cache1);
            } else if (clazz.equals(EDRMDocumentTag.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, (EDRMDocumentTag) realmModel, cache1);
            } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.insertOrUpdate(realm, (EDRMDocumentMetadataResponse) realmModel, cache1);
            } else if (clazz.equals(EDRMDocumentMetaData.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, (EDRMDocumentMetaData) realmModel, cache1);
            } else if (clazz.equals(EDRMDocument.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.insertOrUpdate(realm, (EDRMDocument) realmModel, cache1);
            } else if (clazz.equals(EDRMContentType.class)) {
                uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.insertOrUpdate(realm, (EDRMContentType) realmModel, cache1);
            } else if (clazz.equals(FormPropertyDataRequest.class)) {
                uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.insertOrUpdate(realm, (FormPropertyDataRequest) realmModel, cache1);
            } else if (clazz.equals(FormPeopleDataRequest.class)) {
                uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.insertOrUpdate(realm, (FormPeopleDataRequest) realmModel, cache1);
            } else if (clazz.equals(FormFieldJsonRequestData.class)) {
                // The first element of a forms collection is written by its proxy, with the same
                // cache map that the iterator step receives afterwards.
                uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insertOrUpdate(realm, (FormFieldJsonRequestData) realmModel, cache1);
            } else {
                // If the first element is not one of the listed models, the method throws before
                // any write, and none of the collection is stored by this call.
                throw getMissingProxyClassException(clazz);
            }
            // cache2 refers to the same map as cache1 and cache; no new map is created between the
            // two steps.
            HashMap<RealmModel, Long> cache2 = cache1;
            // Only collections of two or more elements get here. The proxy is given the live
            // iterator over the caller's collection rather than a copy of the remaining elements.
            if (iterator.hasNext()) {
                if (clazz.equals(Upload.class)) {
                    // UploadRealmProxy receives the iterator positioned after the first Upload. If
                    // later elements belong to other classes, handling them is left to the proxy,
                    // because this method checks none of them.
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(SubmittedForm.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(Profile.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobFormModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(UDCModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(UDCFile.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(StockModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(Repository.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(RelatedAppointments.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(RealmString.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(PurchaseOrderItems.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(PendingRequest.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(NetworkShare.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobPropertyScheduleModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobPropertyHistoryModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobPropertyContact.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobProperty.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobOutcomeCodes.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobNoteModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobInstructionsModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobAttachmentModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobAssetsModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobArrivalFormsModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(JobActivityModel.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(Job.class)) {
                    // The Job branch passes the rest of a Job collection, with the shared cache,
                    // to the iterator overload of JobRealmProxy, and then returns.
                    uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(ImprestStockResponse.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(DeletedJob.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(DisplayColumn.class)) {
                    // The remaining elements of a DisplayColumn collection go to that proxy's
                    // iterator overload. clazz still holds the first element's class, so no new
                    // lookup is done for them.
                    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(CustomScreen.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(Argument.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(BrandingColours.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(NotificationMessage.class)) {
                    uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(Notification.class)) {
                    uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(MapEntry.class)) {
                    uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EntityType.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EdrmRetentionPolicies.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMStructure.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMRetention.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMNode.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMLink.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMHistory.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMEntity.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMDocumentTag.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMDocumentMetaData.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMDocument.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(EDRMContentType.class)) {
                    uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(FormPropertyDataRequest.class)) {
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(FormPeopleDataRequest.class)) {
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else if (clazz.equals(FormFieldJsonRequestData.class)) {
                    // The remaining forms elements go to the FormFieldJsonRequestData proxy with
                    // the shared cache, and the method returns as soon as that proxy finishes.
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
                                                                  JSONObject json, boolean update)
        throws JSONException {
        // Builds or updates one object of clazz from a JSONObject by passing the realm, the JSON
        // object and the update flag to the matching proxy. checkClass runs first. A JSONException
        // raised by the proxy passes through to the caller, as the throws clause allows.
        checkClass(clazz);
        // This method does not examine the JSON object. Which keys are read, and how update is
        // applied, are left to UploadRealmProxy. The result is typed E through clazz.cast.
        if (clazz.equals(Upload.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubmittedForm.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobFormModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UDCModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UDCFile.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StockModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Repository.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RelatedAppointments.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PendingRequest.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NetworkShare.class)) {
            // NetworkShare objects from JSON are built by the proxy whose name repeats the
            // NetworkShare segment, and the update flag goes to it as given.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobPropertyContact.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobProperty.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobNoteModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobAssetsModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JobActivityModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Job.class)) {
            // For Job, JobRealmProxy.createOrUpdateUsingJsonObject receives the update flag
            // unchanged. Job is one of the classes that hasPrimaryKeyImpl reports as having a
            // primary key.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeletedJob.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DisplayColumn.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomScreen.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Argument.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BrandingColours.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationMessage.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapEntry.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EntityType.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMStructure.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMRetention.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMNode.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMLink.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMHistory.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMEntity.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMDocument.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EDRMContentType.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            // The last JSON branch. For a forms class the proxy's result is cast back to E in the
            // same way as for the other models.
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // For a class that passes checkClass but matches no branch, the JSON object is not
            // read, and the exception from the base helper is thrown instead of a JSONException.
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Reads one object of clazz from a JsonReader by passing the reader to the matching proxy.
        // checkClass runs before the chain. This method does not advance the reader itself, so on
        // the exception path at the end the reader stays where the caller left it.
        checkClass(clazz);

        if (clazz.equals(Upload.class)) {
            // Each proxy name is the model's package with dots replaced by underscores, followed
            // by the simple name and "RealmProxy". For example, Upload in
            // uk.co.pelteza.mobile.documobile.mvp.model.realm maps to
            // uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy. The proxy reads
            // from the reader's current position, and any IOException it raises passes straight to
            // the caller.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubmittedForm.class)) {
            // The proxy's return value goes through clazz.cast, which throws ClassCastException if
            // the proxy returned something that is not a SubmittedForm.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobFormModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UDCModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UDCFile.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StockModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Repository.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RelatedAppointments.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PendingRequest.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NetworkShare.class)) {
            // NetworkShare is read from the stream by its own proxy. The realm and reader are the
            // only arguments, the same as in the other branches of this method.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobPropertyContact.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobProperty.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobNoteModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobAssetsModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobActivityModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Job.class)) {
            // A Job read from the stream goes through JobRealmProxy.createUsingJsonStream. Unlike
            // createOrUpdateUsingJsonObject, this method has no update flag, so none is passed.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeletedJob.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DisplayColumn.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomScreen.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Argument.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BrandingColours.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationMessage.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapEntry.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EntityType.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMStructure.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMRetention.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMNode.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMLink.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMHistory.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMEntity.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMDocument.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMContentType.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            // The last stream branch. A forms object is read by its proxy, and the reader is left
            // wherever that proxy stops.
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader is touched, when clazz matches none of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Mediator for the default Realm module. It routes detached copies of every model class imported
     * above to that class's own proxy, and is the one place where the model classes and their proxies
     * are paired. A model class left out of the branches below cannot be copied out of a Realm through
     * this mediator.
     */
    // Builds a detached copy by dispatching to the proxy class that matches the object's superclass.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate and insert, the class comes from getSuperclass without an instanceof
        // RealmObjectProxy test, so realmObject is expected to be a managed proxy whose superclass
        // is the model class. If an unmanaged Job were passed, clazz would be Job's own
        // superclass, which matches no branch unless that class is itself a listed model. A null
        // realmObject throws NullPointerException here.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(Upload.class)) {
            // The copy starts at depth 0, with maxDepth and the cache coming from the caller. The
            // starting depth is the literal 0, so each call into this method starts counting from
            // zero whatever depth the caller has reached.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.createDetachedCopy((Upload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubmittedForm.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.createDetachedCopy((SubmittedForm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Profile.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.createDetachedCopy((Profile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobFormModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createDetachedCopy((JobFormModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UDCModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createDetachedCopy((UDCModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UDCFile.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createDetachedCopy((UDCFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StockModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createDetachedCopy((StockModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Repository.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_Repository_RepositoryRealmProxy.createDetachedCopy((Repository) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RelatedAppointments.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxy.createDetachedCopy((RelatedAppointments) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PurchaseOrderItems.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PurchaseOrderItemsRealmProxy.createDetachedCopy((PurchaseOrderItems) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PendingRequest.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxy.createDetachedCopy((PendingRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NetworkShare.class)) {
            // A managed NetworkShare resolves to NetworkShare through getSuperclass and is copied
            // by its proxy, starting at depth 0 with the caller's maxDepth.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_NetworkShare_NetworkShareRealmProxy.createDetachedCopy((NetworkShare) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobPropertyScheduleModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyScheduleModelRealmProxy.createDetachedCopy((JobPropertyScheduleModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobPropertyHistoryModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyHistoryModelRealmProxy.createDetachedCopy((JobPropertyHistoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobPropertyContact.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyContactRealmProxy.createDetachedCopy((JobPropertyContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobProperty.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobPropertyRealmProxy.createDetachedCopy((JobProperty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobOutcomeCodes.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobOutcomeCodesRealmProxy.createDetachedCopy((JobOutcomeCodes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobNoteModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobNoteModelRealmProxy.createDetachedCopy((JobNoteModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobInstructionsModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobInstructionsModelRealmProxy.createDetachedCopy((JobInstructionsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobAttachmentModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAttachmentModelRealmProxy.createDetachedCopy((JobAttachmentModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobAssetsModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobAssetsModelRealmProxy.createDetachedCopy((JobAssetsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobArrivalFormsModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobArrivalFormsModelRealmProxy.createDetachedCopy((JobArrivalFormsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JobActivityModel.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxy.createDetachedCopy((JobActivityModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Job.class)) {
            // A managed Job proxy resolves to Job through getSuperclass and is copied by
            // JobRealmProxy, starting at depth 0. The caller's cache map is passed on unchanged,
            // and the proxy may fill it.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.createDetachedCopy((Job) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createDetachedCopy((ImprestStockResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createDetachedCopy((ImprestStockPurchaseOrders) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeletedJob.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.createDetachedCopy((DeletedJob) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DisplayColumn.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createDetachedCopy((DisplayColumn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomScreen.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.createDetachedCopy((CustomScreen) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Argument.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createDetachedCopy((Argument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BrandingColours.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.createDetachedCopy((BrandingColours) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationMessage.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createDetachedCopy((NotificationMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Notification.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapEntry.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.createDetachedCopy((MapEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EntityType.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EntityTypeRealmProxy.createDetachedCopy((EntityType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesValuesRealmProxy.createDetachedCopy((EdrmRetentionPoliciesValues) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EdrmRetentionPolicies.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EdrmRetentionPoliciesRealmProxy.createDetachedCopy((EdrmRetentionPolicies) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMStructure.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMStructureRealmProxy.createDetachedCopy((EDRMStructure) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMRetention.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMRetentionRealmProxy.createDetachedCopy((EDRMRetention) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMNode.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMNodeRealmProxy.createDetachedCopy((EDRMNode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMLink.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMLinkRealmProxy.createDetachedCopy((EDRMLink) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMHistory.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMHistoryRealmProxy.createDetachedCopy((EDRMHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMEntity.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMEntityRealmProxy.createDetachedCopy((EDRMEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMDocumentTag.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentTagRealmProxy.createDetachedCopy((EDRMDocumentTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.createDetachedCopy((EDRMDocumentMetadataResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createDetachedCopy((EDRMDocumentMetaData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMDocument.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.createDetachedCopy((EDRMDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EDRMContentType.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.createDetachedCopy((EDRMContentType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.createDetachedCopy((FormPropertyDataRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.createDetachedCopy((FormPeopleDataRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            // The last detached-copy branch. A forms object is copied by its own proxy with the
            // same depth arguments as the others.
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createDetachedCopy((FormFieldJsonRequestData) realmObject, 0, maxDepth, cache));
        } else {
            // A realmObject whose superclass is not one of the listed models ends here, including
            // an unmanaged model instance whose superclass is not a model class. No copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns a constant true. Nothing in this class computes the value, so it does not vary
        // with the model classes or with the realm.
        return true;
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        
        // None of the 52 model classes is reported as embedded: each listed class returns false,
        // and a class outside the list falls through to the exception at the end. The tests use
        // equals, so a proxy class passed here matches none of them. No checkClass runs first.
        if (clazz.equals(Upload.class)) {
            return false;
        }
        
        if (clazz.equals(SubmittedForm.class)) {
            return false;
        }
        
        if (clazz.equals(Profile.class)) {
            return false;
        }
        
        if (clazz.equals(JobFormModel.class)) {
            return false;
        }
        
        if (clazz.equals(UDCModel.class)) {
            return false;
        }
        
        if (clazz.equals(UDCFile.class)) {
            return false;
        }
        
        if (clazz.equals(StockModel.class)) {
            return false;
        }
        
        if (clazz.equals(Repository.class)) {
            return false;
        }
        
        if (clazz.equals(RelatedAppointments.class)) {
            return false;
        }
        
        if (clazz.equals(RealmString.class)) {
            return false;
        }
        
        if (clazz.equals(PurchaseOrderItems.class)) {
            return false;
        }
        
        if (clazz.equals(PendingRequest.class)) {
            return false;
        }
        
        if (clazz.equals(NetworkShare.class)) {
            // NetworkShare returns false like the rest. The answer depends only on the Class
            // object passed in, not on any realm or schema state.
            return false;
        }
        
        if (clazz.equals(JobPropertyScheduleModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobPropertyHistoryModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobPropertyContact.class)) {
            return false;
        }
        
        if (clazz.equals(JobProperty.class)) {
            return false;
        }
        
        if (clazz.equals(JobOutcomeCodes.class)) {
            return false;
        }
        
        if (clazz.equals(JobNoteModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobInstructionsModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobAttachmentModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobAssetsModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobArrivalFormsModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobActivityModel.class)) {
            return false;
        }
        
        // Job returns false like the other listed classes. The result depends only on clazz.
        if (clazz.equals(Job.class)) {
            return false;
        }
        
        if (clazz.equals(ImprestStockResponse.class)) {
            return false;
        }
        
        if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return false;
        }
        
        if (clazz.equals(DeletedJob.class)) {
            return false;
        }
        
        if (clazz.equals(DisplayColumn.class)) {
            return false;
        }
        
        if (clazz.equals(CustomScreen.class)) {
            return false;
        }
        
        if (clazz.equals(Argument.class)) {
            return false;
        }
        
        if (clazz.equals(BrandingColours.class)) {
            return false;
        }
        
        if (clazz.equals(NotificationMessage.class)) {
            return false;
        }
        
        if (clazz.equals(Notification.class)) {
            return false;
        }
        
        if (clazz.equals(MapEntry.class)) {
            return false;
        }
        
        if (clazz.equals(EntityType.class)) {
            return false;
        }
        
        if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return false;
        }
        
        if (clazz.equals(EdrmRetentionPolicies.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMStructure.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMRetention.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMNode.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMLink.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMHistory.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMEntity.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocumentTag.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocumentMetaData.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocument.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMContentType.class)) {
            return false;
        }
        
        if (clazz.equals(FormPropertyDataRequest.class)) {
            return false;
        }
        
        if (clazz.equals(FormPeopleDataRequest.class)) {
            return false;
        }
        
        // FormFieldJsonRequestData is the last listed class. After this test, any class not
        // matched above reaches the exception rather than a default false.
        if (clazz.equals(FormFieldJsonRequestData.class)) {
            return false;
        }
        
        // The method has no default answer: instead of false, a class outside the list produces
        // the missing-proxy exception, so an unregistered class is reported as an error rather
        // than as a class that is not embedded.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Every path through this method throws. The 52 listed classes each get a not-embedded
     * exception naming the class, and any other class gets the missing-proxy exception. The realm,
     * the unmanaged object, the cache and the flags are not read. This agrees with isEmbedded,
     * which returns false for the same 52 classes.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is a generated proxy, so its superclass is the model class
        Class clazz = managedObject.getClass().getSuperclass();

        
        // managedObject's class is taken through getSuperclass without an instanceof test, as in
        // createDetachedCopy. A null managedObject throws NullPointerException before any of these
        // tests.
        if (clazz.equals(Upload.class)) {
            // The exception is built from the fully qualified, dotted name of Upload written as a
            // literal string. It is not taken from clazz.getName() or from the simple name used in
            // getSimpleClassNameImpl. If the class moved to another package, this literal would
            // still name the old location.
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload");
        }
        
        if (clazz.equals(SubmittedForm.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm");
        }
        
        if (clazz.equals(Profile.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile");
        }
        
        if (clazz.equals(JobFormModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel");
        }
        
        if (clazz.equals(UDCModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.UDCModel");
        }
        
        if (clazz.equals(UDCFile.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.UDCFile");
        }
        
        if (clazz.equals(StockModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.StockModel");
        }
        
        if (clazz.equals(Repository.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository");
        }
        
        if (clazz.equals(RelatedAppointments.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments");
        }
        
        if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.RealmString");
        }
        
        if (clazz.equals(PurchaseOrderItems.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems");
        }
        
        if (clazz.equals(PendingRequest.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest");
        }
        
        // The NetworkShare literal includes the package segment and the class name, both
        // NetworkShare, so the message names the full path rather than the repeated short name.
        if (clazz.equals(NetworkShare.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare");
        }
        
        if (clazz.equals(JobPropertyScheduleModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel");
        }
        
        if (clazz.equals(JobPropertyHistoryModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel");
        }
        
        if (clazz.equals(JobPropertyContact.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact");
        }
        
        if (clazz.equals(JobProperty.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobProperty");
        }
        
        if (clazz.equals(JobOutcomeCodes.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes");
        }
        
        if (clazz.equals(JobNoteModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel");
        }
        
        if (clazz.equals(JobInstructionsModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel");
        }
        
        if (clazz.equals(JobAttachmentModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel");
        }
        
        if (clazz.equals(JobAssetsModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel");
        }
        
        if (clazz.equals(JobArrivalFormsModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel");
        }
        
        if (clazz.equals(JobActivityModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel");
        }
        
        // Job is handled like the other listed models: updating it as an embedded object is
        // refused with an exception that names Job by its full package path.
        if (clazz.equals(Job.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.Job");
        }
        
        if (clazz.equals(ImprestStockResponse.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse");
        }
        
        if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders");
        }
        
        if (clazz.equals(DeletedJob.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob");
        }
        
        if (clazz.equals(DisplayColumn.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn");
        }
        
        if (clazz.equals(CustomScreen.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen");
        }
        
        if (clazz.equals(Argument.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument");
        }
        
        if (clazz.equals(BrandingColours.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours");
        }
        
        if (clazz.equals(NotificationMessage.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.fcm.NotificationMessage");
        }
        
        if (clazz.equals(Notification.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.fcm.Notification");
        }
        
        if (clazz.equals(MapEntry.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.fcm.MapEntry");
        }
        
        if (clazz.equals(EntityType.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType");
        }
        
        if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues");
        }
        
        if (clazz.equals(EdrmRetentionPolicies.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies");
        }
        
        if (clazz.equals(EDRMStructure.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure");
        }
        
        if (clazz.equals(EDRMRetention.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention");
        }
        
        if (clazz.equals(EDRMNode.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode");
        }
        
        if (clazz.equals(EDRMLink.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink");
        }
        
        if (clazz.equals(EDRMHistory.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory");
        }
        
        if (clazz.equals(EDRMEntity.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity");
        }
        
        if (clazz.equals(EDRMDocumentTag.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag");
        }
        
        if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse");
        }
        
        if (clazz.equals(EDRMDocumentMetaData.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData");
        }
        
        if (clazz.equals(EDRMDocument.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument");
        }
        
        if (clazz.equals(EDRMContentType.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType");
        }
        
        if (clazz.equals(FormPropertyDataRequest.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest");
        }
        
        if (clazz.equals(FormPeopleDataRequest.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest");
        }
        
        if (clazz.equals(FormFieldJsonRequestData.class)) {
            // The last named class. Like the others, its literal spells out the forms package path
            // in full.
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData");
        }
        
        // Reached by a class outside the list. It gets the missing-proxy exception instead of the
        // not-embedded one, so the two exceptions tell a listed, non-embedded class apart from an
        // unknown class.
        throw getMissingProxyClassException(clazz);
    }

}
