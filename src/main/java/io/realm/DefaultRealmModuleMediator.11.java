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
 * Mediator for the default Realm module. It routes detached copies of every model class imported
 * above to that class's own proxy, and is the one place where the model classes and their proxies
 * are paired. A model class left out of the branches below cannot be copied out of a Realm through
 * this mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Builds a detached copy by dispatching to the proxy class that matches the object's superclass.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed Realm objects are instances of a proxy class that extends the model class, so
        // the model class is the direct superclass, not getClass() itself. A null realmObject
        // fails here with a NullPointerException before any branch runs. An object that is not a
        // proxy has some other direct superclass, so it matches no branch and reaches the
        // exception below.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each test is exact Class equality rather than instanceof, so at most one branch can
        // match and the order of the chain has no effect on the result. A model that extends
        // another listed model still reaches only its own branch. New model classes need their own
        // branch and their matching proxy class added here.
        if (clazz.equals(Upload.class)) {
            // The starting depth of 0 marks this object as the root of the copy, and levels below
            // it are counted against maxDepth. The same cache map is handed on unchanged, so
            // objects reached more than once during one copy go through a single shared map.
            // Because clazz is a raw Class, cast returns Object and still needs the unchecked (E)
            // cast. The clazz.cast call itself fails with a ClassCastException if the returned
            // copy is not an instance of the model class.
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
            // Job follows the same pattern as every other branch. Only the model type and its
            // proxy class differ, and the depth, maxDepth and cache arguments are passed the same
            // way.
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
            return (E) clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createDetachedCopy((FormFieldJsonRequestData) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for null-free input whose direct superclass is not one of the model classes
            // above. That includes model classes outside this module and objects that are not
            // Realm proxies. Nothing is copied, and the exception reports the unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
