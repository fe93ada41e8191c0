package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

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

/**
 * Maps each model class in this module to the proxy class that reads it from JSON. Every class
 * listed here needs a matching branch, or JSON import of it fails at run time rather than at
 * compile time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates or updates one object of the exact type clazz from json inside the given realm. The
     * update flag is forwarded unchanged to the proxy. Whether an existing object is overwritten
     * or rejected is decided there, not here. A JSONException raised by the proxy propagates to
     * the caller as is.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
                                                                  JSONObject json, boolean update)
        throws JSONException {
        // Runs before any branch, so the equals calls below never see a null class. Realm's base
        // check fails fast with a clear message instead of an unexplained NullPointerException
        // from clazz.equals.
        checkClass(clazz);
        // Matching uses equals, not isAssignableFrom, so only the exact model class is accepted. A
        // subclass, or a proxy class passed in directly, matches no branch and ends in the
        // exception at the bottom. Each branch tests a distinct class, so at most one can match.
        // Their order changes only how many comparisons run, not which proxy is chosen. The cast
        // cannot fail as long as each proxy returns its own model type, because clazz equals that
        // type inside the branch.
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
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for any class that passed the check above but has no branch in this method.
            // That covers a model missing from this list, a subclass of a listed model, or a proxy
            // type. The exception is thrown instead of returning null, so callers never receive a
            // null object from an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
