/*
 * Simple XML mapping of optional housingRepository and tenancyRefIndex attributes, which are null
 * when absent.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Attribute;

public class Tenancy
{
    @Attribute(required = false)
    public String housingRepository;

    @Attribute(required = false)
    public String tenancyRefIndex;
}
