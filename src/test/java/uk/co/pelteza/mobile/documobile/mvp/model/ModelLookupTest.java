package uk.co.pelteza.mobile.documobile.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import uk.co.pelteza.mobile.documobile.data.model.forms.EndpointTypeEnum;
import uk.co.pelteza.mobile.documobile.data.model.forms.LocalFormEndpoint;
import uk.co.pelteza.mobile.documobile.data.model.forms.LogicalOperators;
import uk.co.pelteza.mobile.documobile.fcm.MapEntry;
import uk.co.pelteza.mobile.documobile.fcm.Notification;

/**
 * The enums that form logic and form endpoints read from stored names and numbers, and the data
 * entries push notifications are handled by.
 */
public class ModelLookupTest {

    @Test
    public void logicalOperatorsByName() {
        assertEquals(LogicalOperators.GreaterThanOrEqualTo, LogicalOperators.getLogicalOperators("GreaterThanOrEqualTo"));
        assertNull(LogicalOperators.getLogicalOperators("equals"));
    }

    @Test
    public void logicalOperatorsByNumberRoundTrip() {
        for (LogicalOperators operator : LogicalOperators.values()) {
            assertEquals(operator, LogicalOperators.getLogicalOperatorsNum(operator.getLogicalOperatorNumVal()));
        }
        assertNull(LogicalOperators.getLogicalOperatorsNum(7));
    }

    @Test
    public void endpointTypesByName() {
        assertEquals(EndpointTypeEnum.Templated, EndpointTypeEnum.getEndPointTypeEnum("Templated"));
        assertNull(EndpointTypeEnum.getEndPointTypeEnum("sql"));
    }

    @Test
    public void printStatusByName() {
        assertEquals(LocalFormEndpoint.PrintStatus.FAILED, LocalFormEndpoint.PrintStatus.getPrintStatus("FAILED"));
        assertEquals(LocalFormEndpoint.PrintStatus.UNUSED, LocalFormEndpoint.PrintStatus.getPrintStatus("success"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void notificationDataEntryByKey() {
        Notification notification = new Notification();
        MapEntry type = new MapEntry();
        type.setKey("type");
        type.setValue("Task");
        notification.realmGet$dataMap().add(type);
        assertEquals("Task", notification.getMapEntry("type"));
        assertEquals("NONE", notification.getMapEntry("id"));
    }
}
