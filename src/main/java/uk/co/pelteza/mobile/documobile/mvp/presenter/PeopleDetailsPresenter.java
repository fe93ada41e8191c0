/*
 * Loads, caches and fetches a tenant's rent details and a person's record for a details screen,
 * and pushes the results to the attached view. Rent details arrive from a remote service through
 * an RxJava subscription, have their date strings reformatted in formatDates, are stored in the
 * rentDetails field, and are shown when the stream completes. saveRentDetailsToDB writes the
 * parent record and each child list (balances, charges, benefits, arrears, arrangements,
 * statements, sub-accounts) to separate content-provider tables keyed by tenancy reference, and
 * getRentDetailsFromDB reads them back into one object. Most of this mapping uses reflection,
 * matching each model field name to a column of the same name and parsing numeric text, with an
 * empty string read as zero.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.pelteza.mobile.documobile.R;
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
import uk.co.pelteza.mobile.documobile.mvp.presenter.base.BasePresenter;
import uk.co.pelteza.mobile.documobile.mvp.view.PeopleDetailsMvpView;
import uk.co.pelteza.mobile.documobile.network.rest.ServiceAPI;
import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * Presenter for the people details view; it holds the last network result and the Rx subscriptions
 * that must be cancelled when the view detaches.
 */
public class PeopleDetailsPresenter extends BasePresenter<PeopleDetailsMvpView>
{
    /**
     * Field and column names that the reflection loops skip or handle apart; CATEGORY and FOOTER
     * are left out of the child-row mapping.
     */
    public static final String CATEGORY = "Category";
    public static final String FOOTER = "isFooter";
    /**
     * The names from RENT_BALANCES through RENT_STATEMENTS are the collection fields of
     * RentDetails; they are excluded from the flat parent row because each list is stored in and
     * read from its own table.
     */
    public static final String RENT_BALANCES = "RentBalances";
    public static final String PROPERTY_CHARGES = "PropertyCharges";
    public static final String TENANCY_CHARGES = "TenancyCharges";
    public static final String RENT_BENEFITS = "RentBenefits";
    public static final String RENT_ARREARS = "RentArrears";
    public static final String SUB_ACCOUNTS = "SubAccounts";
    public static final String RENT_ARRANGEMENT = "RentArrangements";
    public static final String RENT_ARREARSES = "rentArrearses";
    public static final String RENT_STATEMENTS = "RentStatements";
    /**
     * The most recent rent details from the network, written by formatDates in onNext and read by
     * onCompleted to update the view.
     */
    private RentDetails rentDetails;
    /**
     * Subscriptions that detachView unsubscribes; the network call below is tracked through the
     * base class's setSubscription instead.
     */
    ArrayList<Subscription> subscriptions = new ArrayList<Subscription>();

    /**
     * Attaches the view at once, so getMvpView and getContext are usable from the first call
     * onward.
     */
    public PeopleDetailsPresenter(PeopleDetailsMvpView mvpView)
    {
        attachView(mvpView);
    }

    /**
     * Lets the base class detach first, then cancels each entry in subscriptions that is still
     * active; null entries and finished subscriptions are passed over.
     */
    public void detachView()
    {
        super.detachView();
        for(Subscription s : subscriptions)
        {
            if((s != null) && (!s.isUnsubscribed()))
            {
                s.unsubscribe();
            }
        }
    }

