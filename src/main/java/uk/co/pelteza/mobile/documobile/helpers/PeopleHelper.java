/*
 * Moves tenancy, rent and repair data between ksoap2 SOAP responses, model objects and the app's
 * content provider. The two parse methods walk a SoapObject tree into RentDetails or a list of
 * Repairs, blanking empty anyType{} elements in place before reading them. saveRentDetailsToDB
 * then flattens a RentDetails, mostly by reflecting over model fields, into one parent row and one
 * row per item in each child table. People records go both ways: getContentValueFromPerson and
 * getPersonFromCursor map them to and from Base.People columns, and savePeopleData and
 * getPeopleDataFromDB find rows by tenancy reference. The only shared state is the Context whose
 * ContentResolver serves every query and insert.
 */
package uk.co.pelteza.mobile.documobile.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrangement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentArrears;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBalance;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentBenefit;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentCharge;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentDetails;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.RentStatement;
import uk.co.pelteza.mobile.documobile.mvp.model.People.Rent.SubAccount;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobNote;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.RepairJobSorItem;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.repairs.Repairs;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class PeopleHelper {

	/**
	 * Source of the ContentResolver for every query and insert in this class; no other instance
	 * state is kept.
	 */
	private final Context context;
	/**
	 * These names have two uses: SOAP child elements that parseRentTenancyDetails reads as lists,
	 * and RentDetails field names that saveRentDetailsToDB skips when building the parent row. The
	 * comparison with field names is exact and case-sensitive.
	 */
	public static final String PROPERTY_CHARGES = "PropertyCharges";
	public static final String TENANCY_CHARGES = "TenancyCharges";
	public static final String RENT_BENEFITS = "RentBenefits";
	public static final String RENT_BALANCES = "RentBalances";
	public static final String RENT_ARREARS = "RentArrears";
	public static final String RENT_ARRANGEMENT = "RentArrangements";
	/**
	 * Used only in the skip list of saveRentDetailsToDB, never as a SOAP element name. It starts
	 * lower-case, so it matches only a field spelt exactly that way.
	 */
	public static final String RENT_ARREARSES = "rentArrearses";
	public static final String RENT_STATEMENTS = "RentStatements";
	public static final String SUB_ACCOUNTS = "SubAccounts";

	/**
	 * Field names left out of each reflected child row. Charges and benefits skip both names;
	 * balances, arrears, arrangements and statements skip only CATEGORY.
	 */
	public static final String CATEGORY = "Category";
	public static final String FOOTER = "isFooter";

	public PeopleHelper(Context context) {
		this.context = context;
	}

	/**
	 * Inserts the person only when no People row has the same TenancyReference. An existing row is
	 * left untouched, so later changes to pp are never written by this method. A null cursor means
	 * nothing is inserted. The manuallySaved flag reaches the ManuallySaved column through
	 * getContentValueFromPerson.
	 */
	public void savePeopleData(People pp, boolean manuallySaved) {
		String where = String.format("%s=?", "TenancyReference");
		// The reference is passed as a selection argument, not spliced into the where text, so it
		// is matched as a literal value.
		Cursor mCursor = this.context.getContentResolver().query(Base.People.CONTENT_URI, null, where,
				new String[] { String.valueOf(pp.TenancyReference) }, null);
		
		if (mCursor != null) {
			if (mCursor.getCount() == 0) {
				ContentValues values = getContentValueFromPerson(manuallySaved, pp);
				this.context.getContentResolver().insert(Base.People.CONTENT_URI, values);
			}
			
			// Closed whether or not an insert happened, so the cursor is released on both paths.
			mCursor.close();
		}
	}

	/**
	 * Returns the first People row with this tenancy reference, mapped by getPersonFromCursor.
	 * Returns null when the cursor is null or holds no rows.
	 */
	public People getPeopleDataFromDB(String tenanceReference) {
		People selectedPeople = null;
		String where = "TenancyReference=?";
		Cursor mCursor = this.context.getContentResolver().query(Base.People.CONTENT_URI, null, where,
				new String[] { String.valueOf(tenanceReference) }, null);
		if (mCursor != null) {
			// moveToFirst positions the cursor before mapping. getPersonFromCursor reads whatever
			// row is current and never moves it.
			if (mCursor.moveToFirst()) {
				selectedPeople = getPersonFromCursor(mCursor);
			}
			
			mCursor.close();
		}
		
		return selectedPeople;
		
	}


	/**
	 * Builds a RentDetails from one tenancy response and modifies the SoapObject in place while
	 * reading it. A null data gives an empty RentDetails without throwing. Otherwise the scalars
	 * are read by name, then each of the eight child lists becomes a model list. Every list is set
	 * on the result even when empty.
	 */
	public RentDetails parseRentTenancyDetails(SoapObject data) {
		RentDetails rentDetails = new RentDetails();
		if (data != null) {
			for (int i = 0; i < data.getPropertyCount(); i++) {

				// Top-level empty elements, whose text form is anyType{}, become null. For
				// scalars, getPropertySafelyAsString then returns an empty string. For a list
				// element, the cast further down yields null, so that list stays empty.
				if (data.getProperty(i) != null && data.getPropertyAsString(i).equals("anyType{}"))
					data.setProperty(i, null);
			}

			// getPropertySafelyAsString returns an empty string for a missing or nulled property,
			// so these string fields hold "" rather than null when absent.
			rentDetails.setTenancyReference(data.getPropertySafelyAsString("TenancyReference"));
			rentDetails.setPropertyReference(data.getPropertySafelyAsString("PropertyReference"));
			rentDetails.setPersonReference(data.getPropertySafelyAsString("PersonReference"));
			rentDetails.setTitle(data.getPropertySafelyAsString("Title"));
			rentDetails.setInitials(data.getPropertySafelyAsString("Initials"));
			rentDetails.setForename(data.getPropertySafelyAsString("Forename"));
			rentDetails.setSurname(data.getPropertySafelyAsString("Surname"));
			// DOB is reformatted with Utils.getFormatDate code 4, the code used for every date in
			// this method except the two arrangement dates. StartDate just below is stored exactly
			// as received.
			rentDetails.setDOB(Utils.getFormatDate(data.getPropertySafelyAsString("DOB"), 4));
			rentDetails.setGender(data.getPropertySafelyAsString("Gender"));
			rentDetails.setTenure(data.getPropertySafelyAsString("Tenure"));
			rentDetails.setStartDate(data.getPropertySafelyAsString("StartDate"));
			rentDetails.setPaymentMethod(data.getPropertySafelyAsString("PaymentMethod"));
			// These totals go through Double.valueOf, so each must arrive as numeric text. A value
			// of 12.50 becomes 12.5. An empty value raises NumberFormatException, which this
			// method does not catch.
			rentDetails.setTotalPropertyCharge(Double.valueOf(data.getPropertySafelyAsString("TotalPropertyCharge")));
			rentDetails.setTotalTenancyCharge(Double.valueOf(data.getPropertySafelyAsString("TotalTenancyCharge")));
			rentDetails.setTotalBenefits(Double.valueOf(data.getPropertySafelyAsString("TotalBenefits")));
			rentDetails.setNetRent(Double.valueOf(data.getPropertySafelyAsString("NetRent")));
			// Boolean.valueOf gives true only for the text true, in any letter case; any other
			// text, or null, gives false.
			rentDetails.setCanModifyRentArrangements(Boolean.valueOf(data.getPropertyAsString("CanModifyRentArrangements")));

			// Each child of this element is cast to SoapObject, so every sub-account must arrive
			// as a nested object, not a primitive value.
			SoapObject subAccountSoap = (SoapObject) data.getProperty(SUB_ACCOUNTS);
			List<SubAccount> subAccountListRent = new ArrayList<SubAccount>();
			if (subAccountSoap != null) {
				for (int i = 0; i < subAccountSoap.getPropertyCount(); i++) {
					SoapObject accountSoap = (SoapObject) subAccountSoap.getProperty(i);
					// Nested empty values become empty strings here, not null as at the top level.
					// String fields therefore read as "", while the numeric fields still need
					// numeric text.
					accountSoap = clearAnyTypeFromObject(accountSoap);
					SubAccount account = new SubAccount();
					account.setAccountNumber(accountSoap.getPropertySafelyAsString("AccountNumber"));
					account.setArrears(Double.valueOf(accountSoap.getPropertySafelyAsString("Arrears")));
					account.setCurrentBalance(Double.valueOf(accountSoap.getPropertySafelyAsString("CurrentBalance")));
					account.setDescription(accountSoap.getPropertySafelyAsString("Description"));
					account.setGrossRent(Double.valueOf(accountSoap.getPropertySafelyAsString("GrossRent")));
					account.setId(accountSoap.getPropertySafelyAsString("ID"));
					account.setNetRent(Double.valueOf(accountSoap.getPropertySafelyAsString("NetRent")));
					account.setPaymentMethod(accountSoap.getPropertySafelyAsString("PaymentMethod"));
					account.setPreviousBalance(Double.valueOf(accountSoap.getPropertySafelyAsString("PreviousBalance")));
					account.setTenantBalance(Double.valueOf(accountSoap.getPropertySafelyAsString("TenantBalance")));
					account.setType(accountSoap.getPropertySafelyAsString("Type"));

					subAccountListRent.add(account);
				}
			}
			rentDetails.setSubAccounts(subAccountListRent);

			SoapObject rentBalanceSoap = (SoapObject) data.getProperty(RENT_BALANCES);
			ArrayList<RentBalance> rentBalanceList = new ArrayList<RentBalance>();
			if (rentBalanceSoap != null) {
				for (int i = 0; i < rentBalanceSoap.getPropertyCount(); i++) {
					SoapObject rentBalanceSoapSoap = (SoapObject) rentBalanceSoap.getProperty(i);
					rentBalanceSoapSoap = clearAnyTypeFromObject(rentBalanceSoapSoap);
					RentBalance rentBalance = new RentBalance();
					rentBalance.setSubAccount(rentBalanceSoapSoap.getPropertySafelyAsString("SubAccount"));
					// The balance's StartDate element is stored through setDateTime; no separate
					// start-date setter is called.
					rentBalance.setDateTime(Utils.getFormatDate(rentBalanceSoapSoap.getPropertySafelyAsString("StartDate"), 4));
					rentBalance.setEndDate(Utils.getFormatDate(rentBalanceSoapSoap.getPropertySafelyAsString("EndDate"), 4));
					rentBalance.setAmount(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("Amount")));
					rentBalance.setRentAmount(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("RentAmount")));
					rentBalance.setChargesAmount(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("ChargesAmount")));
					rentBalance.setAdjustmentAmount(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("AdjustmentAmount")));
					rentBalance.setBenefitAmount(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("BenefitAmount")));
					rentBalance.setPayAmount(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("PayAmount")));
					rentBalance.setBenefitBalance(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("BenefitBalance")));
					rentBalance.setTenantBalance(Double.valueOf(rentBalanceSoapSoap.getPropertySafelyAsString("TenantBalance")));
					rentBalanceList.add(rentBalance);
				}
			}
			rentDetails.setRentBalances(rentBalanceList);

			// Property charges and tenancy charges are parsed the same way into RentCharge. They
			// differ only in the list they land in and, when saved, the table they are written to.
			SoapObject propertyChargeSoap = (SoapObject) data.getProperty(PROPERTY_CHARGES);
			ArrayList<RentCharge> propertyChargeList = new ArrayList<RentCharge>();
			if (propertyChargeSoap != null) {
				for (int i = 0; i < propertyChargeSoap.getPropertyCount(); i++) {
					SoapObject propertyChargeSoapSoap = (SoapObject) propertyChargeSoap.getProperty(i);
					propertyChargeSoapSoap = clearAnyTypeFromObject(propertyChargeSoapSoap);
					RentCharge charge = new RentCharge();
					charge.setStartDate(Utils.getFormatDate(propertyChargeSoapSoap.getPropertySafelyAsString("StartDate"), 4));
					charge.setEndDate(Utils.getFormatDate(propertyChargeSoapSoap.getPropertySafelyAsString("EndDate"), 4));
					charge.setCode(propertyChargeSoapSoap.getPropertySafelyAsString("Code"));
					charge.setDescription(propertyChargeSoapSoap.getPropertySafelyAsString("Description"));
					charge.setValue(Double.valueOf(propertyChargeSoapSoap.getPropertySafelyAsString("Value")));
					charge.setSubAccount(propertyChargeSoapSoap.getPropertySafelyAsString("SubAccount"));
					propertyChargeList.add(charge);
				}
			}
			rentDetails.setPropertyCharges(propertyChargeList);

			SoapObject tenancyChargeSoap = (SoapObject) data.getProperty(TENANCY_CHARGES);
			ArrayList<RentCharge> tenancyChargeList = new ArrayList<RentCharge>();
			if (tenancyChargeSoap != null) {
				for (int i = 0; i < tenancyChargeSoap.getPropertyCount(); i++) {
					SoapObject tenancyChargeSoapSoap = (SoapObject) tenancyChargeSoap.getProperty(i);
					tenancyChargeSoapSoap = clearAnyTypeFromObject(tenancyChargeSoapSoap);
					RentCharge charge = new RentCharge();
					charge.setStartDate(Utils.getFormatDate(tenancyChargeSoapSoap.getPropertySafelyAsString("StartDate"), 4));
					charge.setEndDate(Utils.getFormatDate(tenancyChargeSoapSoap.getPropertySafelyAsString("EndDate"), 4));
					charge.setCode(tenancyChargeSoapSoap.getPropertySafelyAsString("Code"));
					charge.setDescription(tenancyChargeSoapSoap.getPropertySafelyAsString("Description"));
					charge.setValue(Double.valueOf(tenancyChargeSoapSoap.getPropertySafelyAsString("Value")));
					charge.setSubAccount(tenancyChargeSoapSoap.getPropertySafelyAsString("SubAccount"));
					tenancyChargeList.add(charge);
				}
			}
			rentDetails.setTenancyCharges(tenancyChargeList);

			SoapObject rentBenefitSoap = (SoapObject) data.getProperty(RENT_BENEFITS);
			ArrayList<RentBenefit> rentBenefitList = new ArrayList<RentBenefit>();
			if (rentBenefitSoap != null) {

				for (int i = 0; i < rentBenefitSoap.getPropertyCount(); i++) {
					SoapObject rentBenefitSoapSoap = (SoapObject) rentBenefitSoap.getProperty(i);
					rentBenefitSoapSoap = clearAnyTypeFromObject(rentBenefitSoapSoap);
					RentBenefit benefit = new RentBenefit();
					benefit.setStartDate(Utils.getFormatDate(rentBenefitSoapSoap.getPropertySafelyAsString("StartDate"), 4));
					benefit.setEndDate(Utils.getFormatDate(rentBenefitSoapSoap.getPropertySafelyAsString("EndDate"), 4));
					benefit.setFrequency(rentBenefitSoapSoap.getPropertySafelyAsString("Frequency"));
					benefit.setReference(rentBenefitSoapSoap.getPropertySafelyAsString("Reference"));
					benefit.setAmount(Double.valueOf(rentBenefitSoapSoap.getPropertySafelyAsString("Amount")));
					benefit.setSubAccount(rentBenefitSoapSoap.getPropertySafelyAsString("SubAccount"));
					rentBenefitList.add(benefit);
				}
			}
			rentDetails.setRentBenefits(rentBenefitList);

			// Arrears
			SoapObject propertyArrearSoap = (SoapObject) data.getProperty(RENT_ARREARS);
			ArrayList<RentArrears> arrearsList = new ArrayList<RentArrears>();
			if (propertyArrearSoap != null) {
				for (int i = 0; i < propertyArrearSoap.getPropertyCount(); i++) {
					SoapObject property = (SoapObject) propertyArrearSoap.getProperty(i);
					property = clearAnyTypeFromObject(property);
					RentArrears arrear = new RentArrears();
					arrear.setSubAccount(property.getPropertySafelyAsString("SubAccount"));
					// The action date comes from the ActionDateFormatted element and is
					// reformatted with code 4 like the other rent dates.
					arrear.setActionDate(Utils.getFormatDate(property.getPropertySafelyAsString("ActionDateFormatted"), 4));
					arrear.setActionCode(property.getPropertySafelyAsString("ActionCode"));
					arrear.setActionType(property.getPropertySafelyAsString("ActionType"));
					arrear.setActionFlag(property.getPropertySafelyAsString("ActionFlag"));
					arrear.setDescription(property.getPropertySafelyAsString("Description"));
					arrear.setArrDetail(property.getPropertySafelyAsString("ArrDetail"));
					arrear.setCreateUser(property.getPropertySafelyAsString("CreateUser"));
					arrear.setNotes(property.getPropertySafelyAsString("Notes"));
					arrear.setArrAmount(Double.valueOf(property.getPropertySafelyAsString("ArrAmount")));
					arrearsList.add(arrear);
				}
			}
			rentDetails.setRentArrearses(arrearsList);

			// Arrangements
			
			ArrayList<RentArrangement> arrangementsList = new ArrayList<RentArrangement>();
			SoapObject propertyArrangementSoap = (SoapObject) data.getProperty(RENT_ARRANGEMENT);
			if (propertyArrangementSoap != null) {
				for (int i = 0; i < propertyArrangementSoap.getPropertyCount(); i++) {
					SoapObject property = (SoapObject) propertyArrangementSoap.getProperty(i);
					property = clearAnyTypeFromObject(property);
					RentArrangement arrangement = new RentArrangement();

					arrangement.ArrangementID = property.getPropertySafelyAsString("ArrangementID");
					arrangement.TenancyReference = property.getPropertySafelyAsString("TenancyReference");
					arrangement.SubAccount = property.getPropertySafelyAsString("SubAccount");
					// These two dates pass through Utils.getFormatDate with code 2 and are then
					// parsed by Shared.standardDateTimeSeconds. Code 2 output must therefore fit
					// that formatter's pattern, and the fields hold the parsed value rather than
					// text.
					arrangement.ActionDateFormatted = Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(property.getPropertySafelyAsString("ActionDateFormatted"), 2));
					arrangement.ArrearsStartDateFormatted =  Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(property.getPropertySafelyAsString("ArrearsStartDateFormatted"), 2));
					
					arrangement.ArrearsAmount = Double.valueOf(property.getPropertySafelyAsString("ArrearsAmount"));
					// InstallmentAmount must be numeric text. ArrearsFrequency must be a whole
					// number for Integer.valueOf. PayMonthly and Broken are true only for the text
					// true.
					arrangement.InstallmentAmount = Double.valueOf(property.getPropertyAsString("InstallmentAmount"));
					arrangement.ArrearsFrequency = Integer.valueOf(property.getPropertyAsString("ArrearsFrequency"));
					arrangement.ArrearsDetail = property.getPropertyAsString("ArrearsDetail");
					arrangement.PayMonthly = Boolean.valueOf(property.getPropertyAsString("PayMonthly"));
					arrangement.Broken = Boolean.valueOf(property.getPropertyAsString("Broken"));

					arrangementsList.add(arrangement);
				}
			}
			rentDetails.setRentArrangements(arrangementsList);
			
			// Statements history
			ArrayList<RentStatement> statementsList = new ArrayList<RentStatement>();
			// Statement history keeps the response order; running and consolidated balances are
			// copied as sent, not recomputed.
			SoapObject propertyStatementSoap = (SoapObject) data.getProperty(RENT_STATEMENTS);
			if (propertyStatementSoap != null) {
				for (int i = 0; i < propertyStatementSoap.getPropertyCount(); i++) {
					SoapObject property = (SoapObject) propertyStatementSoap.getProperty(i);
					property = clearAnyTypeFromObject(property);
					RentStatement statement = new RentStatement();
					statement.setTransactionDate(Utils.getFormatDate(
							property.getPropertySafelyAsString("TransactionDate"), 4));
					statement.setTransactionDesc(property.getPropertySafelyAsString("TransactionDesc"));
					statement.setTransactionAmount(Double.valueOf(property
							.getPropertySafelyAsString("TransactionAmount")));
					statement.setAccountCode(property.getPropertySafelyAsString("AccountCode"));
					statement.setSubAccount(property.getPropertySafelyAsString("SubAccount"));
					statement.setSource(property.getPropertySafelyAsString("Source"));
					statement.setComment(property.getPropertySafelyAsString("Comment"));
					statement.setRunningBalance(Double.valueOf(property
							.getPropertySafelyAsString("RunningBalance")));
					statement.setCurrentBalance(Double.valueOf(property
							.getPropertySafelyAsString("CurrentBalance")));
					statement.setConsolidatedRunningBalance(Double.valueOf(property
							.getPropertySafelyAsString("ConsolidatedRunningBalance")));
					statementsList.add(statement);
				}
			}
			rentDetails.setRentStatements(statementsList);
			
		}
		return rentDetails;
	}

	/**
	 * Replaces each child whose text form is anyType{} with an empty string, modifying soapObject
	 * in place. It returns the same object so callers can reassign it in one line. Null children
	 * stay null, and only one level is visited; grandchildren are untouched.
	 */
	private SoapObject clearAnyTypeFromObject(SoapObject soapObject) {
		for (int j = 0; j < soapObject.getPropertyCount(); j++) {
			if (soapObject.getProperty(j) != null && soapObject.getPropertyAsString(j).equals("anyType{}"))
				soapObject.setProperty(j, "");
		}
		return soapObject;
	}

	/**
	 * Writes a RentDetails as one RentDetails row plus one row per item in each child table, each
	 * child row tagged with the tenancy reference. It only inserts: no existing rows are queried,
	 * updated or deleted here, so saving the same tenancy twice sends every row twice. A null
	 * rentDetails writes nothing.
	 */
	public void saveRentDetailsToDB(RentDetails rentDetails) {
		
		if (rentDetails != null) {
			String tenanceId = rentDetails.getTenancyReference();

			ContentValues values = new ContentValues();

			// The parent row is built by reflection: each declared RentDetails field becomes a
			// column of the same name holding its toString text, so renaming a field renames its
			// column. List fields are skipped by name. Fields whose value is null are left out of
			// the row entirely.
			for (Field field : rentDetails.getClass().getDeclaredFields()) {
				try {
					if (field.getName().equals(RENT_BALANCES)
							|| field.getName().equals(PROPERTY_CHARGES)
							|| field.getName().equals(TENANCY_CHARGES)
							|| field.getName().equals(RENT_BENEFITS)
							|| field.getName().equals(RENT_ARREARS)
							|| field.getName().equals(SUB_ACCOUNTS)							
							|| field.getName().equals(RENT_ARRANGEMENT)
							|| field.getName().equals(RENT_ARREARSES)
							|| field.getName().equals(RENT_STATEMENTS)) {
						continue;
					}
					else {
						// setAccessible allows private fields to be read. An
						// IllegalAccessException on one field is printed and that field is
						// skipped; the remaining fields are still stored.
						field.setAccessible(true);
						if (field.get(rentDetails) != null) {							
							// currentBalanceDate is not copied from the model. When the field is
							// non-null, it is replaced by the current time formatted with
							// Shared.getDateTime code 4, so the column holds the moment of this
							// save.
							if (field.getName().equals("currentBalanceDate"))
								values.put(field.getName(),Shared.getDateTime(new Date(), 4));
							else
								values.put(field.getName(), field.get(rentDetails).toString());
						}
					}
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			// The parent row is inserted before any child row. No transaction wraps these inserts,
			// so if a later insert throws, the rows already written stay.
			this.context.getContentResolver().insert(Base.RentDetails.CONTENT_URI, values);

			// Sub Accounts
			if (rentDetails.getSubAccounts() != null) {
				// One ContentValues is reused for every sub-account. Each pass overwrites the same
				// ten keys before inserting, so no value from one account carries into the next
				// row.
				ContentValues subAccountValue = new ContentValues();
				for (SubAccount subAccount : rentDetails.getSubAccounts()) {
					subAccountValue.put("AccountID", subAccount.getId());
					// Account_name joins four parts with a bar. Account number 12, description
					// Main, ID 3 and type R give 12|Main|3|R. A null part becomes the text null
					// through string concatenation.
					subAccountValue.put("Account_name",
							subAccount.getAccountNumber() + "|" + subAccount.getDescription() + "|" + subAccount.getId() + "|" + subAccount.getType());
					subAccountValue.put("TenancyReference", rentDetails.getTenancyReference());
					subAccountValue.put("paymentMethod", subAccount.getPaymentMethod());
					subAccountValue.put("currentBalance", subAccount.getCurrentBalance());
					subAccountValue.put("tenantBalance", subAccount.getTenantBalance());
					subAccountValue.put("previousBalance", subAccount.getPreviousBalance());
					subAccountValue.put("netRent", subAccount.getNetRent());
					subAccountValue.put("arrears", subAccount.getArrears());
					subAccountValue.put("grossRent", subAccount.getGrossRent());
					this.context.getContentResolver().insert(Base.RentSubAccounts.CONTENT_URI, subAccountValue);
				}
			}

			// Tenancy Charges
			if (rentDetails.getTenancyCharges() != null) {
				for (RentCharge charge : rentDetails.getTenancyCharges()) {
					// Each charge is flattened into a fresh ContentValues. There is one column per
					// declared field except Category and isFooter, and a null field is stored as
					// an explicit null.
					ContentValues chargeValues = new ContentValues();
					for (Field field : charge.getClass().getDeclaredFields()) {
						try {
							if (!field.getName().equals(CATEGORY) && !field.getName().equals(FOOTER)) {
								field.setAccessible(true);
								chargeValues.put(field.getName(),
										field.get(charge) != null ? field.get(charge).toString() : null);
							}
						}
						catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					// Added after the reflected fields, so it overrides any field of the same
					// name.
					chargeValues.put("TenancyReference", tenanceId);
					this.context.getContentResolver().insert(Base.RentTenancyCharges.CONTENT_URI, chargeValues);
				}
			}

			// Property Charges
			if (rentDetails.getPropertyCharges() != null) {
				// Same flattening as the tenancy charges; only the target URI differs.
				for (RentCharge charge : rentDetails.getPropertyCharges()) {
					ContentValues chargeValues = new ContentValues();
					for (Field field : charge.getClass().getDeclaredFields()) {
						try {
							if (!field.getName().equals(CATEGORY) && !field.getName().equals(FOOTER)) {
								field.setAccessible(true);
								chargeValues.put(field.getName(),
										field.get(charge) != null ? field.get(charge).toString() : null);
							}
						}
						catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					chargeValues.put("TenancyReference", tenanceId);
					this.context.getContentResolver().insert(Base.RentPropertyCharges.CONTENT_URI, chargeValues);
				}
			}

			// Rent Benefits
			if (rentDetails.getRentBenefits() != null) {
				// Benefits use the same reflection rule as charges, skipping both Category and
				// isFooter.
				for (RentBenefit benefit : rentDetails.getRentBenefits()) {
					ContentValues benefitValues = new ContentValues();
					for (Field field : benefit.getClass().getDeclaredFields()) {
						try {
							if (!field.getName().equals(CATEGORY) && !field.getName().equals(FOOTER)) {
								field.setAccessible(true);
								benefitValues.put(field.getName(),
										field.get(benefit) != null ? field.get(benefit).toString() : null);
							}
						}
						catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					benefitValues.put("TenancyReference", tenanceId);
					this.context.getContentResolver().insert(Base.RentBenefits.CONTENT_URI, benefitValues);
				}
			}

			// Rent balances
			if (rentDetails.getRentBalances() != null) {
				for (RentBalance balance : rentDetails.getRentBalances()) {
					ContentValues balanceValues = new ContentValues();
					for (Field field : balance.getClass().getDeclaredFields()) {
						try {
							// Balances skip only Category, so an isFooter field, if RentBalance
							// declares one, is stored as well.
							if (!field.getName().equals(CATEGORY)) {
								field.setAccessible(true);
								balanceValues.put(field.getName(),
										field.get(balance) != null ? field.get(balance).toString() : null);
							}
						}
						catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					// Put after reflection, so the SubAccount column holds the getter's value even
					// if a reflected field of that name was already written.
					balanceValues.put("SubAccount", balance.getSubAccount());
					balanceValues.put("TenancyReference", tenanceId);
					this.context.getContentResolver().insert(Base.RentBalances.CONTENT_URI, balanceValues);
				}
			}

			// Rent arrears
			if (rentDetails.getRentArrearses() != null) {
				for (RentArrears arrears : rentDetails.getRentArrearses()) {
					ContentValues arrearsValues = new ContentValues();
					for (Field field : arrears.getClass().getDeclaredFields()) {
						try {
							// Arrears rows store a null field as null, like charges, benefits and
							// balances.
							if (!field.getName().equals(CATEGORY)) {
								field.setAccessible(true);
								arrearsValues.put(field.getName(),
										field.get(arrears) != null ? field.get(arrears).toString() : null);
							}
						}
						catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					arrearsValues.put("TenancyReference", tenanceId);
					this.context.getContentResolver().insert(Base.RentArrears.CONTENT_URI, arrearsValues);
				}
			}
			
			// Rent Arrangements
			if (rentDetails.getRentArrangements() != null) {
				for (RentArrangement arrears : rentDetails.getRentArrangements()) {
					ContentValues arrangementValues = new ContentValues();
					for (Field field : arrears.getClass().getDeclaredFields()) {
						try {
							if (!field.getName().equals(CATEGORY)) {
								field.setAccessible(true);
								// Arrangements and statements store a null field as an empty
								// string rather than null. The parsed date-time fields are saved
								// as their toString text.
								String fieldValue = field.get(arrears) != null ? field.get(arrears).toString() : "";
								
								arrangementValues.put(field.getName(), fieldValue);
							}
						}
						catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					arrangementValues.put("TenancyReference", tenanceId);
					this.context.getContentResolver().insert(Base.RentArrangement.CONTENT_URI, arrangementValues);
				}
			}
			
			// Rent Statement History
			if (rentDetails.getRentStatements() != null) {
				for (RentStatement statement : rentDetails.getRentStatements()) {
					ContentValues statementValues = new ContentValues();
					for (Field field : statement.getClass().getDeclaredFields()) {
						try {
							if (!field.getName().equals(CATEGORY)) {
								field.setAccessible(true);
								String fieldValue = field.get(statement) != null ? field.get(statement).toString() : "";
								statementValues.put(field.getName(), fieldValue);
							}
						}
						catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					statementValues.put("SubAccount", statement.getSubAccount());
					// This table receives the key tenancyReference in lower case, unlike the
					// TenancyReference key used for every other child table.
					statementValues.put("tenancyReference", tenanceId);
					this.context.getContentResolver().insert(Base.RentStatements.CONTENT_URI, statementValues);
				}
			}
		}	
	}

	/**
	 * Turns a response whose children are repair jobs into one Repairs per child, keeping their
	 * order. Unlike parseRentTenancyDetails there is no null check, so soapObject must be non-null
	 * and each child a SoapObject. Each job is blanked in place before it is read. SOR items and
	 * notes are read only when HasExtendedDetails is true; otherwise this method never sets those
	 * lists.
	 */
	public ArrayList<Repairs> parseRepairDetails(SoapObject soapObject) {
		ArrayList<Repairs> repairList = new ArrayList<Repairs>();
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {

			SoapObject sor = (SoapObject) soapObject.getProperty(i);
			Repairs repair = new Repairs();

			for (int propertyIndex = 0; propertyIndex < sor.getPropertyCount(); propertyIndex++) {

				// Here null children are blanked as well as anyType{} ones, so every present
				// property reads as text. An empty string is returned as it is by the two-argument
				// getPropertySafelyAsString; the default passed below applies only to a missing
				// property.
				if (sor.getProperty(propertyIndex) == null || sor.getPropertyAsString(propertyIndex).equals("anyType{}"))
					sor.setProperty(propertyIndex, "");

			}

			repair.Completed = sor.getPropertySafelyAsString("Completed", "");
			repair.ContractReference = sor.getPropertySafelyAsString("ContractReference", "");
			repair.Contractor = sor.getPropertySafelyAsString("Contractor", "");
			repair.ContractorAddress1 = sor.getPropertySafelyAsString("ContractorAddress1", "");
			repair.ContractorAddress2 = sor.getPropertySafelyAsString("ContractorAddress2", "");
			repair.ContractorAddress3 = sor.getPropertySafelyAsString("ContractorAddress3", "");
			repair.ContractorAddress4 = sor.getPropertySafelyAsString("ContractorAddress4", "");
			repair.ContractorContactName = sor.getPropertySafelyAsString("ContractorContactName", "");
			repair.ContractorDescription = sor.getPropertySafelyAsString("ContractorDescription", "");
			repair.ContractorEmail = sor.getPropertySafelyAsString("ContractorEmail", "");
			repair.ContractorFaxNo = sor.getPropertySafelyAsString("ContractorFaxNo", "");
			repair.ContractorPostcode = sor.getPropertySafelyAsString("ContractorPostcode", "");
			repair.ContractorTelNo = sor.getPropertySafelyAsString("ContractorTelNo", "");

			// Repair dates use format code 5 of Utils.getFormatDate, not the code 4 used for rent
			// dates.
			repair.DateCompleted = Utils.getFormatDate(sor.getPropertySafelyAsString("DateCompleted", ""), 5);
			repair.DateLogged = Utils.getFormatDate(sor.getPropertySafelyAsString("DateLogged", ""), 5);
			repair.TargetDate = Utils.getFormatDate(sor.getPropertySafelyAsString("TargetDate", ""), 5);
			repair.AppointmentDate = Utils.getFormatDate(sor.getPropertySafelyAsString("AppointmentDate", ""), 5);
			repair.JobNo = sor.getPropertySafelyAsString("JobNo", "");
			repair.JobStatus = sor.getPropertySafelyAsString("JobStatus", "");
			repair.JobStatusDescription = sor.getPropertySafelyAsString("JobStatusDescription", "");
			repair.JobType = sor.getPropertySafelyAsString("JobType", "");
			repair.LatestPriorityDescription = sor.getPropertySafelyAsString("LatestPriorityDescription", "");
			repair.ShortDescription = sor.getPropertySafelyAsString("ShortDescription", "");

			repair.ReportedBy = sor.getPropertySafelyAsString("ReportedBy", "");
			repair.ContactTel = sor.getPropertySafelyAsString("ContactTel", "");
			repair.Location = sor.getPropertySafelyAsString("Location", "");
			repair.Access = sor.getPropertySafelyAsString("Access", "");
			repair.Department = sor.getPropertySafelyAsString("Department", "");
			repair.ExtendedText = sor.getPropertySafelyAsString("ExtendedText", "");
			repair.TradeCode = sor.getPropertySafelyAsString("TradeCode", "");
			repair.TradeDescription = sor.getPropertySafelyAsString("TradeDescription", "");
			repair.ExpenseCode = sor.getPropertySafelyAsString("ExpenseCode", "");

           repair.ExpenseDescription = sor.getPropertySafelyAsString("ExpenseDescription", "");
			repair.PriorityCode = sor.getPropertySafelyAsString("PriorityCode", "");
			repair.PriorityDescription = sor.getPropertySafelyAsString("PriorityDescription", "");
			// The default "0" applies when TotalValue is absent or was blanked to "".
			String totalValue = sor.getPropertySafelyAsString("TotalValue", "0");
			// For example, a blanked TotalValue reads as "" and is turned into 0.0, while 125.5
			// parses as 125.5.
			repair.TotalValue = Double.valueOf(totalValue.isEmpty() ? "0" : totalValue);
			// Only the text true, in any letter case, turns on the extended branch; a blank or
			// missing value gives false.
			repair.HasExtendedDetails = Boolean.valueOf(sor.getPropertySafelyAsString("HasExtendedDetails", "false"));

           if (repair.HasExtendedDetails)
           {
              List<RepairJobSorItem> repairJobSorItemList = new ArrayList<RepairJobSorItem>();
              // A missing or blanked SORs element reads as an empty string, and the list is
              // skipped. Any other value is taken to be a nested object and cast to SoapObject.
              if (!sor.getPropertySafelyAsString("SORs").isEmpty())
              {
                 SoapObject propertySors = (SoapObject) sor.getProperty("SORs");
                 for (int j = 0; j < propertySors.getPropertyCount(); j++)
                 {
                    SoapObject propertySor = (SoapObject) propertySors.getProperty(j);
                                 // Each SOR item is blanked in place like the job itself, so its
                                 // string fields read as "" when empty.
                                 for (int subPropertyIndex = 0; subPropertyIndex < propertySor.getPropertyCount(); subPropertyIndex++) {
                                     if (propertySor.getProperty(subPropertyIndex) == null || propertySor.getPropertyAsString(subPropertyIndex).equals("anyType{}")) {
                       propertySor.setProperty(subPropertyIndex, "");
                                     }
                                 }
                    RepairJobSorItem repairJobSorItem = new RepairJobSorItem();

                    repairJobSorItem.setJobNum(propertySor.getPropertySafelyAsString("JobNum", ""));
                    repairJobSorItem.setLocationCode(propertySor.getPropertySafelyAsString("LocationCode", ""));
                    repairJobSorItem.setLocationDescription(propertySor.getPropertySafelyAsString("LocationDescription", ""));
                    repairJobSorItem.setSORCode(propertySor.getPropertySafelyAsString("SORCode", ""));
                    repairJobSorItem.setSORDescription(propertySor.getPropertySafelyAsString("SORDescription", ""));
                    repairJobSorItem.setNotes(propertySor.getPropertySafelyAsString("Notes", ""));
                    // Order and Claim are parsed as doubles, with 0 used when the element is
                    // missing.
                    repairJobSorItem.setOrder(Double.valueOf(propertySor.getPropertySafelyAsString("Order", "0")));
                    repairJobSorItem.setClaim(Double.valueOf(propertySor.getPropertySafelyAsString("Claim", "0")));
                    repairJobSorItemList.add(repairJobSorItem);
                 }
              }
              // With extended details, the repair always receives an SOR list, possibly empty.
              repair.setRepairJobSorItemList(repairJobSorItemList);

              List<RepairJobNote> repairJobNoteList = new ArrayList<RepairJobNote>();
             // Notes follows the same rule as SORs: only a non-empty value is treated as a nested
             // list of note objects.
             if (!sor.getPropertySafelyAsString("Notes").isEmpty()) {
                 SoapObject propertyNotes = (SoapObject) sor.getProperty("Notes");
                 for (int j = 0; j < propertyNotes.getPropertyCount(); j++) {
                     SoapObject NotePropertyItem = (SoapObject) propertyNotes.getProperty(j);
                     for (int subPropertyIndex = 0; subPropertyIndex < NotePropertyItem.getPropertyCount(); subPropertyIndex++) {
                         if (NotePropertyItem.getProperty(subPropertyIndex) == null || NotePropertyItem.getPropertyAsString(subPropertyIndex).equals("anyType{}")) {
                             NotePropertyItem.setProperty(subPropertyIndex, "");
                         }
                     }
                     RepairJobNote repairJobNote = new RepairJobNote();
                     repairJobNote.setJobNum(NotePropertyItem.getPropertySafelyAsString("JobNum", ""));
                     repairJobNote.setStatus(NotePropertyItem.getPropertySafelyAsString("Status", ""));
                     repairJobNote.setText(NotePropertyItem.getPropertySafelyAsString("Text", ""));
                     repairJobNote.setCreatedBy(NotePropertyItem.getPropertySafelyAsString("CreatedBy", ""));
                     // CreatedDate is kept as received, with no date reformatting.
                     repairJobNote.setCreatedDate(NotePropertyItem.getPropertySafelyAsString("CreatedDate", ""));
                     repairJobNoteList.add(repairJobNote);
                 }
             }
              repair.setRepairJobNoteList(repairJobNoteList);
           }
			repairList.add(repair);
		}
		return repairList;

	}

	/**
	 * Maps a People to People table columns, each named after the model field it holds.
	 * ManuallySaved is stored as the text true or false, and a null flag is written as false. No
	 * _id is put, and getPersonFromCursor is the reverse mapping.
	 */
	public ContentValues getContentValueFromPerson(Boolean manuallySaved, People pp) {
		ContentValues values = new ContentValues();

		values.put("Address1", pp.Address1);
		values.put("Address2",pp.Address2);
		values.put("Address3", pp.Address3);
		values.put("Address4", pp.Address4);
		values.put("Arrears", pp.Arrears);
		values.put("ArrearsDescriptions", pp.ArrearsDescriptions);
		values.put("CurrentBalance", pp.CurrentBalance);
		values.put("DOB", pp.DOB);
		values.put("EmailAddress", pp.EmailAddress);
		values.put("EthnicOrigin", pp.EthnicOrigin);
		values.put("FaxNo", pp.FaxNo);
		values.put("Forenames", pp.Forenames);
		values.put("Gender", pp.Gender);
		values.put("GrossRent", pp.GrossRent);
		values.put("HousingOfficer", pp.HousingOfficer);
		values.put("LastCompletedService", pp.LastCompletedService);
		values.put("MobileNo", pp.MobileNo);
		values.put("NHINo", pp.NHINo);
		values.put("NetRent", pp.NetRent);
		values.put("PaymentMethod", pp.PaymentMethod);
		values.put("PersonReference", pp.PersonReference);
		values.put("PersonStatus", pp.PersonStatus);
		values.put("Postcode", pp.Postcode);
		values.put("PreviousBalance", pp.PreviousBalance);
		values.put("PropertyType", pp.PropertyType);
		values.put("PlaceRef", pp.PlaceRef);
		values.put("Reference", pp.Reference);
		values.put("RentGroup", pp.RentGroup);
		values.put("Surname", pp.Surname);
		values.put("TelephoneNo", pp.TelephoneNo);
		values.put("TenancyEnd", pp.TenancyEnd);
		values.put("TenancyReference", pp.TenancyReference);
		values.put("TenancyStart", pp.TenancyStart);
		values.put("TenancyStatus", pp.TenancyStatus);
		values.put("TenantBalance", pp.TenantBalance);
		values.put("NameTitle", pp.NameTitle);
		values.put("Vulnerabilities", pp.Vulnerabilities);
		// The coordinates are concatenated with an empty string, so they are stored as text. For
		// example, 51.5 becomes "51.5"; getPersonFromCursor reads them back with getDouble.
		values.put("propertyLatitude", pp.propertyLatitude + "");
		values.put("propertyLongitude", pp.propertyLongitude + "");
		values.put("ReferenceType", pp.ReferenceType);
		values.put("LastContactHandler", pp.LastContactHandler);
		values.put("LastContact", pp.LastContact);
		values.put("PrefContactMethod", pp.PrefContactMethod);
		values.put("Notes", pp.Notes);
        values.put("ManuallySaved", manuallySaved == null ? "false" : String.valueOf(manuallySaved));
		return values;
	}

	/**
	 * Builds a People from the cursor's current row without moving the cursor, so the caller must
	 * position it first. Every listed column must exist, because getColumnIndexOrThrow throws
	 * IllegalArgumentException for a missing one. A null cursor gives an empty People rather than
	 * null.
	 */
	public People getPersonFromCursor(Cursor mCursor) {

		People p = new People();

		if (mCursor != null) {
			p.Address1 = mCursor.getString(mCursor.getColumnIndexOrThrow("Address1"));
			p.Address2 = mCursor.getString(mCursor.getColumnIndexOrThrow("Address2"));
			p.Address3 = mCursor.getString(mCursor.getColumnIndexOrThrow("Address3"));
			p.Address4 = mCursor.getString(mCursor.getColumnIndexOrThrow("Address4"));
			p.Arrears = mCursor.getString(mCursor.getColumnIndexOrThrow("Arrears"));
			p.ArrearsDescriptions = mCursor.getString(mCursor.getColumnIndexOrThrow("ArrearsDescriptions"));
			p.CurrentBalance = mCursor.getString(mCursor.getColumnIndexOrThrow("CurrentBalance"));
			p.DOB = mCursor.getString(mCursor.getColumnIndexOrThrow("DOB"));
			p.EmailAddress = mCursor.getString(mCursor.getColumnIndexOrThrow("EmailAddress"));
			p.EthnicOrigin = mCursor.getString(mCursor.getColumnIndexOrThrow("EthnicOrigin"));
			p.FaxNo = mCursor.getString(mCursor.getColumnIndexOrThrow("FaxNo"));
			p.Forenames = mCursor.getString(mCursor.getColumnIndexOrThrow("Forenames"));
			p.Gender = mCursor.getString(mCursor.getColumnIndexOrThrow("Gender"));
			p.GrossRent = mCursor.getString(mCursor.getColumnIndexOrThrow("GrossRent"));
			p.HousingOfficer = mCursor.getString(mCursor.getColumnIndexOrThrow("HousingOfficer"));
			p.LastCompletedService = mCursor.getString(mCursor.getColumnIndexOrThrow("LastCompletedService"));
			p.MobileNo = mCursor.getString(mCursor.getColumnIndexOrThrow("MobileNo"));
			p.NHINo = mCursor.getString(mCursor.getColumnIndexOrThrow("NHINo"));
			p.NetRent = mCursor.getString(mCursor.getColumnIndexOrThrow("NetRent"));
			p.PaymentMethod = mCursor.getString(mCursor.getColumnIndexOrThrow("PaymentMethod"));
			p.PersonReference = mCursor.getString(mCursor.getColumnIndexOrThrow("PersonReference"));
			p.PersonStatus = mCursor.getString(mCursor.getColumnIndexOrThrow("PersonStatus"));
			p.Postcode = mCursor.getString(mCursor.getColumnIndexOrThrow("Postcode"));
			p.PreviousBalance = mCursor.getString(mCursor.getColumnIndexOrThrow("PreviousBalance"));
			p.PropertyType = mCursor.getString(mCursor.getColumnIndexOrThrow("PropertyType"));
			p.PlaceRef = mCursor.getString(mCursor.getColumnIndexOrThrow("PlaceRef"));
			p.Reference = mCursor.getString(mCursor.getColumnIndexOrThrow("Reference"));
			p.RentGroup = mCursor.getString(mCursor.getColumnIndexOrThrow("RentGroup"));
			p.Surname = mCursor.getString(mCursor.getColumnIndexOrThrow("Surname"));
			p.TelephoneNo = mCursor.getString(mCursor.getColumnIndexOrThrow("TelephoneNo"));
			p.TenancyEnd = mCursor.getString(mCursor.getColumnIndexOrThrow("TenancyEnd"));
			p.TenancyReference = mCursor.getString(mCursor.getColumnIndexOrThrow("TenancyReference"));
			p.TenancyStart = mCursor.getString(mCursor.getColumnIndexOrThrow("TenancyStart"));
			p.TenancyStatus = mCursor.getString(mCursor.getColumnIndexOrThrow("TenancyStatus"));
			p.TenantBalance = mCursor.getString(mCursor.getColumnIndexOrThrow("TenantBalance"));
			p.NameTitle = mCursor.getString(mCursor.getColumnIndexOrThrow("NameTitle"));
			p.Vulnerabilities = mCursor.getString(mCursor.getColumnIndexOrThrow("Vulnerabilities"));
			p.propertyLatitude = mCursor.getDouble(mCursor.getColumnIndexOrThrow("propertyLatitude"));
			p.propertyLongitude = mCursor.getDouble(mCursor.getColumnIndexOrThrow("propertyLongitude"));
			p.ReferenceType = mCursor.getString(mCursor.getColumnIndexOrThrow("ReferenceType"));
			p.LastContactHandler = mCursor.getString(mCursor.getColumnIndexOrThrow("LastContactHandler"));
			p.LastContact = mCursor.getString(mCursor.getColumnIndexOrThrow("LastContact"));
			p.PrefContactMethod = mCursor.getString(mCursor.getColumnIndexOrThrow("PrefContactMethod"));
			p.Notes = mCursor.getString(mCursor.getColumnIndexOrThrow("Notes"));
			// _id is the row key, which getContentValueFromPerson never writes.
			p.ID = mCursor.getLong(mCursor.getColumnIndexOrThrow("_id"));
			// FullName is derived from the fields just read, so it must be computed after them.
			p.FullName = p.nameWithTitle();

			// Address joins the non-empty parts with a comma and a space; the separator is added
			// only before the second and later parts. Parts A, null, empty, B, null and postcode C
			// give A, B, C. If every part is null or empty, the result is the empty string.
			String[] addressParts = { p.Address1, p.Address2, p.Address3, p.Address4, p.Address5, p.Postcode };
			String delimeter = "";
			StringBuilder completeAddress = new StringBuilder();
			for (String s : addressParts) {
				if (s != null && !s.isEmpty()) {
					completeAddress.append(delimeter).append(s);
					delimeter = ", ";
				}
			}
			p.Address = completeAddress.toString();
		}
		return p;
	}
}
