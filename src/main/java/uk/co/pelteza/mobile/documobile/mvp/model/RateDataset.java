package uk.co.pelteza.mobile.documobile.mvp.model;

/**
 * Pairs two public strings, a contract name and a rate id.
 */
public class RateDataset implements GenericInterface {
    public String contract_name, rate_id;
}
