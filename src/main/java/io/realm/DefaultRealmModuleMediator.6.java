package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Bulk insert dispatch: for a collection of realm models, it picks the proxy
 * that matches the first model's class and inserts the whole collection through it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts every model in the collection through the proxy class chosen by the first element's
     * class. An empty collection inserts nothing and returns without error. All elements, the
     * first included, share one cache map for the whole call. Elements after the first are never
     * class-checked here, so the collection is expected to hold a single model type.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The first element is taken from it here, and the same
        // iterator is then handed to the proxy for the rest. Restarting iteration would insert the
        // first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Assigned only when the collection has at least one element.
        RealmModel object = null;
        // Sized to the collection so it need not grow when every element gets an entry. The same
        // map goes to the single-object insert and the iterator insert. Anything recorded while
        // writing the first element is therefore visible when writing the rest.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips the whole block, so no proxy is called and nothing is thrown,
        // even for an unknown type.
        if (iterator.hasNext()) {
            // The first element decides which proxy handles the rest of the collection.
            object = iterator.next();
            // A proxy instance is a subclass of its model class, so its superclass is the model
            // class the chains below compare against. Without this step, passing objects obtained
            // from a Realm would match no branch and hit the missing-proxy exception. Any other
            // object is compared by its exact runtime class. A plain subclass of a model is
            // therefore not matched and throws.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Matching uses exact class equality, not instanceof, so each model class needs its
            // own branch. A new model class must be added to this chain and to the matching chain
            // below, with the same proxy. If it is missing below, the first element is written and
            // the method then throws for the rest.
            if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class)) {
                // The cast cannot fail here, because the class of the object, or of its superclass
                // for a proxy, was just compared equal to the target type.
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
                uk_co_pelteza_mobile_documobile_mvp_model_JobRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.Job) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockResponseRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_ImprestStockPurchaseOrdersRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob.class)) {
                uk_co_pelteza_mobile_documobile_mvp_model_DeletedJobRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob) object, cache);
            } else if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn.class)) {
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
                uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insert(realm, (uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData) object, cache);
            } else {
                // Reached before anything has been written, so an unsupported first element leaves
                // the Realm unchanged by this call.
                throw getMissingProxyClassException(clazz);
            }

            // A collection of exactly one element ends here after the single insert above.
            if (iterator.hasNext()) {
                // This chain must mirror the one above branch for branch, since clazz was already
                // accepted there. The proxy receives the partly consumed iterator and writes every
                // remaining element with the same cache.
                if (clazz.equals(uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload.class)) {
                    uk_co_pelteza_mobile_documobile_mvp_model_realm_UploadRealmProxy.insert(realm, iterator, cache);
                    // Every branch returns at once, so the proxy handles the rest of the iterator
                    // in one call and no element is visited twice.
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
                    // Same rule as every branch: the whole remainder goes to the proxy that
                    // handled the first element, whatever the remaining elements are.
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
                    uk_co_pelteza_mobile_documobile_data_model_forms_FormFieldJsonRequestDataRealmProxy.insert(realm, iterator, cache);
                    return;
                } else {
                    // Reachable only when clazz matched a branch in the first chain but not in
                    // this one. In that case the first element has already been inserted, so the
                    // exception leaves a partial write unless the caller rolls back.
                    throw getMissingProxyClassException(clazz);
                }
            } else {
                // Nothing is left after the first element, so no bulk insert is needed.
                return;
            }
        }
    }
}
