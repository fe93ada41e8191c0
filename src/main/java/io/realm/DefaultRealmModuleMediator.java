package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for the default Realm module. It maps each model class in the schema to the expected
 * schema info of its proxy. The class list in the static block and the map built below must name
 * the same 52 classes, so a model class added or removed in one place has to be added or removed
 * in the other as well.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed once class initialisation ends. It holds exactly the model classes entered in the
     * static block, each one once.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 52 matches the number of entries, but it is not enough to avoid growth.
        // A HashSet built with 52 gets a table of 64 slots and a resize threshold of 48 (64 ×
        // 0.75), so adding the 49th class grows the table to 128 once. This sizing affects only
        // speed, never contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(52);
        // The order of additions carries no meaning, since a HashSet keeps no order. A class added
        // twice is kept once, with no error.
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile.class);
        // Nested model classes are named through their outer class. The matching proxy in the
        // schema map joins every package and outer-class segment with underscores, as in
        // User_JobFormModelRealmProxy.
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
        modelClasses.add(uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest.class);
        modelClasses.add(uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData.class);
        // Wrapped so that no holder of the shared static set can add or remove model classes. The
        // wrapper is a view rather than a copy, but modelClasses is a local and is out of reach
        // once this block ends.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call and asks each proxy for its expected schema info, so each
     * call makes 52 such lookups. Adding, removing or replacing entries in the returned map does
     * not reach later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the class set: 52 entries pass the threshold of 48, so the map resizes
        // once while it fills.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(52);
        // Each key must be paired with the proxy of the same class. If a key is listed twice, only
        // the last value is kept. A wrong pairing would tie a class to another class's schema, and
        // nothing here would raise an error.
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
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.Job.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_DisplayColumnRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_CustomScreenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_CustomScreen_ArgumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours.class, io.realm.uk_co_pelteza_mobile_documobile_mvp_model_BrandingColoursRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.fcm.NotificationMessage.class, io.realm.uk_co_pelteza_mobile_documobile_fcm_NotificationMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.fcm.Notification.class, io.realm.uk_co_pelteza_mobile_documobile_fcm_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(uk.co.pelteza.mobile.documobile.fcm.MapEntry.class, io.realm.uk_co_pelteza_mobile_documobile_fcm_MapEntryRealmProxy.getExpectedObjectSchemaInfo());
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
        // A plain mutable HashMap. It has one entry per class in MODEL_CLASSES only while both
        // lists agree.
        return infoMap;
    }

}
