package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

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
 * Routes insertOrUpdate calls for each listed model class to the static methods of its matching
 * proxy class. Adding a model means adding a branch to both chains in insertOrUpdate.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every element of the collection with insertOrUpdate through the proxy of one model
     * class. The collection is expected to hold a single model class. The first element fixes that
     * class and is written on its own, then the same iterator and cache go to that proxy's
     * iterator overload for the remaining elements.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> collection) {
        // The iterator is created once and handed on below; its position after next() is what
        // keeps the first element out of the bulk write.
        Iterator<? extends RealmModel> iterator = collection.iterator();
        // One map backs every proxy call below, so entries added while writing the first element
        // are still there while the rest are written. The capacity is only a sizing hint: for 40
        // elements HashMap allocates a 64-slot table, which holds 48 entries at the default 0.75
        // load factor before it resizes.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(collection.size());
        // An empty collection writes nothing and returns without an exception, even though no
        // class was ever checked.
        if (iterator.hasNext()) {
            // cache1 here and cache2 below are the same map under other names, not copies.
            HashMap<RealmModel, Long> cache1 = cache;
            // A null first element makes instanceof false and then fails with NullPointerException
            // on getClass, before anything is written.
            RealmModel realmModel = iterator.next();
            // The first element decides which proxy handles the whole collection
            Class clazz = (realmModel instanceof RealmObjectProxy) ? realmModel.getClass().getSuperclass() : realmModel.getClass();
            // The match uses equals, not isAssignableFrom. A plain subclass of a listed model that
            // is not a RealmObjectProxy fails every branch and reaches the throw below.
            if (clazz.equals(Upload.class)) {
                // The cast holds because clazz is either Upload itself or the superclass of a
                // proxy that extends Upload; the same reasoning covers every cast in this chain.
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
                uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insertOrUpdate(realm, (Job) realmModel, cache1);
            } else if (clazz.equals(ImprestStockResponse.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insertOrUpdate(realm, (ImprestStockResponse) realmModel, cache1);
            } else if (clazz.equals(ImprestStockPurchaseOrders.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insertOrUpdate(realm, (ImprestStockPurchaseOrders) realmModel, cache1);
            } else if (clazz.equals(DeletedJob.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insertOrUpdate(realm, (DeletedJob) realmModel, cache1);
            } else if (clazz.equals(DisplayColumn.class)) {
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
                uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insertOrUpdate(realm, (FormFieldJsonRequestData) realmModel, cache1);
            } else {
                // Thrown before anything is written, since no branch above matched the first
                // element's class.
                throw getMissingProxyClassException(clazz);
            }
            // Passing the same map on keeps whatever the first write recorded available to the
            // bulk write.
            HashMap<RealmModel, Long> cache2 = cache1;
            // With a single element the method ends here, after the one write above.
            if (iterator.hasNext()) {
                // This chain must list exactly the classes of the first chain. Branch order has no
                // effect on the result, since equals on one Class matches at most one branch. A
                // class missing from this chain would have its first element written and then
                // throw for the rest.
                if (clazz.equals(Upload.class)) {
                    // The iterator already stands past the first element, so this overload
                    // continues from the second element and the first is never written twice.
                    // Handing over a fresh iterator from the collection would write the first
                    // element again.
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    // Each branch returns, so the final else is reached only for a class absent
                    // from this chain.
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
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insertOrUpdate(realm, iterator, cache2);
                    return;
                } else {
                    // Reaching this throw leaves the first element already written by the first
                    // chain, so the exception follows a partial write. Every class listed in the
                    // first chain has to appear in this one as well.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
