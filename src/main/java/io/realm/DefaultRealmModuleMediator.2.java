package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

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

/*
 * Maps model classes to their column information and to their simple class names.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the column info for one model class by delegating to that class's proxy, which reads
     * it from schemaInfo. The match uses Class.equals, so only the exact model class is accepted.
     * A subclass, or a proxy type such as
     * uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy, matches no branch and
     * reaches the exception at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is checked before any branch compares it, so an argument that fails the check
        // never reaches the chain.
        checkClass(clazz);

        // Each model class appears exactly once in this chain, so the order of branches does not
        // change any result; it only decides how many comparisons run before a match. This chain
        // and the one in getSimpleClassNameImpl must list the same classes. A model added to only
        // one of them makes the other method throw for it.
        if (clazz.equals(Upload.class)) {
            // The proxy name is the model's package and class name with dots turned into
            // underscores, followed by RealmProxy. For example,
            // uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload becomes
            // uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy. Moving or
            // renaming a model class therefore also moves the proxy it must be paired with here.
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubmittedForm.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_SubmittedFormRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Profile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_realm_ProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JobFormModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_User_JobFormModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UDCModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UDCFile.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_UDCFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StockModel.class)) {
            return uk_co_pelteza_mobile_documobile_mvp_model_StockModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Repository.class)) {
            // Repository is a class inside the Repository package, so the package name repeats in
            // the proxy name as ..._Repository_RepositoryRealmProxy.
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
            return uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationMessage.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Notification.class)) {
            return uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapEntry.class)) {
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
            // EDRMDocumentMetadataResponse and EDRMDocumentMetaData differ only in case and
            // suffix, and they are separate classes with separate proxies. Keep each paired with
            // its own proxy.
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetadataResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMDocumentMetaData.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentMetaDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMDocument.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EDRMContentType.class)) {
            return uk_co_pelteza_mobile_documobile_edrm_mvp_model_EDRMContentTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormPropertyDataRequest.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPropertyDataRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormPeopleDataRequest.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormPeopleDataRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormFieldJsonRequestData.class)) {
            return uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that passed the check but has no branch above. The caller gets
            // an exception instead of column info.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the bare class name with no package, written as a fixed string for each model. The
     * string must equal the class's own simple name. For example, mvp.model.Repository.Repository
     * gives "Repository", and fcm.Notification gives "Notification".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same check as in createColumnInfo, done before any comparison.
        checkClass(clazz);

        // The branch set and exact-class matching mirror createColumnInfo. Subclasses and proxy
        // types fall through to the exception, not to a parent's name.
        if (clazz.equals(Upload.class)) {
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
            // The package segment is dropped, so the nested Repository package has no effect on
            // the name. Two model classes with the same simple name in different packages would
            // both return the same string here. Every class listed keeps a distinct simple name.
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
            return "CustomScreen";
        } else if (clazz.equals(Argument.class)) {
            // Only "Argument" is returned, without the CustomScreen package. A second Argument
            // class elsewhere in the model set would give the same string.
            return "Argument";
        } else if (clazz.equals(BrandingColours.class)) {
            return "BrandingColours";
        } else if (clazz.equals(NotificationMessage.class)) {
            return "NotificationMessage";
        } else if (clazz.equals(Notification.class)) {
            // Notification and NotificationMessage are distinct classes, and each returns its own
            // name. The equality check is exact, so neither one matches the other.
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
            // Reached for a class that passed the check but is not in this list. No fallback name
            // is produced.
            throw getMissingProxyClassException(clazz);
        }
    }
}
