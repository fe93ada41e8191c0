/*
 * Purchase order record that Realm stores, as a RealmObject, and that Android passes between
 * components as a Parcelable. writeToParcel writes five fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so adding or removing
 * a field means changing both methods in step.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class ImprestStockPurchaseOrders extends RealmObject implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates, leaving each slot null.
     */
    public static final Creator<ImprestStockPurchaseOrders> CREATOR = new Creator<ImprestStockPurchaseOrders>() {
        @Override
        public ImprestStockPurchaseOrders createFromParcel(Parcel in) {
            return new ImprestStockPurchaseOrders(in);
        }

        @Override
        public ImprestStockPurchaseOrders[] newArray(int size) {
            return new ImprestStockPurchaseOrders[size];
        }
    };

    private String purchase_order_id;
    private String purchase_order_no;
    private double quantity_ordered;
    private double quantity_outstanding;
    private String purchase_order_date;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public ImprestStockPurchaseOrders() {
    }

    /**
     * Reads in the exact order writeToParcel writes: two strings, two doubles, then a string;
     * reading out of order would assign values to the wrong fields or misread them.
     */
    protected ImprestStockPurchaseOrders(Parcel in) {
        purchase_order_id = in.readString();
        purchase_order_no = in.readString();
        quantity_ordered = in.readDouble();
        quantity_outstanding = in.readDouble();
        purchase_order_date = in.readString();
    }

    public String getPurchase_order_date() {
        return purchase_order_date;
    }

    public void setPurchase_order_date(String purchase_order_date) {
        this.purchase_order_date = purchase_order_date;
    }

    public String getPurchase_order_id() {
        return purchase_order_id;
    }

    public void setPurchase_order_id(String purchase_order_id) {
        this.purchase_order_id = purchase_order_id;
    }

    public void setPurchase_order_no(String purchase_order_no) {
        this.purchase_order_no = purchase_order_no;
    }

    public String getPurchase_order_no() {
        return purchase_order_no;
    }

    public void setQuantity_ordered(double quantity_ordered) {
        this.quantity_ordered = quantity_ordered;
    }

    public double getQuantity_ordered() {
        return quantity_ordered;
    }

    public void setQuantity_outstanding(double quantity_outstanding) {
        this.quantity_outstanding = quantity_outstanding;
    }

    public double getQuantity_outstanding() {
        return quantity_outstanding;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purchase_order_id);
        dest.writeString(purchase_order_no);
        dest.writeDouble(quantity_ordered);
        dest.writeDouble(quantity_outstanding);
        dest.writeString(purchase_order_date);
    }
}