    /**
     * Builds a RentDetails for one tenancy from nine content-provider queries: the parent table
     * plus one table per child list, all filtered by the same TenancyReference. It returns an
     * object even when nothing matches, with each list set to an empty list rather than null, so
     * callers can iterate without checks. Fields whose column is missing keep their default
     * values, and numeric text columns that are empty become 0.
     */
    public RentDetails getRentDetailsFromDB(String tenancyRef)
    {
        Cursor c;
        // One parameterised selection shared by every query below, so the tenancy reference is
        // passed as an argument and not spliced into the SQL.
        String select = "TenancyReference=?";
        String[] selectionArgs = {tenancyRef};
        // A null projection asks for all columns, which the reflection loop then matches to field
        // names.
        c = getContext().getContentResolver().query(Base.RentDetails.CONTENT_URI, null, select, selectionArgs, null);

        // Created before the cursor is checked, so a null cursor or no rows still gives a
        // non-null, mostly default result.
        RentDetails rentDetails = new RentDetails();
        if(c != null)
        {
            if(c.moveToFirst())
            {
                // Every matching row writes into the same object, so if more than one row has this
                // tenancy reference the later rows overwrite the values of earlier ones.
                while( !c.isAfterLast() )
                {
                    // getDeclaredFields lists only the fields declared on RentDetails itself,
                    // private ones included, not inherited ones; setAccessible below is what lets
                    // private fields be written.
                    for(Field f : rentDetails.getClass().getDeclaredFields())
                    {
                        try
                        {
                            Class fieldType = f.getType();
                            // Collection fields are skipped here because they are filled from
                            // their own tables further down.
                            if((!f.getName().equals(RENT_BALANCES)) && (!f.getName().equals(PROPERTY_CHARGES)) && (!f.getName().equals(TENANCY_CHARGES)) && (!f.getName().equals(RENT_BENEFITS)) &&
                                    (!f.getName().equals(RENT_ARREARS)) && (!f.getName().equals(SUB_ACCOUNTS)) && (!f.getName().equals(RENT_ARRANGEMENT)) && (!f.getName().equals(RENT_ARREARSES))
                                    && (!f.getName().equals(RENT_STATEMENTS)))
                            {
                                int index = c.getColumnIndex(f.getName());
                                // A field with no matching column keeps its default value instead
                                // of causing getColumnIndexOrThrow to throw.
                                if(index == -1)
                                    continue;

                                String s = c.getString(c.getColumnIndexOrThrow(f.getName()));
                                f.setAccessible(true);
                                // Numeric fields are stored as text, so they are parsed here; for
                                // example "125.50" becomes 125.5 and an empty string gives 0.
                                if (fieldType == double.class)
                                {
                                    double amount = 0;
                                    if(!s.isEmpty())
                                    {
                                        amount = Double.valueOf(s);
                                    }

                                    f.set(rentDetails, amount);
                                }
                                else if (fieldType == boolean.class)
                                {
                                    // Boolean.valueOf gives true only for "true" in any letter
                                    // case; any other text, including null, gives false.
                                    boolean result = Boolean.valueOf(s);
                                    f.set(rentDetails, result);
                                }
                                else
                                {
                                    // Every field that is neither double nor boolean is set to the
                                    // raw column string.
                                    f.set(rentDetails, s);
                                }
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            // An access failure is only logged; that field keeps its default and
                            // the loop goes on to the next field.
                            e.printStackTrace();
                        }
                    }

                    c.moveToNext();
                }
            }

            c.close();
        }

        Cursor rentBenefitsCursor;
        // Benefit rows for the same tenancy; each row becomes one RentBenefit in cursor order.
        rentBenefitsCursor = getContext().getContentResolver().query(Base.RentBenefits.CONTENT_URI, null, select, selectionArgs, null);

        ArrayList<RentBenefit> rentBenefits = new ArrayList<RentBenefit>();

        if(rentBenefitsCursor != null)
        {
            if(rentBenefitsCursor.moveToFirst())
            {

                while( !rentBenefitsCursor.isAfterLast() )
                {
                    RentBenefit rb = new RentBenefit();
                    for(Field f : rb.getClass().getDeclaredFields())
                    {
                        try
                        {
                            // Category and isFooter are not read from the table and keep their
                            // defaults in each object.
                            if((!f.getName().equals(CATEGORY)) && (!f.getName().equals(FOOTER))) //not interested in these
                            {
                                int index = rentBenefitsCursor.getColumnIndex(f.getName());
                                if (index == -1)
                                    continue;

                                String s = rentBenefitsCursor.getString(rentBenefitsCursor.getColumnIndexOrThrow(f.getName()));
                                f.setAccessible(true);

                                // Amount is the one numeric benefit field; it goes through the
                                // setter after the same empty-means-zero parse, and all other
                                // fields take the raw string.
                                if (f.getName().equals("Amount"))
                                {
                                    double amount = 0;
                                    if(!s.isEmpty())
                                    {
                                        amount = Double.valueOf(s);
                                    }

                                    rb.setAmount(amount);
                                }
                                else
                                {
                                    f.set(rb, s);
                                }
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Added after its field loop, so a row with unreadable fields still yields an
                    // entry with the remaining values.
                    rentBenefits.add(rb);
                    rentBenefitsCursor.moveToNext();
                }
            }

            rentBenefitsCursor.close();
        }
        // Set even when the cursor was null or empty, leaving an empty list rather than null.
        rentDetails.setRentBenefits(rentBenefits);

        Cursor tenancyChargesCursor;
        // Tenancy charges and property charges share the RentCharge type but come from separate
        // tables and end up in separate lists.
        tenancyChargesCursor = getContext().getContentResolver().query(Base.RentTenancyCharges.CONTENT_URI, null, select, selectionArgs, null);

        ArrayList<RentCharge> rentTenancyCharges = new ArrayList<RentCharge>();

        if(tenancyChargesCursor != null)
        {
            if(tenancyChargesCursor.moveToFirst())
            {
                while( !tenancyChargesCursor.isAfterLast() )
                {
                    RentCharge rb = new RentCharge();
                    for(Field f : rb.getClass().getDeclaredFields())
                    {
                        try
                        {
                            if((!f.getName().equals(CATEGORY)) && (!f.getName().equals(FOOTER))) //not interested in these
                            {
                                int index = tenancyChargesCursor.getColumnIndex(f.getName());
                                if (index == -1)
                                    continue;

                                String s = tenancyChargesCursor.getString(tenancyChargesCursor.getColumnIndexOrThrow(f.getName()));
                                f.setAccessible(true);

                                // Value is the only charge field parsed as a number; empty text
                                // becomes 0.
                                if (f.getName().equals("Value"))
                                {
                                    double amount = 0;
                                    if(!s.isEmpty())
                                    {
                                        amount = Double.valueOf(s);
                                    }

                                    rb.setValue(amount);
                                }
                                else
                                {
                                    f.set(rb, s);
                                }
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    rentTenancyCharges.add(rb);
                    tenancyChargesCursor.moveToNext();
                }
            }

            tenancyChargesCursor.close();
        }
        rentDetails.setTenancyCharges(rentTenancyCharges);

        Cursor propertyChargesCursor;
        // Same mapping as the tenancy charges above, read from the property charges table.
        propertyChargesCursor = getContext().getContentResolver().query(Base.RentPropertyCharges.CONTENT_URI, null, select, selectionArgs, null);

        ArrayList<RentCharge> rentPropertyCharges = new ArrayList<RentCharge>();

        if(propertyChargesCursor != null)
        {
            if(propertyChargesCursor.moveToFirst())
            {
                while( !propertyChargesCursor.isAfterLast() )
                {
                    RentCharge rb = new RentCharge();
                    for(Field f : rb.getClass().getDeclaredFields())
                    {
                        try
                        {
                            if((!f.getName().equals(CATEGORY)) && (!f.getName().equals(FOOTER))) //not interested in these
                            {
                                int index = propertyChargesCursor.getColumnIndex(f.getName());
                                if (index == -1)
                                    continue;

                                String s = propertyChargesCursor.getString(propertyChargesCursor.getColumnIndexOrThrow(f.getName()));
                                f.setAccessible(true);

                                if (f.getName().equals("Value"))
                                {
                                    double amount = 0;

                                    if(!s.isEmpty())
                                    {
                                        amount = Double.valueOf(s);
                                    }

                                    rb.setValue(amount);
                                }
                                else
                                {
                                    f.set(rb, s);
                                }
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    rentPropertyCharges.add(rb);
                    propertyChargesCursor.moveToNext();
                }
            }

            propertyChargesCursor.close();
        }
        // Stored separately from the tenancy charges so the two lists stay apart once loaded.
        rentDetails.setPropertyCharges(rentPropertyCharges);

        Cursor rentBalancesCursor;
        // Balance rows carry several money columns and a sub-account identifier for each row.
        rentBalancesCursor = getContext().getContentResolver().query(Base.RentBalances.CONTENT_URI, null, select, selectionArgs, null);

        ArrayList<RentBalance> rentBalances = new ArrayList<RentBalance>();

        if(rentBalancesCursor != null)
        {
            if(rentBalancesCursor.moveToFirst())
            {
                while( !rentBalancesCursor.isAfterLast() )
                {
                    RentBalance rb = new RentBalance();
                    for(Field f : rb.getClass().getDeclaredFields())
                    {
                        try
                        {
                            // Only Category is skipped here; unlike the charge and benefit loops
                            // there is no footer field to leave out.
                            if(!f.getName().equals(CATEGORY)) //not interested in these
                            {
                                int index = rentBalancesCursor.getColumnIndex(f.getName());
                                if (index == -1)
                                    continue;

                                String s = rentBalancesCursor.getString(rentBalancesCursor.getColumnIndexOrThrow(f.getName()));
                                f.setAccessible(true);

                                // The eight named amount fields go through their setters after
                                // parsing, with empty text read as 0; any other field takes the
                                // raw string via reflection.
                                switch (f.getName())
                                {
                                    case "Amount":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setAmount(amount);
                                    }
                                    break;
                                    case "ChargesAmount":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setChargesAmount(amount);
                                    }
                                    break;
                                    case "RentAmount":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setRentAmount(amount);
                                    }
                                    break;
                                    case "BenefitAmount":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setBenefitAmount(amount);
                                    }

                                    break;
                                    case "PayAmount":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setPayAmount(amount);
                                    }

                                    break;
                                    case "AdjustmentAmount":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setAdjustmentAmount(amount);
                                    }

                                    break;
                                    case "BenefitBalance":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setBenefitBalance(amount);
                                    }

                                    break;
                                    case "TenantBalance":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rb.setTenantBalance(amount);
                                    }

                                    break;
                                    default:
                                        f.set(rb, s);
                                        break;
                                }
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Set from the SubAccount column after the loop; getColumnIndexOrThrow throws
                    // if the balances table has no such column.
                    rb.setSubAccount(rentBalancesCursor.getString(rentBalancesCursor.getColumnIndexOrThrow("SubAccount")));
                    rentBalances.add(rb);
                    rentBalancesCursor.moveToNext();
                }
            }

            rentBalancesCursor.close();
        }
        rentDetails.setRentBalances(rentBalances);

        Cursor rentStatementsCursor;
        // Statement rows follow the same pattern as balances, including a SubAccount column read
        // after the field loop.
        rentStatementsCursor = getContext().getContentResolver().query(Base.RentStatements.CONTENT_URI, null, select, selectionArgs, null);

        ArrayList<RentStatement> rentStatements = new ArrayList<>();

        if(rentStatementsCursor != null)
        {
            if(rentStatementsCursor.moveToFirst())
            {
                while( !rentStatementsCursor.isAfterLast() )
                {
                    RentStatement rs = new RentStatement();
                    for(Field f : rs.getClass().getDeclaredFields())
                    {
                        try
                        {
                            if(!f.getName().equals(CATEGORY)) //not interested in these
                            {
                                int index = rentStatementsCursor.getColumnIndex(f.getName());
                                if (index == -1)
                                    continue;

                                String s = rentStatementsCursor.getString(rentStatementsCursor.getColumnIndexOrThrow(f.getName()));
                                f.setAccessible(true);

                                // These case labels are lowercase because the statement model's
                                // fields and columns are named that way, and the match is
                                // case-sensitive.
                                switch (f.getName())
                                {
                                    case "transactionAmount":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rs.setTransactionAmount(amount);
                                    }
                                    break;

                                    case "currentBalance":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rs.setCurrentBalance(amount);
                                    }

                                    break;
                                    case "runningBalance":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rs.setRunningBalance(amount);
                                    }

                                    break;
                                    case "consolidatedRunningBalance":
                                    {
                                        double amount = 0;
                                        if(!s.isEmpty())
                                        {
                                            amount = Double.valueOf(s);
                                        }
                                        rs.setConsolidatedRunningBalance(amount);
                                    }

                                    break;
                                    default:
                                        f.set(rs, s);
                                        break;
                                }
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // A missing SubAccount column makes getColumnIndexOrThrow throw here, outside
                    // the per-field try block.
                    rs.setSubAccount(rentStatementsCursor.getString(rentStatementsCursor.getColumnIndexOrThrow("SubAccount")));
                    rentStatements.add(rs);
                    rentStatementsCursor.moveToNext();
                }
            }

            rentStatementsCursor.close();
        }
        rentDetails.setRentStatements(rentStatements);

        Cursor rentArrearsCursor;
        // Arrears rows; ArrAmount is the only numeric field, so everything else is copied as text.
        rentArrearsCursor = getContext().getContentResolver().query(Base.RentArrears.CONTENT_URI, null, select, selectionArgs, null);

        ArrayList<RentArrears> rentArrearses = new ArrayList<>();

        if(rentArrearsCursor != null)
        {
            if(rentArrearsCursor.moveToFirst())
            {
                while( !rentArrearsCursor.isAfterLast() )
                {
                    RentArrears ra = new RentArrears();
                    for(Field f : ra.getClass().getDeclaredFields())
                    {
                        try
                        {
                            if(!f.getName().equals(CATEGORY)) //not interested in these
                            {
                                int index = rentArrearsCursor.getColumnIndex(f.getName());
                                if (index == -1)
                                    continue;

                                String s = rentArrearsCursor.getString(rentArrearsCursor.getColumnIndexOrThrow(f.getName()));
                                f.setAccessible(true);

                                // For example "300" becomes 300.0, and an empty column becomes 0.
                                if (f.getName().equals("ArrAmount"))
                                {
                                    double amount = 0;
                                    if(!s.isEmpty())
                                    {
                                        amount = Double.valueOf(s);
                                    }
                                    ra.setArrAmount(amount);
                                }
                                else
                                {
                                    f.set(ra, s);
                                }
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    rentArrearses.add(ra);
                    rentArrearsCursor.moveToNext();
                }
            }

            rentArrearsCursor.close();
        }
        rentDetails.setRentArrearses(rentArrearses);

        Cursor subAccountsCursor;
        // Sub-accounts are read column by column instead of by reflection, because four of their
        // fields are packed into a single Account_name column.
        subAccountsCursor = getContext().getContentResolver().query(Base.RentSubAccounts.CONTENT_URI, null, select, selectionArgs, null);
        List<SubAccount> subAccounts = new ArrayList<>();

        if(subAccountsCursor != null)
        {
            if(subAccountsCursor.moveToFirst())
            {
                // A do-while is right here because moveToFirst has already placed the cursor on a
                // row, and moveToNext returns false after the last one.
                do
                {
                    try
                    {
                        SubAccount sa = new SubAccount();

                        // Account_name is stored as "number|description|id|type"
                        String s = subAccountsCursor.getString(subAccountsCursor.getColumnIndexOrThrow("Account_name"));
                        // split takes a regular expression, so the pipe has to be escaped; for
                        // example "123|Rent|7|R" gives the parts "123", "Rent", "7", "R", matching
                        // the order written by saveRentDetailsToDB.
                        String[] parts = s.split("\\|");
                        sa.setAccountNumber(parts[0]);
                        sa.setDescription(parts[1]);
                        sa.setId(parts[2]);
                        // If the stored value has fewer than four parts, indexing throws, the
                        // catch below logs it, and that row is left out of the list.
                        sa.setType(parts[3]);

                        sa.setPaymentMethod(subAccountsCursor.getString(subAccountsCursor.getColumnIndexOrThrow("paymentMethod")));
                        // These balance columns are read with getDouble, so they must hold values
                        // the cursor can convert to double.
                        sa.setCurrentBalance(subAccountsCursor.getDouble(subAccountsCursor.getColumnIndexOrThrow("currentBalance")));
                        sa.setPreviousBalance(subAccountsCursor.getDouble(subAccountsCursor.getColumnIndexOrThrow("previousBalance")));
                        sa.setNetRent(subAccountsCursor.getDouble(subAccountsCursor.getColumnIndexOrThrow("netRent")));
                        sa.setArrears(subAccountsCursor.getDouble(subAccountsCursor.getColumnIndexOrThrow("arrears")));
                        sa.setGrossRent(subAccountsCursor.getDouble(subAccountsCursor.getColumnIndexOrThrow("grossRent")));
                        sa.setTenantBalance(subAccountsCursor.getDouble(subAccountsCursor.getColumnIndexOrThrow("tenantBalance")));
                        subAccounts.add(sa);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                while(subAccountsCursor.moveToNext());
            }

            subAccountsCursor.close();
        }
        rentDetails.setSubAccounts(subAccounts);

        Cursor rentArrangementsCursor;
        // Arrangement rows use the widest type mapping: double, int, boolean, DateTime and string.
        rentArrangementsCursor = getContext().getContentResolver().query(Base.RentArrangement.CONTENT_URI, null, select, selectionArgs, null);

        ArrayList<RentArrangement> rentArrangements = new ArrayList<>();

        if(rentArrangementsCursor != null)
        {
            if(rentArrangementsCursor.moveToFirst())
            {
                while( !rentArrangementsCursor.isAfterLast() )
                {
                    RentArrangement ra = new RentArrangement();
                    for(Field f : ra.getClass().getDeclaredFields())
                    {
                        try
                        {
                            // The column-presence check comes first, so fields without a column
                            // are skipped before the Category test.
                            int index = rentArrangementsCursor.getColumnIndex(f.getName());
                            if (index == -1)
                                continue;

                            if(f.getName().equals("Category"))
                                continue;

                            Class fieldType = f.getType();
                            String s = rentArrangementsCursor.getString(rentArrangementsCursor.getColumnIndexOrThrow(f.getName()));
                            f.setAccessible(true);

                            if (fieldType == double.class)
                            {
                                double amount = 0;
                                if (!s.isEmpty())
                                {
                                    amount = Double.valueOf(s);
                                }

                                f.set(ra, amount);
                            }
                            else if (fieldType == int.class)
                            {
                                // Integer fields are parsed like doubles, with an empty string
                                // read as 0, for example "12" giving 12.
                                int amount = 0;
                                if (!s.isEmpty())
                                {
                                    amount = Integer.valueOf(s);
                                }
                                f.set(ra, amount);
                            }
                            else if (fieldType == boolean.class)
                            {
                                boolean result = Boolean.valueOf(s);
                                f.set(ra, result);
                            }
                            else if (fieldType == DateTime.class)
                            {
                                // An empty date leaves the field null; otherwise the text is first
                                // normalised by Utils.getFormatDate with mode 2 and then parsed
                                // with Shared.standardDateTimeSeconds, so stored text must fit
                                // what those two expect.
                                DateTime dateTime = null;
                                if(!s.isEmpty())
                                {
                                    s = Utils.getFormatDate(s, 2);
                                    dateTime = Shared.standardDateTimeSeconds.parseDateTime(s);
                                }
                                f.set(ra, dateTime);
                            }
                            else
                            {
                                f.set(ra, s);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Each arrangement row becomes one entry in cursor order.
                    rentArrangements.add(ra);
                    rentArrangementsCursor.moveToNext();
                }
            }

            rentArrangementsCursor.close();
        }
        rentDetails.setRentArrangements(rentArrangements);

        // Every list field has been set by this point, even when its table held no rows.
        return rentDetails;
    }

    /**
     * Fetches fresh rent details for a tenancy from the remote API when the device is online,
     * showing a progress indicator while the request runs. The response is passed to formatDates
     * in onNext and shown in onCompleted; errors hide the progress and show a message. When
     * offline, only showOffline is called and no request is made.
     */
    public void getRentTenancyDetails(String tenancyRef)
    {
        if (Utils.isOnline(getContext()))
        {
            if (getMvpView() != null)
            {
                getMvpView().showProgressIndicator(getContext().getResources().getString(R.string.msg_loading), false);
            }

            // Cancels any earlier request, so a slow earlier response cannot reach formatDates and
            // overwrite the rentDetails field after this one.
            if (getSubscription() != null)
            {
                getSubscription().unsubscribe();
            }

            // If hashing throws, the hash stays empty and the request is still sent with it.
            String hash = "";
            // One Date is used for the hash and both timestamps below, so they all describe the
            // same moment in their different formats.
            Date d = new Date();
            try
            {
                // The request hash is built from the device pseudo-ID, the time in format 2, the
                // tenancy reference and the stored access token.
                hash = Utils.getHash(Utils.getUniquePsuedoID(getContext()), Utils.getDateTime(d, 2), tenancyRef, PrefsHelper.getAccessToken());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The client is built with the hash and the time in format 3, while the call itself
            // passes the time in format 0; work runs on the default scheduler and results are
            // delivered on the Android main thread so the view can be touched.
            setSubscription(ServiceAPI.getServiceAPIClient(getContext(), hash, Utils.getDateTime(d, 3)).getRentTenancyDetails(Utils.getUniquePsuedoID(getContext()),
                    Utils.getDateTime(d, 0), hash, tenancyRef)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(getDefaultSubscribeScheduler())

                    .subscribe(new Subscriber<RentDetails>()
                    {
                        @Override
                        public void onCompleted()
                        {
                            if (getMvpView() != null)
                            {
                                // Shows the field that formatDates set in onNext; if the stream
                                // completes without emitting, the value from an earlier call is
                                // shown, and that is null if no call has emitted yet.
                                getMvpView().showTenancyRentDetails(rentDetails);

                                getMvpView().hideProgressIndicator();
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            if(getMvpView() != null)
                            {
                                getMvpView().hideProgressIndicator();
                                // Null request and response are passed, so the message is derived
                                // from the exception alone.
                                String errorMsg = Utils.getGenericErrorMessage(e, null, null);
                                // This one message is hidden from the user; the progress indicator
                                // has already been hidden either way.
                                if(!errorMsg.equals("Document has no root element"))
                                {
                                    getMvpView().showError(errorMsg);
                                }
                            }
                        }

                        @Override
                        public void onNext(RentDetails cases)
                        {
                            // Reformats the received object's dates in place and stores it in the
                            // rentDetails field for onCompleted.
                            formatDates(cases);
                        }
                    }));
        }
        else
        {
            if (getMvpView() != null)
            {
                getMvpView().showOffline();
            }
        }
    }

    /**
     * Rewrites the date strings of the parent and of each child list with Utils.getFormatDate mode
     * 4, turns the arrangement dates into DateTime values, and then stores the object in the
     * rentDetails field. Null lists are skipped, so the object can arrive with any of its lists
     * missing.
     */
    private void formatDates(RentDetails rentDetails)
    {
        // DOB is reformatted without a null check, unlike the lists below.
        rentDetails.setDOB(Utils.getFormatDate(rentDetails.getDOB(), 4));

        if(rentDetails.getRentBalances() != null)
        {
            for (RentBalance rb : rentDetails.getRentBalances())
            {
                rb.setDateTime(Utils.getFormatDate(rb.getDateTime(), 4));
                rb.setEndDate(Utils.getFormatDate(rb.getEndDate(), 4));
            }
        }

        if(rentDetails.getPropertyCharges() != null)
        {
            for (RentCharge rc : rentDetails.getPropertyCharges())
            {
                rc.setStartDate(Utils.getFormatDate(rc.getStartDate(), 4));
                rc.setEndDate(Utils.getFormatDate(rc.getEndDate(), 4));
            }
        }

        if(rentDetails.getTenancyCharges() != null)
        {
            for (RentCharge tc : rentDetails.getTenancyCharges())
            {
                tc.setStartDate(Utils.getFormatDate(tc.getStartDate(), 4));
                tc.setEndDate(Utils.getFormatDate(tc.getEndDate(), 4));
            }
        }

        if(rentDetails.getRentBenefits() != null)
        {
            for (RentBenefit rb : rentDetails.getRentBenefits())
            {
                rb.setStartDate(Utils.getFormatDate(rb.getStartDate(), 4));
                rb.setEndDate(Utils.getFormatDate(rb.getEndDate(), 4));
            }
        }

        if(rentDetails.getRentArrearses() != null)
        {
            for (RentArrears ra : rentDetails.getRentArrearses())
            {
                ra.setActionDate(Utils.getFormatDate(ra.getActionDate(), 4));
            }
        }

        if(rentDetails.getRentArrangements() != null)
        {
            for (RentArrangement ra : rentDetails.getRentArrangements())
            {
                String actionDate = ra.getActionDate();
                String arrearsStartDate = ra.getArrearsStartDate();
                // Arrangements keep their raw date strings and get parsed DateTime copies; null or
                // empty text gives null, and other text goes through mode 2 and the
                // standardDateTimeSeconds parser, the same path getRentDetailsFromDB uses for
                // DateTime fields.
                ra.setActionDateFormatted((actionDate == null || actionDate.isEmpty()) ? null : Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(actionDate, 2)));
                ra.setArrearsStartDateFormatted((arrearsStartDate == null || arrearsStartDate.isEmpty()) ? null : Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(arrearsStartDate, 2)));
            }
        }

        if(rentDetails.getRentStatements() != null)
        {
            for (RentStatement rs : rentDetails.getRentStatements())
            {
                rs.setTransactionDate(Utils.getFormatDate(rs.getTransactionDate(), 4));
            }
        }

        // Stored last, so onCompleted sees the object only after every date has been reformatted.
        this.rentDetails = rentDetails;
    }

    /**
     * Looks up one person row by its _id and maps it with getPersonFromCursor; returns null when
     * the cursor is null or has no rows.
     */
    public People getPeopleDetailsFromDB(Context context, long id)
    {
        final String[] PROJECTION;
        final String selection;

        PROJECTION = Shared.peopleDetailsProjections;

        People person = null;
        // The id is formatted straight into the selection; for example id 42 gives "_id=42".
        selection = String.format("%s=%s", "_id", id);

        Cursor c;

        // The projection from Shared must include each column that getPersonFromCursor asks for,
        // or getColumnIndexOrThrow there will throw.
        c = getContext().getContentResolver().query(Base.People.CONTENT_URI, PROJECTION, selection, null, null);

        if(c != null)
        {
            // Only the first row is read; _id should match at most one row anyway.
            if(c.moveToFirst())
            {
                person = getPersonFromCursor(c);
            }

            c.close();
        }

        return person;
    }

    /**
     * Copies one cursor row into a new People, then derives FullName and a single-line Address.
     * The cursor must already be on a row; a null cursor gives an empty People rather than null.
     */
    public People getPersonFromCursor(Cursor c)
    {
        People person = new People();
        if (c != null)
        {

            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
            // cursor must contain every column named below.
            person.Address1 = c.getString(c.getColumnIndexOrThrow("Address1"));
            person.Address2 = c.getString(c.getColumnIndexOrThrow("Address2"));
            person.Address3 = c.getString(c.getColumnIndexOrThrow("Address3"));
            person.Address4 = c.getString(c.getColumnIndexOrThrow("Address4"));
            person.Arrears = c.getString(c.getColumnIndexOrThrow("Arrears"));
            person.ArrearsDescriptions = c.getString(c.getColumnIndexOrThrow("ArrearsDescriptions"));
            person.CurrentBalance = c.getString(c.getColumnIndexOrThrow("CurrentBalance"));
            person.DOB = c.getString(c.getColumnIndexOrThrow("DOB"));
            person.EmailAddress = c.getString(c.getColumnIndexOrThrow("EmailAddress"));
            person.EthnicOrigin = c.getString(c.getColumnIndexOrThrow("EthnicOrigin"));
            person.FaxNo = c.getString(c.getColumnIndexOrThrow("FaxNo"));
            person.Forenames = c.getString(c.getColumnIndexOrThrow("Forenames"));
            person.Gender = c.getString(c.getColumnIndexOrThrow("Gender"));
            person.GrossRent = c.getString(c.getColumnIndexOrThrow("GrossRent"));
            person.HousingOfficer = c.getString(c.getColumnIndexOrThrow("HousingOfficer"));
            person.LastCompletedService = c.getString(c.getColumnIndexOrThrow("LastCompletedService"));
            person.MobileNo = c.getString(c.getColumnIndexOrThrow("MobileNo"));
            person.NHINo = c.getString(c.getColumnIndexOrThrow("NHINo"));
            person.NetRent = c.getString(c.getColumnIndexOrThrow("NetRent"));
            person.PaymentMethod = c.getString(c.getColumnIndexOrThrow("PaymentMethod"));
            person.PersonReference = c.getString(c.getColumnIndexOrThrow("PersonReference"));
            person.PersonStatus = c.getString(c.getColumnIndexOrThrow("PersonStatus"));
            person.Postcode = c.getString(c.getColumnIndexOrThrow("Postcode"));
            person.PreviousBalance = c.getString(c.getColumnIndexOrThrow("PreviousBalance"));
            person.PropertyType = c.getString(c.getColumnIndexOrThrow("PropertyType"));
            person.PlaceRef = c.getString(c.getColumnIndexOrThrow("PlaceRef"));
            person.Reference = c.getString(c.getColumnIndexOrThrow("Reference"));
            person.RentGroup = c.getString(c.getColumnIndexOrThrow("RentGroup"));
            person.Surname = c.getString(c.getColumnIndexOrThrow("Surname"));
            person.TelephoneNo = c.getString(c.getColumnIndexOrThrow("TelephoneNo"));
            person.TenancyEnd = c.getString(c.getColumnIndexOrThrow("TenancyEnd"));
            person.TenancyReference = c.getString(c.getColumnIndexOrThrow("TenancyReference"));
            person.TenancyStart = c.getString(c.getColumnIndexOrThrow("TenancyStart"));
            person.TenancyStatus = c.getString(c.getColumnIndexOrThrow("TenancyStatus"));
            person.TenantBalance = c.getString(c.getColumnIndexOrThrow("TenantBalance"));
            person.NameTitle = c.getString(c.getColumnIndexOrThrow("NameTitle"));
            person.Vulnerabilities = c.getString(c.getColumnIndexOrThrow("Vulnerabilities"));
            // Coordinates are read as doubles; the rest of the fields, money values included, stay
            // strings.
            person.propertyLatitude = c.getDouble(c.getColumnIndexOrThrow("propertyLatitude"));
            person.propertyLongitude = c.getDouble(c.getColumnIndexOrThrow("propertyLongitude"));
            person.ReferenceType = c.getString(c.getColumnIndexOrThrow("ReferenceType"));
            person.LastContactHandler = c.getString(c.getColumnIndexOrThrow("LastContactHandler"));
            person.LastContact = c.getString(c.getColumnIndexOrThrow("LastContact"));
            person.PrefContactMethod = c.getString(c.getColumnIndexOrThrow("PrefContactMethod"));
            person.Notes = c.getString(c.getColumnIndexOrThrow("Notes"));
            // The row key is kept in ID; updatePeople removes ID again before writing back.
            person.ID = c.getLong(c.getColumnIndexOrThrow("_id"));

            // Derived after every name field has been copied, since nameWithTitle reads them.
            person.FullName = person.nameWithTitle();

            // Address5 is not set from the cursor in this method, so it contributes only if the
            // People object already holds a value.
            String[] addressParts = {person.Address1, person.Address2, person.Address3, person.Address4, person.Address5, person.Postcode};

            StringBuilder sb = new StringBuilder();
            String comma = "";
            // Only non-null, non-empty parts are joined, and the separator is added only before
            // the second and later parts; for example "Flat 2", null, "", "Town", null, "AB1 2CD"
            // gives "Flat 2, Town, AB1 2CD".
            for (int i = 0; i < addressParts.length; i++)
            {
                if ((addressParts[i] != null) && (!addressParts[i].isEmpty()))
                {
                    sb.append(comma).append(addressParts[i]);
                    comma = ", ";
                }
            }
            person.Address = sb.toString();
        }
        return person;
    }

    /**
     * Resolves a string that may name a person field: text wrapped in '#' on both sides is treated
     * as a field name and replaced by that field's value, and any other text is returned
     * unchanged. For example "#Surname#" returns the person's surname, and "#Unknown#" returns
     * null when no field has that name.
     */
    public String getCaseIdToken(People people, String s)
    {
        String toRet = null;
        if ((s.startsWith("#")) && (s.endsWith("#")))
        {
            // Strips the leading and trailing '#'; "#Postcode#" gives "Postcode".
            String token = s.substring(1, s.length() - 1);
            try
            {
                // getFields covers only public fields, inherited ones included, and the name match
                // ignores case, so "#postcode#" also finds Postcode.
                for (Field field : people.getClass().getFields())
                {
                    if (field.getName().equalsIgnoreCase(token))
                    {
                        if (field.getName().equalsIgnoreCase(token))
                        {
                            Object value = field.get(people);
                            // A field that is present but null yields null, just like a name that
                            // matches nothing.
                            toRet = value != null ? value.toString() : null;
                        }

                        // Stops at the first matching field, in the order getFields returns them.
                        break;
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Strings without the surrounding '#' pass through as they are.
            toRet = s;
        }

        return toRet;
    }

    /**
     * Writes one RentDetails to the content provider: one parent row built from its simple fields,
     * then one row per entry in each child list, each tagged with the tenancy reference so
     * getRentDetailsFromDB can find it again. A null argument writes nothing, and null lists are
     * skipped.
     */
    public void saveRentDetailsToDB(RentDetails rentDetails)
    {
        if(rentDetails != null)
        {
            // Read once and written into every child row as the key that links it to the parent
            // row.
            String tenancyRef = rentDetails.getTenancyReference();

            ContentValues cv = new ContentValues();

            for (Field f : rentDetails.getClass().getDeclaredFields())
            {
                try
                {
                    // The same collection fields that the loader skips are left out here, since
                    // they go to their own tables below.
                    if ((!f.getName().equals(RENT_BALANCES)) && (!f.getName().equals(PROPERTY_CHARGES)) && (!f.getName().equals(TENANCY_CHARGES)) && (!f.getName().equals(RENT_BENEFITS)) &&
                            (!f.getName().equals(RENT_ARREARS)) && (!f.getName().equals(SUB_ACCOUNTS)) && (!f.getName().equals(RENT_ARRANGEMENT)) && (!f.getName().equals(RENT_ARREARSES))
                            && (!f.getName().equals(RENT_STATEMENTS)))
                    {
                        f.setAccessible(true);
                        // Null fields are left out of the parent row rather than stored as null.
                        if (f.get(rentDetails) != null)
                        {
                            // currentBalanceDate is always stored as the current time formatted
                            // with Shared.getDateTime mode 4, whatever value the object held.
                            if(f.getName().equals("currentBalanceDate"))
                            {
                                String value = Shared.getDateTime(new Date(), 4);
                                cv.put(f.getName(), value);
                            }
                            else
                            {
                                // Every other non-null value is stored as its toString text, which
                                // the loader parses back to double or boolean as needed.
                                cv.put(f.getName(), f.get(rentDetails).toString());
                            }
                        }
                    }
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }

            // The parent row is inserted before any child rows.
            getContext().getContentResolver().insert(Base.RentDetails.CONTENT_URI, cv);

            if(rentDetails.getSubAccounts() != null)
            {
                // One ContentValues is reused for every sub-account; each key is written again on
                // every pass, so no values carry over from the previous account.
                ContentValues subCV = new ContentValues();
                for (SubAccount sa : rentDetails.getSubAccounts())
                {
                    subCV.put("AccountID", sa.getId());

                    // Packs four fields into Account_name with '|' separators in the order the
                    // loader splits them; for example "123", "Rent", "7", "R" becomes
                    // "123|Rent|7|R".
                    String value = sa.getAccountNumber() + "|" + sa.getDescription() + "|" + sa.getId() + "|" + sa.getType();
                    subCV.put("Account_name", value);
                    subCV.put("TenancyReference", rentDetails.getTenancyReference());
                    subCV.put("paymentMethod", sa.getPaymentMethod());
                    // Numbers are stored as numbers here, matching the getDouble reads in the
                    // loader.
                    subCV.put("currentBalance", sa.getCurrentBalance());
                    subCV.put("tenantBalance", sa.getTenantBalance());
                    subCV.put("previousBalance", sa.getPreviousBalance());
                    subCV.put("netRent", sa.getNetRent());
                    subCV.put("arrears", sa.getArrears());
                    subCV.put("grossRent", sa.getGrossRent());

                    getContext().getContentResolver().insert(Base.RentSubAccounts.CONTENT_URI, subCV);
                }
            }

            if(rentDetails.getTenancyCharges() != null)
            {
                for (RentCharge rc : rentDetails.getTenancyCharges())
                {
                    ContentValues rcs = new ContentValues();
                    for (Field f : rc.getClass().getDeclaredFields())
                    {
                        try
                        {
                            // Tenancy charges also skip a field named "$change", besides Category
                            // and isFooter.
                            if ((!f.getName().equals(CATEGORY)) && (!f.getName().equals(FOOTER)) && (!f.getName().equals("$change"))) //not interested in these
                            {
                                f.setAccessible(true);
                                // A null field is written as a null value rather than being left
                                // out.
                                rcs.put(f.getName(), f.get(rc) != null ? f.get(rc).toString() : null);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }

                    }
                    // Added after the field loop so it always holds this tenancy's reference.
                    rcs.put("TenancyReference", tenancyRef);
                    getContext().getContentResolver().insert(Base.RentTenancyCharges.CONTENT_URI, rcs);
                }
            }

            if(rentDetails.getPropertyCharges() != null)
            {
                for (RentCharge rc : rentDetails.getPropertyCharges())
                {
                    ContentValues rcs = new ContentValues();
                    for (Field f : rc.getClass().getDeclaredFields())
                    {
                        try
                        {
                            // Property charges use the same per-field copy as tenancy charges, but
                            // into their own table.
                            if ((!f.getName().equals(CATEGORY)) && (!f.getName().equals(FOOTER))) //not interested in these
                            {
                                f.setAccessible(true);
                                rcs.put(f.getName(), f.get(rc) != null ? f.get(rc).toString() : null);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }

                    }
                    rcs.put("TenancyReference", tenancyRef);
                    getContext().getContentResolver().insert(Base.RentPropertyCharges.CONTENT_URI, rcs);
                }
            }

            if(rentDetails.getRentBenefits() != null)
            {
                for (RentBenefit rb : rentDetails.getRentBenefits())
                {
                    ContentValues rbs = new ContentValues();
                    for (Field f : rb.getClass().getDeclaredFields())
                    {
                        try
                        {
                            // Benefit rows skip Category and isFooter, which the loader also
                            // leaves out.
                            if ((!f.getName().equals(CATEGORY)) && (!f.getName().equals(FOOTER))) //not interested in these
                            {
                                f.setAccessible(true);
                                rbs.put(f.getName(), f.get(rb) != null ? f.get(rb).toString() : null);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    rbs.put("TenancyReference", tenancyRef);
                    getContext().getContentResolver().insert(Base.RentBenefits.CONTENT_URI, rbs);
                }
            }

            if(rentDetails.getRentBalances() != null)
            {
                for (RentBalance rb : rentDetails.getRentBalances())
                {
                    ContentValues rbs = new ContentValues();
                    for (Field f : rb.getClass().getDeclaredFields())
                    {
                        try
                        {
                            // Only Category is excluded for balances, matching the loader.
                            if (!f.getName().equals(CATEGORY)) //not interested in these
                            {
                                f.setAccessible(true);
                                rbs.put(f.getName(), f.get(rb) != null ? f.get(rb).toString() : null);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Written again explicitly after the reflection loop, the same column the
                    // loader reads with getColumnIndexOrThrow.
                    rbs.put("SubAccount", rb.getSubAccount());
                    rbs.put("TenancyReference", tenancyRef);
                    getContext().getContentResolver().insert(Base.RentBalances.CONTENT_URI, rbs);
                }
            }

            if(rentDetails.getRentArrearses() != null)
            {
                for (RentArrears ra : rentDetails.getRentArrearses())
                {
                    ContentValues ras = new ContentValues();
                    for (Field f : ra.getClass().getDeclaredFields())
                    {
                        try
                        {
                            if (!f.getName().equals(CATEGORY)) //not interested in these
                            {
                                f.setAccessible(true);
                                // Nulls are kept as nulls for arrears rows.
                                ras.put(f.getName(), f.get(ra) != null ? f.get(ra).toString() : null);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    ras.put("TenancyReference", tenancyRef);
                    getContext().getContentResolver().insert(Base.RentArrears.CONTENT_URI, ras);
                }
            }

            if(rentDetails.getRentArrangements() != null)
            {
                for (RentArrangement ra : rentDetails.getRentArrangements())
                {
                    ContentValues ras = new ContentValues();
                    for (Field f : ra.getClass().getDeclaredFields())
                    {
                        try
                        {
                            if (!f.getName().equals(CATEGORY)) //not interested in these
                            {
                                f.setAccessible(true);
                                // Null arrangement fields become empty strings; on reading back,
                                // an empty string gives 0 for numbers, false for booleans and null
                                // for DateTime fields.
                                String value = f.get(ra) != null ? f.get(ra).toString() : "";
                                // DateTime values are stored as their toString text, which the
                                // loader reformats with mode 2 before parsing.
                                ras.put(f.getName(), value);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    ras.put("TenancyReference", tenancyRef);

                    getContext().getContentResolver().insert(Base.RentArrangement.CONTENT_URI, ras);
                }
            }

            if(rentDetails.getRentStatements() != null)
            {
                for (RentStatement rs : rentDetails.getRentStatements())
                {
                    ContentValues ras = new ContentValues();
                    for (Field f : rs.getClass().getDeclaredFields())
                    {
                        try
                        {
                            if (!f.getName().equals(CATEGORY)) //not interested in these
                            {
                                f.setAccessible(true);
                                // Statement nulls are likewise stored as empty strings, so numeric
                                // statement fields read back as 0.
                                String value = f.get(rs) != null ? f.get(rs).toString() : "";
                                ras.put(f.getName(), value);
                            }
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    ras.put("SubAccount", rs.getSubAccount());
                    // Statement rows take the tenancy reference under the key tenancyReference.
                    ras.put("tenancyReference", tenancyRef);
                    getContext().getContentResolver().insert(Base.RentStatements.CONTENT_URI, ras);
                }
            }
        }
    }

    /**
     * Writes the non-null public fields of a person back to the row with the given _id, each
     * stored as text. Fields that are null are left out, so they keep their current values in the
     * row.
     */
    public void updatePeople(People people, long id)
    {
        ContentValues cv = new ContentValues();
        // getFields returns public fields only, including inherited ones, which here means the
        // fields getPersonFromCursor assigns directly.
        for (Field f : people.getClass().getFields())
        {
            try
            {
                if(f.get(people) != null)
                {
                    cv.put(f.getName(), f.get(people).toString());
                }
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        // These keys are removed before the update: ID is the row key, FullName and Address are
        // derived in getPersonFromCursor, and serialVersionUID is only a class constant.
        cv.remove("ID");
        cv.remove("FullName");
        cv.remove("Address");
        cv.remove("serialVersionUID");

        // The target row is addressed by appending the id to the base URI, for example id 42 gives
        // the base URI followed by "/42", so no selection is passed.
        Uri caseUri = ContentUris.withAppendedId(Base.People.CONTENT_ID_URI_BASE, id);
        getContext().getContentResolver().update(caseUri, cv, null, null);
    }
}
