package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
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
 * Every model class in this module appears in isEmbedded and in updateEmbeddedObject. A class
 * added to one list must be added to the other, or calls for that class end in the missing-proxy
 * exception below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This always returns true. It does not depend on the class, the realm or any other state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Reports whether the given model class is stored as an embedded object. No class in this
     * module is embedded, so every known class answers false. A class that is not listed throws
     * instead of answering false. A caller can therefore tell "not embedded" apart from "not part
     * of this module". A null clazz fails on the first equals call with a NullPointerException.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        
        // Matching uses equals, not isAssignableFrom. Only the exact model class matches here. A
        // subclass, such as a proxy class, falls through every branch and reaches the exception.
        // Each class is tested once and only one branch can match, so the order of the checks does
        // not change any result.
        if (clazz.equals(Upload.class)) {
            return false;
        }
        
        if (clazz.equals(SubmittedForm.class)) {
            return false;
        }
        
        if (clazz.equals(Profile.class)) {
            return false;
        }
        
        if (clazz.equals(JobFormModel.class)) {
            return false;
        }
        
        if (clazz.equals(UDCModel.class)) {
            return false;
        }
        
        if (clazz.equals(UDCFile.class)) {
            return false;
        }
        
        if (clazz.equals(StockModel.class)) {
            return false;
        }
        
        if (clazz.equals(Repository.class)) {
            return false;
        }
        
        if (clazz.equals(RelatedAppointments.class)) {
            return false;
        }
        
        if (clazz.equals(RealmString.class)) {
            return false;
        }
        
        if (clazz.equals(PurchaseOrderItems.class)) {
            return false;
        }
        
        if (clazz.equals(PendingRequest.class)) {
            return false;
        }
        
        if (clazz.equals(NetworkShare.class)) {
            return false;
        }
        
        if (clazz.equals(JobPropertyScheduleModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobPropertyHistoryModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobPropertyContact.class)) {
            return false;
        }
        
        if (clazz.equals(JobProperty.class)) {
            return false;
        }
        
        if (clazz.equals(JobOutcomeCodes.class)) {
            return false;
        }
        
        if (clazz.equals(JobNoteModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobInstructionsModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobAttachmentModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobAssetsModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobArrivalFormsModel.class)) {
            return false;
        }
        
        if (clazz.equals(JobActivityModel.class)) {
            return false;
        }
        
        // Job and JobFormModel are separate branches. Each name matches only its own class, so
        // removing either branch makes that class throw rather than fall back to the other.
        if (clazz.equals(Job.class)) {
            return false;
        }
        
        if (clazz.equals(ImprestStockResponse.class)) {
            return false;
        }
        
        if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            return false;
        }
        
        if (clazz.equals(DeletedJob.class)) {
            return false;
        }
        
        if (clazz.equals(DisplayColumn.class)) {
            return false;
        }
        
        if (clazz.equals(CustomScreen.class)) {
            return false;
        }
        
        if (clazz.equals(Argument.class)) {
            return false;
        }
        
        if (clazz.equals(BrandingColours.class)) {
            return false;
        }
        
        if (clazz.equals(NotificationMessage.class)) {
            return false;
        }
        
        if (clazz.equals(Notification.class)) {
            return false;
        }
        
        if (clazz.equals(MapEntry.class)) {
            return false;
        }
        
        if (clazz.equals(EntityType.class)) {
            return false;
        }
        
        if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            return false;
        }
        
        if (clazz.equals(EdrmRetentionPolicies.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMStructure.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMRetention.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMNode.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMLink.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMHistory.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMEntity.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocumentTag.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocumentMetaData.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMDocument.class)) {
            return false;
        }
        
        if (clazz.equals(EDRMContentType.class)) {
            return false;
        }
        
        if (clazz.equals(FormPropertyDataRequest.class)) {
            return false;
        }
        
        if (clazz.equals(FormPeopleDataRequest.class)) {
            return false;
        }
        
        if (clazz.equals(FormFieldJsonRequestData.class)) {
            return false;
        }
        
        // Reached for any class not named above. This is a class outside this module, or a proxy
        // or other subclass of a model class. The exception carries the class so the mismatch can
        // be traced.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Would copy an unmanaged embedded object's values onto its managed counterpart. Every class
     * in this module is non-embedded, so no branch copies anything. Each known class throws the
     * not-embedded exception, and anything else throws the missing-proxy exception. No path
     * returns normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is a generated proxy, so its superclass is the model class
        Class clazz = managedObject.getClass().getSuperclass();

        
        // Each message is the fully qualified name of the matched class, written out as a literal.
        // A model class that is moved or renamed needs both its class literal and this string
        // changed together, or the message names a class that no longer exists. The strings follow
        // the package path exactly. For example, Repository.Repository is the class Repository in
        // the package segment Repository, not a nested class.
        if (clazz.equals(Upload.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.realm.Upload");
        }
        
        if (clazz.equals(SubmittedForm.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.realm.SubmittedForm");
        }
        
        if (clazz.equals(Profile.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.realm.Profile");
        }
        
        if (clazz.equals(JobFormModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.User.JobFormModel");
        }
        
        if (clazz.equals(UDCModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.UDCModel");
        }
        
        if (clazz.equals(UDCFile.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.UDCFile");
        }
        
        if (clazz.equals(StockModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.StockModel");
        }
        
        if (clazz.equals(Repository.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.Repository.Repository");
        }
        
        if (clazz.equals(RelatedAppointments.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.RelatedAppointments");
        }
        
        if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.RealmString");
        }
        
        if (clazz.equals(PurchaseOrderItems.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.PurchaseOrderItems");
        }
        
        if (clazz.equals(PendingRequest.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.PendingRequest");
        }
        
        // NetworkShare.NetworkShare and Repository.Repository above follow the same pattern. The
        // first segment is a package and the second is the class name.
        if (clazz.equals(NetworkShare.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.NetworkShare.NetworkShare");
        }
        
        if (clazz.equals(JobPropertyScheduleModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel");
        }
        
        if (clazz.equals(JobPropertyHistoryModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyHistoryModel");
        }
        
        if (clazz.equals(JobPropertyContact.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyContact");
        }
        
        if (clazz.equals(JobProperty.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobProperty");
        }
        
        if (clazz.equals(JobOutcomeCodes.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobOutcomeCodes");
        }
        
        if (clazz.equals(JobNoteModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel");
        }
        
        if (clazz.equals(JobInstructionsModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobInstructionsModel");
        }
        
        if (clazz.equals(JobAttachmentModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel");
        }
        
        if (clazz.equals(JobAssetsModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobAssetsModel");
        }
        
        if (clazz.equals(JobArrivalFormsModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobArrivalFormsModel");
        }
        
        if (clazz.equals(JobActivityModel.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.JobActivityModel");
        }
        
        if (clazz.equals(Job.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.Job");
        }
        
        if (clazz.equals(ImprestStockResponse.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockResponse");
        }
        
        if (clazz.equals(ImprestStockPurchaseOrders.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.ImprestStockPurchaseOrders");
        }
        
        if (clazz.equals(DeletedJob.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.DeletedJob");
        }
        
        // DisplayColumn, CustomScreen and Argument are imported from the same CustomScreen
        // package. All three need their own branch here.
        if (clazz.equals(DisplayColumn.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.DisplayColumn");
        }
        
        if (clazz.equals(CustomScreen.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.CustomScreen");
        }
        
        if (clazz.equals(Argument.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.CustomScreen.Argument");
        }
        
        if (clazz.equals(BrandingColours.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.mvp.model.BrandingColours");
        }
        
        // The fcm classes sit in a different package from the mvp.model classes, so their names
        // carry the fcm segment instead.
        if (clazz.equals(NotificationMessage.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.fcm.NotificationMessage");
        }
        
        if (clazz.equals(Notification.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.fcm.Notification");
        }
        
        if (clazz.equals(MapEntry.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.fcm.MapEntry");
        }
        
        if (clazz.equals(EntityType.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType");
        }
        
        if (clazz.equals(EdrmRetentionPoliciesValues.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPoliciesValues");
        }
        
        if (clazz.equals(EdrmRetentionPolicies.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EdrmRetentionPolicies");
        }
        
        if (clazz.equals(EDRMStructure.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure");
        }
        
        if (clazz.equals(EDRMRetention.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMRetention");
        }
        
        if (clazz.equals(EDRMNode.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode");
        }
        
        if (clazz.equals(EDRMLink.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMLink");
        }
        
        if (clazz.equals(EDRMHistory.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMHistory");
        }
        
        if (clazz.equals(EDRMEntity.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity");
        }
        
        if (clazz.equals(EDRMDocumentTag.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentTag");
        }
        
        if (clazz.equals(EDRMDocumentMetadataResponse.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetadataResponse");
        }
        
        if (clazz.equals(EDRMDocumentMetaData.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocumentMetaData");
        }
        
        if (clazz.equals(EDRMDocument.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMDocument");
        }
        
        if (clazz.equals(EDRMContentType.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMContentType");
        }
        
        // The form request classes come from the data.model.forms package, not mvp.model. Their
        // messages follow that path.
        if (clazz.equals(FormPropertyDataRequest.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.data.model.forms.FormPropertyDataRequest");
        }
        
        if (clazz.equals(FormPeopleDataRequest.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.data.model.forms.FormPeopleDataRequest");
        }
        
        if (clazz.equals(FormFieldJsonRequestData.class)) {
            throw getNotEmbeddedClassException("uk.co.pelteza.mobile.documobile.data.model.forms.FormFieldJsonRequestData");
        }
        
        // clazz comes from the superclass of managedObject, so it matches a branch only when
        // managedObject is a proxy. If an unmanaged model instance is passed, its superclass is
        // the model's own parent, not the model class. That instance falls through to this line. A
        // null managedObject fails earlier, at getClass, with a NullPointerException.
        throw getMissingProxyClassException(clazz);
    }
}
