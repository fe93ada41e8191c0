package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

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
 * Routes JSON stream creation to the proxy for each model class in this module. Every model class
 * needs its own branch below. A class without one falls through to the final exception, so adding
 * a model means adding both its import and a branch.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The "cast" suppression covers the clazz.cast calls. Each call narrows the proxy's result to
     * the caller's type E, and throws ClassCastException if the proxy returns an object of another
     * type.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This check runs before any branch, so a class it rejects never reaches a proxy and no
        // tokens are taken from the reader.
        checkClass(clazz);

        // Matching uses equals on the exact Class object, so a subclass never matches. A class in
        // another package with the same simple name doesn't match either. At most one branch can
        // be equal, so the order of branches changes only how many comparisons run, never which
        // proxy is chosen.
        if (clazz.equals(Upload.class)) {
            // Each proxy name is the model's package with dots replaced by underscores, followed
            // by the simple name and "RealmProxy". For example, Upload in
            // uk.co.pelteza.mobile.documobile.mvp.model.realm maps to
            // uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy. The proxy reads
            // from the reader's current position, and any IOException it raises passes straight to
            // the caller.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubmittedForm.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JobFormModel.class)) {
            // JobFormModel lives in the User package, so its proxy name carries the User_ segment
            // even though the class name does not.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UDCModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UDCFile.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StockModel.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Repository.class)) {
            // Repository sits in a package also named Repository, so the proxy name repeats it as
            // Repository_Repository.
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
            // NetworkShare follows the same pattern as Repository: the package and the class share
            // a name, and both appear in the proxy name.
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
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImprestStockResponse.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeletedJob.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DisplayColumn.class)) {
            // DisplayColumn, CustomScreen and Argument share the CustomScreen package, which is
            // why each proxy name has the CustomScreen_ prefix.
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomScreen.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Argument.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BrandingColours.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationMessage.class)) {
            // NotificationMessage and Notification are separate classes with separate proxies.
            // Because matching is by exact class, neither branch can take the other's objects.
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
            // EDRMDocumentMetadataResponse and EDRMDocumentMetaData differ in letter case as well
            // as suffix, and each has its own proxy. Pairing a class with the wrong proxy here
            // would fail at clazz.cast rather than return the wrong type.
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMDocument.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EDRMContentType.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            // The three form request classes come from the data.model.forms package, so their
            // proxies carry the data_model_forms_ segment instead of mvp_model_.
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            return clazz.cast(uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Only a class with no branch above gets here. The exception is built by
            // getMissingProxyClassException and thrown here, so on this path nothing is read from
            // the reader and nothing is created in the realm.
            throw getMissingProxyClassException(clazz);
        }
    }

}
