package uk.co.pelteza.mobile.documobile.agile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.PurchaseOrderActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.VanStockActivity;

/**
 * The van's stock (impreststock) with its open purchase orders, and a purchase order's
 * receipt (getpurchaseorder, receiptstock): a quantity above what is outstanding is refused, a
 * valid one is received into the van's stock.
 */
@RunWith(RobolectricTestRunner.class)
public class VanStockTest {

    private double stockBefore;

    @Before
    public void signIn() {
        AgileStandIn.signInWithConfig();
        AgileStandIn.maintainUser(0);
        stockBefore = stock().get("quantity_in_stock").getAsDouble();
    }

    @After
    public void restore() {
        AgileStandIn.settle();
        synchronized (StandIn.server().store()) {
            stock().addProperty("quantity_in_stock", stockBefore);
        }
        AgileStandIn.signInWithConfig();
    }

    private static JsonObject stock() {
        for (JsonElement e : StandIn.server().store().array("imprestStock")) {
            if (e.getAsJsonObject().get("stock_code").getAsString().equals("WASH15")) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no stock");
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        AgileTaskListTest.collect(v, out);
        return out;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aPurchaseOrderIsReceivedIntoTheVanStock() {
        VanStockActivity v = Robolectric.buildActivity(VanStockActivity.class, new Intent()).setup().get();
        RecyclerView stockList = v.findViewById(R.id.rv_stock_search_list);
        AgileStandIn.waitFor("the van stock", () -> {
            layOut(stockList);
            return texts(stockList).contains("PO-0001");
        });
        assertTrue(texts(stockList).toString(), texts(stockList).contains("WASH15"));

        stockList.findViewById(R.id.ll_po).performClick();
        Intent intent = shadowOf(v).getNextStartedActivity();
        assertEquals(PurchaseOrderActivity.class.getName(), intent.getComponent().getClassName());

        PurchaseOrderActivity p = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
        RecyclerView items = p.findViewById(R.id.rv_stock_search_list);
        AgileStandIn.waitFor("the order's items", () -> {
            layOut(items);
            return items.findViewById(R.id.et_qty) != null;
        });
        EditText qty = items.findViewById(R.id.et_qty);

        // more than is outstanding: refused
        qty.setText("11");
        p.onOptionsItemSelected(new RoboMenuItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString()
                .contains("Invalid quantity!"));
        assertEquals(stockBefore, stock().get("quantity_in_stock").getAsDouble(), 0.001);

        // nothing entered: nothing to send
        qty.setText("");
        p.onOptionsItemSelected(new RoboMenuItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString()
                .contains("Add Stock"));

        qty.setText("4");
        p.onOptionsItemSelected(new RoboMenuItem(2));
        AgileStandIn.waitFor("the receipt", p::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertEquals(stockBefore + 4, stock().get("quantity_in_stock").getAsDouble(), 0.001);

        // opened again, the order shows the 4 received to date
        RecyclerView again = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get().findViewById(R.id.rv_stock_search_list);
        AgileStandIn.waitFor("the receipt on the order", () -> {
            layOut(again);
            return texts(again).contains("4.0");
        });
    }

    @Test
    public void offlineTheStoredVanStockIsListed() {
        VanStockActivity online = Robolectric.buildActivity(VanStockActivity.class, new Intent()).setup().get();
        RecyclerView onlineList = online.findViewById(R.id.rv_stock_search_list);
        AgileStandIn.waitFor("the van stock", () -> {
            layOut(onlineList);
            return texts(onlineList).contains("WASH15");
        });
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VanStockActivity v = Robolectric.buildActivity(VanStockActivity.class, new Intent()).setup().get();
        RecyclerView stockList = v.findViewById(R.id.rv_stock_search_list);
        layOut(stockList);
        assertTrue(texts(stockList).toString(), texts(stockList).contains("WASH15"));
        assertEquals(View.GONE, v.findViewById(R.id.tv_no_search_result).getVisibility());
    }

    @Test
    public void submittingBeforeTheOrderHasLoadedAsksForStock() {
        VanStockActivity v = Robolectric.buildActivity(VanStockActivity.class, new Intent()).setup().get();
        RecyclerView stockList = v.findViewById(R.id.rv_stock_search_list);
        AgileStandIn.waitFor("the van stock", () -> {
            layOut(stockList);
            return texts(stockList).contains("PO-0001");
        });
        stockList.findViewById(R.id.ll_po).performClick();
        Intent intent = shadowOf(v).getNextStartedActivity();
        // the service still busy (its store held): the order's items have not come yet
        synchronized (StandIn.server().store()) {
            PurchaseOrderActivity p = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
            p.onOptionsItemSelected(new RoboMenuItem(2));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString()
                    .contains("Add Stock"));
        }
        assertEquals(stockBefore, stock().get("quantity_in_stock").getAsDouble(), 0.001);
    }
}
