package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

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

/**
 * Mediator for the default Realm module. Each listed model class maps to exactly one generated
 * proxy class, whose static insert does the actual write.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatches an insert to the generated proxy for the object's model class and returns what
     * that proxy's insert returns. A null object fails with a NullPointerException at the getClass
     * call, since instanceof is false for null and no branch is reached.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxies; the model class is their superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Branches compare classes with equals, so at most one can match and their order carries
        // no meaning. The cast in each branch cannot fail: clazz is either the object's own class
        // or, for a proxy, its direct superclass, and the proxy extends that model.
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
            // Job is matched after the Job*Model branches, but only because branch order is free;
            // a JobActivityModel never reaches this test as equals does not match on name prefixes
            // or supertypes.
            return uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insert(realm, (Job) object, cache);
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insert(realm, (ImprestStockResponse) object, cache);
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insert(realm, (ImprestStockPurchaseOrders) object, cache);
        } else if (clazz.equals(DeletedJob.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insert(realm, (DeletedJob) object, cache);
        } else if (clazz.equals(DisplayColumn.class)) {
            // DisplayColumn, CustomScreen and Argument live in the CustomScreen package and share
            // its proxy name prefix. Keep the proxy class name in step with the model's full
            // package path when moving any of them.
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
            // EntityType sits with the EDRM models and dispatches the same way; its proxy name
            // follows the edrm package path, not the EDRM class prefix.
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
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insert(realm, (FormFieldJsonRequestData) object, cache);
        } else {
            // Reached for any class without a branch above, including an unmanaged subclass of a
            // listed model, because matching is by exact class and not by instanceof. A new model
            // class therefore needs its own branch here, or inserting it fails at runtime rather
            // than at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

}
