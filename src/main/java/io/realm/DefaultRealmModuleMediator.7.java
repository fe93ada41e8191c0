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
 * Routes insertOrUpdate for each model class this module lists to the static insertOrUpdate of
 * that class's proxy. Every model needs its own branch below. A model without one reaches the
 * exception at the end of the method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Picks the proxy for the model's class (the superclass for managed proxies) and delegates to it.
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A proxy instance has the proxy type as its runtime class, so stepping up to its
        // superclass gives the model class that the branches test for. Only one step is taken, so
        // a proxy whose direct superclass is not a listed model matches nothing. The cast is
        // unchecked, so a wrong class does not fail here; it falls through to the exception
        // instead. A null obj fails with a NullPointerException on getClass before any branch is
        // tried.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals, not isAssignableFrom, so at most one branch can fire and the order
        // of the branches has no effect on the result. A plain subclass of a listed model that is
        // not itself a proxy matches no branch. For example, an unmanaged Job has runtime class
        // Job and takes the Job branch directly, while a proxy instance of Job reaches the same
        // branch through its superclass.
        if (clazz.equals(Upload.class)) {
            // Each branch casts obj to the model type it just matched, which holds because the
            // class was compared for equality one line earlier. The proxy's result is returned
            // unchanged. The cache map is handed over as received, so any entries a proxy adds are
            // visible to the caller afterwards.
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
            // Job is tested after JobProperty and the other classes whose names start with Job,
            // and this order is harmless. Exact matching means a JobProperty never takes the Job
            // branch, and a Job never takes theirs.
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
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insertOrUpdate(realm, (FormFieldJsonRequestData) obj, cache);
        } else {
            // Reached for any class with no branch: a model added without a branch here, a plain
            // subclass of a listed model, or a proxy whose superclass is not listed. The exception
            // is built by the base mediator and thrown here, so no value is ever returned for an
            // unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
