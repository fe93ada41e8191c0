/*
 * Defines the accessor contract for a job activity record stored through Realm. It pairs a
 * realmGet$ reader with a realmSet$ writer for each field, and the two in each pair share one
 * type. Identifiers and text are Strings, flags are booleans and counters are ints. Notes,
 * attachments and allocated stock are RealmList collections of other model types.
 */
package io.realm;

import uk.co.pelteza.mobile.documobile.mvp.model.JobAttachmentModel;
import uk.co.pelteza.mobile.documobile.mvp.model.JobNoteModel;
import uk.co.pelteza.mobile.documobile.mvp.model.StockModel;

/**
 * Each getter's return type matches the parameter type of the setter that follows it, so a value
 * that is read can be written back unchanged.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_JobActivityModelRealmProxyInterface {
    public String realmGet$activity_id();
    public void realmSet$activity_id(String value);
    public String realmGet$activity_code();
    public void realmSet$activity_code(String value);
    public String realmGet$adjust_activity_code();
    public void realmSet$adjust_activity_code(String value);
    public String realmGet$adjustInReview();
    public void realmSet$adjustInReview(String value);
    public String realmGet$main_detail_id();
    public void realmSet$main_detail_id(String value);
    public String realmGet$main_detail_id_outcome();
    public void realmSet$main_detail_id_outcome(String value);
    public boolean realmGet$isRequirePhotoBefore();
    public void realmSet$isRequirePhotoBefore(boolean value);
    public boolean realmGet$isRequirePhotoAfter();
    public void realmSet$isRequirePhotoAfter(boolean value);
    public String realmGet$short_description();
    public void realmSet$short_description(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * completed is an int rather than a boolean, so its states are numbers, not true or false.
     */
    public int realmGet$completed();
    public void realmSet$completed(int value);
    public boolean realmGet$assigned_to_me();
    public void realmSet$assigned_to_me(boolean value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$trade_id();
    public void realmSet$trade_id(String value);
    /**
     * These three RealmList pairs link one activity to many note, attachment and stock records.
     */
    public RealmList<JobNoteModel> realmGet$notes();
    public void realmSet$notes(RealmList<JobNoteModel> value);
    public RealmList<JobAttachmentModel> realmGet$attachments();
    public void realmSet$attachments(RealmList<JobAttachmentModel> value);
    public RealmList<StockModel> realmGet$stock_allocated();
    public void realmSet$stock_allocated(RealmList<StockModel> value);
    /**
     * quantity and duration are stored as Strings, so any arithmetic on them needs the caller to
     * parse them first.
     */
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public int realmGet$order_iteration();
    public void realmSet$order_iteration(int value);
    public String realmGet$order_status();
    public void realmSet$order_status(String value);
    public String realmGet$client_token();
    public void realmSet$client_token(String value);
    public boolean realmGet$isRejected();
    public void realmSet$isRejected(boolean value);
    public boolean realmGet$isAnyChangeMade();
    public void realmSet$isAnyChangeMade(boolean value);
    public boolean realmGet$isOutcomeCompleted();
    public void realmSet$isOutcomeCompleted(boolean value);
    public boolean realmGet$isLocalActivity();
    public void realmSet$isLocalActivity(boolean value);
    /**
     * has_incomplete_form is a String, not a boolean, unlike the is-prefixed flags around it.
     */
    public String realmGet$has_incomplete_form();
    public void realmSet$has_incomplete_form(String value);
    public boolean realmGet$isActivityCompletedWithJob();
    public void realmSet$isActivityCompletedWithJob(boolean value);
    public int realmGet$imageCount();
    public void realmSet$imageCount(int value);
    /**
     * isLocalCompleted is an int despite its is prefix, so it holds numbers like completed above.
     */
    public int realmGet$isLocalCompleted();
    public void realmSet$isLocalCompleted(int value);
}
