/*
 * Holds one stock line as a Realm object that can also be passed between Android components as a
 * Parcelable. The parcel constructor reads stock_id, stock_qty and stock_description in the order
 * writeToParcel writes them, so only these three survive a round trip, while stock_code, isNew and
 * impreserStock come back as null or false. Each field has a realmGet$ and realmSet$ pair under
 * Realm's accessor names.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class StockModel extends RealmObject implements Parcelable, GenericInterface {

    public long stock_id;
    public double stock_qty;
    public String stock_code;
    public String stock_description;
    public boolean isNew;
    public ImprestStockResponse impreserStock;

    /**
     * Reads must mirror writeToParcel exactly (long, double, string); swapping two reads would
     * misalign the stream.
     */
    protected StockModel(Parcel in) {
        stock_id = in.readLong();
        stock_qty = in.readDouble();
        stock_description = in.readString();
    }

    public StockModel() {

    }
    /**
     * Lets Android rebuild single instances through the protected constructor and create empty
     * arrays of the requested size.
     */
    public static final Creator<StockModel> CREATOR = new Creator<StockModel>() {
        @Override
        public StockModel createFromParcel(Parcel in) {
            return new StockModel(in);
        }

        @Override
        public StockModel[] newArray(int size) {
            return new StockModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; any field written here needs a matching read in the same position in the
     * parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(stock_id);
        dest.writeDouble(stock_qty);
        dest.writeString(stock_description);
    }

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public ImprestStockResponse realmGet$impreserStock() {
        return impreserStock;
    }

    public boolean realmGet$isNew() {
        return isNew;
    }

    public String realmGet$stock_code() {
        return stock_code;
    }

    public String realmGet$stock_description() {
        return stock_description;
    }

    public long realmGet$stock_id() {
        return stock_id;
    }

    public double realmGet$stock_qty() {
        return stock_qty;
    }

    public void realmSet$impreserStock(ImprestStockResponse value) {
        impreserStock = value;
    }

    public void realmSet$isNew(boolean value) {
        isNew = value;
    }

    public void realmSet$stock_code(String value) {
        stock_code = value;
    }

    public void realmSet$stock_description(String value) {
        stock_description = value;
    }

    public void realmSet$stock_id(long value) {
        stock_id = value;
    }

    public void realmSet$stock_qty(double value) {
        stock_qty = value;
    }
}
