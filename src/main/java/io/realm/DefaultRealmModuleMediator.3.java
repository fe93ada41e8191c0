package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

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
 * Realm mediator for the 52 model classes of this module. It maps simple class names, model
 * classes and generated proxies to one another. A model added to or removed from the module must
 * be changed in getClazzImpl, newInstance and, if it has a primary key, hasPrimaryKeyImpl, so that
 * all three lookups cover the same set.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the module's model classes and is returned by getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // This check runs before any comparison, so a name it rejects never reaches the equals
        // chain.
        checkClassName(className);
        // The comparisons use simple names only, with no package, and they are case-sensitive. For
        // example, "Upload" matches, but "upload" and the full name
        // "uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload" do not. Two models with the
        // same simple name could not both be found here: the first branch would always win.
        if (className.equals("Upload")) {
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
            return Job.class;
        } else if (className.equals("ImprestStockResponse")) {
            return ImprestStockResponse.class;
        } else if (className.equals("ImprestStockPurchaseOrders")) {
            return ImprestStockPurchaseOrders.class;
        } else if (className.equals("DeletedJob")) {
            return DeletedJob.class;
        } else if (className.equals("DisplayColumn")) {
            // DisplayColumn, CustomScreen and Argument all sit in the CustomScreen package. Their
            // lookup names are still just the simple class names.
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
            return Notification.class;
        } else if (className.equals("MapEntry")) {
            return MapEntry.class;
        } else if (className.equals("EntityType")) {
            return EntityType.class;
        } else if (className.equals("EdrmRetentionPoliciesValues")) {
            // The casing must match the class exactly. "EdrmRetentionPoliciesValues" matches, but
            // "EDRMRetentionPoliciesValues" falls through to the exception.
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
            // "EDRMDocumentMetadataResponse" and "EDRMDocumentMetaData" differ in the case of
            // "data" as well as the suffix. Each name reaches only its own class.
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
            return FormFieldJsonRequestData.class;
        } else {
            // Any name with no branch above ends here. The lookup never returns null for a name it
            // does not know.
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // A class counts as having a primary key if it is one of these 17 models or a subclass of
        // one. Every other model in the module returns false, including Notification, MapEntry and
        // the form request classes. The order of the terms does not change the result, because ||
        // stops at the first match.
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

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm.objectContext, which Realm holds per thread. It carries
        // the realm, row, column info, default-value flag and excluded fields to the proxy built
        // below. Those values are not passed to the proxy constructor.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This set must come before the proxy constructor runs, so the new object is bound to
            // this row and realm. The cast of baseRealm happens inside the try block, so a
            // ClassCastException here still reaches the finally clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class is checked only after the context is set. A rejected class still passes
            // through the finally clear.
            checkClass(clazz);

            // Matching uses Class.equals, so only the exact model class matches and a subclass
            // falls through to the exception. This is stricter than hasPrimaryKeyImpl, which uses
            // isAssignableFrom.
            if (clazz.equals(Upload.class)) {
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
                return clazz.cast(new uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy());
            } else {
                // A class with no proxy branch, including a subclass of a listed model, is
                // rejected here. The finally block still clears the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The clear runs on every exit: a normal return, the missing-proxy throw, or a failure
            // in checkClass or a cast. Without it, the row and realm from this call would stay on
            // the thread and could be attached to the next object created there.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The stored set is returned as is, so every caller gets the same instance.
        return MODEL_CLASSES;
    }

}
